/*
 * Returns customer-form values, hint slots and validation results from one view model as
 * no-argument callbacks. Each instance fixes an index at construction, and each invoke reads the
 * view model again, so the result follows the model's current state rather than its state when the
 * getter was built. Indices 0 to 25 return a field or a hint wrapped by CustomerFormSlots.slot,
 * and several fields appear at two indices, such as customer type at 1 and 13. Indices 26 and up
 * return a validation outcome for company name, salutation, first name or last name.
 */
package app.binding;

import app.checkout.CustomerFormSlots;
import app.checkout.CustomerFormViewModel;

import app.ui.components.ContentSlot;
import app.ui.components.MaterialComponentsKt;
import app.ui.components.ValidationErrors;
import app.ui.components.ValidationState;

import de.syletec.ladeapp.model.CustomerType;

import kotlin.jvm.functions.Function0;

public final class CustomerFieldGetter implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ CustomerFormViewModel owner;

    public /* synthetic */ CustomerFieldGetter(CustomerFormViewModel customerFormViewModel, int i) {
        this.index = i;
        this.owner = customerFormViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        // The valid result stands when a check does not apply or the rule is met.
        ValidationState validationState = ValidationState.Valid.INSTANCE;
        switch (i) {
            case 0:
                // Getter cases return the value exactly as the view model gives it. Hint cases
                // pass the hint through CustomerFormSlots.slot first.
                return ((CustomerFormViewModel) this.owner).getPhoneNumber();
            case 1:
                return ((CustomerFormViewModel) this.owner).getCustomerType();
            case 2:
                return ((CustomerFormViewModel) this.owner).getCompanyName();
            case 3:
                // Only the hint indices 3, 6, 8, 10 and 12 and their later twins 16, 18, 20, 22
                // and 24 wrap their value. Every other getter index returns the raw field.
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getCompanyNameHint());
            case 4:
                return ((CustomerFormViewModel) this.owner).getSalutation();
            case 5:
                return ((CustomerFormViewModel) this.owner).getFirstName();
            case 6:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getLastNameHint());
            case 7:
                return ((CustomerFormViewModel) this.owner).getLastName();
            case 8:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getEmailHint());
            case 9:
                return ((CustomerFormViewModel) this.owner).getEmail();
            case 10:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getEmailConfirmationHint());
            case 11:
                return ((CustomerFormViewModel) this.owner).getEmailConfirmation();
            case 12:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getPhoneNumberHint());
            case 13:
                return ((CustomerFormViewModel) this.owner).getCustomerType();
            case 14:
                return ((CustomerFormViewModel) this.owner).getSalutation();
            case 15:
                return ((CustomerFormViewModel) this.owner).getCompanyName();
            case 16:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getCompanyNameHint());
            case 17:
                return ((CustomerFormViewModel) this.owner).getFirstName();
            case 18:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getLastNameHint());
            case 19:
                return ((CustomerFormViewModel) this.owner).getLastName();
            case 20:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getEmailHint());
            case 21:
                return ((CustomerFormViewModel) this.owner).getEmail();
            case 22:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getEmailConfirmationHint());
            case 23:
                return ((CustomerFormViewModel) this.owner).getEmailConfirmation();
            case 24:
                return CustomerFormSlots.slot(((CustomerFormViewModel) this.owner).getPhoneNumberHint());
            case 25:
                return ((CustomerFormViewModel) this.owner).getPhoneNumber();
            case 26: {
                CustomerFormViewModel viewModel = (CustomerFormViewModel) this.owner;
                // Company name is checked for every customer type other than PRIVATE, including a
                // null type, because the comparison is by reference. Private customers always get
                // the valid result, whatever the company field holds.
                return viewModel.getCustomerType() != CustomerType.PRIVATE ? MaterialComponentsKt.validateNotBlank(viewModel.getCompanyName()) : validationState;
            }
            case 27: {
                CustomerFormViewModel viewModel = (CustomerFormViewModel) this.owner;
                // A salutation fails only when it is missing. Any non-null choice passes, and the
                // customer type is not checked here.
                return viewModel.getSalutation() == null ? ValidationErrors.REQUIRED : validationState;
            }
            case 28: {
                CustomerFormViewModel viewModel = (CustomerFormViewModel) this.owner;
                // First name is checked for every customer type, unlike company name in the case
                // above, so private customers must fill it too.
                return MaterialComponentsKt.validateNotBlank(viewModel.getFirstName());
            }
            // Index 29 and any other index not matched above, negative ones included, land here
            // and check the last name with the bounds 2 and 50.
            default: {
                CustomerFormViewModel viewModel = (CustomerFormViewModel) this.owner;
                return MaterialComponentsKt.validateLength(viewModel.getLastName(), 2, 50);
            }
        }
    }
}
