/*
 * Adapts an address screen composable to a Function2 taking a Composer and an Integer, so Compose
 * can invoke it later. It holds the navigation controller, two back-stack entries and two view
 * models, which invoke forwards unchanged along with the captured flags.
 */
package app.compose2;


import app.createcontract.registration.RegistrationViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.customerform.CustomerFormViewModel;

import app.createcontract.registration.RegistrationAddressScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * mode 0 renders BillingAddressScreen, and any other mode EditAddressScreen, with identical arguments.
 */
public final class ComposeRenderer implements Function2 {
    public final NavController state;
    public final NavBackStackEntry dataA;
    public final NavBackStackEntry dataB;
    public final RegistrationViewModel dataC;
    public final CustomerFormViewModel dataD;
    /**
     * Changed-flags captured at construction; every invoke reuses them instead of the incoming
     * Integer.
     */
    public final int flags;
    public final int mode;

    public ComposeRenderer(NavController state, NavBackStackEntry dataA, NavBackStackEntry dataB, RegistrationViewModel dataC, CustomerFormViewModel dataD, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.dataA = dataA;
        this.dataB = dataB;
        this.dataC = dataC;
        this.dataD = dataD;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked. Bit 0 is set in flags before
                // updateChangedFlags; for example, flags 6 becomes 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RegistrationAddressScreensKt.BillingAddressScreen(this.state, this.dataA, this.dataB, this.dataC, this.dataD, composer, changed, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RegistrationAddressScreensKt.EditAddressScreen(this.state, this.dataA, this.dataB, this.dataC, this.dataD, composer2, changed2, 0);
                return Unit.INSTANCE;
        }
    }
}
