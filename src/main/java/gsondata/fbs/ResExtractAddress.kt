/*
 * Holds a status, a mutable ArrayList of address results, and an integer key.
 */
package gsondata.fbs

class ResExtractAddress(
    val processing_time: Int,
    val status: ResponseStatus,
    val address_results: java.util.ArrayList<AddressResult>,
    val route_log_key: Int
)
