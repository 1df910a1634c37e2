/*
 * Read-only record of one order: loading and alight places, each as address, detail and
 * coordinates, plus status, payment, charge, message texts and a nested DriverInfo.
 */
package gsondata.fbs

/**
 * Coordinate lists have no enforced length or order, and as a plain class it gets no generated
 * equals or copy.
 */
class DirectForderResult
(
	val order_seq : Int,
	val registry_date : String,
	val loading_loc_addr : String,
	val loading_loc_addr_detail : String,
	val loading_loc_coord : List<Double>,
	val alight_loc_addr : String,
	val alight_loc_addr_detail : String,
	val alight_loc_coord : List<Double>,
	val status : String,
	val pay_type : String,
	val freight_charge : Int,
	val goods : String,
	val message_share : String,
	val message_share_url : String,
	val message_send_to_driver : String,
	val message_copy_driver : String,
	val message_send_to_shipper_manager : String,
	val shipper_manager_telephone : String,
	val driver_info : DriverInfo
)
