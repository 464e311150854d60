/*
 * Stores every argument of one of two charging composables so a caller can replay the call with a
 * new Composer. Kind 0 calls ChargeDialogs.showZallaRoSheet with four callbacks, a SyncState and a
 * ZallaRoResult. Any other kind calls ChargingScreenKt.ChargingContent, which takes primaryArg as
 * a fifth callback and secondaryArg as a ZallaRo. Both paths share the flag, the modifier and the
 * stored changed bits.
 */
package app.charge.ui;

import app.charging.process.ZallaRoResult;

import app.charging4.ZallaRo;

import app.charging5.ChargingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import app.ui.map.SyncState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DelegatingInvoker implements Function2 {
    public final int kind;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    public final Object primaryArg;
    public final Object secondaryArg;
    public final boolean flag;
    public final Modifier modifier;
    /**
     * The caller's changed bits, kept so that each replay derives its flags from them rather than
     * from zero.
     */
    public final int changed;

    /**
     * For kind 0, primaryArg must be a SyncState and secondaryArg a ZallaRoResult. Otherwise
     * they must be a Function0 and a ZallaRo, or invoke throws ClassCastException.
     */
    public DelegatingInvoker(Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Object primaryArg, Object secondaryArg,
            boolean flag, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                SyncState syncState = (SyncState)this.primaryArg;
                ZallaRoResult result = (ZallaRoResult)this.secondaryArg;
                Composer composer = (Composer)p1;
                // Bit 0 is forced on before the conversion, so changed 4 becomes 5 and changed 5
                // stays 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChargeDialogs.showZallaRoSheet(this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, syncState, result, this.flag, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // primaryArg and secondaryArg hold different types here than in kind 0, so one
                // object can serve only the kind it was built for.
                Function0 fifthCallback = (Function0)this.primaryArg;
                ZallaRo zallaRo = (ZallaRo)this.secondaryArg;
                Composer composer = (Composer)p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChargingScreenKt.ChargingContent(this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, fifthCallback, zallaRo, this.flag, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
