/*
 * Gives a SearchOption a display name and a numeric search_option_id; all properties are mutable.
 */
package gsondata.fbs

class MySearchOptionItem (
        var my_search_option_name: String,
        var search_option_id: Int,

        var search_option: SearchOption
)
