/*
 * Holds the pair of functions that convert a value to an animation vector and back. The
 * constructor takes the to-vector function first.
 */
package animation;

import kotlin.jvm.functions.Function1;

public final class TwoWayConverter {
    public final Function1 convertFromVector;
    public final Function1 convertToVector;

    public TwoWayConverter(Function1 convertToVector, Function1 convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
