/*
 * Reply to an upload request, holding processing time, status and an upload URL.
 */
package gsondata.fbs

data class RadioUploadResponse(
    val processing_time: Int,
    val status: ResponseStatus,
    val upload_url: String
)
