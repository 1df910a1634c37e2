/*
 * Response to a picture upload: processing time, registration date and time as strings, and
 * status.
 */
package gsondata.fbs

data class UploadDeliveryStepPictureResBody(
        val processing_time: Int,
        val reg_date: String,
        val reg_time: String,
        val status: ResponseStatus
)
