/*
 * Pairs one MemberBaseInfo with one MySearchOptionItem in an immutable value.
 */
package gsondata.fbs

data class RegMySearchOptionReqBody(
    val member_info : MemberBaseInfo,
    val my_search_option : MySearchOptionItem
)
