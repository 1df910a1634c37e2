/*
 * Request body reporting a device's app scene type and state.
 */
package gsondata.fbs

/**
 * Only the member id and type can be reassigned after construction.
 */
data class SaveAppSceneStateinfoReqBody(
        val device_uuid: String,
        val mtruck_id: Long,
        var fbp_member_id: Long,
        var fbp_member_type: String,
        val mobile_number: String,
        val scene_type: String,
        val scene_state: Long,
        val scene_desc: String,
        val timetag: String,
        val app_version: String
)
