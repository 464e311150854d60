/*
 * Wraps several one-argument setters behind one Function1, where kind picks the receiver type and
 * what happens to value. Some kinds fail a NavigationOwner, set a StationViewModel query or store
 * an error in an ErrorState. Others assign to a bound property of type Country, Boolean,
 * Salutation? or, for any unlisted kind, TextFieldValue. Several kinds do the same thing: 13 and
 * 24, 14, 25 and 28, and 16 and 27.
 */
package account.delete

import app.charging4.Salutation
import app.charging4.Country
import app.screen2.StationViewModel
import app.ui.ErrorState
import androidx.compose.ui.text.input.TextFieldValue
import timeout.NavigationOwner
import kotlin.reflect.KMutableProperty0

/**
 * Shared function reference; [kind] selects which call is made on [receiver].
 */
class ReferenceInvoker(
    private val kind: Int,
    private val receiver: Any
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Null is accepted here and passed to fail as is.
            1 -> (receiver as NavigationOwner).fail(value as Throwable?)
            2 -> (receiver as StationViewModel).query.value = value as String
            // Unlike kind 1, value must be non-null; a null throws before setError runs.
            4 -> (receiver as ErrorState).setError(value as Throwable)
            13 -> (receiver as KMutableProperty0<Country>).set(value as Country)
            14 -> (receiver as KMutableProperty0<Boolean>).set(value as Boolean)
            16 -> (receiver as KMutableProperty0<Salutation?>).set(value as Salutation?)
            24 -> (receiver as KMutableProperty0<Country>).set(value as Country)
            25 -> (receiver as KMutableProperty0<Boolean>).set(value as Boolean)
            27 -> (receiver as KMutableProperty0<Salutation?>).set(value as Salutation?)
            28 -> (receiver as KMutableProperty0<Boolean>).set(value as Boolean)
            else -> (receiver as KMutableProperty0<TextFieldValue>).set(value as TextFieldValue)
        }
    }
}
