/*
 * Immutable request value naming the member, the account owner and a process name.
 */
package gsondata.fbs

data class ApplyVirtualAccountReqBody (
        val member_info: MemberBaseInfo,
        val account_owner_name: String,
        val req_process_name: String
)
