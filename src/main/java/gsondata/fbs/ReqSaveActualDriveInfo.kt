package gsondata.fbs

/**
 * 走行管理保存实际走行信息
 *
 * @property request_id (string)：用于区分不同的request请求
 * @property member_info ()：驾驶员信息
 * @property task_id ()：任务代码
 * @property drive_distance 车辆走行数据
 * @property drive_duration 车辆走行数据
 * @property drive_toll 车辆走行数据
 * @property drive_progress 车辆走行数据
 */
public data class ReqSaveActualDriveInfo(
    val request_id: String?,
    val member_info: MemberBaseInfo,
    val task_id: Int,
    val drive_distance: Int,
    val drive_duration: Int,
    val drive_toll: Int,
    val drive_progress: Int
)
