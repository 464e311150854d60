/*
 * Stores the arguments for one of four composables and calls it again when Compose invokes it with
 * a composer and change flags: two form fields, a payment method row and an invoice item. The
 * first two constructors fix kind at 0 and 1. The third takes kind from its last argument and
 * stores rows that share the two booleans, an item object and a click handler. invoke casts the
 * Object fields colors and content by kind.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispatch2.InvoiceItem;
import app.charging4.Provider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconButtonLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    /**
     * Holds the label String for kind 0, a ComposableLambda for kind 1 and a Provider or
     * InvoiceItem for the third constructor.
     */
    public final Object colors;
    /**
     * Holds a FormInput for kinds 0 and 1 and a Function0 for the third constructor.
     */
    public final Object content;
    public final boolean enabled;
    public final int extra;
    public final int flags;
    public final Modifier state;
    /**
     * selected feeds the second boolean argument of every target.
     */
    public final boolean selected;

    public IconButtonLambda(String string, FormInput formInput, Modifier modifier, boolean z, boolean flags2, int i,
            int extra) {
        this.kind = 0;
        this.colors = string;
        this.content = formInput;
        this.state = modifier;
        this.enabled = z;
        this.selected = flags2;
        this.flags = i;
        this.extra = extra;
    }

    public IconButtonLambda(FormInput formInput, Modifier modifier, boolean z, boolean flags2, ComposableLambda composableLambda,
            int i, int i2) {
        this.kind = 1;
        this.content = formInput;
        this.state = modifier;
        this.enabled = z;
        this.selected = flags2;
        this.colors = composableLambda;
        this.flags = i;
        this.extra = i2;
    }

    /**
     * i3 becomes kind: 2 selects the invoice item, and other values beyond 1 select the payment
     * method row.
     */
    public IconButtonLambda(boolean z, boolean flags2, Object obj, Function0 function0, Modifier modifier, int i,
            int i2, int i3) {
        this.kind = i3;
        this.enabled = z;
        this.selected = flags2;
        this.colors = obj;
        this.content = function0;
        this.state = modifier;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        if (this.kind == 0) {
            ((Integer) p2).intValue();
            // Each branch sets the lowest flag bit before updateChangedFlags to force the
            // restarted call, and forwards extra unchanged.
            int p2Int = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MaterialComponentsKt.FormFieldWithLabel((String) this.colors,
                    (FormInput) this.content,
                    this.state,
                    this.enabled,
                    this.selected,
                    (Composer) composer,
                    p2Int,
                    this.extra);
            return Unit.INSTANCE;
        } else if (this.kind != 1) {
            if (this.kind != 2) {
                ((Integer) p2).intValue();
                int p2Int2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaymentMethodItems.PaymentMethodRow(this.enabled, this.selected, (Provider) this.colors,
                        (Function0) this.content, this.state, (Composer) composer, p2Int2, this.extra);
                return Unit.INSTANCE;
            } else {
                ((Integer) p2).intValue();
                int p2Int2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                InvoiceComposables.InvoiceItem(this.enabled, this.selected, (InvoiceItem) this.colors,
                        (Function0) this.content, this.state, (Composer) composer, p2Int2, this.extra);
                return Unit.INSTANCE;
            }
        } else {
            ((Integer) p2).intValue();
            int p2Int3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MaterialComponentsKt.FormOutlinedField((FormInput) this.content,
                    this.state,
                    this.enabled,
                    this.selected,
                    (ComposableLambda) this.colors,
                    (Composer) composer,
                    p2Int3,
                    this.extra);
            return Unit.INSTANCE;
        }
    }
}
