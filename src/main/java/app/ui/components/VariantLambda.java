/*
 * Replays one of three composables, picked by `kind`, as the callback Compose runs with a Composer
 * and an int: a list label, an icon label row or a top bar. Each constructor sets its own kind, so
 * the casts in invoke always match what that constructor stored. The first mask gets its lowest
 * bit set and passes through updateChangedFlags, and the second goes through as stored.
 */
package app.ui.components;

import app.branding.CardScreens;
import androidx.compose.ui.Modifier;
import app.nav.NavDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Three kinds chosen by the constructor. `text` holds a String for kinds 0 and 1 and a
 * State for kind 2. `data` holds an ImageVector for kinds 0 and 1 and a Function0 for
 * kind 2.
 */
public final class VariantLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final Object text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int changed1;

    /**
     * Kind 1, CardScreens.IconLabelRow; the kind numbers do not follow constructor order.
     */
    public VariantLambda(ImageVector imageVector, String str, Function0 function0, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 1;
        this.data = imageVector;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Kind 0, ListLabelText.
     */
    public VariantLambda(String str, Modifier modifier, Function0 function0, boolean z, ImageVector imageVector, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = z;
        this.data = imageVector;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Kind 2, NavDrawerKt.TopBar: the State goes in text and the second Function0 in data, and
     * invoke reads them back in those roles.
     */
    public VariantLambda(Function0 function0, State collectedState, boolean z, Modifier modifier, Function0 function02, int i, int i2) {
        this.kind = 2;
        this.onClick = function0;
        this.text = collectedState;
        this.enabled = z;
        this.modifier = modifier;
        this.data = function02;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String text = (String) this.text;
                ImageVector icon = (ImageVector) this.data;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kinds 0 and 1 take the updated mask, the second mask and the composer first,
                // then the modifier, icon, text, callback and flag; kind 2 instead takes the
                // composer and masks last.
                MaterialComponentsKt.ListLabelText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1, composer, this.modifier, icon, text, this.onClick, this.enabled);
                return Unit.INSTANCE;
            case 1:
                ImageVector icon2 = (ImageVector) this.data;
                String text2 = (String) this.text;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CardScreens.IconLabelRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1, composer2, this.modifier, icon2, text2, this.onClick, this.enabled);
                return Unit.INSTANCE;
            default:
                State titleState = (State) this.text;
                Function0 showHamburger = (Function0) this.data;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iS3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The title State is passed second, and the second callback, stored in data, is
                // passed fifth, after the modifier.
                NavDrawerKt.TopBar(this.onClick, titleState, this.enabled, this.modifier, showHamburger, composer3, iS3, this.changed1);
                return Unit.INSTANCE;
        }
    }
}
