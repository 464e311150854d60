package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.error2.OperationType
import app.ui3.ErrorBase

/**
 * The list error item ([ErrorState]) in the form compiled callers use: [scope] first, then the
 * error and the retry action; operation and view type fall back to LOAD and BLOCK when left out
 * (bits 2 and 3 of [mask]) or null. The error may be a throwable, an ErrorBase or a message.
 */
fun ErrorStateWithDefaults(
    scope: LazyListScope,
    error: Any?,
    onRetry: () -> Unit,
    operation: OperationType? = null,
    errorViewType: ErrorViewType? = null,
    mask: Int = 0,
    modifier: Modifier = Modifier,
) {
    scope.ErrorState(
        error.asThrowable(),
        onRetry,
        if (mask and 0x4 != 0 || operation == null) OperationType.LOAD else operation,
        if (mask and 0x8 != 0 || errorViewType == null) ErrorViewType.BLOCK else errorViewType,
        modifier,
    )
}

/** [ErrorStateWithDefaults] on this list. */
fun LazyListScope.ErrorStateWithDefaults(error: Any?, onRetry: () -> Unit) =
    ErrorStateWithDefaults(this, error, onRetry)

/** The throwable an error value stands for; a message becomes an exception with that text. */
internal fun Any?.asThrowable(): Throwable = when (this) {
    is Throwable -> this
    is ErrorBase -> throwable
    else -> IllegalStateException(this?.toString())
}
