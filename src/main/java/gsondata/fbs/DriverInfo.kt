/*
 * Five read-only string fields about a vehicle and its driver; it is not a data class, so equality
 * is by identity.
 */
package gsondata.fbs

class DriverInfo (
    val vehicle_weight: String,
    val vehicle_type: String,
    val vehicle_number: String,
    val driver_name: String,
    val driver_telepone: String
)
