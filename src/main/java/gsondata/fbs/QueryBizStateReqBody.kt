/*
 * Request payload pairing a numeric member id with a string number.
 */
package gsondata.fbs

data class QueryBizStateReqBody(
    val fbp_member_id: Long,
    val biz_number: String
)
