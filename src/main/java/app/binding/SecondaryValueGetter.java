/*
 * Gives address-form values from one view model as no-argument callbacks, with the field picked by
 * the index fixed at construction. Its index table differs from LazyValueGetter's, so the same
 * number reads a different field: index 0 is the company-name slot here but the country there.
 * Each invoke reads the view model again, so the result follows its current state.
 */
package app.binding;

import app.customerform.CustomerFormViewModel;
import app.ui.components.ContentSlot;

import kotlin.jvm.functions.Function0;

public final class SecondaryValueGetter implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ CustomerFormViewModel owner;

    public /* synthetic */ SecondaryValueGetter(CustomerFormViewModel addressFormViewModel, int i) {
        this.index = i;
        this.owner = addressFormViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The flow's current value is cast to ContentSlot at each call, and a value of
                // another type throws ClassCastException at that point.
                return (ContentSlot) this.owner.companyNameFlow.getValue();
            case 1:
                return this.owner.getStreet();
            case 2:
                return (ContentSlot) this.owner.commercialFlow.getValue();
            case 3:
                return this.owner.getZipCode();
            case 4:
                return (ContentSlot) this.owner.vatIdFlow.getValue();
            case 5:
                return this.owner.getCity();
            case 6:
                // Country can be reached only at indices 6 and 26, and the reseller flag only at 8
                // and 27.
                return this.owner.getCountry();
            case 7:
                return this.owner.getCompanyName();
            case 8:
                return this.owner.isReseller();
            case 9:
                return (ContentSlot) this.owner.lastNameFlow.getValue();
            case 10:
                return this.owner.getSalutation();
            case 11:
                return this.owner.getVatId();
            case 12:
                return (ContentSlot) this.owner.firstNameFlow.getValue();
            case 13:
                return this.owner.getFirstName();
            case 14:
                return (ContentSlot) this.owner.salutationFlow.getValue();
            case 15:
                return this.owner.getLastName();
            case 16:
                return this.owner.getHouseNumber();
            case 17:
                return (ContentSlot) this.owner.companyNameFlow.getValue();
            case 18:
                return this.owner.getStreet();
            case 19:
                return (ContentSlot) this.owner.commercialFlow.getValue();
            case 20:
                return this.owner.getZipCode();
            case 21:
                return (ContentSlot) this.owner.vatIdFlow.getValue();
            case 22:
                return this.owner.getCity();
            case 23:
                return (ContentSlot) this.owner.houseNumberFlow.getValue();
            case 24:
                // Indices 23 and 24 both return the house-number slot.
                return (ContentSlot) this.owner.houseNumberFlow.getValue();
            case 25:
                return this.owner.getCompanyName();
            case 26:
                return this.owner.getCountry();
            case 27:
                return this.owner.isReseller();
            case 28:
                return (ContentSlot) this.owner.lastNameFlow.getValue();
            // Index 29 and every other unmatched index, negative ones included, return the
            // salutation, as index 10 does.
            default:
                return this.owner.getSalutation();
        }
    }
}
