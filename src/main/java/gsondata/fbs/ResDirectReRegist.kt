/*
 * Read-only holder for an order's loading and alighting details with no logic of its own; as a
 * plain class, two instances compare by identity.
 */
package gsondata.fbs

/**
 * Coordinates are lists with no length check, and charge, dates, times and weight stay unparsed
 * strings.
 */
class ResDirectReRegist(
    val order_seq: Int,
    val loading_loc_addr: String,
    val loading_loc_addr_detail: String,
    val loading_loc_coord: List<Double>,
    val loading_addr_code: String,
    val alight_loc_addr: String,
    val alight_loc_addr_detail: String,
    val alight_loc_coord: List<Double>,
    val alight_addr_code: String,
    val pay_type: String,
    val freight_charge: String,
    val goods: String,
    val memo: String,
    val shipper_manager_telephone: String,
    val loading_method: String,
    val alight_method: String,
    val loading_date: String,
    val loading_time: String,
    val alight_date: String,
    val alight_time: String,
    val vehicle_type: String,
    val vehicle_weight: String,
    val multi_loading: String
)
