/*
 * Holds an Android Context, created together with a Locale argument.
 */
package app.format

import android.content.Context
import java.util.Locale

class ContextHolder(
    locale: Locale,
    val context: Context
)
