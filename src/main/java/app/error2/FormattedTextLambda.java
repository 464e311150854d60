/*
 * A composable lambda taking a Composer and flags that returns the string resource resId formatted
 * with the single argument formatArg.
 */
package app.error2;

import androidx.compose.runtime.Composer;

import app.chargepoint.ChargePointFilterMapper;

import kotlin.jvm.functions.Function2;

public final class FormattedTextLambda implements kotlin.jvm.functions.Function2 {
    public final int resId;
    public final int formatArg;

    public FormattedTextLambda(int resId, int formatArg) {
        this.resId = resId;
        this.formatArg = formatArg;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // This start must be paired with the endReplaceGroup below so the composer's group
        // structure stays balanced.
        c.startReplaceGroup(8319363);
        Object[] args = {formatArg};
        String result = ChargePointFilterMapper.getFormattedString(resId, args, c);
        c.endReplaceGroup();
        return result;
    }
}
