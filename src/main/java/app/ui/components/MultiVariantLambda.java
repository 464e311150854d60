/*
 * Replays one of four composables, chosen by the constructor that built the instance, as the
 * callback Compose runs with a Composer and an int. Three Object fields carry different types per
 * kind, so each case of invoke casts them back before the call. Every case forwards two masks
 * after the composer: the first with its lowest bit set and passed through updateChangedFlags, the
 * second as stored.
 */
package app.ui.components;

import app.branding.CardScreens;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.theme.AppDefaultColors;
import app.theme.ThemeVariant;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiVariantLambda implements Function2 {
    public final int kind;
    /**
     * An ImageVector for kinds 0, 1 and 2, and a ThemeVariant for kind 3.
     */
    public final Object data;
    public final String text;
    public final Function0 onClick;
    /**
     * A Modifier for kinds 0, 1 and 3, but a String for kind 2, where it is passed to RevealRow as
     * the fourth argument.
     */
    public final Object modifier;
    public final boolean enabled;
    /**
     * A ComposableLambda for kind 0, a second ImageVector for kind 1, a String for kind 2 and
     * AppDefaultColors for kind 3.
     */
    public final Object style;
    public final int changed;
    public final int changed1;

    /**
     * Kind 1, ToggleIconButton: the first icon goes in data and the second in style.
     */
    public MultiVariantLambda(String str, Function0 function0, Modifier modifier, boolean z, ImageVector imageVector, ImageVector imageVector2, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.data = imageVector;
        this.style = imageVector2;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Kind 0, IconListItem: the composable slot goes in style.
     */
    public MultiVariantLambda(ImageVector imageVector, String str, Function0 function0, Modifier modifier, boolean z, ComposableLambda composableLambda, int i, int i2) {
        this.kind = 0;
        this.data = imageVector;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.style = composableLambda;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Kind 3, CardScreens.CategoryRow; the kind numbers do not follow constructor order, so match
     * a constructor to its case by the value it assigns.
     */
    public MultiVariantLambda(String str, ThemeVariant brand, Function0 function0, AppDefaultColors appDefaultColors, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 3;
        this.text = str;
        this.data = brand;
        this.onClick = function0;
        this.style = appDefaultColors;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Kind 2, RevealRow: str2 and str3 sit in the modifier and style fields.
     */
    public MultiVariantLambda(Function0 function0, ImageVector imageVector, String str, String str2, String str3, boolean z, int i, int i2) {
        this.kind = 2;
        this.onClick = function0;
        this.data = imageVector;
        this.text = str;
        this.modifier = str2;
        this.style = str3;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 2 falls to the CategoryRow case; since only the constructors set
        // kind, that case is reached only by kind 3.
        switch (this.kind) {
            case 0:
                ImageVector icon = (ImageVector) this.data;
                Modifier modifier = (Modifier) this.modifier;
                ComposableLambda composableLambda = (ComposableLambda) this.style;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, a stored mask of 4 becomes 5 before updateChangedFlags.
                int iS = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MaterialComponentsKt.IconListItem(icon, this.text, this.onClick, modifier, this.enabled, composableLambda, composer, iS, this.changed1);
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.modifier;
                ImageVector icon2 = (ImageVector) this.data;
                ImageVector iconEnd = (ImageVector) this.style;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iS2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeComponents.ToggleIconButton(this.text, this.onClick, modifier2, this.enabled, icon2, iconEnd, composer2, iS2, this.changed1);
                return Unit.INSTANCE;
            case 2:
                ImageVector contentDescription = (ImageVector) this.data;
                String showText = (String) this.modifier;
                String hideText = (String) this.style;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iS3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RevealRows.RevealRow(this.onClick, contentDescription, this.text, showText, hideText, this.enabled, composer3, iS3, this.changed1);
                return Unit.INSTANCE;
            default:
                ThemeVariant brand = (ThemeVariant) this.data;
                AppDefaultColors colors = (AppDefaultColors) this.style;
                Modifier modifier4 = (Modifier) this.modifier;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iS4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CardScreens.CategoryRow(this.text, brand, this.onClick, colors, modifier4, this.enabled, composer4, iS4, this.changed1);
                return Unit.INSTANCE;
        }
    }
}
