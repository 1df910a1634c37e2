/*
 * Mutable holder of four String values named Lv, MCode, Lv1 and Lv2.
 */
package gsondata.fbs

class LocationSearchCode(
    var Lv: String,
    var MCode: String,
    var Lv1: String,
    var Lv2: String
)
