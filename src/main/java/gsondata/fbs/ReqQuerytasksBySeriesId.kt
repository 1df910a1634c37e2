package gsondata.fbs

/**
 * 走行管理行程任务查询
 * 根据 series_id(子单号)查询对应的系列下相应的运输任务
 *
 * @property request_id (string)：用于区分不同的request请求
 * @property member_info ()：驾驶员信息
 * @property series_id ()：子单号
 */
public data class ReqQuerytasksBySeriesId(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val series_id: String
)
