/*
 * Carries a tenant-group event plus a series ID and a delivery date, and can be written to and
 * rebuilt from a Parcel. The write side and the read side must keep the same six-field order.
 */
package gsondata.fbs

import android.os.Parcel
import android.os.Parcelable

data class TmsSeriesEvent(
    val tms_corp_event_seq : Int, // 테너트그룹 변경이력 일련번호
    val corp_name          : String, // 테너트그룹명
    val tms_corp_seq       : Int, // 테너트그룹 일련번호
    val event_tyep         : Int, // 이벤트 타입 1=등록, 2=변경, 3=삭제 4=기사탈퇴
    val series_id          : String, // 연관구간 ID
    val delivery_date      : String, // 연관구간 데이터 최초 배차 상차 날짜
) : Parcelable {
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tms_corp_event_seq)
        dest.writeString(corp_name)
        dest.writeInt(tms_corp_seq)
        dest.writeInt(event_tyep)
        // The two strings beyond the four base fields are written last, so the Parcel constructor
        // must also read them last.
        dest.writeString(series_id)
        dest.writeString(delivery_date)
    }

    /**
     * Each null string read back becomes an empty string, so none of the three String fields is
     * null.
     */
    constructor(src: Parcel) : this (
        src.readInt(),
        src.readString() ?: "",
        src.readInt(),
        src.readInt(),
        src.readString() ?: "",
        src.readString() ?: ""
    )

    companion object CREATOR : Parcelable.Creator<TmsSeriesEvent> {
        override fun createFromParcel(src: Parcel): TmsSeriesEvent {
            return TmsSeriesEvent(src)
        }
        override fun newArray(size: Int): Array<TmsSeriesEvent?> {
            return arrayOfNulls(size)
        }
    }
}
