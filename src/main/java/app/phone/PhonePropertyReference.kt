/*
 * Routes one mutable property reference to many members of the phone, profile, customer form and
 * map view models. The kind given at construction selects the member. get and set each switch on
 * kind, cast the bound receiver to the owning type, and read or write that member. So an instance
 * must be bound to a receiver of the type its kind expects. The owner, name, signature and flags
 * go unchanged to the Kotlin reflection base class.
 */
package app.phone

import androidx.compose.ui.text.input.TextFieldValue
import app.charging4.Country
import app.charging4.Salutation
import app.customerform.CustomerFormViewModel
import app.map2.MapMode
import app.map2.MapStore
import app.profile.ProfileViewModel
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * The receiver is only cast when get or set runs, so a kind paired with the wrong receiver type
 * fails there with a ClassCastException.
 */
class PhonePropertyReference(flags: Int, val kind: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    /**
     * Reads use backing members such as firstName2 or vatId2. Writes below go through setter
     * methods, so the two directions touch different members of the same view model.
     */
    override fun get(): Any? = when (kind) {
        0 -> (receiver as PhoneViewModel).phoneNumber
        1 -> (receiver as ProfileViewModel).firstName2
        2 -> (receiver as ProfileViewModel).lastName2
        3 -> (receiver as CustomerFormViewModel).vatId2
        4 -> (receiver as CustomerFormViewModel).firstName3
        5 -> (receiver as CustomerFormViewModel).lastName3
        6 -> (receiver as CustomerFormViewModel).houseNumber2
        7 -> (receiver as CustomerFormViewModel).street2
        8 -> (receiver as CustomerFormViewModel).zipCode2
        9 -> (receiver as CustomerFormViewModel).city2
        10 -> (receiver as CustomerFormViewModel).country2
        11 -> (receiver as CustomerFormViewModel).isReseller2
        12 -> (receiver as CustomerFormViewModel).companyName3
        13 -> (receiver as CustomerFormViewModel).salutation3
        // Kinds 14 to 23 reach the same customer form members, in the same order, as kinds 3 to
        // 12. For example, kinds 6 and 17 both read houseNumber2.
        14 -> (receiver as CustomerFormViewModel).vatId2
        15 -> (receiver as CustomerFormViewModel).firstName3
        16 -> (receiver as CustomerFormViewModel).lastName3
        17 -> (receiver as CustomerFormViewModel).houseNumber2
        18 -> (receiver as CustomerFormViewModel).street2
        19 -> (receiver as CustomerFormViewModel).zipCode2
        20 -> (receiver as CustomerFormViewModel).city2
        21 -> (receiver as CustomerFormViewModel).country2
        22 -> (receiver as CustomerFormViewModel).isReseller2
        23 -> (receiver as CustomerFormViewModel).companyName3
        24 -> (receiver as ProfileViewModel).salutation2
        // Kinds 25, 26 and 28 and the last branch return the value held in a MapStore holder via
        // getValue, not the holder itself. Any kind above 28 or below 0 falls to the last branch,
        // onMapLoaded.
        25 -> (receiver as MapStore).getOnMarkerClick().getValue()
        26 -> (receiver as MapStore).getOnMapClick().getValue()
        27 -> (receiver as MapStore).mapMode.value
        28 -> (receiver as MapStore).getOnCameraIdle().getValue()
        else -> (receiver as MapStore).getOnMapLoaded().getValue()
    }

    /**
     * Each branch casts value to the type its target expects: TextFieldValue, Country, Boolean,
     * Salutation, MapMode or Function1. A value of another type throws ClassCastException before
     * anything is written.
     */
    override fun set(value: Any?) {
        when (kind) {
            // Only kind 0 assigns a property directly, which for PhoneViewModel goes through its
            // saved-state delegate.
            0 -> (this.receiver as PhoneViewModel).phoneNumber = value as TextFieldValue
            1 -> (this.receiver as ProfileViewModel).setFirstName(value as TextFieldValue)
            2 -> (this.receiver as ProfileViewModel).setLastName(value as TextFieldValue)
            3 -> (this.receiver as CustomerFormViewModel).setVatId(value as TextFieldValue)
            4 -> (this.receiver as CustomerFormViewModel).setFirstName(value as TextFieldValue)
            5 -> (this.receiver as CustomerFormViewModel).setLastName(value as TextFieldValue)
            6 -> (this.receiver as CustomerFormViewModel).setHouseNumber(value as TextFieldValue)
            7 -> (this.receiver as CustomerFormViewModel).setStreet(value as TextFieldValue)
            8 -> (this.receiver as CustomerFormViewModel).setZipCode(value as TextFieldValue)
            9 -> (this.receiver as CustomerFormViewModel).setCity(value as TextFieldValue)
            10 -> (this.receiver as CustomerFormViewModel).setCountry(value as Country)
            11 -> (this.receiver as CustomerFormViewModel).setReseller(value as Boolean)
            12 -> (this.receiver as CustomerFormViewModel).setCompanyName(value as TextFieldValue)
            13 -> (this.receiver as CustomerFormViewModel).setSalutation(value as Salutation)
            14 -> (this.receiver as CustomerFormViewModel).setVatId(value as TextFieldValue)
            15 -> (this.receiver as CustomerFormViewModel).setFirstName(value as TextFieldValue)
            16 -> (this.receiver as CustomerFormViewModel).setLastName(value as TextFieldValue)
            17 -> (this.receiver as CustomerFormViewModel).setHouseNumber(value as TextFieldValue)
            18 -> (this.receiver as CustomerFormViewModel).setStreet(value as TextFieldValue)
            19 -> (this.receiver as CustomerFormViewModel).setZipCode(value as TextFieldValue)
            20 -> (this.receiver as CustomerFormViewModel).setCity(value as TextFieldValue)
            21 -> (this.receiver as CustomerFormViewModel).setCountry(value as Country)
            22 -> (this.receiver as CustomerFormViewModel).setReseller(value as Boolean)
            23 -> (this.receiver as CustomerFormViewModel).setCompanyName(value as TextFieldValue)
            24 -> (this.receiver as ProfileViewModel).setSalutation(value as Salutation)
            25 -> (this.receiver as MapStore).getOnMarkerClick().setValue(value as Function1<*, *>)
            26 -> (this.receiver as MapStore).getOnMapClick().setValue(value as Function1<*, *>)
            // Kind 27 writes the value of the mapMode state in place, mirroring the read in get,
            // instead of calling a setter.
            27 -> (this.receiver as MapStore).mapMode.value = value as MapMode
            28 -> (this.receiver as MapStore).getOnCameraIdle().setValue(value as Function1<*, *>)
            else -> (this.receiver as MapStore).getOnMapLoaded().setValue(value as Function1<*, *>)
        }
    }
}
