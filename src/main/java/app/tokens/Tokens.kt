@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.tokens

import androidx.compose.material3.tokens.ColorSchemeKeyTokens

/** The divider's colour role, as the ordinal app.render.ColorSchemes.colorFor reads. */
object DividerTokens {
    @JvmField
    val colorKey: Int = ColorSchemeKeyTokens.OutlineVariant.ordinal
}

/** The search bar's elevation in dp (material level 3). */
object SearchBarTokens {
    @JvmField
    val elevation: Float = 6f
}
