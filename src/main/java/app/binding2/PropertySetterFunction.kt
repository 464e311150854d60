/*
 * Writes a value into a bound mutable property through a function-reference object. invoke checks
 * the argument against the type that caseIndex selects, then hands it to setProperty, which does
 * the write through the reference's receiver.
 */
package app.binding2

import app.charging4.Country
import app.charging4.PaymentMethod
import app.charging4.Salutation
import androidx.compose.ui.text.input.TextFieldValue
import de.syletec.ladeapp.model.CustomerType
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KMutableProperty0

// Bound setter reference: invoking it writes the argument into the bound mutable property;
// caseIndex only selects the expected argument type.
class PropertySetterFunction(arity: Int,
                             receiver: Object?,
                             owner: Class<out Any>,
                             name: String,
                             signature: String,
                             flags: Int, val caseIndex: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    /**
     * Returns Unit after the write. A wrong argument type makes the cast throw ClassCastException
     * before anything is written. For example, caseIndex 10 with true sets the property to true,
     * but caseIndex 10 with a TextFieldValue throws and leaves the property unchanged.
     */
    override fun invoke(argument: Any?) {
        return when (caseIndex) {
            // Non-null casts such as TextFieldValue, Boolean, Country and CustomerType throw on a
            // null argument.
            0 -> setProperty(argument as TextFieldValue)
            // The nullable cases, Salutation? and PaymentMethod?, let null through, so the
            // property can be cleared.
            1 -> setProperty(argument as Salutation?)
            2 -> setProperty(argument as TextFieldValue)
            3 -> setProperty(argument as TextFieldValue)
            4 -> setProperty(argument as TextFieldValue)
            5 -> setProperty(argument as TextFieldValue)
            6 -> setProperty(argument as TextFieldValue)
            7 -> setProperty(argument as TextFieldValue)
            8 -> setProperty(argument as Country)
            9 -> setProperty(argument as TextFieldValue)
            10 -> setProperty(argument as Boolean)
            11 -> setProperty(argument as Boolean)
            12 -> setProperty(argument as Boolean)
            13 -> setProperty(argument as TextFieldValue)
            14 -> setProperty(argument as PaymentMethod?)
            15 -> setProperty(argument as Boolean)
            16 -> setProperty(argument as Boolean)
            17 -> setProperty(argument as Boolean)
            18 -> setProperty(argument as Boolean)
            19 -> setProperty(argument as TextFieldValue)
            20 -> setProperty(argument as PaymentMethod?)
            21 -> setProperty(argument as Boolean)
            22 -> setProperty(argument as Boolean)
            23 -> setProperty(argument as TextFieldValue)
            24 -> setProperty(argument as TextFieldValue)
            25 -> setProperty(argument as TextFieldValue)
            26 -> setProperty(argument as TextFieldValue)
            27 -> setProperty(argument as TextFieldValue)
            // Any other index, including negative ones or indexes above 28, falls through to the
            // Salutation? case.
            28 -> setProperty(argument as CustomerType)
            else -> setProperty(argument as Salutation?)
        }
    }

    /**
     * Because of type erasure this cast never checks the value's type. The casts in invoke are the
     * only type check, and a receiver that is not a KMutableProperty0 throws here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setProperty(value: Any?) {
        (receiver as KMutableProperty0<Any?>).set(value)
    }
}
