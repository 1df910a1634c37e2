/*
 * Mutable fields for a license state, driver name, birth date and picture path.
 */
package gsondata.fbs

class FreightDeliveryLicenseDocument(
    var delivery_lic_state: Int,
    var driver_name: String,               // 운전자 성명
    var birth_date: String,                // 생년월일
    var picture_path: String
)
