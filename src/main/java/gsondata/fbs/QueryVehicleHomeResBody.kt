/*
 * Response for the vehicle home query, giving the home address, POI id, area code and two
 * coordinates, one for the site and one for its gate.
 */
package gsondata.fbs

/**
 * Both coordinate fields are plain Double lists, so the type does not fix their length; check the
 * size before indexing.
 */
data class QueryVehicleHomeResBody(val processing_time: Int,  //处理时长
                              val status: ResponseStatus,
                              val vehicle_home_addr: String,  //车辆所属运输企业地址
                              val vehicle_home_coord: List<Double>, //车辆所属运输企业坐标
                              val vehicle_home_poi_id: Int,  //车辆所属运输企业POI Id
                              val vehicle_home_addrcode: String,  //车辆所属运输企业行政区域
                              val vehicle_home_entry_coord: List<Double> //车辆所属运输企业大门坐标
)
