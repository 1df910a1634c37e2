/*
 * Gathers the fields of a weather list request; coordCnt is set on its own, nothing here keeps it
 * equal to coordList's size, and only isMappers defaults to 1.
 */
package gsondata

class WeatherListReqBody (var authKey :String = "",
                          var privateKey :String = "",
                          var options :Int = 0,
                          var isCipher :Int = 0,
                          var coordCnt: Int = 0,
                          var coordList: List<WeatherCoordList>? = null,
                          var isMappers: Int = 1

)
