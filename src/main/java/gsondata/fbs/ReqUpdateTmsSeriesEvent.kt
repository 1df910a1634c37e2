/*
 * Immutable request holding a nullable request_id, member_info and tms_corp_event_seq.
 */
package gsondata.fbs

data class ReqUpdateTmsSeriesEvent(
        val request_id : String?,
        val member_info: MemberBaseInfo,
        val tms_corp_event_seq : Int) {
}
