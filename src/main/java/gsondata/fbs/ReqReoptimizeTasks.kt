package gsondata.fbs

/**
 * 走行管理重新优化
 * 对 series_id 对应行程的任务重新优化
 *
 * @property request_id (string)：用于区分不同的request请求
 * @property member_info ()：驾驶员信息
 * @property series_id ()：子单号
 */
public data class ReqReoptimizeTasks(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val series_id: String
)
