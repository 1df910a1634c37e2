/*
 * Wraps a single MemberBaseInfo; the generated equals compares that member by reference, since
 * MemberBaseInfo is a plain class.
 */
package gsondata.fbs

data class MembershipReqBody(
        val member_info : MemberBaseInfo
)
