/*
 * Serializable singleton route for the transactions auth screen, built like
 * TransactionFiltersRoute but with ValueSupplier(19) as the lazy serializer source. Equality
 * ignores identity and holds for every instance of the class. The constant hashCode keeps hashing
 * consistent with that equality.
 */
package app.transactions2;

import app.charging4.ValueSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TransactionsAuthRoute {
    public static final TransactionsAuthRoute INSTANCE = new TransactionsAuthRoute();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ValueSupplier(19));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionsAuthRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -161328637;
    }

    public final KSerializer serializer() {
        // The cast relies on ValueSupplier(19) producing a KSerializer. Any other value fails here
        // with ClassCastException on first use.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NavRouteTransactionsAuth";
    }
}
