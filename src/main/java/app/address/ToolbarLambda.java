/*
 * Repeats a single address call with its selection flag, address and modifier when Compose invokes
 * it. Variant 0 calls AddressItemCard and variant 1 calls AddressFormContainer.
 */
package app.address;

import address.AddressUi;
import addressform.unauth.AddressFormScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarLambda implements Function2
{
	public final int variant;
	public final boolean isVisible;
	public final AddressUi form;
	public final Modifier theme;

	/**
	 * The $default argument picks the variant and $changed is not kept, so any $default other than
	 * 1 falls back to AddressItemCard.
	 */
	public ToolbarLambda(
		boolean selected,
		AddressUi address,
		Modifier modifier,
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
		Composer composer = (Composer) $composer;
		switch( this.variant )
		{
			case 0:
			default:
				// Both branches pass updateChangedFlags(1) as the flag word and ignore the
				// incoming $changed.
				int flags = RecomposeScopeImplKt.updateChangedFlags(1);
				AddressScreensKt.AddressItemCard( this.isVisible, this.form, this.theme, composer, flags );
				return Unit.INSTANCE;

			case 1:
				flags = RecomposeScopeImplKt.updateChangedFlags(1);
				AddressFormScreens.AddressFormContainer( this.isVisible, this.form, this.theme, composer, flags );
				return Unit.INSTANCE;

		}
	}
}
