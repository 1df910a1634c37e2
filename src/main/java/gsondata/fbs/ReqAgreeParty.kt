/*
 * Bundles member info with phone and email strings, both non-null by type.
 */
package gsondata.fbs

data class ReqAgreeParty (

    val member_info: MemberBaseInfo,
    val phone:String,
    val email:String

)
