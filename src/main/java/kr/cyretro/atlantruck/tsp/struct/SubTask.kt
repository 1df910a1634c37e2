package kr.cyretro.atlantruck.tsp.struct

/**
 * Belongs to a Series through series_id. is_leader is stored as an Int rather than a Boolean.
 */
data class SubTask(
    val sub_task_id: Int,
    val job_id: String,                // 작업 아이디
    val series_id: String,
    val task_id: Int,                  // 작업 아이디
    val capacity: Int,
    val client_name: String,           // 거래처 이름
    val client_phone: String,          // 거래처 번호
    val client_requested: String,      // 요청 사항
    val delivery_item: String,
    val working_time: Int,             // 작업 소요 시간
    val is_leader: Int,
    val detail_count: Int             // 상세 갯수
)
