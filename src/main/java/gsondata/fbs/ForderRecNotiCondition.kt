package gsondata.fbs

/**
 * Each setting pairs with an _on_rg twin; the property names act as the JSON keys, so keep them as
 * they stand.
 */
class ForderRecNotiCondition(
    var init_delay_time: Int,             // Delay before the first request
    var init_delay_time_on_rg: Int,
    var req_time_interval: Int,           // Request interval
    var req_time_interval_on_rg: Int,
    var max_req_count: Int,               // Maximum number of requests
    var max_req_count_on_rg: Int,
    var speedzero_flag: Int,
    var speedzero_flag_on_rg: Int,
    var k_start_dist: Int,
    var k_end_dist: Int,
    var popup_duration: Int               // How long the pop-up is shown
)
