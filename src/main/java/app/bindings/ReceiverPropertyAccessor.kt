/*
 * Exposes one member of a bound receiver as a read-write property reference, and the integer id
 * picks both the receiver type it expects and the member it reads or writes. The receiver, owner
 * class, name, signature and flags are passed straight to MutablePropertyReference0Impl, and only
 * get and set are replaced. Ids 0 to 7 expect a CustomerFormViewModel, 8 to 17 an
 * AddressEditViewModel, 18 a v_2, 19 to 28 an InvoiceAddressViewModel, and any other id a
 * LoginViewModel. Each branch casts the receiver, so a receiver of the wrong type throws
 * ClassCastException.
 */
package app.bindings

import androidx.compose.ui.text.input.TextFieldValue as z
import androidx.compose.ui.unit.LayoutDirection as m_2
import app.address.AddressEditViewModel
import addressform.unauth.InvoiceAddressViewModel
import app.charging4.Country
import app.charging4.Salutation
import app.checkout.CustomerFormViewModel
import de.syletec.ladeapp.model.CustomerType
import kotlin.jvm.internal.MutablePropertyReference0Impl
import app.login.LoginViewModel
import q1.v_2

/**
 * Bound mutable property reference; [id] selects the property of the bound receiver.
 */
class ReceiverPropertyAccessor(
    flags: Int,
    val id: Int,
    ownerClass: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : MutablePropertyReference0Impl(receiver, ownerClass, name, signature, flags) {
    /**
     * Most ids call a getter on the receiver. Ids 14, 17, 21 to 24 and 26 to 28 instead call d on
     * a state field, passing the receiver and an entry of that class's delegatedProperties array,
     * and then cast the result. For example, id 12 returns getPostalCode() of an
     * AddressEditViewModel, while id 40 falls to the else branch and returns getEmail() of a
     * LoginViewModel.
     */
    override fun get(): Any? = when(id) {
        0 -> (receiver as CustomerFormViewModel).getCompanyName()
        1 -> (receiver as CustomerFormViewModel).getFirstName()
        2 -> (receiver as CustomerFormViewModel).getLastName()
        3 -> (receiver as CustomerFormViewModel).getEmail()
        4 -> (receiver as CustomerFormViewModel).getEmailConfirmation()
        5 -> (receiver as CustomerFormViewModel).getPhoneNumber()
        6 -> (receiver as CustomerFormViewModel).getCustomerType()
        7 -> (receiver as CustomerFormViewModel).getSalutation()
        8 -> (receiver as AddressEditViewModel).getFirstName()
        9 -> (receiver as AddressEditViewModel).getLastName()
        10 -> (receiver as AddressEditViewModel).getStreet()
        11 -> (receiver as AddressEditViewModel).getHouseNumber()
        12 -> (receiver as AddressEditViewModel).getPostalCode()
        13 -> (receiver as AddressEditViewModel).getCity()
        // Index 10 is the same entry that set passes for id 14, so reads and writes of the country
        // use one entry.
        14 -> (receiver as AddressEditViewModel).countryState.d(
            (receiver as AddressEditViewModel),
            AddressEditViewModel.delegatedProperties[10]
        ) as Country
        15 -> (receiver as AddressEditViewModel).getCompanyName()
        16 -> (receiver as AddressEditViewModel).isReseller()
        // Index 5 matches the one set uses for id 17; changing one without the other would make
        // get and set pass different entries.
        17 -> (receiver as AddressEditViewModel).vatIdState.d(
            (receiver as AddressEditViewModel),
            AddressEditViewModel.delegatedProperties[5]
        ) as z
        // Set for this id writes through v_2.f, which takes the receiver as an argument, and not
        // through a member of the receiver.
        18 -> (receiver as v_2).getLayoutDirection_2()
        19 -> (receiver as InvoiceAddressViewModel).getFirstName()
        20 -> (receiver as InvoiceAddressViewModel).getLastName()
        // Ids 21 to 24 and 26 to 28 read with indices 6, 7, 8, 9, 3, 4 and 5, and set writes the
        // same ids with the same indices.
        21 -> (receiver as InvoiceAddressViewModel).street.d(
            (receiver as InvoiceAddressViewModel),
            InvoiceAddressViewModel.delegatedProperties[6]
        ) as z
        22 -> (receiver as InvoiceAddressViewModel).postalCode.d(
            (receiver as InvoiceAddressViewModel),
            InvoiceAddressViewModel.delegatedProperties[7]
        ) as z
        23 -> (receiver as InvoiceAddressViewModel).city.d(
            (receiver as InvoiceAddressViewModel),
            InvoiceAddressViewModel.delegatedProperties[8]
        ) as z
        24 -> (receiver as InvoiceAddressViewModel).country.d(
            (receiver as InvoiceAddressViewModel),
            InvoiceAddressViewModel.delegatedProperties[9]
        ) as Country
        25 -> (receiver as InvoiceAddressViewModel).getEmail()
        // Boolean is a non-nullable cast target, so a null or non-Boolean result from d throws
        // here.
        26 -> (receiver as InvoiceAddressViewModel).isCompanyUser.d(
            (receiver as InvoiceAddressViewModel),
            InvoiceAddressViewModel.delegatedProperties[3]
        ) as Boolean
        27 -> (receiver as InvoiceAddressViewModel).company.d(
            (receiver as InvoiceAddressViewModel),
            InvoiceAddressViewModel.delegatedProperties[4]
        ) as z
        28 -> (receiver as InvoiceAddressViewModel).taxId.d(
            (receiver as InvoiceAddressViewModel),
            InvoiceAddressViewModel.delegatedProperties[5]
        ) as z
        else -> (receiver as LoginViewModel).getEmail()
    }
    /**
     * Ids 1 to 6 call a setter on CustomerFormViewModel and id 18 calls v_2.f. Every other id
     * calls b on a state field with the receiver, a delegatedProperties entry and the cast value.
     * Each cast target is non-nullable except Salutation? for id 7, so a null value throws for
     * every other id.
     */
    override fun set(
        value: Any?
    ) {
        when(id) {
            // get reads the company name through getCompanyName, but this branch writes it through
            // companyNameState.b with index 2.
            0 -> (receiver as CustomerFormViewModel).companyNameState.b(
                (receiver as CustomerFormViewModel),
                CustomerFormViewModel.delegatedProperties[2],
                value as z
            )
            1 -> (receiver as CustomerFormViewModel).setFirstName(
                value as z
            )
            2 -> (receiver as CustomerFormViewModel).setLastName(
                value as z
            )
            3 -> (receiver as CustomerFormViewModel).setEmail(
                value as z
            )
            4 -> (receiver as CustomerFormViewModel).setEmailConfirmation(
                value as z
            )
            5 -> (receiver as CustomerFormViewModel).setPhoneNumber(
                value as z
            )
            6 -> (receiver as CustomerFormViewModel).setCustomerType(
                value as CustomerType
            )
            // Only branch whose cast allows null, so a null value reaches b unchanged.
            7 -> (receiver as CustomerFormViewModel).salutationState.b(
                (receiver as CustomerFormViewModel),
                CustomerFormViewModel.delegatedProperties[1],
                value as Salutation?
            )
            // Ids 8 to 17 use indices 2, 3, 6, 7, 8, 9, 10, 4, 11 and 5 in that order, so each id
            // has its own entry and none is repeated.
            8 -> (receiver as AddressEditViewModel).firstNameState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[2],
                value as z
            )
            9 -> (receiver as AddressEditViewModel).lastNameState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[3],
                value as z
            )
            10 -> (receiver as AddressEditViewModel).streetState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[6],
                value as z
            )
            11 -> (receiver as AddressEditViewModel).houseNumberState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[7],
                value as z
            )
            12 -> (receiver as AddressEditViewModel).postalCodeState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[8],
                value as z
            )
            13 -> (receiver as AddressEditViewModel).cityState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[9],
                value as z
            )
            14 -> (receiver as AddressEditViewModel).countryState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[10],
                value as Country
            )
            15 -> (receiver as AddressEditViewModel).companyNameState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[4],
                value as z
            )
            // The value must be a non-null Boolean; a TextFieldValue or null throws before b is
            // called.
            16 -> (receiver as AddressEditViewModel).isResellerState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[11],
                value as Boolean
            )
            17 -> (receiver as AddressEditViewModel).vatIdState.b(
                (receiver as AddressEditViewModel),
                AddressEditViewModel.delegatedProperties[5],
                value as z
            )
            // The value must be a LayoutDirection, imported here as m_2.
            18 -> v_2.f(
                receiver as v_2,
                value as m_2
            )
            // Ids 19, 20 and 25 write through named state fields with indices 0, 1 and 2, while
            // get reads these three through getters.
            19 -> (receiver as InvoiceAddressViewModel).firstNameState.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[0],
                value as z
            )
            20 -> (receiver as InvoiceAddressViewModel).lastNameState.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[1],
                value as z
            )
            21 -> (receiver as InvoiceAddressViewModel).street.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[6],
                value as z
            )
            22 -> (receiver as InvoiceAddressViewModel).postalCode.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[7],
                value as z
            )
            23 -> (receiver as InvoiceAddressViewModel).city.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[8],
                value as z
            )
            24 -> (receiver as InvoiceAddressViewModel).country.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[9],
                value as Country
            )
            25 -> (receiver as InvoiceAddressViewModel).emailState.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[2],
                value as z
            )
            26 -> (receiver as InvoiceAddressViewModel).isCompanyUser.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[3],
                value as Boolean
            )
            27 -> (receiver as InvoiceAddressViewModel).company.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[4],
                value as z
            )
            // Tax id uses index 5, as get does for id 28. Any id after this branch, including
            // negative ones, reaches the else branch and casts the receiver to LoginViewModel.
            28 -> (receiver as InvoiceAddressViewModel).taxId.b(
                (receiver as InvoiceAddressViewModel),
                InvoiceAddressViewModel.delegatedProperties[5],
                value as z
            )
            else -> (receiver as LoginViewModel).emailDelegate.b(
                (receiver as LoginViewModel),
                LoginViewModel.delegatedProperties[0],
                value as z
            )
        }
    }
}
