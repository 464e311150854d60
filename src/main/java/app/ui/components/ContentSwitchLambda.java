/*
 * Replays one of three composables when Compose calls it with a composer and change flags: a
 * colored box, an asynchronously loaded image or the places search screen. Each constructor fixes
 * kind and spreads its arguments across the same six Object fields plus the modifier, so a field's
 * type depends on the constructor used. invoke reads kind, casts each field back, and forwards
 * everything with the flag word adjusted for the re-run.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ImageLoadingUtils;
import app.ui.DraggableSheetState;
import app.stations.search.PlacesSearchCallbacks;
import app.stations.search.StationSearchCallbacks;
import app.stations.search.PlacesSearchScreens;
import app.map3.StationActionHandler;
import app.theme.AppColorRoles;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import coil3.ImageLoader;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentSwitchLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    /**
     * Holds a String for kind 0, the second Function1 for kind 1 and PlacesSearchCallbacks for
     * kind 2.
     */
    public final Object label;
    /**
     * Holds an ImageVector, a ContentScale or PaddingValues for kinds 0, 1 and 2 respectively.
     */
    public final Object colors;
    public final int extra;
    public final int flags;
    /**
     * Holds a Function0, an ImageLoader or a DraggableSheetState for kinds 0, 1 and 2
     * respectively.
     */
    public final Object onClick;
    /**
     * Holds a ComposableLambda, the image model or a LazyListState for kinds 0, 1 and 2
     * respectively.
     */
    public final Object owner;
    /**
     * Holds a String for kinds 0 and 1 and a StationActionHandler for kind 2.
     */
    public final Object text;
    public final Modifier state;
    /**
     * Holds AppColorRoles, the first Function1 or StationSearchCallbacks for kinds 0, 1 and 2
     * respectively.
     */
    public final Object icon;

    public ContentSwitchLambda(ComposableLambda composableLambda, AppColorRoles chip, Modifier modifier, String string, ImageVector imageVector, Function0 function0, String str, int i, int flags2) {
        this.kind = 0;
        this.owner = composableLambda;
        this.icon = chip;
        this.state = modifier;
        this.text = string;
        this.colors = imageVector;
        this.onClick = function0;
        this.label = str;
        this.flags = i;
        this.extra = flags2;
    }

    /**
     * Kind 1 takes the image model as a plain Object, so it is stored and passed on without a
     * cast.
     */
    public ContentSwitchLambda(Object asyncImageModel, String string, Modifier modifier, Function1 function1, Function1 function12, ContentScale scale, ImageLoader options, int i, int i2) {
        this.kind = 1;
        this.owner = asyncImageModel;
        this.text = string;
        this.state = modifier;
        this.icon = function1;
        this.label = function12;
        this.colors = scale;
        this.onClick = options;
        this.flags = i;
        this.extra = i2;
    }

    /**
     * Kind 2 later passes these arguments to PlacesSearchScreen in this same order: list state,
     * the two callback objects and action handler as mapped to fields, then padding, sheet state
     * and modifier.
     */
    public ContentSwitchLambda(LazyListState intSize, StationSearchCallbacks stationSearchCallbacks, StationActionHandler stationActionHandler, PlacesSearchCallbacks placesSearchCallbacks, PaddingValues itemPadding, DraggableSheetState draggableSheetState, Modifier modifier, int i, int i2) {
        this.kind = 2;
        this.owner = intSize;
        this.icon = stationSearchCallbacks;
        this.text = stationActionHandler;
        this.label = placesSearchCallbacks;
        this.colors = itemPadding;
        this.onClick = draggableSheetState;
        this.state = modifier;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.kind == 0) {
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            ComposableLambda owner = (ComposableLambda) this.owner;
            AppColorRoles icon = (AppColorRoles) this.icon;
            String text = (String) this.text;
            ImageVector colors = (ImageVector) this.colors;
            Function0 onClick = (Function0) this.onClick;
            String label = (String) this.label;
            // Setting the lowest bit before updateChangedFlags forces the restarted call, and
            // extra is forwarded as it is.
            int i = flags | 1;
            Modifier state = this.state;
            MaterialComponentsKt.ColoredBox(owner, icon, state, text, colors, onClick, label, composer,
                    RecomposeScopeImplKt.updateChangedFlags(i), extra);
            return Unit.INSTANCE;
        } else if (this.kind == 1) {
            ((Integer) p2).intValue();
            Object model = this.owner;
            String text = (String) this.text;
            Function1 transform = (Function1) this.icon;
            Function1 onState = (Function1) this.label;
            ContentScale contentScale = (ContentScale) this.colors;
            ImageLoader imageLoader = (ImageLoader) this.onClick;
            Composer composer = (Composer) p1;
            Modifier state = this.state;
            // Unlike the other branches, the image call takes two flag words, so extra also goes
            // through updateChangedFlags, while only the first word gets its lowest bit set.
            ImageLoadingUtils.AsyncImage(
                    model,
                    text,
                    state,
                    transform,
                    onState,
                    contentScale,
                    imageLoader,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                    RecomposeScopeImplKt.updateChangedFlags(extra));
            return Unit.INSTANCE;
        } else {
            ((Integer) p2).intValue();
            // Any kind other than 0 and 1 lands here; these locals reuse field names but hold the
            // types in their casts, so for example colors holds the LazyListState.
            LazyListState colors = (LazyListState) this.owner;
            StationSearchCallbacks onClick = (StationSearchCallbacks) this.icon;
            StationActionHandler flags2 = (StationActionHandler) this.text;
            PlacesSearchCallbacks kind = (PlacesSearchCallbacks) this.label;
            PaddingValues composableLambda = (PaddingValues) this.colors;
            DraggableSheetState composer = (DraggableSheetState) this.onClick;
            Modifier modifier = this.state;
            PlacesSearchScreens.PlacesSearchScreen(colors,
                    onClick,
                    flags2,
                    kind,
                    composableLambda,
                    composer,
                    modifier,
                    (Composer) p1,
                    RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                    extra);
            return Unit.INSTANCE;
        }
    }
}
