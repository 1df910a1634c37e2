/*
 * Request body wrapping only member_info; as a data class it compares by that value.
 */
package gsondata.fbs

data class ReqAvailableOfficeList (
    val member_info: MemberBaseInfo
)
