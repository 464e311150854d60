package app.charging4

/** State of a charge process. */
enum class ZallaRoStatus {
    CREATED,
    PAYMENT_METHOD_APPROVED,
    PAYMENT_METHOD_ERROR,
    FAILED_TO_START,
    STARTED,
    FAILURE_FROM_BACKEND,
    FINISHED,
    READY_TO_CONNECT,
    TIMEOUT,
}
