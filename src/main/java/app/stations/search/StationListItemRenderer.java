/*
 * Composable content for one lazy-list row: given a Composer and change flags, it either emits a
 * StationRow for the station at the stored index inside a replace group or skips the group. The
 * three mode paths share every step except the group key.
 */
package app.stations.search;

import app.charging4.StationPreview;
import app.map3.StationActionHandler;
import androidx.compose.foundation.layout.PaddingValues;
import app.ui.JavaCompose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Lazy list item content that renders a single station row.
 */
public final class StationListItemRenderer implements Function2 {

    /**
     * Selects which group key is used; any value other than 0 or 1 takes the default key.
     */
    public final int mode;
    public final int index;
    /**
     * Holds the list passed in as items; the row reads its station from it by index.
     */
    public final List charger;
    public final StationActionHandler onStationAction;

    public StationListItemRenderer(LazyItemScope scope, int index, List items, StationActionHandler onStationAction, int mode) {
        this.mode = mode;
        this.index = index;
        this.charger = items;
        this.onStationAction = onStationAction;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // The flags are read bitwise: changed 2 gives (2 & 3) == 2, so needsInsert is
                // false and mask is 0; changed 3 gives 3, so needsInsert is true and mask is 1.
                boolean needsInsert = (changed & 3) != 2;
                int mask = changed & 1;
                // When shouldExecute returns false, the row's earlier output is kept through
                // skipToGroupEnd instead of being rebuilt.
                if (composer.shouldExecute(needsInsert, mask)) {
                    int position = index;
                    // The list is read only on the executing path, so a skipped row never indexes
                    // into charger; an index beyond its size throws here.
                    StationPreview station = (StationPreview) charger.get(position);
                    // Each mode passes its own constant key, which keeps the three call sites as
                    // distinct groups in the composition.
                    composer.startReplaceGroup(1645188420);

                    StationActionHandler onClick = onStationAction;
                    float h = 16;
                    float v = 12;
                    PaddingValues horizontalPadding = JavaCompose.paddingValues(h, v, h, v);
                    StationSheetKt.StationRow(station, onClick, horizontalPadding, composer, 384);
                    // endReplaceGroup must follow every startReplaceGroup on this path, or the
                    // composer's group nesting goes out of balance.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                boolean needsInsert = (changed & 3) != 2;
                int mask = changed & 1;
                if (composer.shouldExecute(needsInsert, mask)) {
                    int position = index;
                    StationPreview station = (StationPreview) charger.get(position);
                    composer.startReplaceGroup(1391040675);

                    StationActionHandler onClick = onStationAction;
                    float h = 16;
                    float v = 12;
                    PaddingValues horizontalPadding = JavaCompose.paddingValues(h, v, h, v);
                    StationSheetKt.StationRow(station, onClick, horizontalPadding, composer, 384);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                boolean needsInsert = (changed & 3) != 2;
                int mask = changed & 1;
                if (composer.shouldExecute(needsInsert, mask)) {
                    int position = index;
                    StationPreview station = (StationPreview) charger.get(position);
                    composer.startReplaceGroup(-1264815317);

                    StationActionHandler onClick = onStationAction;
                    float h = 16;
                    float v = 12;
                    PaddingValues horizontalPadding = JavaCompose.paddingValues(h, v, h, v);
                    StationSheetKt.StationRow(station, onClick, horizontalPadding, composer, 384);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
