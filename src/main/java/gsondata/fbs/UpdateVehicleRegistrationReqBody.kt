/*
 * Request body that pairs the member's base info with an updated vehicle registration document.
 */
package gsondata.fbs

data class UpdateVehicleRegistrationReqBody (
    val member_info:  MemberBaseInfo,
    val vehicle_reg:  VehicleRegistrationDocument
)
