/*
 * Immutable response pairing processing time and status with an ArrayList of offices.
 */
package gsondata.fbs

import java.util.ArrayList

data class ResAvailableOfficeList(
        val processing_time: Int,
        val status: ResponseStatus,
        val offices: ArrayList<OfficeInfo>
) {
}
