package app.error2

/**
 * Only code, reason and details are kept. Path, errorMessage and traceId are accepted but not
 * stored.
 */
open class ApiException(cause: Throwable, path: String, val code: Int, errorMessage: String, traceId: String, val reason: String?, val details: ErrorDetails?) : RuntimeException(cause) {

    /** Kind of a failed contract creation, from the error code of the response body. */
    enum class ErrorDetails {
        CONTRACT_CREATION_FAILURE,
        CONTRACT_CREATION_PAYMENT_FAILURE,
        UNKNOWN;

        companion object {
            /** The contract could not be created. */
            val CONTRACT_ERROR = CONTRACT_CREATION_FAILURE

            /** The contract could not be created because the payment failed. */
            val PAYMENT_ERROR = CONTRACT_CREATION_PAYMENT_FAILURE
        }
    }
}
