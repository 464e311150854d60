/*
 * Computes one derived value of a customer address form, chosen by mode, from a
 * CustomerFormViewModel. Modes 0 to 11 return form fields or flow values, and 12 to 16 and 24 to
 * 26 return per-field validation states. Mode 17 combines those checks, 18 gives the customer
 * type, and 19 to 23 assemble contact, company, address, billing and shipping records. Composite
 * modes get their parts by calling derived with other modes, so each call recomputes from the view
 * model's current state and nothing is cached.
 */
package app.compose2;

import app.ui.components.ComposeUiHelper;

import app.ui.components.EmptyValueState;

import app.ui.components.ValidationState;
import app.ui.components.ContentSlot;

import app.ui3.ListFactory;

import app.createcontract.registration.ShippingAddressInfo;

import app.customerform.CustomerFormViewModel;

import de.syletec.ladeapp.model.CustomerType;

import app.charging4.Salutation;
import app.charging4.CompanyInfo;
import app.charging4.Address;

import app.createcontract.registration.BillingAddressInfo;
import app.createcontract.registration.ContactInfo;

import app.text.StringsKt2;

import kotlin.jvm.functions.Function0;

public final class DerivedStateProvider implements Function0 {
    public final CustomerFormViewModel viewModel;
    public final int mode;

    public DerivedStateProvider(CustomerFormViewModel customerFormViewModel, int i) {
        this.mode = i;
        this.viewModel = customerFormViewModel;
    }

    // The value of another mode over the same view model (the form's other derived states).
    private Object derived(int otherMode) {
        return new DerivedStateProvider(this.viewModel, otherMode).invoke();
    }

    @Override
    public final Object invoke() {
        CompanyInfo commercialSlot;

        int i = this.mode;
        // Valid is returned directly, without a validator call, when a check has nothing to test:
        // a chosen salutation, or a private customer's company name.
        ContentSlot defaultSlot = ValidationState.Valid.INSTANCE;
        CustomerFormViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                return viewModel.getLastName();
            case 1:
                return viewModel.getVatId();
            case 2:
                return viewModel.getFirstName();
            case 3:
                return viewModel.salutationFlow.getValue();
            case 4:
                return viewModel.firstNameFlow.getValue();
            case 5:
                return viewModel.getHouseNumber();
            case 6:
                return viewModel.companyNameFlow.getValue();
            case 7:
                return viewModel.getStreet();
            case 8:
                return viewModel.commercialFlow.getValue();
            case 9:
                return viewModel.getZipCode();
            case 10:
                return viewModel.vatIdFlow.getValue();
            case 11:
                return viewModel.getCity();
            case 12:
                return ComposeUiHelper.validateNotBlank(viewModel.getStreet().getText());
            case 13:
                return ComposeUiHelper.validateNotBlank(viewModel.getHouseNumber().getText());
            case 14:
                // Zip and city are checked against the length range 2 to Integer.MAX_VALUE; last
                // name, in mode 25, uses 2 to 50 instead.
                return ComposeUiHelper.validateLength(viewModel.getZipCode().getText(), 2, Integer.MAX_VALUE);
            case 15:
                return ComposeUiHelper.validateLength(viewModel.getCity().getText(), 2, Integer.MAX_VALUE);
            case 16:
                // A missing salutation yields EmptyValueState rather than a validator result.
                return viewModel.getSalutation() == null ? EmptyValueState.INSTANCE : defaultSlot;
            case 17:
                // The slots are street, salutation, first name, last name, company name, house
                // number, zip and city, in that order.
                ContentSlot[] slots = { (ContentSlot) derived(12), (ContentSlot) derived(16), (ContentSlot) derived(24), (ContentSlot) derived(25), (ContentSlot) derived(26), (ContentSlot) derived(13), (ContentSlot) derived(14), (ContentSlot) derived(15) };
                // Returns the result of containsOnlyEmpty over the field checks of modes 12 to 16 and 24 to 26. Each value
                // must be a ContentSlot, or the cast throws.
                return ComposeUiHelper.containsOnlyEmpty(ListFactory.listOf(slots));
            case 18:
                return viewModel.isCommercialUser() ? CustomerType.COMMERCIAL : CustomerType.PRIVATE;
            case 19:
                Salutation salutation = viewModel.getSalutation();
                // With no salutation chosen the contact falls back to Salutation.MX; the fourth
                // ContactInfo argument is null.
                return new ContactInfo(salutation == null ? Salutation.MX : salutation, viewModel.getFirstName().getText(), viewModel.getLastName().getText(), null);
            case 20:
                String str = viewModel.getCompanyName().getText();
                String str2 = viewModel.getVatId().getText();
                // A blank VAT ID is stored as null, so CompanyInfo never holds a blank string for
                // it.
                if (StringsKt2.isBlank(str2)) {
                    str2 = null;
                }
                return new CompanyInfo(str, str2);
            case 21:
                return new Address(viewModel.getStreet().getText(), viewModel.getHouseNumber().getText(), viewModel.getCity().getText(), viewModel.getZipCode().getText(), viewModel.getCountry());
            case 22:
                // Modes 19, 20 and 21 build the contact, company and address parts.
                ContactInfo contactInfo = (ContactInfo) derived(19);
                CompanyInfo slot2 = (CompanyInfo) derived(20);
                // Company data is attached only for commercial users; private customers get null
                // even if the company fields hold text.
                commercialSlot = viewModel.isCommercialUser() ? slot2 : null;
                Address address = (Address) derived(21);
                boolean slot3 = viewModel.isReseller();
                return new BillingAddressInfo(contactInfo, address, commercialSlot, slot3);
            case 23:
                ContactInfo contactInfo2 = (ContactInfo) derived(19);
                CompanyInfo slot4 = (CompanyInfo) derived(20);
                commercialSlot = viewModel.isCommercialUser() ? slot4 : null;
                Address address2 = (Address) derived(21);
                // Shipping takes the same contact, company and address parts as billing, but no
                // reseller flag.
                return new ShippingAddressInfo(contactInfo2, commercialSlot, address2);
            case 24:
                return ComposeUiHelper.validateNotBlank(viewModel.getFirstName().getText());
            case 25:
                return ComposeUiHelper.validateLength(viewModel.getLastName().getText(), 2, 50);
            default:
                // Mode 26 and any mode not listed above land here: the company name is required
                // only for commercial users, and everyone else passes as Valid.
                if (viewModel.isCommercialUser()) {
                    return ComposeUiHelper.validateNotBlank(viewModel.getCompanyName().getText());
                }
                return defaultSlot;
        }
    }
}
