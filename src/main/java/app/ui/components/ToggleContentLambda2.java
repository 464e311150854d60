/*
 * Replays one of two composable calls from captured arguments: a checkbox control when $featureId
 * is 0, otherwise a support button. The changed flags and defaults mask stored at construction are
 * passed on at invoke time. The integer handed to invoke is read and ignored.
 */
package app.ui.components;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.SupportSections;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ToggleContentLambda2 implements Function2 {
    public final int $changed1;
    public final int $default;
    public final int $featureId;
    /**
     * These three fields hold different types per case; for example, $action is the checked-change
     * Function1 for the checkbox but the label String for the button.
     */
    public final Object $onClick;
    /**
     * Typed as kotlin.Function so it can hold either the ComposableLambda content of the checkbox
     * or the second Function0 of the button.
     */
    public final Function $onValueChange;
    public final Modifier $style;
    public final Object $action;
    public final boolean $enabled;
    public final boolean $value;

    public ToggleContentLambda2(boolean value, Function1 function1, Modifier modifier, boolean enabled, MutableInteractionSource clickAction, ComposableLambda composableLambda, int changed, int defaults) {
        this.$featureId = 0;
        this.$value = value;
        this.$action = function1;
        this.$style = modifier;
        this.$enabled = enabled;
        this.$onClick = clickAction;
        this.$onValueChange = composableLambda;
        this.$changed1 = changed;
        this.$default = defaults;
    }

    /**
     * Argument order differs from the field names: the label goes to $action and the two click
     * callbacks go to $onClick and $onValueChange.
     */
    public ToggleContentLambda2(String str, boolean value, Function0 function0, Function0 function02, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.$featureId = 1;
        this.$action = str;
        this.$value = value;
        this.$onClick = function0;
        this.$onValueChange = function02;
        this.$style = modifier;
        this.$enabled = enabled;
        this.$changed1 = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$featureId) {
            case 0:
                boolean checked = this.$value;
                Function1 function1 = (Function1) this.$action;
                Modifier modifier = this.$style;
                boolean enabled = this.$enabled;
                MutableInteractionSource clickAction = (MutableInteractionSource) this.$onClick;
                ComposableLambda composableLambda = (ComposableLambda) this.$onValueChange;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // ORing 1 into the stored flags sets their lowest bit, which Compose uses to force
                // the restarted call to recompose. $default is passed through unchanged, so
                // omitted parameters keep their defaults.
                MaterialComponentsKt.checkboxControl(checked, function1, modifier, enabled, clickAction, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1), this.$default);
                return Unit.INSTANCE;
            // Any $featureId other than 0 lands here, though only the second constructor sets 1;
            // the casts assume that constructor's field layout.
            default:
                String str = (String) this.$action;
                boolean selected = this.$value;
                Function0 function0 = (Function0) this.$onClick;
                Function0 function02 = (Function0) this.$onValueChange;
                Modifier modifier2 = this.$style;
                boolean buttonEnabled = this.$enabled;
                Composer composer2 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                SupportSections.SupportButton(str, selected, function0, function02, modifier2, buttonEnabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
