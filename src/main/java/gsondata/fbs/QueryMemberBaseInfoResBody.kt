/*
 * Immutable response body of member fields, where only member_registry_date may be null and the
 * others are required.
 */
package gsondata.fbs

data class QueryMemberBaseInfoResBody(
    val processing_time: Int,
    val status: ResponseStatus,
    val member_baseinfo: MemberBaseInfo,
    val membership_state: Int,
    val member_registry_date: String?,
    val member_name: String
) {
}
