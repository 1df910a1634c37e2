/*
 * Read-only result holding a code, a message and a nested error of integer code and message.
 */
package gsondata

class DrivingScoreDrivingEvent(
    val error: Error,
    val resultCode: String,
    val resultMessage: String
) {
    /**
     * Nested in the class, so the constructor's error parameter refers to this type rather than
     * any Error declared outside it.
     */
    data class Error(
        val code: Int,
        val message: String
    )
}
