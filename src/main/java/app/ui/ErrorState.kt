package app.ui

import app.errorui.ErrorContentFactory as DialogAction
import app.error2.OperationType as ErrorType
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

public class ErrorState(
    public val errorType: ErrorType,
    public val onDismiss: () -> Unit,
    public val primaryAction: DialogAction?,
    public val secondaryAction: DialogAction?,
) {
    public val errorThrowable = mutableStateOf<Throwable?>(null)

    /**
     * Passing null clears the error.
     */
    public fun setError(error: Throwable?) {
        errorThrowable.value = error
    }

    /** Shows [error] (same as [setError]). */
    public fun report(error: Throwable?) {
        setError(error)
    }

    /** Shows [error] (same as [setError]). */
    public fun showError(error: Throwable?) {
        setError(error)
    }

    /**
     * Because it is derived, readers recompose only when the result changes, not on every write.
     */
    public val hasError = derivedStateOf(ErrorMessageSupplier(this, 1))

    public val isVisible = derivedStateOf(ErrorMessageSupplier(this, 2))

    /** An error state for load errors, with no dismiss action and the default texts. */
    public constructor() : this(ErrorType.LOAD, {}, null, null)
}
