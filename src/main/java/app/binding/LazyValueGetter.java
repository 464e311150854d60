/*
 * Gives address-form values on demand from one view model, one field or field state per instance,
 * chosen by the index given at construction. Plain fields come from getters. Slot cases read the
 * current value of a flow on the view model and cast it to ContentSlot, so each invoke sees the
 * flow's latest value rather than the value when the getter was built.
 */
package app.binding;

import app.customerform.CustomerFormViewModel;
import app.ui.components.ContentSlot;

import kotlin.jvm.functions.Function0;

public final class LazyValueGetter implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ CustomerFormViewModel owner;

    public /* synthetic */ LazyValueGetter(CustomerFormViewModel addressFormViewModel, int i) {
        this.index = i;
        this.owner = addressFormViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Most fields appear at a second index, such as country at 0 and 19, so two
                // instances with different indices can read the same value.
                return this.owner.getCountry();
            case 1:
                return this.owner.getCompanyName();
            case 2:
                return this.owner.isReseller();
            case 3:
                // If the flow holds a value of another type, this cast throws ClassCastException
                // when the getter is invoked, not when it is built.
                return (ContentSlot) this.owner.lastNameFlow.getValue();
            case 4:
                return this.owner.getVatId();
            case 5:
                return this.owner.getSalutation();
            case 6:
                return (ContentSlot) this.owner.firstNameFlow.getValue();
            case 7:
                return this.owner.getFirstName();
            case 8:
                return (ContentSlot) this.owner.salutationFlow.getValue();
            case 9:
                return this.owner.getLastName();
            case 10:
                return this.owner.getHouseNumber();
            case 11:
                return (ContentSlot) this.owner.companyNameFlow.getValue();
            case 12:
                return this.owner.getStreet();
            case 13:
                return (ContentSlot) this.owner.commercialFlow.getValue();
            case 14:
                return this.owner.getZipCode();
            case 15:
                return (ContentSlot) this.owner.vatIdFlow.getValue();
            case 16:
                return this.owner.getCity();
            case 17:
                return (ContentSlot) this.owner.houseNumberFlow.getValue();
            // Indices 17 and 18 both return the house-number slot.
            case 18:
                return (ContentSlot) this.owner.houseNumberFlow.getValue();
            case 19:
                return this.owner.getCountry();
            case 20:
                return this.owner.isReseller();
            case 21:
                return this.owner.getCompanyName();
            case 22:
                return (ContentSlot) this.owner.lastNameFlow.getValue();
            case 23:
                return this.owner.getSalutation();
            case 24:
                return this.owner.getLastName();
            case 25:
                return this.owner.getVatId();
            case 26:
                return this.owner.getFirstName();
            case 27:
                return (ContentSlot) this.owner.salutationFlow.getValue();
            case 28:
                return (ContentSlot) this.owner.firstNameFlow.getValue();
            // Index 29 and every unmatched index, negative ones included, return the house number,
            // as index 10 does.
            default:
                return this.owner.getHouseNumber();
        }
    }
}
