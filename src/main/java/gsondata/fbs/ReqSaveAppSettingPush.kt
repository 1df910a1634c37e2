package gsondata.fbs

/**
 * 推送权限设置
 *
 * @property request_id (string)：用于区分不同的request请求
 * @property member_info <MemberBaseInfo>登录用户信息
 * @property push_privilege 推送权限
 */
public data class ReqSaveAppSettingPush(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val push_privilege: Int
)
