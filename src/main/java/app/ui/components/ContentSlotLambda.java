/*
 * Renders a content slot for Compose. When invoked with a Composer and changed flags, it either
 * draws the captured content directly (ids 0 to 5) or, for any other id, places it inside a
 * container built with standard defaults. That container's body is a ContentLambda with id 6
 * wrapping the same content.
 */
package app.ui.components;

import app.style.ContainerDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ContentSlotLambda implements Function2 {
    public final int $id;
    public final ComposableLambda $content;

    public ContentSlotLambda(ComposableLambda composableLambda, int id) {
        this.$id = id;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer $composer = (Composer) composerObj;
        int $changed = ((Number) changedObj).intValue();
        // Work runs only when the composer agrees; when the low two bits equal 2 and the composer
        // permits skipping, the group is skipped and the earlier output is kept.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            switch (this.$id) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    this.$content.invoke($composer, 0);
                    break;
                default:
                    // wraps the content in a container
                    ContainerKt.container(null, null, ContainerDefaults.standard, null, true, null, 0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(-1927070046, true, new ContentLambda(this.$content, 6), $composer, 54), $composer, 100687872, 235);
                    break;
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
