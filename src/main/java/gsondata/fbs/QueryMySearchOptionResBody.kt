/*
 * Immutable response body with processing_time, status and a non-null list of MySearchOptionItem.
 */
package gsondata.fbs

data class QueryMySearchOptionResBody(
    val processing_time : Int,
    val status : ResponseStatus,
    val my_search_option_list : List<MySearchOptionItem>
) {
}
