package credentials

class GetCredentialProviderConfigurationException @JvmOverloads constructor(
    errorMessage: CharSequence? = null
) : GetCredentialException(TYPE, errorMessage) {
    companion object {
        /**
         * Indicates the type of getCredentialException is provider configuration error.
         */
        const val TYPE: String =
            "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
    }
}
