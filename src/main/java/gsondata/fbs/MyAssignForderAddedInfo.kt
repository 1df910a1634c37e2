/*
 * Mutable delivery state plus separate date and time strings for loading, alighting and freight
 * assignment.
 */
package gsondata.fbs

class MyAssignForderAddedInfo (
        var forder_delivery_state: Int,
        var real_loading_date: String,
        var real_loading_time: String,
        var real_alight_date: String,
        var real_alight_time: String,
        var assign_freight_date: String,
        var assign_freight_time: String
) // end class MyAssignForderAddedInfo
