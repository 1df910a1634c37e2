package gsondata.fbs

/**
 * The response pairs the status and processing time with the vehicle's static info.
 */
data class QueryVehicleInfoResBody(val processing_time:Int,   //处理时长
                              val status: ResponseStatus,
                              val vehicle_sinfo: VehicleStaticInfo?)  // null for a member with no vehicle registered yet
