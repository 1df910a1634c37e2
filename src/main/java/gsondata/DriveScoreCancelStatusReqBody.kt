/*
 * Request body holding only an ssaid string, compared by that value.
 */
package gsondata

data class DriveScoreCancelStatusReqBody(val ssaid: String)
