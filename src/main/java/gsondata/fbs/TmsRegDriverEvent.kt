/*
 * Carries one tenant-group change event as a Parcelable so it can be handed between Android
 * components. writeToParcel and the Parcel constructor must handle the four fields in the same
 * order.
 */
package gsondata.fbs

import android.os.Parcel
import android.os.Parcelable

data class TmsRegDriverEvent(
    val tms_corp_event_seq : Int, // 테너트그룹 변경이력 일련번호
    val corp_name          : String, // 테너트그룹명
    val tms_corp_seq       : Int, // 테너트그룹 일련번호
    val event_tyep         : Int, // 이벤트 타입 1=등록, 2=변경, 3=삭제 4=기사탈퇴
) : Parcelable {
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tms_corp_event_seq)
        dest.writeString(corp_name)
        dest.writeInt(tms_corp_seq)
        dest.writeInt(event_tyep)
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A null group name comes
     * back as an empty string, so corp_name is never null.
     */
    constructor(src: Parcel) : this (
        src.readInt(),
        src.readString() ?: "",
        src.readInt(),
        src.readInt()
    )

    companion object CREATOR : Parcelable.Creator<TmsRegDriverEvent> {
        override fun createFromParcel(src: Parcel): TmsRegDriverEvent {
            return TmsRegDriverEvent(src)
        }
        override fun newArray(size: Int): Array<TmsRegDriverEvent?> {
            return arrayOfNulls(size)
        }
    }
}
