/*
 * Supplier that returns the result of j() on the first KType in a list. Every variant value takes
 * the same path.
 */
package app.serialization;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class KTypeProvider implements Function0 {
    public final int variant;
    public final List typeArguments;

    public KTypeProvider(int variant, List typeArguments) {
        this.variant = variant;
        this.typeArguments = typeArguments;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // An empty typeArguments list makes List.get throw IndexOutOfBoundsException.
                return ((KType) this.typeArguments.get(0)).j();
            default:
                return ((KType) this.typeArguments.get(0)).j();
        }
    }
}
