/*
 * Data class carrying a status and short URL string, equal by value.
 */
package gsondata.fbs

data class ResIssueShortUrl(
    val processing_time: Int,
    val status: ResponseStatus,
    val short_url: String
)
