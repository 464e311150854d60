/*
 * Draws the trailing icon of an address row, labelled with the cd_selected string. The icon is a
 * 16dp check when the row is selected and a right chevron when it is not. A selected row whose
 * address is not the default shows no icon. Variants 0 and 1 follow the same rule and differ only
 * in their group keys.
 */
package app.address;

import address.AddressUi;
import app.ui.components.MaterialComponentsKt;
import app.ui2.CheckoutUtils;
import app.ui2.PriceUtils;
import app.chargepoint.ChargePointFilterMapper;
import de.syletec.ladeapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ThemedIconLambda implements Function2
{
	public final int variant;
	public final AddressUi form;
	public final boolean isSelected;

	public ThemedIconLambda( final AddressUi form, final boolean isSelected, final int variant )
	{
		this.variant = variant;
		this.form = form;
		this.isSelected = isSelected;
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
				// When the low two bits of changed are 2, the composer may skip the body and reuse
				// its earlier output.
				if( !composer.shouldExecute( ( changed & 3 ) != 2, changed & 1 ) )
				{
					composer.skipToGroupEnd();
				}
				else
				{
					boolean isDefault = this.form.isDefault;
					boolean isSelected = this.isSelected;
					// Worked cases: a default, selected row shows the check. Any unselected row
					// shows the chevron. A selected, non-default row shows nothing but still opens
					// a group.
					if( isDefault || !isSelected )
					{
						composer.startReplaceGroup(1313060849);
						MaterialComponentsKt.ImageIcon(
							isSelected
								? PriceUtils.getCheck16dp()
								: CheckoutUtils.chevronRight(),
							ChargePointFilterMapper.getStringResource( R.string.cd_selected, composer ),
							null, 0L, composer, 0, 12 );
					}
					else
					{
						// The empty group keeps the following endReplaceGroup call balanced.
						composer.startReplaceGroup(1307071711);
					}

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
					boolean isDefault = this.form.isDefault;
					boolean isSelected = this.isSelected;
					// Same rule as variant 0; only the replace-group keys differ.
					if( isDefault || !isSelected )
					{
						composer.startReplaceGroup(-1473251887);
						MaterialComponentsKt.ImageIcon(
							isSelected
								? PriceUtils.getCheck16dp()
								: CheckoutUtils.chevronRight(),
							ChargePointFilterMapper.getStringResource( R.string.cd_selected, composer ),
							null, 0L, composer, 0, 12 );
					}
					else
					{
						composer.startReplaceGroup(-1479657665);
					}

					composer.endReplaceGroup();
				}

				return Unit.INSTANCE;

		}
	}
}
