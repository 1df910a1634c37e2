/*
 * Models a JSON body whose single order object carries one purchase's identifiers, time, state and
 * renewal and acknowledgement flags; Gson maps each property through its SerializedName key.
 */
package gsondata

import com.google.gson.annotations.SerializedName

data class PurchaseRspBody(
    @SerializedName("order")
    val order: Order
) {
    /**
     * Gson fills these fields by reflection, so a key missing from the JSON can leave a non-null
     * String null.
     */
    data class Order(
            @SerializedName("orderId")
            val orderId: String,
            @SerializedName("packageName")
            val packageName: String,
            @SerializedName("productId")
            val productId: String,
            @SerializedName("purchaseTime")
            val purchaseTime: Long,
            @SerializedName("purchaseState")
            val purchaseState: Int,
            @SerializedName("purchaseToken")
            val purchaseToken: String,
            @SerializedName("autoRenewing")
            val autoRenewing: Boolean,
            @SerializedName("acknowledged")
            val acknowledged: Boolean,
            @SerializedName("memberNo")
            val memberNo: Int
    )
}
