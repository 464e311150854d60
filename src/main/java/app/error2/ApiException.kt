package app.error2

/**
 * Only code, reason and details are kept. Path, errorMessage and traceId are accepted but not
 * stored.
 */
class ApiException(cause: Throwable, path: String, val code: Int, errorMessage: String, traceId: String, val reason: String?, val details: ErrorDetails?) : RuntimeException(cause) {
}
