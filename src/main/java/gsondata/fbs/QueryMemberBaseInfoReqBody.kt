/*
 * Immutable request body holding only an mtruck_id Long, compared by value.
 */
package gsondata.fbs

data class QueryMemberBaseInfoReqBody(
    val mtruck_id: Long
) {

}
