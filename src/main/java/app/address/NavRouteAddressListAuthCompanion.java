/*
 * Returns the shared NavRouteAddressFormAuthSerializer instance whenever a serializer is
 * requested.
 */
package app.address;

import kotlinx.serialization.KSerializer;

public final class NavRouteAddressListAuthCompanion
{
	public final KSerializer serializer()
	{
		return NavRouteAddressFormAuthSerializer.INSTANCE;
	}
}
