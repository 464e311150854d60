package app.network.errors

import retrofit2.HttpException

/**
 * A failed API call after mapping: the HTTP failure with its status code and, when the error body
 * could be read, the message id the backend sent.
 */
class ClientError(
    val messageId: String?,
    cause: HttpException,
) : HttpException(requireNotNull(cause.response())) {

    init {
        initCause(cause)
    }

    val statusCode: Int
        get() = code()

    /** The status code, as the error mappers read it. */
    val count: Int
        get() = code()
}
