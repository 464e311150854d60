package app.ui.components

import androidx.compose.runtime.State

/*
 * Accessors that compiled callers of this package use in their Java-style form.
 */

/** [State.value], as the compiled callers read it. */
internal fun <T> State<T>.getValue(): T = value

/** The icon size of a selected card's badge. */
internal val SelectedInset.size: Float get() = selectedIconSize

/** Distance of the badge from the card's top edge. */
internal val SelectedInset.top: Float get() = selectedPaddingVertical

/** Distance of the badge from the card's end edge. */
internal val SelectedInset.end: Float get() = selectedPaddingHorizontal

/** [duration] as a clock, hours not wrapping (26:05:03), as the compiled rows print it. */
internal fun app.format.DurationFormatter.format(duration: java.time.Duration): String = formatClock(duration)

/** The theme's content colour for the packed colour [color]. */
internal fun app.ui3.RegistrationPrompts.contentColorFor(colors: app.theme.AppColors, color: Long): androidx.compose.ui.graphics.Color =
    contentColorFor(colors, androidx.compose.ui.graphics.Color(color.toULong()))

/** Colour of text and icons on the surface, packed as the compiled rows pass it. */
internal val app.theme.AppColors.content: Long get() = onSurface.value.toLong()
