package app.address;

public final class NavRouteAddressListAuthCompanion
{
	/**
	 * Returns the same shared serializer object on every call.
	 */
	public final Zc.a_2 serializer()
	{
		return NavRouteAddressFormAuthSerializer.INSTANCE;
	}
}
