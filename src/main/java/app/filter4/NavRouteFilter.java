/*
 * Route singleton whose serializer is built lazily by FilterRouteSerializers(0) in PUBLICATION
 * mode. Concurrent first calls may each run the initializer, but all receive the first published
 * value. Any NavRouteFilter equals any other, which the constant hashCode matches.
 */
package app.filter4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@WithSerializer
public final class NavRouteFilter {

	public static final NavRouteFilter INSTANCE = new NavRouteFilter();

	public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FilterRouteSerializers(0));

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NavRouteFilter)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 414108622;
	}

	public final KSerializer serializer() {
		return (ObjectSerializer) ((Lazy) lazySerializer).getValue();
	}

	@Override
	public final String toString() {
		return "NavRouteFilter";
	}
}
