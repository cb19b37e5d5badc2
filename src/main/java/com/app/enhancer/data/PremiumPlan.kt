/*
 * Describes a purchasable plan parsed from JSON, where type "product" marks an in-app item and
 * "subs" a subscription.
 */
package com.app.enhancer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String?,

    @SerializedName("discount")
    val discount: String?,

    @SerializedName("is_best")
    val isBest: Boolean?,

    @SerializedName("type")
    val type: String?
){

    /**
     * A null or other type makes both checks false.
     */
    fun isInApp(): Boolean {
        return type == "product"
    }

    fun isSubscription(): Boolean {
        return type == "subs"
    }

}
