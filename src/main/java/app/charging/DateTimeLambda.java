/*
 * Draws a captured OffsetDateTime as a Compose lambda in one of two ways, picked by kind. Kind 0
 * draws a TextRow of a label plus the formatted time. Any other kind formats the date and time
 * once and remembers it until the value changes. If there is no value, it shows a fallback string
 * instead. Both branches take their formatter from the LocalizedResources read from
 * ThemeUtils.contentColorLocal.
 */
package app.charging;

import app.chargepoint.ChargePointFilterMapper;
import app.ui.components.ComposeComponents;
import app.di.StaticHelpers;
import app.format.TimeFormatter2;
import app.format.TimeFormatter;
import app.theme.AppTypography;
import app.theme.LocalizedResources;
import app.theme.ThemeUtils;


import java.time.OffsetDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DateTimeLambda implements Function2 {
    public final int kind;
    /**
     * May be null; only the non-zero branch handles that case. Kind 0 passes it straight to
     * formatTime.
     */
    public final OffsetDateTime time;

    public DateTimeLambda(OffsetDateTime value, int kind) {
        this.kind = kind;
        this.time = value;
    }

    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int changedFlags = ((Integer) flags).intValue();
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // The formatter comes from ChargingFormats, which is handed the
                    // LocalizedResources read from the composition.
                    TimeFormatter formatter = (TimeFormatter) ChargingFormats.timeFormatter((LocalizedResources) composer2.consume(ThemeUtils.contentColorLocal));
                    ChargingCardScreenKt.TextRow(ChargePointFilterMapper.getStringResource(2131952637, composer2),
                        formatter.formatTime(this.time), null, composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                int changedFlags2 = ((Integer) flags).intValue();
                if (composer3.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    TimeFormatter2 timeFormatter = ((LocalizedResources) composer3.consume(ThemeUtils.contentColorLocal)).getColors();
                    OffsetDateTime dateTime = this.time;
                    // The remembered text is rebuilt only when composer.changed reports a new
                    // dateTime or on first composition, when rememberedValue still holds the
                    // Composer.Companion empty sentinel. Otherwise the cached string is reused.
                    boolean keyChanged = composer3.changed(dateTime);
                    Object cached = composer3.rememberedValue();
                    if (keyChanged || cached == Composer.Companion.getEmpty()) {
                        // A null time caches null, so the fallback below runs on every
                        // recomposition while the time stays null.
                        cached = dateTime != null ? timeFormatter.formatDateTime(dateTime) : null;
                        composer3.updateRememberedValue(cached);
                    }
                    String text = (String) cached;
                    // With no formatted text, StaticHelpers.formatSegment supplies it from a
                    // string resource and a group key.
                    if (text == null) {
                        text = StaticHelpers.formatSegment(composer3, 2099969874, 2131952239, composer3, false);
                    } else {
                        // Opens and closes an empty replace group under its own key, so this
                        // branch also records a group in the slot table.
                        composer3.startReplaceGroup(2099969347);
                        composer3.endReplaceGroup();
                    }
                    // Draws the text in the large style from the theme typography, leaving the
                    // other parameters at their defaults.
                    ComposeComponents.StyledText(text, null, 0L, 0, 0, 0, null,
                        ((AppTypography) composer3.consume(ThemeUtils.typographyLocal)).getLargeStyle(), null, composer3, 0, 382);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
