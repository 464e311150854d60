/*
 * Click handler that toggles a station's favorite status: invoke builds the action from the
 * captured flags and location details and hands it to onResult.
 */
package app.dispatch;

import app.map3.ToggleFavoriteOffAction;
import app.map3.ToggleFavoriteOnAction;

import app.charging4.Coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationLambda implements Function0 {
    public final Function1 onResult;
    public final boolean isFavorite;
    public final String stationId;
    public final Coordinates coordinates;
    public final boolean flag;
    public final String name;
    public final String address;

    /**
     * Constructor order differs from field order: coordinates come first, then id, name and
     * address, the callback, and the two flags.
     */
    public NavigationLambda(Coordinates coordinates, String str, String str2, String str3, Function1 onResult, boolean z, boolean z2) {
        this.onResult = onResult;
        this.isFavorite = z;
        this.stationId = str;
        this.coordinates = coordinates;
        this.flag = z2;
        this.name = str2;
        this.address = str3;
    }

    @Override
    public final Object invoke() {
        // The action is built fresh on every click, but from values captured when this lambda was
        // created, not from later state.
        Object action = FavoriteActions.toggle(this.isFavorite, this.stationId, this.coordinates, this.flag, this.name, this.address);
        this.onResult.invoke(action);
        return Unit.INSTANCE;
    }
}
