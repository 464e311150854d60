/*
 * Draws a Painter as a layout node with no children, and lowercases ASCII letters in a string
 * while leaving every other character alone. DrawImageBox does its work through modifiers,
 * clipping and then painting. toLowerCaseAscii looks for the first uppercase letter before it
 * copies anything.
 */
package app.ui2

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object ComposeUtils2 {
    @Composable
    fun DrawImageBox(
        painter: Painter,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1f
    ) {
        // The node has no children and takes the smallest size its constraints allow. Unless the
        // modifier sets a minimum size, such as a fixed size, it measures 0x0 and shows nothing.
        // Clipping comes before paint, so the image stays inside those bounds.
        Layout(
            // no semantics are added, hence the plain Modifier
            modifier = modifier.then(Modifier).clipToBounds()
                .paint(
                    painter = painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = null
                ),
            measurePolicy = { _, constraints ->
                layout(constraints.minWidth, constraints.minHeight) {}
            }
        )
    }

    /**
     * If the string has no uppercase ASCII letter, the same string comes back without a copy. For
     * "aBc" the scan stops at index 1, and only characters from there on are changed in the copy,
     * giving "abc". Non-ASCII capitals such as 'Ä' are left as they are.
     */
    fun String.toLowerCaseAscii(): String {
        val length = this.length
        var firstUpperIndex = -1
        for (i in 0 until length) {
            if (this[i].isAsciiUpper()) {
                firstUpperIndex = i
                break
            }
        }
        if (firstUpperIndex == -1) return this

        val chars = this.toCharArray()
        for (i in firstUpperIndex until length) {
            val char = chars[i]
            if (char.isAsciiUpper()) {
                // flipping bit 0x20 turns 'A'..'Z' into 'a'..'z'
                chars[i] = (char.code xor 0x20).toChar()
            }
        }
        return String(chars)
    }

    private fun Char.isAsciiUpper(): Boolean = this in 'A'..'Z'
}
