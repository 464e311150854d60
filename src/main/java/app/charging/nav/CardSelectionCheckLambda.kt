/*
 * Tells whether a ScreenState carries no value yet; any other input fails the cast.
 */
package app.charging.nav

import work.result.ScreenState

internal class CardSelectionCheckLambda(private val value: Any?) {
    fun check() = (value as ScreenState<*>).value == null
}
