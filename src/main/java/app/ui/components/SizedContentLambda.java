/*
 * Wraps two different composables behind one Function2 so either can be stored as a restartable
 * lambda: id 0 draws a tooltip badge from an icon and a string, and id 1 draws an elevated surface
 * around composable content with a nested scroll handler. The painter and shape slots are typed
 * Object because each variant stores different types there and casts them back in invoke.
 */
package app.ui.components;

import app.ui.NestedScrollHandler;
import app.ui.StationUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable lambda for components with 5 parameters (updateChangedFlags(0xc01)).
 * Handles both TooltipBadge and ElevatedSurface.
 */

public final class SizedContentLambda
implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1, so the default branch in invoke is reached only for
     * the surface variant.
     */
    public final int id;
    public final long size;
    public final Object painter;
    public final long duration;
    public final Modifier modifier;
    public final Object shape;

    /**
     * Badge variant: painter holds an ImageVector and shape holds a String.
     */
    public SizedContentLambda(long size, ImageVector painter, Modifier modifier,
                                               String shape, long duration, int changesFlag) {
        this.id = 0;
        this.size = size;
        this.painter = painter;
        this.modifier = modifier;
        this.shape = shape;
        this.duration = duration;
    }

    /**
     * Surface variant: painter holds the composable content and shape holds the scroll handler.
     */
    public SizedContentLambda(ComposableLambda content, long size, long duration,
                                               NestedScrollHandler scrollHandler, Modifier modifier,
                                               int changesFlag) {
        this.id = 1;
        this.painter = content;
        this.size = size;
        this.duration = duration;
        this.shape = scrollHandler;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changesFlag) {
        switch (this.id) {
            case 0: {
                Composer c = (Composer) composer;
                ((Number)changesFlag).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeComponents.TooltipBadge(size, (ImageVector)painter,
                        modifier, (String)shape, duration, c, flags);
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambda composableLambda = (ComposableLambda)painter;
                NestedScrollHandler nestedScrollHandler = (NestedScrollHandler)shape;
                Composer c = (Composer) composer;
                ((Number)changesFlag).intValue();
                // Changed bits are a fixed value here, not derived from the caller's argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                StationUiKt.ElevatedSurface(composableLambda, size, duration, nestedScrollHandler, modifier, c, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
