/*
 * Immutable holder pairing member info and a Long forder_id with two vehicle records.
 */
package gsondata.fbs

data class QueryAssignForderDetailReqBody (  
      val member_info : MemberBaseInfo,
      val forder_id : Long,
      val vehicle_dinfo : VehicleDynamicInfo,
      val owner_vehicle_info : OwnerVehicleInfo  

)
