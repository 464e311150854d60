/*
 * Restarts one of three composables with stored arguments when Compose calls it back with a
 * Composer and an int. The constructor sets `kind` and the argument values. invoke switches on
 * `kind`, casts the first argument to Composer and passes the stored values, with the first change
 * mask refreshed through updateChangedFlags. All three targets take the same argument order:
 * updated mask, second mask, composer, modifier, text, click callback and the two booleans.
 */
package app.ui.components;

import legal.LegalRows;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.ui2.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int changed1;

    /**
     * Takes the case from the last int: 0 selects TextChip, 1 selects legalLinkRow and any other
     * value selects ActionDialog.
     */
    public DispatchLambda(Function0 function0, String str, Modifier modifier, boolean z, boolean z2, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.text = str;
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Always sets kind 0, so an instance built here only ever renders TextChip.
     */
    public DispatchLambda(String str, boolean z, Modifier modifier, boolean z2, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.enabled = z;
        this.modifier = modifier;
        this.selected = z2;
        this.onClick = function0;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing 1 sets the lowest bit of the stored mask before updateChangedFlags
                // rewrites it, e.g. a stored 6 becomes 7; the second mask is passed unchanged.
                MaterialComponentsKt.TextChip(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1, composer, this.modifier, this.text, this.onClick, this.enabled, this.selected);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                LegalRows.legalLinkRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1, composer2, this.modifier, this.text, this.onClick, this.enabled, this.selected);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeUtils.ActionDialog(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1, composer3, this.modifier, this.text, this.onClick, this.enabled, this.selected);
                return Unit.INSTANCE;
        }
    }
}
