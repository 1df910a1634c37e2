/*
 * Vehicle settings record made of integer flags and limits plus brand and date strings, with value
 * equality and copy from being a data class.
 */
package gsondata

/**
 * All sixteen fields are var, so reassigning any of them also changes equals and hashCode.
 */
data class CarInfo(
    var height_flag: Int,
    var weight_flag: Int,
    var height: Int,
    var weight: Int,
    var avoidRoad: Int,
    var avoidUturn: Int,
    var timeLimit: Int,
    var dangerLimit: Int,
    var carType: Int,
    var hipassFlag: Int,
    var speedLimit: Int,
    var ecoSpeedFlag: Int,
    var fuelType: Int,
    var vehicleBrand: String,
    var createDate: String,
    var updateDate: String
)
