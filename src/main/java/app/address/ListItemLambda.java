/*
 * Renders the address at a fixed index of a list as one lazy-list item. Variant 0 draws it as an
 * AddressItemCard and variant 1 as an AddressFormContainer, and both receive the same selection
 * flag. The composer may skip the body entirely when its change flags report nothing new.
 */
package app.address;

import address.AddressUi;
import androidx.compose.foundation.lazy.LazyItemScope;
import addressform.unauth.AddressFormScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ListItemLambda implements Function2
{
	public final int variant;
	public final int index;
	public final List items;
	public final boolean isSelected;

	/**
	 * The LazyItemScope receiver is accepted but not stored; only the index, the list, the
	 * selection flag and the variant are kept.
	 */
	public ListItemLambda(
		LazyItemScope $this$itemsIndexed,
		int index,
		List items,
		boolean selectedAddressId,
		int variant
	)
	{
		this.variant = variant;
		this.index = index;
		this.items = items;
		this.isSelected = selectedAddressId;
	}

	@Override
	public final Object invoke( final Object $composer, final Object $changed )
	{
		switch( this.variant )
		{
			case 0:
			default:
				Composer composer = (Composer) $composer;
				int changed = ( (Number) $changed ).intValue();
				// The low two bits of changed decide whether the body may be skipped. With changed
				// = 2 the first argument is false and the composer may call skipToGroupEnd. With 0
				// or 3 it is true and the card is rendered.
				if( !composer.shouldExecute( ( changed & 3 ) != 2, changed & 1 ) )
				{
					composer.skipToGroupEnd();
				}
				else
				{
					int i = this.index;
					// get throws if the index is outside the list, and the element found must be
					// an AddressUi or the cast fails.
					AddressUi address = (AddressUi) this.items.get( i );
					// Each variant wraps its single call in its own replace-group key.
					composer.startReplaceGroup(1617491601);
					AddressScreensKt.AddressItemCard( this.isSelected, address, null, composer, 0 );
					composer.endReplaceGroup();
				}

				return Unit.INSTANCE;

			case 1:
				composer = (Composer) $composer;
				changed = ( (Number) $changed ).intValue();
				if( !composer.shouldExecute( ( changed & 3 ) != 2, changed & 1 ) )
				{
					composer.skipToGroupEnd();
				}
				else
				{
					int i = this.index;
					AddressUi address = (AddressUi) this.items.get( i );
					composer.startReplaceGroup(252597592);
					AddressFormScreens.AddressFormContainer( this.isSelected, address, null, composer, 0 );
					composer.endReplaceGroup();
				}

				return Unit.INSTANCE;

		}
	}
}
