package app.error2

import app.ui2.ApiErrorMessages
import app.screens.ResourceTextContent
import java.util.Locale

/**
 * What the user was doing when an error came: saving, loading, or something else. Picks the
 * error strings (error_save_*, error_load_*, error_generic_*) and the [operation] of the
 * global_error_* resources.
 */
enum class ActionCallbacks(val operation: OperationType?) {
    SAVE(OperationType.SEND),
    LOAD(OperationType.LOAD),
    GENERIC(null),
}

/** Text handlers by exception class, most recently registered first among equals. */
class ErrorHandlers {
    private val byClass = LinkedHashMap<Class<*>, (Any?) -> Any?>()

    fun register(type: Class<*>, handler: (Any?) -> Any?) {
        byClass[type] = handler
    }

    /** The handler of the error's class or of its nearest registered superclass. */
    fun find(error: Throwable): ((Any?) -> Any?)? {
        var type: Class<*>? = error.javaClass
        while (type != null) {
            byClass[type]?.let { return it }
            type = type.superclass
        }
        return null
    }
}

/**
 * The error texts of one screen: a handler per exception class and a fallback text. A text is a
 * `(Composer, Int) -> String` read while composing.
 */
class ErrorTextConfig {
    val handlers = ErrorHandlers()
    var fallback: Any? = null
}

/** A handler that answers every error with the same [text] (kind 16). */
class ConfigLambda(private val text: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = when (kind) {
        16 -> text
        else -> throw IllegalArgumentException("unknown handler kind $kind")
    }
}

/**
 * The backend's text for an API error: the global_error_<operation>_<type>_<field> string (for
 * [ActionCallbacks.GENERIC] only global_error_generic_<type>_<field>), else the text of its HTTP
 * status; null when there is none.
 */
fun ApiErrorMessages.fromApiError(error: ApiException, action: ActionCallbacks, field: ErrorField): Any? {
    val operation = action.operation
    if (operation != null) {
        return getGlobalErrorMessage(error, operation, field) ?: getHttpErrorMessage(error.code, operation, field)
    }
    val context = AppGlobals.appContext ?: return null
    val type = error.message?.uppercase(Locale.ROOT) ?: return null
    val name = "global_error_generic_${type}_${field.key.lowercase(Locale.ROOT)}"
    val resId = context.resources.getIdentifier(name, "string", context.packageName)
    return if (resId != 0) ResourceTextContent(resId, 1) else null
}
