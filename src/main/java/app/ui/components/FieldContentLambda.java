/*
 * Serves as a Compose callback with two unrelated jobs, picked by `kind`: kind 0 draws a bordered
 * search input field, and any other kind forwards eleven slot states to ContractPanels.ButtonRow.
 * The fields are typed Object and hold different things per constructor; invoke casts them back
 * according to `kind`. For kind 0, the border width and color come from two States read during
 * composition and the field colors come from the current theme. Its placeholder and trailing slots
 * are remembered composable lambdas.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import app.dispatch.ComposeContentLambda;
import app.dispatch.ScreenContentLambda;
import app.foundation.BorderSpec;
import app.graphics.BorderBrush;
import app.graphics.BorderColor;
import androidx.compose.ui.Modifier;
import app.render.FieldColors;
import app.render.SearchFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.selection.SelectionColors;
import app.selection.SelectionLocals;
import app.shape.CornerShape;
import app.shape.CornerShapes;
import app.ui2.ContractPanels;
import app.ui2.VectorUtils;
import app.ui3.ContentColors;
import app.ui3.ThemeColors;
import app.unit.Dimension;

import androidx.compose.foundation.BorderModifierNodeElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FieldContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds the Modifier in kind 0 and the first ComposeSlotState in kind 1.
     */
    public final Object holder;
    /**
     * A String in kind 0, passed to InputField as its first argument and to the trailing lambda; a
     * ComposeSlotState in kind 1.
     */
    public final Object label;
    public final Object onChange;
    public final Object onClear;
    public final Object onSearch;
    public final boolean enabled;
    /**
     * In kind 0, a State whose value is a Dimension giving the border width; in kind 1, a
     * ComposeSlotState.
     */
    public final Object textStyle;
    /**
     * In kind 0, a State whose value is a BorderColor giving the border color; in kind 1, a
     * ComposeSlotState.
     */
    public final Object labelStyle;
    /**
     * A String in kind 0, fed to the placeholder lambda; in kind 1, the single ComposeStateHolder.
     */
    public final Object placeholder;
    public final Object content;
    public final Object trailing;

    /**
     * Sets kind 1; invoke hands the slots and the holder to ButtonRow in the same order as these
     * parameters.
     */
    public FieldContentLambda(boolean z, ComposeSlotState slotState, ComposeSlotState slotState2, ComposeStateHolder resolver, ComposeSlotState slotState3, ComposeSlotState slotState4, ComposeSlotState slotState5, ComposeSlotState slotState6, ComposeSlotState slotState7, ComposeSlotState slotState8, ComposeSlotState slotState9, int i) {
        this.kind = 1;
        this.holder = slotState;
        this.label = slotState2;
        this.placeholder = resolver;
        this.onChange = slotState3;
        this.onClear = slotState4;
        this.onSearch = slotState5;
        this.textStyle = slotState6;
        this.labelStyle = slotState7;
        this.content = slotState8;
        this.trailing = slotState9;
        this.enabled = z;
    }

    /**
     * Sets kind 0, the input field case.
     */
    public FieldContentLambda(Modifier modifier, String str, Function1 function1, Function1 function12, Function1 function13, boolean z, State state, State state2, String str2, Function0 function0, Function2 function2) {
        this.kind = 0;
        this.holder = modifier;
        this.label = str;
        this.onChange = function1;
        this.onClear = function12;
        this.onSearch = function13;
        this.enabled = z;
        this.textStyle = state;
        this.labelStyle = state2;
        this.placeholder = str2;
        this.content = function0;
        this.trailing = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.holder;
                String str = (String) this.label;
                Function1 function1 = (Function1) this.onChange;
                Function1 function12 = (Function1) this.onClear;
                Function1 function13 = (Function1) this.onSearch;
                State state = (State) this.textStyle;
                State state2 = (State) this.labelStyle;
                String str2 = (String) this.placeholder;
                Function0 function0 = (Function0) this.content;
                Function2 function2 = (Function2) this.trailing;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // A mask whose low two bits are 2 lets the composer skip the field entirely; any
                // other value draws it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Reading both States here ties this group to them, so a change of border
                    // width or color recomposes the field.
                    BorderSpec border = VectorUtils.createColorStop(((Dimension) state.getValue()).value, ((BorderColor) state2.getValue()).value);
                    SearchFieldDefaults searchFieldDefaults = SearchFieldDefaults.INSTANCE;
                    // Text and cursor use textColor and the accent, and the rest use
                    // secondaryTextColor. Each disabled variant is the matching color passed
                    // through ContentColors.disabledColor, and the selection colors come from
                    // SelectionLocals.LOCAL.
                    FieldColors defaultAppScaffold = SearchFieldDefaults.inputFieldColors(ThemeColors.current(composer).textColor, ThemeColors.current(composer).textColor, ContentColors.disabledColor(ThemeColors.current(composer).textColor, composer), ThemeColors.current(composer).accent.color, (SelectionColors) composer.consume(SelectionLocals.LOCAL), ThemeColors.current(composer).secondaryTextColor, ThemeColors.current(composer).secondaryTextColor, ContentColors.disabledColor(ThemeColors.current(composer).secondaryTextColor, composer), ThemeColors.current(composer).secondaryTextColor, ThemeColors.current(composer).secondaryTextColor, ContentColors.disabledColor(ThemeColors.current(composer).secondaryTextColor, composer), ThemeColors.current(composer).secondaryTextColor, ThemeColors.current(composer).secondaryTextColor, ContentColors.disabledColor(ThemeColors.current(composer).secondaryTextColor, composer), composer, 0, 0);
                    CornerShape shape = CornerShapes.ROUND;
                    float width = border.width;
                    BorderBrush brush = border.brush;
                    // The border is appended after the caller's modifier and uses the ROUND shape
                    // whatever the width.
                    Modifier modifierA = modifier.then(new BorderModifierNodeElement(width, brush, shape));
                    // rememberComposableLambda with a fixed key keeps one lambda object across
                    // recompositions and updates what it captures, so InputField sees a stable
                    // placeholder slot.
                    ComposableLambda composableLambdaD = ComposableLambdaKt.rememberComposableLambda(-682744754, true, new ComposeContentLambda(str2, 12), composer, 54);
                    ComposableLambda lambda = MaterialComponentsKt.TrailingContent;
                    ComposableLambda trailingLambda = ComposableLambdaKt.rememberComposableLambda(-2000876916, true, new ScreenContentLambda(str, function1, function0, function2), composer, 54);
                    searchFieldDefaults.InputField(str, function1, function12, function13, modifierA, this.enabled, composableLambdaD, lambda, trailingLambda, defaultAppScaffold, composer, 918552576);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // updateChangedFlags(1) sends only the lowest mask bit, since this kind stores no
                // change mask of its own.
                ContractPanels.ButtonRow(this.enabled, (ComposeSlotState) this.holder, (ComposeSlotState) this.label, (ComposeStateHolder) this.placeholder, (ComposeSlotState) this.onChange, (ComposeSlotState) this.onClear, (ComposeSlotState) this.onSearch, (ComposeSlotState) this.textStyle, (ComposeSlotState) this.labelStyle, (ComposeSlotState) this.content, (ComposeSlotState) this.trailing, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
