/*
 * Holds an upload response made of processing time, status and upload URL.
 */
package gsondata.fbs

data class excelUploadResponse(
    val processing_time: Int,
    val status          : ResponseStatus, // 상태코드 및 메시지
    val upload_url      : String
)
