/*
 * Lets one reference class read and write many view-model properties. The constructor passes
 * receiver, owner class, name and signature to MutablePropertyReference0Impl, and [kind] picks
 * which property get and set touch. Both methods cast the bound receiver to the view model that
 * kind expects and access the field directly, with no reflection lookup. The two when blocks share
 * one numbering: kind n in set writes the same property that kind n in get reads. Any change to
 * one table must be mirrored in the other.
 */
package app.binding

import account.delete.DeleteAccountViewModel
import app.charging4.Country
import app.charging4.PaymentMethod
import app.charging4.Salutation
import app.checkout.CustomerFormViewModel
import app.compose.CompanyProfileViewModel
import app.invoice.compose.PelraDorViewModel
import app.syletec.preview.CheckoutViewModel
import app.list.ui.UserViewModel
import de.syletec.ladeapp.model.CustomerType
import kotlin.jvm.internal.MutablePropertyReference0Impl
import layout.LayoutDefaults

/** Bound mutable property reference; [kind] selects the view model property. */
class PropertyAccessor(
    flags: Int,
    val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
    ) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {

    /**
     * Returns the chosen property's current value as Any?. If the receiver is not the class the
     * kind expects, the cast throws ClassCastException rather than returning null.
     */
    override fun get(): Any? {
        // Kinds 0 to 2 read the customer form, 3 the user list, 4 to 15 checkout, 16 to 27 the
        // PelraDorViewModel payment fields and 28 account deletion.
        return when(kind){
            // For example, an accessor built with kind 0 and a CustomerFormViewModel receiver
            // returns that model's phoneNumber2 on every read.
            0 -> (receiver as CustomerFormViewModel).phoneNumber2
            1 -> (receiver as CustomerFormViewModel).customerType2
            2 -> (receiver as CustomerFormViewModel).companyName4
            3 -> (receiver as UserViewModel).loadingState2
            4 -> (receiver as CheckoutViewModel).companyName4
            5 -> (receiver as CheckoutViewModel).vatId3
            6 -> (receiver as CheckoutViewModel).salutation4
            7 -> (receiver as CheckoutViewModel).firstName4
            8 -> (receiver as CheckoutViewModel).lastName4
            9 -> (receiver as CheckoutViewModel).houseNumber3
            10 -> (receiver as CheckoutViewModel).street3
            11 -> (receiver as CheckoutViewModel).zipCode3
            12 -> (receiver as CheckoutViewModel).city3
            13 -> (receiver as CheckoutViewModel).country3
            14 -> (receiver as CheckoutViewModel).cardCountInput2
            15 -> (receiver as CheckoutViewModel).isBillingAddressSameAsShippingAddress
            16 -> (receiver as PelraDorViewModel).creditCardTermsState2
            17 -> (receiver as PelraDorViewModel).sepaTermsState2
            18 -> (receiver as PelraDorViewModel).invoiceTermsState2
            19 -> (receiver as PelraDorViewModel).ibanInput2
            20 -> (receiver as PelraDorViewModel).selectedPaymentMethod2
            21 -> (receiver as PelraDorViewModel).paypalTermsState2
            22 -> (receiver as PelraDorViewModel).creditCardTermsState2
            23 -> (receiver as PelraDorViewModel).sepaTermsState2
            24 -> (receiver as PelraDorViewModel).invoiceTermsState2
            25 -> (receiver as PelraDorViewModel).ibanInput2
            26 -> (receiver as PelraDorViewModel).selectedPaymentMethod2
            27 -> (receiver as PelraDorViewModel).paypalTermsState2
            // Any kind above 28, and any negative kind, skips this branch and falls to else, which
            // reads companyName2 of a CompanyProfileViewModel.
            28 -> (receiver as DeleteAccountViewModel).password2
            else -> (receiver as CompanyProfileViewModel).companyName2
        }
    }

    /**
     * Casts value to the selected property's type before assigning it. A value of the wrong type
     * therefore throws before the assignment, leaving the view model unchanged.
     */
    override fun set(value: Any?) {
        // Uses the same kind numbers as get. Kinds outside 0 to 28 reach else and write
        // companyName2 on a CompanyProfileViewModel.
        when (kind) {
            // A null value fails a non-null cast such as LayoutDefaults. Null is accepted only by
            // kinds whose cast is nullable: 6, 16 to 18, 20 to 24, 26 and 27.
            0 -> (this.receiver as CustomerFormViewModel).phoneNumber2 = value as LayoutDefaults
            1 -> (this.receiver as CustomerFormViewModel).customerType2 = value as CustomerType
            2 -> (this.receiver as CustomerFormViewModel).companyName4 = value as LayoutDefaults
            // loadingState2 takes a non-null Boolean, unlike the nullable term flags written from
            // kind 16 on.
            3 -> (this.receiver as UserViewModel).loadingState2 = value as Boolean
            4 -> (this.receiver as CheckoutViewModel).companyName4 = value as LayoutDefaults
            5 -> (this.receiver as CheckoutViewModel).vatId3 = value as LayoutDefaults
            // Passing null here stores null as the checkout salutation.
            6 -> (this.receiver as CheckoutViewModel).salutation4 = value as Salutation?
            7 -> (this.receiver as CheckoutViewModel).firstName4 = value as LayoutDefaults
            8 -> (this.receiver as CheckoutViewModel).lastName4 = value as LayoutDefaults
            9 -> (this.receiver as CheckoutViewModel).houseNumber3 = value as LayoutDefaults
            10 -> (this.receiver as CheckoutViewModel).street3 = value as LayoutDefaults
            11 -> (this.receiver as CheckoutViewModel).zipCode3 = value as LayoutDefaults
            12 -> (this.receiver as CheckoutViewModel).city3 = value as LayoutDefaults
            // country3 takes a non-null Country, so null throws for this kind.
            13 -> (this.receiver as CheckoutViewModel).country3 = value as Country
            14 -> (this.receiver as CheckoutViewModel).cardCountInput2 = value as LayoutDefaults
            15 -> (this.receiver as CheckoutViewModel).isBillingAddressSameAsShippingAddress = value as Boolean
            16 -> (this.receiver as PelraDorViewModel).creditCardTermsState2 = value as Boolean?
            17 -> (this.receiver as PelraDorViewModel).sepaTermsState2 = value as Boolean?
            18 -> (this.receiver as PelraDorViewModel).invoiceTermsState2 = value as Boolean?
            19 -> (this.receiver as PelraDorViewModel).ibanInput2 = value as LayoutDefaults
            // selectedPaymentMethod2 accepts null, which is stored as is.
            20 -> (this.receiver as PelraDorViewModel).selectedPaymentMethod2 = value as PaymentMethod?
            21 -> (this.receiver as PelraDorViewModel).paypalTermsState2 = value as Boolean?
            22 -> (this.receiver as PelraDorViewModel).creditCardTermsState2 = value as Boolean?
            23 -> (this.receiver as PelraDorViewModel).sepaTermsState2 = value as Boolean?
            24 -> (this.receiver as PelraDorViewModel).invoiceTermsState2 = value as Boolean?
            25 -> (this.receiver as PelraDorViewModel).ibanInput2 = value as LayoutDefaults
            26 -> (this.receiver as PelraDorViewModel).selectedPaymentMethod2 = value as PaymentMethod?
            27 -> (this.receiver as PelraDorViewModel).paypalTermsState2 = value as Boolean?
            28 -> (this.receiver as DeleteAccountViewModel).password2 = value as LayoutDefaults
            else -> (this.receiver as CompanyProfileViewModel).companyName2 = value as LayoutDefaults
        }
    }
}
