package app.errorui

import androidx.compose.runtime.Composer

/**
 * Builds the composable text (an error dialog's title or message) for an error, as a compiled
 * composable `(Composer, Int) -> Unit`; null when it has no text for that error.
 */
fun interface ErrorContentFactory {
    fun create(error: Throwable): Function2<Composer, Int, Unit>?
}
