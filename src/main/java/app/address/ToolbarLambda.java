package app.address;

import address.AddressUi;
import addressform.unauth.AddressFormScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2
{
	public final int variant;
	public final boolean isVisible;
	public final AddressUi form;
	public final Q0.r_2 theme;

	/**
	 * $default picks the variant. 1 renders AddressFormContainer, and 0 or any other value renders
	 * AddressItemCard.
	 */
	public ToolbarLambda(
		boolean selected,
		AddressUi address,
		Q0.r_2 modifier,
		int $changed,
		int $default
	)
	{
		this.variant = $default;
		this.isVisible = selected;
		this.form = address;
		this.theme = modifier;
	}

	@Override
	public final Object invoke( final Object $composer, final Object $changed )
	{
		E0.q_2 composer = (E0.q_2) $composer;
		switch( this.variant )
		{
			case 0:
			default:
				// Both variants derive the flag word from the constant 1, never from the changed
				// argument.
				int flags = E0.c_2.s( 1 );
				AddressScreensKt.AddressItemCard( this.isVisible, this.form, this.theme, composer, flags );
				return Unit.INSTANCE;

			case 1:
				flags = E0.c_2.s( 1 );
				AddressFormScreens.AddressFormContainer( this.isVisible, this.form, this.theme, composer, flags );
				return Unit.INSTANCE;

		}
	}
}
