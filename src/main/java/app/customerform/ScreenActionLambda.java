/*
 * Composable callback in which the third constructor argument decides whether invoke draws the
 * checkbox row or the VAT ID field for the captured FormInput.
 */
package app.customerform;

import app.ui.components.FormInput;

import androidx.compose.runtime.Composer;

import app.ui2.AddressFormComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import vatid.VatIdComponents;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenActionLambda implements Function2 {
    public final FormInput $vatIdInput;
    public final int switching_field;

    public ScreenActionLambda(FormInput formInput, int i, int i1) {
        this.switching_field = i1;
        this.$vatIdInput = formInput;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer;
        // A value of 0 selects CheckboxRow, and every other value selects VatIdField. Both
        // branches use the second argument only for the null check that getClass() performs, and
        // both pass updateChangedFlags(7).
        switch (switching_field) {
            case 0:
                composer = (Composer) obj;
                obj2.getClass();
                i = RecomposeScopeImplKt.updateChangedFlags(7);
                AddressFormComponents.CheckboxRow(this.$vatIdInput, composer, i);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                obj2.getClass();
                i = RecomposeScopeImplKt.updateChangedFlags(7);
                VatIdComponents.VatIdField(this.$vatIdInput, composer, i);
                return Unit.INSTANCE;
        }
    }
}
