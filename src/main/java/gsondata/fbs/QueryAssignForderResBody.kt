/*
 * Response payload with processing time, status, a total count, three money totals and a list of
 * items.
 */
package gsondata.fbs

data class QueryAssignForderResBody(
    val processing_time: Int,
    val status: ResponseStatus,
    val total_count : Int,
    val total_freight_charge : Int,
    val total_freight_charge_shipper : Int,
    val total_expected_profit : Int,
    val assign_forder_history: List<MyAssignForderItem>
)
