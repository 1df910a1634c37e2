/*
 * Declares asynchronous charger searches in which callers pass search flags, a range, the current
 * X/Y position, version and key strings, and a callback instead of receiving a return value. Both
 * methods deliver their outcome only through searchEVCallback. The filter variant differs by
 * taking two extra integer options, option13 and option14.
 */
package kr.cyretro.atlantruck.model.retrofit.manager

import gsondata.Search_EV_List

interface SearchEVRetrofitInterface {
    fun getEVSearchAll(cateType: Int, cateName: String, isOriginal: Int, isTruck: Int, isWci: Int
                       , isXGS: Int, isCloseGs : Int, schRange : String, curPosX: String
                       , curPosY: String, curSearchMode: Int, serverTimeout: Long, option8:Int
                       , option9 : Int, option10: Int, ver: String, option:Int , ECF : String, option11: Int
                       ,option12:Int, bizKey: String, callback: searchEVCallback)

    fun getEVSearchFilter(cateType: Int, cateName: String, isOriginal: Int, isTruck: Int, isWci: Int
                          , isXGS: Int, isCloseGs : Int, schRange : String, curPosX: String
                          , curPosY: String, curSearchMode: Int, serverTimeout: Long, option8:Int
                          , option9 : Int, option10: Int, ver: String, option:Int , ECF : String, option11: Int
                          ,option12:Int, option13: Int, option14 : Int, bizKey: String, callback: searchEVCallback)

    /**
     * Receives either a parsed Search_EV_List or a failure whose message may be null.
     */
    interface searchEVCallback {
        fun onFailure(error : String?)
        fun onResponse(result : Search_EV_List)
    }
}
