package app.address;

import address.AddressUi;
import app.ui.components.MaterialComponentsKt;
import app.ui2.CheckoutUtils;
import app.ui2.PriceUtils;
import app.chargepoint.ChargePointFilterMapper;
import de.syletec.ladeapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both variants share the same icon logic and differ only in the integer keys passed to the
 * composer.
 */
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
				E0.q_2 composer = (E0.q_2) $composer;
				int changed = ( (Number) $changed ).intValue();
				// Only the low two bits of changed feed this check. For example, changed 2 passes
				// false as the second argument and changed 3 passes true.
				if( !composer.K( changed & 1, ( changed & 3 ) != 2 ) )
				{
					composer.N();
				}
				else
				{
					boolean isDefault = this.form.isDefault;
					boolean isSelected = this.isSelected;
					// An icon is drawn for the default address or for any unselected one. A
					// selected non-default address gets none. Selected shows the check, otherwise
					// the chevron.
					if( isDefault || !isSelected )
					{
						composer.U( 1313060849 );
						MaterialComponentsKt.ImageIcon(
							isSelected
								? PriceUtils.getCheck16dp()
								: CheckoutUtils.chevronRight(),
							ChargePointFilterMapper.getStringResource( R.string.cd_selected, composer ),
							null, 0L, composer, 0, 12 );
					}
					else
					{
						composer.U( 1307071711 );
					}

					// Runs after either branch, so both paths end the same way.
					composer.p( false );
				}

				return Unit.INSTANCE;

			case 1:
				composer = (E0.q_2) $composer;
				changed = ( (Number) $changed ).intValue();
				if( !composer.K( changed & 1, ( changed & 3 ) != 2 ) )
				{
					composer.N();
				}
				else
				{
					boolean isDefault = this.form.isDefault;
					boolean isSelected = this.isSelected;
					if( isDefault || !isSelected )
					{
						composer.U( -1473251887 );
						MaterialComponentsKt.ImageIcon(
							isSelected
								? PriceUtils.getCheck16dp()
								: CheckoutUtils.chevronRight(),
							ChargePointFilterMapper.getStringResource( R.string.cd_selected, composer ),
							null, 0L, composer, 0, 12 );
					}
					else
					{
						composer.U( -1479657665 );
					}

					composer.p( false );
				}

				return Unit.INSTANCE;

		}
	}
}
