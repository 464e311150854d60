/*
 * Wraps a bound receiver as a one-argument function, with [kind] choosing what invoke does. Almost
 * every kind treats the receiver as a KMutableProperty0 and stores the argument through its set. A
 * PropertyAccessor, being a MutablePropertyReference0Impl, can therefore serve as that receiver.
 * Kind 4 instead treats the receiver as a UserViewModel and the argument as a key. It purges
 * matching entries from ProviderRegistry and then emits on the repository's updates.
 */
package app.binding

import accountdata.ProfileRepository
import app.charging.provider.ProviderRegistry
import app.charging4.Country
import app.charging4.PaymentMethod
import app.charging4.Salutation
import app.filter.ContentAction
import app.list.ui.UserViewModel
import de.syletec.ladeapp.model.CustomerType
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KMutableProperty0
import androidx.compose.ui.text.input.TextFieldValue

/** Setter function bound to a property reference; [kind] selects the property type. */
class PropertySetterFunction(arity: Int, receiver: Any?, owner: java.lang.Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The casts to KMutableProperty0 with a type argument are unchecked. At runtime only the
     * interface is verified, while the checked cast of p1 enforces the value type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
       // Every branch yields Unit. A receiver or argument of the wrong type for the kind throws
       // ClassCastException before anything is written.
       return when(kind){
         // Kinds 0, 1, 3, 7, 8, 10 to 15, 17, 21 and 27 all write a TextFieldValue. The kind only
         // fixes which cast applies; the receiver decides which property changes.
         0 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         1 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         2 -> { (receiver as KMutableProperty0<CustomerType>).set(p1 as CustomerType); Unit }
         3 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         4 -> {
             // A null or non-String argument throws here, before any entry is removed.
             val key = p1 as String
             val viewModel = receiver as UserViewModel
             // Drop every cached entry matching the key, then notify listeners
             for (list in ProviderRegistry.providerLists.values) {
                 // An entry is dropped only when the ContentAction check returns exactly true.
                 // False or null keeps it.
                 list.removeIf { ContentAction(key, 5)(it) == true }
             }
             // Emitting only after every list is purged means anything reacting to updates sees
             // lists without the matching entries. A userRepo that is not a ProfileRepository
             // throws here, after the removals have already happened.
             val updates = (viewModel.userRepo as ProfileRepository).updates
             // The Boolean result of tryEmit is discarded.
             updates.tryEmit(Unit)
             Unit
         }
         // Kinds 5, 6, 18 to 20, 23 to 26 and the else branch take a non-null Boolean. Any kind
         // outside 0 to 28 lands in else and writes a Boolean.
         5 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         6 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         7 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         8 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         // Salutation? accepts null, so this kind can store null. The PaymentMethod? kinds 22 and
         // 28 accept null as well.
         9 -> { (receiver as KMutableProperty0<Salutation?>).set(p1 as Salutation?); Unit }
         10 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         11 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         12 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         13 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         14 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         15 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         // Country is non-null, so a null argument throws for this kind.
         16 -> { (receiver as KMutableProperty0<Country>).set(p1 as Country); Unit }
         17 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         18 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         19 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         20 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         21 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         22 -> { (receiver as KMutableProperty0<PaymentMethod?>).set(p1 as PaymentMethod?); Unit }
         23 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         24 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         25 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         26 -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
         27 -> { (receiver as KMutableProperty0<TextFieldValue>).set(p1 as TextFieldValue); Unit }
         28 -> { (receiver as KMutableProperty0<PaymentMethod?>).set(p1 as PaymentMethod?); Unit }
         else -> { (receiver as KMutableProperty0<Boolean>).set(p1 as Boolean); Unit }
       }
    }

}
