/*
 * Computes one derived value for a CustomerFormViewModel, chosen by caseIndex: email validity,
 * whether the confirmation matches, a combined result over the field hints, or a PersonalData
 * built from the inputs. Nothing is cached, so each invoke reads the owner's fields as they are at
 * that moment.
 */
package app.checkout

import android.util.Patterns
import app.createcontract.registration.ContactInfo
import app.createcontract.registration.PersonalData
import app.charging4.CompanyInfo
import app.charging4.Salutation
import app.ui.components.MaterialComponentsKt
import app.ui.components.ValidationState
import app.ui.components.ContentSlot
import de.syletec.ladeapp.model.CustomerType

/**
 * caseIndex 0 to 2 pick the validation branches; every other value, negative ones included, builds
 * PersonalData.
 */
class FormFieldValidator(val owner: CustomerFormViewModel, val caseIndex: Int) : Function0<Any> {

    override fun invoke(): Any {
        val invalid: ContentSlot = ValidationState.Invalid
        val valid: ContentSlot = ValidationState.Valid
        return when (caseIndex) {
            0 -> {
                val email = owner.email.text
                // An empty email skips matching and falls through to Incomplete, so a blank field
                // is never reported as Invalid.
                if (email.length != 0) {
                    val matcher = Patterns.EMAIL_ADDRESS.matcher(email)
                    if (matcher.matches()) {
                        return valid
                    }
                    // Input that may still grow into a valid address counts as incomplete.
                    if (!matcher.hitEnd()) {
                        // hitEnd is false when matching failed before reaching the end of the
                        // text, so appending characters cannot help; for example "a b" fails at
                        // the space and is Invalid, while "user@" stops at the end and stays
                        // Incomplete.
                        return invalid
                    }
                }
                ValidationState.Incomplete
            }
            1 -> if (owner.email.text == owner.emailConfirmation.text) valid else invalid
            // Each hint is true for a blank or mismatching field, and asValidation turns that into
            // Invalid before the six results are combined.
            2 -> MaterialComponentsKt.combineValidation(
                listOf(
                    *arrayOf(
                        owner.lastNameHint.value.asValidation(),
                        owner.emailHint.value.asValidation(),
                        owner.emailConfirmationHint.value.asValidation(),
                        owner.phoneNumberHint.value.asValidation(),
                        owner.companyNameHint.value.asValidation(),
                        owner.firstNameHint.value.asValidation()
                    )
                )
            )
            else -> {
                // An unset salutation falls back to MX and a blank phone number becomes null.
                // CompanyInfo is attached only for COMMERCIAL customers and is null otherwise.
                PersonalData(
                    ContactInfo(
                        owner.salutation
                            ?: Salutation.MX,
                        owner.firstName.text,
                        owner.lastName.text,
                        owner.phoneNumber.text.takeIf { !it.isBlank() }
                    ),
                    CompanyInfo(
                        owner.companyName.text,
                        null
                    ).takeIf { owner.customerType == CustomerType.COMMERCIAL },
                    owner.email.text
                )
            }
        }
    }

}

/** A form hint (true: the field is blank or does not match) as a validation result. */
private fun Boolean.asValidation(): ContentSlot = if (this) ValidationState.Invalid else ValidationState.Valid
