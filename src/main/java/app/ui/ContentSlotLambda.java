/*
 * Draws one icon image for a content slot and picks the drawable by kind: kind 0 shows the
 * chevron-right image and any other kind shows the 16dp check-circle image. Both paths pass the
 * captured durationMs straight to ImageIcon and use the same skip check against the composer.
 */
package app.ui;

import app.ui.components.MaterialComponentsKt;
import app.ui2.CheckoutUtils;
import app.ui2.ContractTariffs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentSlotLambda implements Function2 {
    /**
     * 0 selects the chevron image, and every other value selects the check-circle branch.
     */
    public final int kind;
    public final long durationMs;

    public ContentSlotLambda(int kind, long durationMs) {
        this.kind = kind;
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) inv;
                int intValue = (Integer) inv1;
                // shouldExecute reads the low two bits of the changed mask together with bit 0.
                // When it declines, skipToGroupEnd jumps over the group so the composer's slots
                // stay aligned with the previous pass.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MaterialComponentsKt.ImageIcon(CheckoutUtils.chevronRight(), null, null, durationMs, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) inv;
                int intValue = (Integer) inv1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MaterialComponentsKt.ImageIcon(ContractTariffs.getCheckCircle16dp(), null, null, durationMs, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
