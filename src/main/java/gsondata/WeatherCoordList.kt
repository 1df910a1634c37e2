/*
 * Carries one indexed coordinate pair, kept as strings, for a weather request.
 */
package gsondata

class WeatherCoordList (
    var coordIdx: Int  = 0,
    var coordX: String = "",
    var coordY: String = ""
)
