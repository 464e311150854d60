package app.compose2;

import E0.c_2;
import E0.q_2;

import app.createcontract.registration.RegistrationViewModel;

import X2.i;
import X2.n_2;

import app.customerform.CustomerFormViewModel;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.D1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * mode 0 renders through A1_2.a, and any other mode through D1_2.a, with identical arguments.
 */
public final class ComposeRenderer implements Function2 {
    public final n_2 state;
    public final i dataA;
    public final i dataB;
    public final RegistrationViewModel dataC;
    public final CustomerFormViewModel dataD;
    public final int flags;
    public final int mode;

    public ComposeRenderer(n_2 state, i dataA, i dataB, RegistrationViewModel dataC, CustomerFormViewModel dataD, int flags, int mode) {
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
                q_2 composer = (q_2) obj;
                ((Integer) obj2).getClass();
                // The flags passed in always have bit 0 set before going through c_2.s.
                int changed = c_2.s(this.flags | 1);
                A1_2.a(this.state, this.dataA, this.dataB, this.dataC, this.dataD, composer, changed);
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = c_2.s(this.flags | 1);
                D1_2.a(this.state, this.dataA, this.dataB, this.dataC, this.dataD, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
