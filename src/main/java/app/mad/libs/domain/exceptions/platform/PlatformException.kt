/*
 * Closed set of platform failures: four singleton cases with fixed messages and one class carrying
 * an optional detail.
 */
package app.mad.libs.domain.exceptions.platform

sealed class PlatformException(message: String?): Exception(message) {
    object ResponseDecodingFailed : PlatformException("Response Decoding Failed")
    object UnacceptableStatusCode : PlatformException("Unacceptable Status Code")
    object RemoteServiceException : PlatformException("Remote service error")
    object UnexpectedNullException : PlatformException("Unexpected null value")
    /**
     * Omitting the message gives "Unexpected error"; passing "timeout" gives "Unexpected platform
     * error: timeout".
     */
    class UnexpectedException(
            message: String? = null
    ): PlatformException(
            when(message) {
                null -> "Unexpected error"
                else -> "Unexpected platform error: $message"
            }
    )
}
