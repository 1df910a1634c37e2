/*
 * Holds the current and destination coordinates as lists of doubles, with nothing fixing their
 * length.
 */
package gsondata.fbs

class VehicleDynamicInfo (  var curr_loc_coord: List<Double>,
                            var dest_loc_coord: List<Double>
                            )
