/*
 * Request body that pairs the member's base info with an updated freight delivery license
 * document.
 */
package gsondata.fbs

data class UpdateFreightDeliveryLicenseReqBody (
    val member_info:  MemberBaseInfo,
    val delivery_lic: FreightDeliveryLicenseDocument
)
