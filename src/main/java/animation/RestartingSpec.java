/*
 * Wraps a base animation in a restart-mode repeat with a start offset. The repeat mode is fixed to
 * Restart and is not stored.
 */
package animation;

import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.RepeatMode;

import repeating.RestartingSpecImpl;

public final class RestartingSpec implements LocaleFormatterD {
    public final LayoutDefaults base;
    public final long startOffset;

    public RestartingSpec(LayoutDefaults baseAnimation, long startOffset) {
        RepeatMode restart = RepeatMode.Restart;
        this.base = baseAnimation;
        this.startOffset = startOffset;
    }

    @Override
    public final VectorizedAnimationSpec vectorize(TwoWayConverter converter) {
        Connector connector = this.base.vectorize(converter);
        RepeatMode repeatMode = RepeatMode.Restart;
        long offset = this.startOffset;
        return new RestartingSpecImpl(connector, offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RestartingSpec)) {
            return false;
        }
        RestartingSpec other = (RestartingSpec) obj;
        if (!other.base.equals(this.base)) {
            return false;
        }
        RepeatMode restart = RepeatMode.Restart;
        return other.startOffset == this.startOffset;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.base.hashCode() * 31;
        RepeatMode restart = RepeatMode.Restart;
        return Long.hashCode(this.startOffset) + ((restart.hashCode() + hashCode) * 31);
    }
}
