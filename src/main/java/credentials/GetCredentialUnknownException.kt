package credentials

/**
 * Same shape as the other credential exceptions, differing only in TYPE.
 */
class GetCredentialUnknownException @JvmOverloads constructor(
    errorMessage: CharSequence? = null
) : GetCredentialException(TYPE, errorMessage) {
    companion object {
        /**
         * Indicates the type of getCredentialException is unknown.
         */
        const val TYPE: String = "android.credentials.GetCredentialException.TYPE_UNKNOWN"
    }
}
