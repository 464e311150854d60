/*
 * Holds the arguments for a filter row and, when invoked with a Composer, draws them by calling
 * FilterRowKt.FilterRow with every stored value in constructor order. The second invoke argument
 * is only checked as an Integer; the change flags sent to FilterRow come from a fixed value
 * instead.
 */
package app.filter;

import app.ui2.FilterRowKt;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterBarContent implements Function2 {
    public final QuickFilterState filter;
    public final boolean compact;
    public final boolean enabled;
    public final Function0 onReset;
    public final Function1 onFilterChange;
    public final Modifier modifier;
    public final PaddingValues colors;
    public final float horizontalPadding;
    public final float verticalPadding;

    public FilterBarContent(QuickFilterState filter, boolean compact, boolean enabled, Function0 onReset, Function1 onFilterChange, Modifier modifier, PaddingValues colors, float horizontalPadding, float verticalPadding, int i) {
        this.filter = filter;
        this.compact = compact;
        this.enabled = enabled;
        this.onReset = onReset;
        this.onFilterChange = onFilterChange;
        this.modifier = modifier;
        this.colors = colors;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Integer) i).getClass();
        // Flags are built from a constant, not from the incoming Integer, so they are the same on
        // every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
        FilterRowKt.FilterRow(this.filter, this.compact, this.enabled, this.onReset, this.onFilterChange, this.modifier, this.colors, this.horizontalPadding, this.verticalPadding, composer, flags);
        return Unit.INSTANCE;
    }
}
