/*
 * Restart lambda for the station header composable. It holds the header's texts, coordinates, two
 * flags, an availability value and a value-change callback. On recomposition it calls
 * showStationHeader with them, the modifier and the Composer.
 */
package app.dispatch;

import app.charging4.ChargingAvailability;
import app.charging4.Coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsLambda implements Function2 {
    public final String title;
    public final Coordinates coordinates;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String subtitle;
    public final String description;
    /**
     * Typed ChargingAvailability whatever its name; it goes to showStationHeader as the seventh
     * argument.
     */
    public final ChargingAvailability validator;
    public final Function1 onValueChange;
    public final Modifier modifier;

    public SettingsLambda(String str, Coordinates coordinates, boolean z, boolean z2, String str2, String str3, ChargingAvailability validator, Function1 onValueChange, Modifier modifier, int i) {
        this.title = str;
        this.coordinates = coordinates;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.subtitle = str2;
        this.description = str3;
        this.validator = validator;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the force bit is set, so the header recomposes with every stored argument whether
        // or not any changed since the first call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        StationDetailComposablesKt.showStationHeader(this.title, this.coordinates, this.firstFlag, this.secondFlag, this.subtitle, this.description, this.validator, this.onValueChange, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
