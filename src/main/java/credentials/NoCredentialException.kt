package credentials

/**
 * Passes TYPE upward; errorMessage defaults to null when omitted.
 */
class NoCredentialException @JvmOverloads constructor(
    errorMessage: CharSequence? = null
) : GetCredentialException(TYPE, errorMessage) {
    companion object {
        /**
         * Indicates the type of getCredentialException is no credential.
         */
        const val TYPE: String = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL"
    }
}
