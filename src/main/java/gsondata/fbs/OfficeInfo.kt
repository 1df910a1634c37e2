/*
 * Read-only class of sort_seq, office_name and order_registry_type; no value-based equality.
 */
package gsondata.fbs

class OfficeInfo (
    val sort_seq: Int,
    val office_name: String,
    val order_registry_type: Int
)
