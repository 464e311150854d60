/*
 * Singleton route for the operators screen. serializer() reads a Lazy filled by
 * FilterRouteSerializers(1) in PUBLICATION mode, so racing first readers may build more than one
 * serializer but all get one shared value. Equality is by type, with a fixed hashCode to match.
 */
package app.filter4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteOperators {

	public static final NavRouteOperators INSTANCE = new NavRouteOperators();

	public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FilterRouteSerializers(1));

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NavRouteOperators)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -186907591;
	}

	public final KSerializer serializer() {
		return (ObjectSerializer) ((Lazy) lazySerializer).getValue();
	}

	@Override
	public final String toString() {
		return "NavRouteOperators";
	}
}
