/*
 * Models a membership status response whose JSON keys are fixed by Gson SerializedName
 * annotations, so the Kotlin property names can differ from the wire names. The outer class nests
 * one in-app order record and one coupon-in-use record.
 */
package gsondata

import com.google.gson.annotations.SerializedName

/**
 * The JSON key promotionAvailableCouponCnt maps to the shorter property promoAvailableCouponCnt,
 * and renaming any property leaves its JSON key unchanged.
 */
data class MembershipStatus(
    @SerializedName("isMembership") val isMembership: Boolean,
    @SerializedName("isDuplicateFree") val isDuplicateFree: Boolean,
    @SerializedName("availableCouponCnt") val availableCouponCnt: Int,
    @SerializedName("promotionAvailableCouponCnt") val promoAvailableCouponCnt: Int,
    @SerializedName("inAppOrder") val inAppOrder: InAppOrder,
    @SerializedName("usingCoupon") val usingCoupon: UsingCoupon
) {
    /**
     * Purchase record whose time fields are held as Long values.
     */
    data class InAppOrder(
        @SerializedName("memberNo") val memberNo: Int,
        @SerializedName("orderId") val orderId: String,
        @SerializedName("packageName") val packageName: String,
        @SerializedName("productId") val productId: String,
        @SerializedName("purchaseTime") val purchaseTime: Long,
        @SerializedName("purchaseState") val purchaseState: Int,
        @SerializedName("purchaseToken") val purchaseToken: String,
        @SerializedName("autoRenewing") val autoRenewing: Boolean,
        @SerializedName("acknowledged") val acknowledged: Boolean,
        @SerializedName("expiryTimeMillis") val expiryTimeMillis: Long,
        @SerializedName("startTimeMillis") val startTimeMillis: Long,
        @SerializedName("cancelReason") val cancelReason: Int,
        @SerializedName("paymentState") val paymentState: Int
    )

    /**
     * Coupon validity bounds are kept as plain strings, not parsed dates.
     */
    data class UsingCoupon(
        @SerializedName("issueTitle") val issueTitle: String,
        @SerializedName("fromDateYyyymmdd") val fromDateYyyymmdd: String,
        @SerializedName("toDateYyyymmdd") val toDateYyyymmdd: String
    )
}
