/*
 * Abstract base for factories that collect entries in a shared mutable list and build a Compose
 * State through createAnimation, given a context, a property name and an item index.
 */
package app.animation;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import motion.AnimationContext;

import java.util.ArrayList;

public abstract class AnimationFactory {
    public final ArrayList entries = new ArrayList();

    public abstract State createAnimation(AnimationContext animationContext, String property, int itemIndex, Composer composable, int $changed);
}
