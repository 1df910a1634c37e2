/*
 * Pairs a MemberBaseInfo with a BizLicenseDocument; the empty class body adds nothing.
 */
package gsondata.fbs

data class UpdateBizReqBody(
    val member_info: MemberBaseInfo,
    val biz_lic: BizLicenseDocument,
)
{ }
