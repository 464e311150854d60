/*
 * Binds one list position to an action and runs that action when the no-argument callback is
 * invoked, for favourites, mapped callbacks, charging cards and station previews. The element is
 * fetched from the list at invoke time. A position outside the list's current size therefore fails
 * only then, with IndexOutOfBoundsException.
 */
package app.list.ui;

import app.ui.components.CallbackMapper;

import app.charging4.ChargingCard;
import app.charging4.StationId;
import app.charging4.StationPreview;

import app.stations.search.StationSearchCallbacks;
import app.selection.SelectedStation;
import app.stations.search.StationClicks;

import app.favorites.ui.FavoriteActionHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedInvoker implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object prop;
    public final /* synthetic */ int value;

    /**
     * The two generic constructors store the list in different fields, so the index must match the
     * constructor. Indices 0 and 1 expect this one, and 2 and 3 expect the one below; a mismatch
     * fails with ClassCastException in invoke.
     */
    public /* synthetic */ IndexedInvoker(int position, int index, List list, Function1 function1) {
        this.index = index;
        this.owner = function1;
        this.prop = list;
        this.value = position;
    }

    public /* synthetic */ IndexedInvoker(List list, int position, Function function, int index) {
        this.index = index;
        this.owner = list;
        this.value = position;
        this.prop = function;
    }

    /**
     * Always selects the default branch, which reads the list from prop and the callbacks from
     * owner.
     */
    public IndexedInvoker(List list, int position, StationSearchCallbacks stationSearchCallbacks) {
        this.index = 4;
        this.prop = list;
        this.value = position;
        this.owner = stationSearchCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ((FavoriteActionHandler) this.owner).invoke(((List) this.prop).get(this.value));
                return Unit.INSTANCE;
            case 1:
                ((CallbackMapper) this.owner).invoke(((List) this.prop).get(this.value));
                return Unit.INSTANCE;
            case 2: {
                // Case 2 needs the list to be an ArrayList, and it passes on only the card's id,
                // not the card itself.
                ChargingCard chargingCard = (ChargingCard) ((ArrayList) this.owner).get(this.value);
                ((Function1) this.prop).invoke(chargingCard.getId());
                return Unit.INSTANCE;
            }
            case 3: {
                StationPreview stationPreview = (StationPreview) ((List) this.owner).get(this.value);
                Function2 function2 = (Function2) this.prop;
                StationClicks.click(stationPreview, function2);
                return Unit.INSTANCE;
            }
            // Any index other than 0 to 3 lands here, including an index passed to either generic
            // constructor.
            default: {
                StationPreview stationPreview = (StationPreview) ((List) this.prop).get(this.value);
                SelectedStation selectedStation = StationSelections.selected(stationPreview);
                StationSearchCallbacks stationSearchCallbacks = (StationSearchCallbacks) this.owner;
                stationSearchCallbacks.onStationSelected.invoke(selectedStation);
                return Unit.INSTANCE;
            }
        }
    }
}
