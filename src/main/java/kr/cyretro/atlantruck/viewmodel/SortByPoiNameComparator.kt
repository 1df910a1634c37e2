/*
 * Orders SearchPoi items by poiName ascending through compareValues, which places any null name
 * before non-null ones.
 */
package kr.cyretro.atlantruck.viewmodel

import kr.cyretro.atlantruck.scenario.SearchPoi
import java.util.Comparator

class SortByPoiNameComparator : Comparator<SearchPoi> {
    override fun compare(o1: SearchPoi, o2: SearchPoi): Int {
        return compareValues(o1.poiName, o2.poiName)
    }
}
