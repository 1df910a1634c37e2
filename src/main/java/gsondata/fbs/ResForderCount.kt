/*
 * Read-only holder for a status and one count; compared by identity.
 */
package gsondata.fbs

class ResForderCount(
    val processing_time: Int,
    val status: ResponseStatus,
    val my_forder_count: Int
)
