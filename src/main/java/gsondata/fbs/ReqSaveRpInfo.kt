package gsondata.fbs

/**
 * 走行管理保存路径选择信息
 * 提交 task_id, rp_distance、rp_duration、rp_toll,
 * coords（路径坐标集合）以及各路段links属性
 *
 * @property request_id (string)：用于区分不同的request请求
 * @property member_info ()：驾驶员信息
 * @property task_id 行程ID
 * @property rp_distance 路径选择相关数据
 * @property rp_duration 路径选择相关数据
 * @property rp_toll 路径选择相关数据
 * @property links 路段link属性
 * @property coords 路径坐标集合
 */
public data class ReqSaveRpInfo(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val task_id: Int,
    val rp_distance: Int,
    val rp_duration: Int,
    val rp_toll: Int,
    val links: List<Links>,
    val coords: List<List<Double>>
)
