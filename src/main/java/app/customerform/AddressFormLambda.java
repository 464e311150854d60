/*
 * Composable callback taking a Composer and an Integer that re-renders the address form fields
 * from values captured at construction. invoke passes the first through ninth fields in the
 * constructor's order. Alongside them it passes the enabled flag, the leading FormInput, the
 * dropdown, the default flag and the address type.
 */
package app.customerform;

import app.ui.components.FormInput;
import app.ui.components.DropdownInput;

import androidx.compose.runtime.Composer;

import app.ui2.AddressFormComponents;

import de.syletec.ladeapp.model.AddressType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddressFormLambda implements Function2 {
    public final boolean $enabled;
    public final FormInput $state;
    public final DropdownInput $addressFlow;
    public final boolean $isDefault;
    public final FormInput $firstField;
    public final FormInput $secondField;
    public final FormInput $fifthField;
    public final FormInput $ninthField;
    public final FormInput $thirdField;
    public final AddressType $addressType;
    public final FormInput $sixthField;
    public final FormInput $eighthField;
    public final FormInput $fourthField;
    public final FormInput $seventhField;

    /**
     * The fields are declared out of order. The constructor maps formInput2 through formInput10
     * onto $firstField through $ninthField in sequence, and invoke forwards them in that same
     * sequence, so keep the two in step when changing parameters.
     */
    public AddressFormLambda(boolean z, FormInput formInput, DropdownInput dropdownInput, FormInput formInput2, FormInput formInput3, FormInput formInput4, FormInput formInput5, FormInput formInput6, FormInput formInput7, FormInput formInput8, FormInput formInput9, FormInput formInput10, boolean z2, AddressType addressType, int i) {
        this.$enabled = z;
        this.$state = formInput;
        this.$addressFlow = dropdownInput;
        this.$firstField = formInput2;
        this.$secondField = formInput3;
        this.$thirdField = formInput4;
        this.$fourthField = formInput5;
        this.$fifthField = formInput6;
        this.$sixthField = formInput7;
        this.$seventhField = formInput8;
        this.$eighthField = formInput9;
        this.$ninthField = formInput10;
        this.$isDefault = z2;
        this.$addressType = addressType;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        AddressFormComponents.AddressFormFields(
                this.$enabled, this.$state, this.$addressFlow,
                this.$firstField, this.$secondField, this.$thirdField,
                this.$fourthField, this.$fifthField, this.$sixthField,
                this.$seventhField, this.$eighthField, this.$ninthField,
                this.$isDefault, this.$addressType,
                (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
