/*
 * Turns an action into error text settings: kind 0 and any kind other than 0, 1 or 2 fill an
 * ErrorTextConfig with a string resource fallback chosen by the action's ordinal and with handlers
 * for UnknownHostException and ApiException. The ApiException handler is a second instance of this
 * class for the same action, of kind 1 (title) when built from kind 0 and of kind 2 (message)
 * otherwise, so a config produced here later delegates to ApiErrorMessages.fromApiError.
 */
package app.error2

import app.adapters.FunctionAdapter
import app.error2.ErrorTextConfig
import app.error2.ConfigLambda
import app.ui2.ApiErrorMessages
import app.map2.IndexedLambda
import app.screens.ResourceTextContent
import java.net.UnknownHostException

/**
 * kind 0 and the else branch configure a ErrorTextConfig. Kinds 1 and 2 turn an ApiException into a
 * title or a message.
 */
class ErrorMessageMapper(val action: ActionCallbacks, val kind: Int) : (Any?) -> Any? {
    override fun invoke(instructions: Any?): Any? {
        // Every branch casts its argument without checking, so passing the wrong type for a kind
        // throws ClassCastException.
        when (kind) {
            0 -> {
                instructions as ErrorTextConfig
                val handlers = instructions.handlers
                // string resource picked by the action's position
                val field = when (action.ordinal) {
                    // Only ordinals 0 to 2 are mapped; an action with any higher ordinal throws
                    // NoWhenBranchMatchedException before the config is changed.
                    0 -> 2131952207
                    1 -> 2131952189
                    2 -> 2131952174
                    else -> throw NoWhenBranchMatchedException()
                }
                instructions.fallback = ResourceTextContent(field, 2)
                val placeholder = IndexedLambda(8, 0.toByte())
                handlers.register(UnknownHostException::class.java, ConfigLambda(placeholder, 16))
                // Kind 1 pairs this config with a title lookup, so an ApiException handled through
                // it becomes ApiErrorMessages.fromApiError(..., TITLE) for the same action.
                val fieldF = ErrorMessageMapper(action, 1)
                handlers.register(ApiException::class.java, FunctionAdapter(4, fieldF))
                return Unit
            }
            1 -> {
                instructions as ApiException
                return ApiErrorMessages.fromApiError(instructions, action, ErrorField.TITLE)
            }
            2 -> {
                instructions as ApiException
                return ApiErrorMessages.fromApiError(instructions, action, ErrorField.MESSAGE)
            }
            else -> {
                // Reached for every kind above 2, such as the kind 3 that LambdaGroup passes to
                // ConfigFactory.create.
                instructions as ErrorTextConfig
                val handlers = instructions.handlers
                // string resource picked by the action's position
                val field = when (action.ordinal) {
                    0 -> 2131952206
                    1 -> 2131952188
                    2 -> 2131952173
                    else -> throw NoWhenBranchMatchedException()
                }
                instructions.fallback = ResourceTextContent(field, 3)
                val placeholder = IndexedLambda(9, 0.toByte())
                handlers.register(UnknownHostException::class.java, ConfigLambda(placeholder, 16))
                // Kind 2 pairs this config with a message lookup, unlike kind 0 above, which uses
                // a title lookup.
                val fieldF = ErrorMessageMapper(action, 2)
                handlers.register(ApiException::class.java, FunctionAdapter(4, fieldF))
                return Unit
            }
        }
    }
}
