/*
 * Contract for turning a converter into an AnimationSpec.
 */
package animation;

import androidx.compose.animation.core.AnimationSpec;

public interface AnimationSpecFactory extends LocaleFormatterD {
    AnimationSpec vectorize(TwoWayConverter converter);
}
