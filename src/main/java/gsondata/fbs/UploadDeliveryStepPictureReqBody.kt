/*
 * Request body for uploading a delivery step picture; unlike the update bodies, its fields are
 * reassignable.
 */
package gsondata.fbs

data class UploadDeliveryStepPictureReqBody (
        var member_info: MemberBaseInfo,
        var delivery_step_info: DeliveryStepInfo
)
