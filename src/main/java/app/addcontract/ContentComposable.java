/*
 * A restart lambda that calls CheckoutScreens.showPaymentDetails again with the eleven values
 * captured at construction, letting the composer rerun that screen with the same inputs. The
 * trailing constructor int is not stored. The composer's changed argument is ignored, and flags
 * derived from the constant 7 are passed instead.
 */
package app.addcontract;

import androidx.compose.runtime.Composer;

import app.checkout.CheckoutScreens;

import app.createcontract.registration.PaymentData;

import app.onboarding.screens.TermsStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentComposable implements Function2 {
    public final PaymentData state;
    public final Function0 onClick;
    public final int flags;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onSave;
    public final String title;
    public final String subtitle;
    public final AddContractSummaryUi style;
    public final TermsStateHolder shape;
    public final String tag;

    /**
     * invoke forwards the fields in the order this constructor takes them, so swapping two
     * parameters of the same type, such as the four Function0 callbacks or the three strings,
     * would silently swap them in the call.
     */
    public ContentComposable(PaymentData state, Function0 onClick, int flags, Function0 onEdit, Function0 onDelete,
                             Function0 onSave, String title, String subtitle, AddContractSummaryUi style,
                             TermsStateHolder shape, String tag, int extra) {
        this.state = state;
        this.onClick = onClick;
        this.flags = flags;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onSave = onSave;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.shape = shape;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        CheckoutScreens.showPaymentDetails(this.state, this.onClick, this.flags, this.onEdit, this.onDelete, this.onSave, this.title,
                this.subtitle, this.style, this.shape, this.tag, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
