package app.checkout

import android.util.Patterns
import app.createcontract.registration.ContactInfo
import app.createcontract.registration.PersonalData
import app.charging4.CompanyInfo
import app.charging4.Salutation
import app.ui.components.MaterialComponentsKt
import app.ui.components.ValidationState
import de.syletec.ladeapp.model.CustomerType

/**
 * caseIndex picks what invoke returns: 0 gives the email state, 1 the confirmation match, 2 the
 * combined form state, and any other value the built PersonalData.
 */
class FormFieldValidator(val owner: CustomerFormViewModel, val caseIndex: Int) : Function0<Any> {

    override fun invoke(): Any {
        val invalid: ValidationState = ValidationState.Invalid
        val valid: ValidationState = ValidationState.Valid
        return when (caseIndex) {
            0 -> {
                val email = owner.email.a.Y
                // An empty field counts as Incomplete, not Invalid.
                if (email.length != 0) {
                    val matcher = Patterns.EMAIL_ADDRESS.matcher(email)
                    if (matcher.matches()) {
                        return valid
                    }
                    // Input that may still grow into a valid address counts as incomplete.
                    if (!matcher.hitEnd()) {
                        return invalid
                    }
                }
                ValidationState.Incomplete
            }
            // This is an exact, case-sensitive comparison with no trimming, so two empty fields
            // count as Valid.
            1 -> if (owner.email.a.Y == owner.emailConfirmation.a.Y) valid else invalid
            2 -> MaterialComponentsKt.combineValidation(
                listOf(
                    *arrayOf(
                        owner.lastNameHint.value as ValidationState,
                        owner.emailHint.value as ValidationState,
                        owner.emailConfirmationHint.value as ValidationState,
                        owner.phoneNumberHint.value as ValidationState,
                        owner.companyNameHint.value as ValidationState,
                        owner.firstNameHint.value as ValidationState
                    )
                )
            )
            else -> {
                // A missing salutation defaults to MX, and a blank or whitespace-only phone number
                // becomes null. Company info is attached only for COMMERCIAL customers and is null
                // otherwise.
                PersonalData(
                    ContactInfo(
                        owner.salutation
                            ?: Salutation.MX,
                        owner.firstName.a.Y,
                        owner.lastName.a.Y,
                        owner.phoneNumber.a.Y.takeIf { !it.isBlank() }
                    ),
                    CompanyInfo(
                        owner.companyName.a.Y,
                        null
                    ).takeIf { owner.customerType == CustomerType.COMMERCIAL },
                    owner.email.a.Y
                )
            }
        }
    }

}
