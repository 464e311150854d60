/*
 * Builds a lookup table from each AddressType constant's ordinal to a small case number: BILLING
 * maps to 1 and SHIPPING to 2.
 */
package app.address;

import de.syletec.ladeapp.model.AddressType;

public abstract class AddressTypeMapping
{
	public static final int[] $SwitchMap$de$syletec$ladeapp$model$AddressType;

	static
	{
		int[] mapping = new int[ AddressType.values().length ];
		// If a constant is absent at run time, the error is swallowed and its slot keeps the
		// default 0.
		try
		{
			mapping[ AddressType.BILLING.ordinal() ] = 1;
		}
		catch( NoSuchFieldError e ) {}
		try
		{
			mapping[ AddressType.SHIPPING.ordinal() ] = 2;
		}
		catch( NoSuchFieldError e ) {}
		$SwitchMap$de$syletec$ladeapp$model$AddressType = mapping;
	}
}
