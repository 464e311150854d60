/*
 * Click callback bound to one list position: when invoked it reads the station at that index and
 * passes it with onSpeak to StationClicks.click, returning Unit; every mode value runs the same
 * steps.
 */
package app.stations.search;

import app.charging4.Coordinates;
import app.charging4.StationId;
import app.charging4.StationPreview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click action: calls [Function2] with the
 * tapped station's id and coordinates.
 */
public final class StationClickAction implements Function0 {
    public final int mode;
    public final List items;
    public final int index;
    public final Function2 onSpeak;

    public StationClickAction(int index, int mode, List items, Function2 onSpeak) {
        this.mode = mode;
        this.items = items;
        this.index = index;
        this.onSpeak = onSpeak;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                // The item is read at invoke time, not when the action is built, so an index
                // outside items throws only when the click happens.
                StationPreview item = (StationPreview) items.get(index);
                StationClicks.click(item, onSpeak);
                return Unit.INSTANCE;
            }
            default:
                StationPreview item = (StationPreview) items.get(index);
                StationClicks.click(item, onSpeak);
                return Unit.INSTANCE;
        }
    }
}
