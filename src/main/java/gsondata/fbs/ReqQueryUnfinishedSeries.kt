package gsondata.fbs

/**
 * 走行管理查询未完成系列
 *
 * @property request_id (string)：用于区分不同的request请求
 * @property member_info ()：驾驶员信息
 */
public data class ReqQueryUnfinishedSeries(
    val request_id: String?,
    val member_info: MemberBaseInfo
)
