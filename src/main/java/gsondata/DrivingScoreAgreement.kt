/*
 * Mutable result holder with two string fields that start empty instead of null.
 */
package gsondata

class DrivingScoreAgreement  {
    var resultCode: String = ""
    var resultMessage: String = ""
}
