/*
 * Describes a serializable navigation route that carries no data. There is one shared INSTANCE,
 * equality depends on type only, the hash is constant, and the serializer is built lazily on first
 * use.
 */
package app.address;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.filter4.RouteObjectSerializers;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NavRouteAddressListAuth
{
	public static final NavRouteAddressListAuth INSTANCE = new NavRouteAddressListAuth();

	@Override
	public final boolean equals( final Object other )
	{
		if( this == other ) return true;

		// Any instance of this class equals any other, which matches the constant hashCode.
		if( !( other instanceof NavRouteAddressListAuth ) ) return false;

		return true;
	}

	@Override
	public final int hashCode()
	{
		return 1661068920;
	}

	/**
	 * With PUBLICATION mode, several threads may build the serializer at once, but every reader
	 * sees the first value that was published.
	 */
	public static final Object serializerDelegate =
		LazyKt.lazy( LazyThreadSafetyMode.PUBLICATION, new RouteObjectSerializers( 11 ) );

	public final KSerializer serializer()
	{
		return (KSerializer) ( (Lazy) serializerDelegate ).getValue();
	}

	@Override
	public final String toString()
	{
		return "NavRouteAddressListAuth";
	}
}
