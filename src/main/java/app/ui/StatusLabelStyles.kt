package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/** Text styles of a transaction's status and price. */
object StatusLabelStyles {
    /** The price of a refunded transaction: [style] struck through. */
    @JvmStatic
    fun refunded(style: TextStyle): TextStyle = style.copy(textDecoration = TextDecoration.LineThrough)
}
