/*
 * Implements one Compose content lambda whose body is chosen by kind; each constructor fixes the
 * kind and captures an action or icon plus two booleans. Kinds 0 and 1 draw a full-width
 * PrimaryButton, kinds 2 and 3 draw AuthScreenState.ContinueButton, and any other kind draws a
 * CheckboxRow with an icon badge. Compose calls invoke with a Composer and a boxed int of changed
 * flags, and each branch returns Unit.INSTANCE.
 */
package app.charging;

import auth.AuthScreenState;
import app.theme.AppColors;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.chargepoint.ChargePointFilterMapper;

import app.ui.components.BadgeContent;
import app.ui.components.MaterialComponentsKt;






import app.theme.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.JavaCompose;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke; kinds 0 and 1 can only be set through the four-argument
     * constructor that takes an explicit kind.
     */
    public final int kind;
    /**
     * Holds a Function0 click handler for kinds 0 to 3 and an ImageVector for the icon kind, so
     * each branch casts it to the type its constructor stored.
     */
    public final Object action;
    public final boolean isEnabled;
    public final boolean secondFlag;

    /**
     * Fixes kind 3, the ContinueButton branch that checks the changed flags before drawing.
     */
    public ComposeLambda(Function0 action, boolean isEnabled, boolean secondFlag) {
        this.kind = 3;
        this.isEnabled = isEnabled;
        this.action = action;
        this.secondFlag = secondFlag;
    }

    public ComposeLambda(Function0 action, boolean isEnabled, boolean secondFlag, int kind) {
        this.kind = kind;
        this.action = action;
        this.isEnabled = isEnabled;
        this.secondFlag = secondFlag;
    }

    // The trailing int is ignored; this form always builds kind 2.
    public ComposeLambda(boolean isEnabled, Function0 action, boolean secondFlag, int unused) {
        this.kind = 2;
        this.isEnabled = isEnabled;
        this.action = action;
        this.secondFlag = secondFlag;
    }

    /**
     * Fixes kind 4, which invoke reaches through its default branch and which casts action back to
     * ImageVector.
     */
    public ComposeLambda(boolean isEnabled, boolean secondFlag, ImageVector icon) {
        this.kind = 4;
        this.isEnabled = isEnabled;
        this.secondFlag = secondFlag;
        this.action = icon;
    }

    /**
     * Arguments arrive untyped because this implements the raw Function2; composer must be a
     * Composer and flags a boxed Integer, except in kind 2, which never reads flags.
     */
    public final Object invoke(Object composer, Object flags) {
        int changed;
        switch (this.kind) {
            case 0:
                Function0 onClick1 = (Function0) this.action;
                Composer composer1 = (Composer) composer;
                changed = ((Integer) flags).intValue();
                // Bit 1 of the flags goes in as its own argument; when shouldExecute returns false
                // the branch draws nothing and skips the group to its end instead.
                if (composer1.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String label1 = ChargePointFilterMapper.getStringResource(2131952644, composer1);
                    Modifier fill1 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // One padding value fills three of the padding arguments and 20 fills the
                    // last.
                    float padding1 = 16;
                    MaterialComponentsKt.PrimaryButton(0, 32, composer1,
                        JavaCompose.padding(fill1, padding1, padding1, padding1, 20.0f), null, label1,
                        onClick1, this.isEnabled, this.secondFlag);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same layout as kind 0, with only the string resource for the label changed.
            case 1:
                Function0 onClick2 = (Function0) this.action;
                Composer composer2 = (Composer) composer;
                changed = ((Integer) flags).intValue();
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String label2 = ChargePointFilterMapper.getStringResource(2131952774, composer2);
                    Modifier fill2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    float padding2 = 16;
                    MaterialComponentsKt.PrimaryButton(0, 32, composer2,
                        JavaCompose.padding(fill2, padding2, padding2, padding2, 20.0f), null, label2,
                        onClick2, this.isEnabled, this.secondFlag);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Function0 onClick3 = (Function0) this.action;
                Composer composer3 = (Composer) composer;
                // Unlike kind 3, this branch does no skip check and always calls ContinueButton,
                // passing the result of updateChangedFlags(1) where kind 3 passes 0.
                AuthScreenState.ContinueButton(RecomposeScopeImplKt.updateChangedFlags(1), composer3, onClick3, this.isEnabled, this.secondFlag);
                return Unit.INSTANCE;
            case 3:
                Function0 onClick4 = (Function0) this.action;
                Composer composer4 = (Composer) composer;
                changed = ((Integer) flags).intValue();
                if (composer4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AuthScreenState.ContinueButton(0, composer4, onClick4, this.isEnabled, this.secondFlag);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for kind 4 and for any kind above 3.
            default:
                ImageVector icon = (ImageVector) this.action;
                Composer composer5 = (Composer) composer;
                int changedFlags = ((Integer) flags).intValue();
                if (composer5.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The row is checked only when both isEnabled and secondFlag are true; its
                    // tint is the primary color read from the theme's colorLocal, and its content
                    // is a remembered composable lambda that draws BadgeContent for the captured
                    // icon.
                    MaterialComponentsKt.CheckboxRow(this.isEnabled && this.secondFlag, null, ((AppColors) composer5.consume(ThemeUtils.colorLocal)).getPrimary().getPackedColor(), null,
                        ComposableLambdaKt.rememberComposableLambda(1801678649, true, new BadgeContent(icon, 0), composer5, 54), composer5, 24576, 10);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
