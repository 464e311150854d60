/*
 * Adapts a bound callable reference to a one-argument function. The superclass keeps the receiver
 * and the reference metadata, and invoke reads only [switch] and that receiver. Each switch value
 * fixes the expected type of p0 and one of three actions: writing a bound mutable property,
 * calling a setter on a view model, or resuming a continuation. Every branch casts both receiver
 * and argument without checks, so the caller must pair switch with a receiver and value of the
 * matching types.
 */
package app.data

import app.charging.ChargingCardViewModel
import app.charging.nav.PaymentMethodResult
import app.charging4.Country
import app.charging4.Salutation
import androidx.compose.ui.text.input.TextFieldValue
import android.location.Location
import app.payment.screen.PaymentViewModel
import app.screens.UserProfileViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KMutableProperty0

/**
 * Bound callable reference taking one argument; [switch] selects the receiver and value type.
 */
class PropertySetterReference(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switch: Int
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), (Any?) -> Any? {

    /**
     * Every branch ends in Unit, so callers using the (Any?) -> Any? view always get Unit back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        // Values 0 to 28 each have their own branch, but many bodies are identical; switch 7 and
        // switch 28, for example, both write a TextFieldValue property.
        when (switch) {
            0 -> {
                // p0 must be a non-null Boolean, and a null argument fails the cast before the
                // property is touched; cases 1, 14 and 26 follow the same rule.
                val value = p0 as Boolean
                (receiver as KMutableProperty0<Boolean>).set(value)
            }

            1 -> {
                val value = p0 as Boolean
                (receiver as KMutableProperty0<Boolean>).set(value)
            }

            // Calls the view model method instead of writing a property directly.
            2 -> {
                val value = p0 as String
                (receiver as UserProfileViewModel).setUpdateNameState(value)
            }

            // The receiver is the PaymentViewModel of app.payment.screen, whose explicit import
            // takes precedence over any type of the same name in app.data.
            3 -> {
                val value = p0 as PaymentMethodResult
                (receiver as PaymentViewModel).setSelectedPaymentMethod(value)
            }

            4 -> {
                val value = p0 as TextFieldValue
                (receiver as ChargingCardViewModel).setChargingCardState(value)
            }

            // Resumes the suspended caller with the location as a successful result; a null p0 is
            // allowed and arrives as a null location rather than as an error.
            5 -> {
                val value = p0 as Location?
                (receiver as Continuation<Location?>).resume(value)
            }

            // The nullable cast lets null clear the salutation, whereas cases 13 and 25 cast to a
            // non-null Country and throw on null.
            6 -> {
                val value = p0 as Salutation?
                (receiver as KMutableProperty0<Salutation?>).set(value)
            }

            // Cases 7 to 12, 15, 16, 18 to 24, 27, 28 and the else branch all write a
            // TextFieldValue property in the same way.
            7 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            8 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            9 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            10 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            11 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            12 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            13 -> {
                val value = p0 as Country
                (receiver as KMutableProperty0<Country>).set(value)
            }

            14 -> {
                val value = p0 as Boolean
                (receiver as KMutableProperty0<Boolean>).set(value)
            }

            15 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            16 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            17 -> {
                val value = p0 as Salutation?
                (receiver as KMutableProperty0<Salutation?>).set(value)
            }

            18 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            19 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            20 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            21 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            22 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            23 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            24 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            25 -> {
                val value = p0 as Country
                (receiver as KMutableProperty0<Country>).set(value)
            }

            26 -> {
                val value = p0 as Boolean
                (receiver as KMutableProperty0<Boolean>).set(value)
            }

            27 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            28 -> {
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }

            else -> {
                // Catches every value above 28 and any negative one, always writing a
                // TextFieldValue property.
                val value = p0 as TextFieldValue
                (receiver as KMutableProperty0<TextFieldValue>).set(value)
            }
        }
    }
}
