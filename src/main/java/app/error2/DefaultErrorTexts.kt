package app.error2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.errorui.ErrorContentFactory
import app.network.errors.ClientError
import app.ui2.ApiErrorMessages
import de.syletec.ladeapp.R

/**
 * The default [field] text (title or message) of an error that happened while loading or sending
 * data ([operation]): the backend's text for the error type of an [ApiException], else the text
 * for the HTTP status, else the general "could not load / could not save" text. The text comes as
 * a compiled composable that returns it.
 */
class DefaultErrorTexts(
    private val operation: OperationType,
    private val field: ErrorField,
) : ErrorContentFactory {

    @Suppress("UNCHECKED_CAST")
    override fun create(error: Throwable): Function2<Composer, Int, Unit>? {
        val text: Function2<*, *, *> = when (error) {
            is ApiException -> ApiErrorMessages.getGlobalErrorMessage(error, operation, field)
                ?: ApiErrorMessages.getHttpErrorMessage(error.code, operation, field)
            is ClientError -> ApiErrorMessages.getHttpErrorMessage(error.statusCode, operation, field)
            else -> null
        } ?: fallback()
        return text as Function2<Composer, Int, Unit>
    }

    /** The general text of the operation. */
    private fun fallback(): Function2<*, *, *> {
        val resId = when (operation) {
            OperationType.LOAD -> if (field == ErrorField.TITLE) R.string.error_load_title else R.string.error_load_message
            OperationType.SEND -> if (field == ErrorField.TITLE) R.string.error_save_title else R.string.error_save_message
        }
        val text: @Composable () -> String = { stringResource(resId) }
        return text as Function2<*, *, *>
    }
}
