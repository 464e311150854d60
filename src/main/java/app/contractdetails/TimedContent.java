/*
 * Re-invokes showActionRow with the two strings, the long, the Function0 callback and the Modifier
 * captured at construction. There is no variant, and the second invoke argument is not read.
 */
package app.contractdetails;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimedContent implements Function2 {
    public final String $firstValue;
    public final String $secondValue;
    public final long $leadingIcon;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * The trailing int is not stored.
     */
    public TimedContent(String str, String str2, long j, Function0 function0, Modifier modifier, int i) {
        this.$firstValue = str;
        this.$secondValue = str2;
        this.$leadingIcon = j;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags always come from updateChangedFlags on the same constant, independent of the
        // caller.
        ContractDetailsComposablesKt.showActionRow(this.$firstValue, this.$secondValue, this.$leadingIcon, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
