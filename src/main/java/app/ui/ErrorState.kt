package app.ui

import dialogs.DialogAction
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

public class ErrorState(
    public val errorType: ErrorType,
    public val onDismiss: () -> Unit,
    public val primaryAction: DialogAction?,
    public val secondaryAction: DialogAction?,
) {
    public val errorThrowable = mutableStateOf(null)

    /**
     * Passing null clears the error.
     */
    public fun setError(error: Throwable?) {
        errorThrowable.setValue(error)
    }

    /**
     * Because it is derived, readers recompose only when the result changes, not on every write.
     */
    public val hasError = derivedStateOf(ErrorMessageSupplier(this, 1))

    public val isVisible = derivedStateOf(ErrorMessageSupplier(this, 2))
}
