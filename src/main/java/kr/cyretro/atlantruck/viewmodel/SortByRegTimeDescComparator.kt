/*
 * Orders SearchPoi items with the largest regTime first by swapping the operands passed to
 * compareValues.
 */
package kr.cyretro.atlantruck.viewmodel

import kr.cyretro.atlantruck.scenario.SearchPoi
import java.util.Comparator

class SortByRegTimeDescComparator : Comparator<SearchPoi> {
    override fun compare(o1: SearchPoi, o2: SearchPoi): Int {
        return compareValues(o2.regTime, o1.regTime)
    }

}
