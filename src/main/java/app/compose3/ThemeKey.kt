/*
 * Value key pairing a Resources.Theme with an integer id, compared on both.
 */
package app.compose3

import android.content.res.Resources

internal data class Key(
    val theme: Resources.Theme,
    val id: Int
)
