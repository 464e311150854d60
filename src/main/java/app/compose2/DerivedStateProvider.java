package app.compose2;

import app.ui.components.ComposeUiHelper;

import app.ui.components.EmptyValueState;

import app.ui.components.ValidationState;
import app.ui.components.ContentSlot;

import app.ui3.CollectionsUtilKt;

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

/**
 * Each mode yields one value from the view model. Modes 0 to 11 read fields, 12 to 16 and 24 to 26
 * validate, 17 checks for an empty form, and 18 to 23 build model objects.
 */
public final class DerivedStateProvider implements Function0 {
    public final CustomerFormViewModel viewModel;
    public final int mode;

    public DerivedStateProvider(CustomerFormViewModel customerFormViewModel, int i) {
        this.mode = i;
        this.viewModel = customerFormViewModel;
    }

    @Override
    public final Object invoke() {
        CompanyInfo commercialSlot;

        int i = this.mode;
        ContentSlot defaultSlot = ValidationState.INSTANCE;
        CustomerFormViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                return viewModel.getLastName3();
            case 1:
                return viewModel.getVatId2();
            case 2:
                return viewModel.getFirstName3();
            case 3:
                return viewModel.salutationFlow.getValue();
            case 4:
                return viewModel.firstNameFlow.getValue();
            case 5:
                return viewModel.getHouseNumber2();
            case 6:
                return viewModel.companyNameFlow.getValue();
            case 7:
                return viewModel.getStreet2();
            case 8:
                return viewModel.commercialFlow.getValue();
            case 9:
                return viewModel.getZipCode2();
            case 10:
                return viewModel.vatIdFlow.getValue();
            case 11:
                return viewModel.getCity2();
            case 12:
                return ComposeUiHelper.validateNotBlank(viewModel.getStreet2());
            case 13:
                return ComposeUiHelper.validateNotBlank(viewModel.getHouseNumber2());
            case 14:
                // Zip code and city need at least 2 characters and have no upper limit. Last name,
                // in mode 25, allows 2 to 50.
                return ComposeUiHelper.validateLength(viewModel.getZipCode2(), 2, Integer.MAX_VALUE);
            case 15:
                return ComposeUiHelper.validateLength(viewModel.getCity2(), 2, Integer.MAX_VALUE);
            case 16:
                // A missing salutation yields EmptyValueState. Otherwise the default slot is
                // returned.
                return viewModel.getSalutation3() == null ? EmptyValueState.INSTANCE : defaultSlot;
            case 17:
                ContentSlot[] slots = { (ContentSlot) viewModel.streetFlow.getValue(), (ContentSlot) viewModel.salutationFlow.getValue(), (ContentSlot) viewModel.firstNameFlow.getValue(), (ContentSlot) viewModel.lastNameFlow.getValue(), (ContentSlot) viewModel.commercialFlow.getValue(), (ContentSlot) viewModel.companyNameFlow.getValue(), (ContentSlot) viewModel.vatIdFlow.getValue(), (ContentSlot) viewModel.houseNumberFlow.getValue() };
                // Returns the result of containsOnlyEmpty over these eight flow values. Each value
                // must be a ContentSlot, or the cast throws.
                return ComposeUiHelper.containsOnlyEmpty(CollectionsUtilKt.listOf(slots));
            case 18:
                return viewModel.isCommercialUser2() ? CustomerType.COMMERCIAL : CustomerType.PRIVATE;
            case 19:
                Salutation salutation = viewModel.getSalutation3();
                // A null salutation defaults to Salutation.MX. The last field is always null.
                return new ContactInfo(salutation == null ? Salutation.MX : salutation, viewModel.getFirstName3().value.text, viewModel.getLastName3().value.text, null);
            case 20:
                String str = viewModel.getCompanyName3().value.text;
                String str2 = viewModel.getVatId2().value.text;
                // A blank VAT id is stored as null rather than an empty string.
                if (StringsKt2.isBlank(str2)) {
                    str2 = null;
                }
                return new CompanyInfo(str, str2);
            case 21:
                return new Address(viewModel.getStreet2().value.text, viewModel.getHouseNumber2().value.text, viewModel.getCity2().value.text, viewModel.getZipCode2().value.text, viewModel.getCountry2());
            case 22:
                // These flows must hold ContactInfo, CompanyInfo and Address values, or the casts
                // throw.
                ContactInfo contactInfo = (ContactInfo) viewModel.cityFlow.getValue();
                CompanyInfo slot2 = (CompanyInfo) viewModel.countryFlow.getValue();
                // Company details are included only for commercial users. Otherwise null is
                // passed.
                commercialSlot = viewModel.isCommercialUser2() ? slot2 : null;
                Address address = (Address) viewModel.resellerFlow.getValue();
                boolean slot3 = viewModel.isReseller2();
                return new BillingAddressInfo(contactInfo, address, commercialSlot, slot3);
            case 23:
                ContactInfo contactInfo2 = (ContactInfo) viewModel.cityFlow.getValue();
                CompanyInfo slot4 = (CompanyInfo) viewModel.countryFlow.getValue();
                commercialSlot = viewModel.isCommercialUser2() ? slot4 : null;
                Address address2 = (Address) viewModel.resellerFlow.getValue();
                return new ShippingAddressInfo(contactInfo2, commercialSlot, address2);
            case 24:
                return ComposeUiHelper.validateNotBlank(viewModel.getFirstName3());
            case 25:
                return ComposeUiHelper.validateLength(viewModel.getLastName3(), 2, 50);
            default:
                // Company name is required only for commercial users. Everyone else gets the
                // default slot.
                if (viewModel.isCommercialUser2()) {
                    return ComposeUiHelper.validateNotBlank(viewModel.getCompanyName3());
                }
                return defaultSlot;
        }
    }
}
