package gsondata.fbs

/**
 * 走行管理查询系列关联事件
 *
 * @property request_id (string)：用于区分不同的request请求
 * @property member_info 登录用户信息
 */
public data class ReqQueryTmsSeriesEvent(
    val request_id: String?,
    val member_info: MemberBaseInfo
)
