package gsondata.fbs

/**
 * All fields stay mutable; agree_date is a plain string, no format checked.
 */
class AgreeTosInfo(tos_type: String, tos_version: String, agree_flag: Boolean, agree_date: String) {

    // 약관 타입
    var tos_type = tos_type

    // 약관 버전
    var tos_version = tos_version

    // 약관 동의 여부
    var agree_flag = agree_flag

    // 약관 동의 일자
    var agree_date = agree_date

}
