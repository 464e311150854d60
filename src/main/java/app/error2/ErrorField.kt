package app.error2

/**
 * Which text of an error a string resource holds. [key] is the last part of the resource name
 * (global_error_<operation>_<type>_<key>).
 */
enum class ErrorField(val key: String) {
    TITLE("title"),
    MESSAGE("message"),
}
