/*
 * Replays one of four stored composable calls chosen by variant. Variant 0 is
 * MaterialComponentsKt.FilledTextButton and variant 1 is BatteryIcons.TimeRangeContent with two
 * OffsetDateTime values. Variant 2 is AccountScreens.VerifiedStatusSection with two Function0
 * callbacks, and any other value reaches PaymentScreens.addressSection with a String and an
 * AddressUi. The first two constructors fix the variant at 2 and 0. The third takes the variant
 * from the caller and stores first and second as plain Objects, so the caller must pass types that
 * match the branch that variant selects. Every branch sets bit 0 of the captured mask before
 * updateChangedFlags and passes flag and modifier straight through.
 */
package app.ui.components;

import app.navigation.routes.AccountScreens;
import app.onboarding.screens.AddressUi;
import app.payment2.PaymentScreens;
import app.ui.BatteryIcons;

import java.time.OffsetDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemSlotLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    /**
     * Holds a String in variant 0, an OffsetDateTime in variant 1, a Function0 in variant 2, and a
     * String in the default branch.
     */
    public final Object first;
    /**
     * Holds a Function0 in variant 0, an OffsetDateTime in variant 1, a Function0 in variant 2,
     * and an AddressUi in the default branch.
     */
    public final Object second;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;

    /**
     * Sets variant 2. The parameter order (second before first) matches the order in which invoke
     * hands the two callbacks to VerifiedStatusSection.
     */
    public ItemSlotLambda(boolean flag, Function0 second, Function0 first, Modifier modifier, int changed) {
        this.variant = 2;
        this.flag = flag;
        this.second = second;
        this.first = first;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Sets variant 0. The text goes into first and onClick into second, which is where the
     * FilledTextButton branch reads them.
     */
    public ItemSlotLambda(String text, Modifier modifier, Function0 onClick, boolean flag, int changed) {
        this.variant = 0;
        this.first = text;
        this.modifier = modifier;
        this.second = onClick;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * The variant comes from the caller. Variant 1 routes to TimeRangeContent, and values outside
     * 0 to 2 route to addressSection. Passing a type pair that does not fit the chosen variant
     * fails with a ClassCastException inside invoke.
     */
    public ItemSlotLambda(Object first, Object second, boolean flag, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                MaterialComponentsKt.FilledTextButton((String) this.first, modifier, (Function0) this.second, this.flag, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = this.modifier;
                BatteryIcons.TimeRangeContent((OffsetDateTime) this.first, (OffsetDateTime) this.second, this.flag, modifier2, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier3 = this.modifier;
                // second is passed before first here, matching the argument order of the first
                // constructor.
                AccountScreens.VerifiedStatusSection(this.flag, (Function0) this.second, (Function0) this.first, modifier3, composer3, updatedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                ((Number) p2).intValue();
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier4 = this.modifier;
                // The default branch expects a String in first and an AddressUi in second.
                PaymentScreens.addressSection((String) this.first, (AddressUi) this.second, this.flag, modifier4, composer4, updatedFlags4);
                return Unit.INSTANCE;
        }
    }
}
