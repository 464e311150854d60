/*
 * Builds the exception for a failed public-key credential creation. It passes the message and a
 * type string, made from TYPE_NAME and the CredentialType value, to the TypedMessageException
 * constructor.
 */
package app.credentials.exceptions

import app.credentials.CredentialType
import app.errors2.TypedMessageException

class CreatePublicKeyCredentialDomException(
    type: CredentialType,
    message: String
) : TypedMessageException(message, typeName(type)) {

    init {
        require(typeName(type).isNotEmpty()) { "type must not be empty" }
    }

    companion object {
        val TYPE_NAME = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION"

        /**
         * Prefixes the type value, so a value "x" yields TYPE_NAME followed by "/x".
         */
        private fun typeName(type: CredentialType): String {
            return "$TYPE_NAME/${type.value}"
        }
    }
}
