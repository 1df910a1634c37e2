/*
 * Mutable result holder with three string fields that start empty instead of null.
 */
package gsondata

class DrivingScoreAgreeStatus {
    var agreeYN: String = ""
    var resultCode: String = ""
    var resultMessage: String = ""
}
