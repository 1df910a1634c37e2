/*
 * Plain class with four read-only integer counts; it is not a data class, so equality is by
 * identity.
 */
package gsondata.fbs

class DirectCountInfo (
    val total_item_count: Int,
    val before_allocation_count: Int,
    val allocation_count: Int,
    val order_cancel_count: Int
)
