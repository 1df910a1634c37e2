/*
 * Defines a get-credential failure whose type is always its own TYPE constant, with an optional
 * error message.
 */
package credentials

class GetCredentialUnsupportedException @JvmOverloads constructor(
    errorMessage: CharSequence? = null
) : GetCredentialException(TYPE, errorMessage) {
    companion object {
        /**
         * Indicates the type of getCredentialException is unsupported.
         */
        const val TYPE: String = "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION"
    }
}
