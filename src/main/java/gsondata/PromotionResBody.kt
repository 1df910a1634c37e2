/*
 * Holds one required result value for a deserialized response body.
 */
package gsondata

data class PromotionResBody(
    val result:Result
)
