/*
 * Request body for the vehicle home query, carrying only the member's base info.
 */
package gsondata.fbs

data class QueryVehicleHomeReqBody(val member_info: MemberBaseInfo)
