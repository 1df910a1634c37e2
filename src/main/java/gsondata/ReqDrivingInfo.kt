/*
 * Request body holding only a member number, required at construction.
 */
package gsondata

data class ReqDrivingInfo(
    val memberNo:Int
)
