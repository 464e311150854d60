/*
 * Composable callback that redraws the whole address form screen from arguments captured at
 * construction. Each invocation takes the Composer from its first argument and ignores the second.
 * It then calls AddressFormScreen with the twenty-one captured values in constructor order,
 * followed by changed flags derived from the stored $$changed.
 */
package app.customerform;

import app.ui.components.FormInput;
import app.ui.components.DropdownInput;

import androidx.compose.runtime.Composer;

import app.ui2.AddressFormComponents;

import app.createcontract.registration.OnboardingProgress;


import de.syletec.ladeapp.model.AddressType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeSheetLambda implements Function2 {
    public final FormInput $thirdField;
    public final boolean $closable;
    public final Modifier $modifier;
    public final FormInput $fourthField;
    public final FormInput $firstField;
    public final boolean $visible;
    public final String $title;
    public final FormInput $eighthField;
    public final FormInput $secondField;
    public final Function0 $onCancel;
    public final FormInput $fifthField;
    /**
     * Changed flags captured at construction and reused unchanged on every invocation.
     */
    public final int $$changed;
    public final FormInput $sixthField;
    public final DropdownInput $addressFlow;
    public final FormInput $headerField;
    public final FormInput $ninthField;
    public final boolean $showHeader;
    public final FormInput $seventhField;
    public final boolean $dismissible;
    public final AddressType $addressType;
    public final OnboardingProgress $progress;
    public final Function0 $onConfirm;

    /**
     * Constructor parameters line up one to one with AddressFormScreen's parameters. The booleans
     * z to z4 become visible, showHeader, closable and dismissible. formInput through formInput10
     * become the header field and the first through ninth fields.
     */
    public ComposeSheetLambda(boolean z, String str, AddressType addressType, Function0 function0, boolean z2, FormInput formInput, DropdownInput dropdownInput, FormInput formInput2, FormInput formInput3, FormInput formInput4, FormInput formInput5, FormInput formInput6, FormInput formInput7, FormInput formInput8, FormInput formInput9, FormInput formInput10, boolean z3, boolean z4, Function0 function02, OnboardingProgress onboardingProgress, Modifier modifier, int i) {
        this.$visible = z;
        this.$title = str;
        this.$addressType = addressType;
        this.$onConfirm = function0;
        this.$showHeader = z2;
        this.$headerField = formInput;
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
        this.$closable = z3;
        this.$dismissible = z4;
        this.$onCancel = function02;
        this.$progress = onboardingProgress;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The value 1 is ORed into the stored flags before updateChangedFlags, so a captured 6 is
        // passed as updateChangedFlags(7).
        AddressFormComponents.AddressFormScreen(this.$visible, this.$title, this.$addressType, this.$onConfirm, this.$showHeader, this.$headerField, this.$addressFlow, this.$firstField, this.$secondField, this.$thirdField, this.$fourthField, this.$fifthField, this.$sixthField, this.$seventhField, this.$eighthField, this.$ninthField, this.$closable, this.$dismissible, this.$onCancel, this.$progress, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
