package app.error2

/**
 * What the app was doing when an error happened: loading data or sending it. [key] names the
 * operation in the error string resources (global_error_<key>_...).
 */
enum class OperationType(val key: String) {
    LOAD("load"),
    SEND("send"),
}
