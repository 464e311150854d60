/*
 * Restarts InputField on a stored SearchField with its ten stored arguments plus three masks, as
 * the callback Compose runs with a Composer and an int.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchFieldLambda implements Function2 {
    public final boolean enabled;
    public final String hint;
    public final float elevation;
    public final Function1 trailingIcon;
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;
    public final String label;
    /**
     * The receiver of the call; InputField is an instance method, so the lambda needs the object
     * it is called on.
     */
    public final SearchField searchField;

    public SearchFieldLambda(SearchField searchField, String str, Function1 function1, Function1 function12, Modifier modifier, Function2 function2, Function1 function13, Function0 function0, boolean z, String str2, float f, int i, int i2, int i3) {
        this.searchField = searchField;
        this.label = str;
        this.onValueChange = function1;
        this.onFocusChange = function12;
        this.modifier = modifier;
        this.content = function2;
        this.trailingIcon = function13;
        this.onClick = function0;
        this.enabled = z;
        this.hint = str2;
        this.elevation = f;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first mask gets its lowest bit set before updateChangedFlags, e.g. 8 becomes 9. The
        // second goes through updateChangedFlags without it, since only the first mask carries
        // that bit.
        int iS = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iS2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // defaultFlags is passed last as stored; the argument order matches the constructor's
        // parameter order, not the field declarations.
        this.searchField.InputField(this.label, this.onValueChange, this.onFocusChange, this.modifier, this.content, this.trailingIcon, this.onClick, this.enabled, this.hint, this.elevation, composer, iS, iS2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
