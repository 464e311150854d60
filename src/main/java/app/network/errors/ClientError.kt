package app.network.errors

import app.error2.ApiException
import retrofit2.HttpException

/**
 * A failed API call after mapping: the HTTP failure with its status code and, when the error body
 * could be read, the message id the backend sent, as the [ApiException] the app's error handling
 * reads.
 */
class ClientError(
    val messageId: String?,
    cause: HttpException,
) : ApiException(cause, "", cause.code(), cause.message(), "", messageId, errorDetails(messageId)) {

    val statusCode: Int
        get() = code

    /** The status code, as the error mappers read it. */
    val count: Int
        get() = code

    private companion object {
        /** Only the two contract-creation codes have a kind of their own. */
        fun errorDetails(messageId: String?): ApiException.ErrorDetails? = when (messageId) {
            null -> null
            "E_CONTRACT_CREATION_FAILURE" -> ApiException.ErrorDetails.CONTRACT_CREATION_FAILURE
            "E_CONTRACT_CREATION_PAYMENT_FAILURE" -> ApiException.ErrorDetails.CONTRACT_CREATION_PAYMENT_FAILURE
            else -> ApiException.ErrorDetails.UNKNOWN
        }
    }
}
