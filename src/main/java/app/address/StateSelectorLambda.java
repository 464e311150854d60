/*
 * Reads a single value from an AddressEditViewModel, chosen by an index fixed at construction.
 * Indices 0 to 16 return raw field values or stored validation results. Indices 17 to 22 run
 * resolveCountryFormat or validateLength on a field. Indices 23 to 25 turn the presence of a
 * salutation, provider or country into Valid or EmptySlot. Index 26 reports whether the whole form
 * passes, and any other index returns the provider id. Each value is computed at invoke time, so
 * it reflects the view model's state at that moment.
 */
package app.address;

import app.charging4.Country;
import app.charging4.Salutation;
import app.ui.components.ContentSlot;
import app.ui.components.EmptySlot;
import app.ui.components.MaterialComponentsKt;
import app.ui.components.ValidationState;
import kotlin.collections.ArraysKt;


import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StateSelectorLambda implements Function0
{
	public final int index;
	public final AddressEditViewModel state;

	public StateSelectorLambda( final AddressEditViewModel state, final int index )
	{
		this.index = index;
		this.state = state;
	}

	@Override
	public final Object invoke()
	{
		int index = this.index;
		EmptySlot emptySlot = EmptySlot.INSTANCE;
		ValidationState valid = ValidationState.Valid.INSTANCE;
		boolean flag = true;
		AddressEditViewModel state = this.state;
		switch( index )
		{
			case 0:
				return state.getCompanyName();

			case 1:
				return (ContentSlot) state.cityValidation.getValue();

			case 2:
				return state.getCountry();

			case 3:
				return state.isReseller();

			case 4:
				return state.getLastName();

			case 5:
				return state.getVatId();

			case 6:
				return state.getSalutation();

			case 7:
				return state.getFirstName();

			case 8:
				return (ContentSlot) state.firstNameValidation.getValue();

			case 9:
				return (ContentSlot) state.lastNameValidation.getValue();

			case 10:
				return state.getStreet();

			case 11:
				return (ContentSlot) state.streetValidation.getValue();

			case 12:
				return state.getHouseNumber();

			case 13:
				return (ContentSlot) state.houseNumberValidation.getValue();

			case 14:
				return state.getPostalCode();

			case 15:
				return (ContentSlot) state.postalCodeValidation.getValue();

			case 16:
				return state.getCity();

			case 17:
				return AddressScreensKt.resolveCountryFormat( state.getFirstName() );

			case 18:
				// Last name is checked with bounds 2 and 50, while postal code and city below pass
				// Integer.MAX_VALUE as the upper bound.
				return MaterialComponentsKt.validateLength( state.getLastName(), 2, 50 );

			case 19:
				return AddressScreensKt.resolveCountryFormat( state.getStreet() );

			case 20:
				return AddressScreensKt.resolveCountryFormat( state.getHouseNumber() );

			case 21:
				return MaterialComponentsKt.validateLength( state.getPostalCode(), 2, Integer.MAX_VALUE );

			case 22:
				return MaterialComponentsKt.validateLength( state.getCity(), 2, Integer.MAX_VALUE );

			// A null salutation yields EmptySlot and anything else yields ValidationState.Valid;
			// cases 24 and 25 apply the same rule to provider and country.
			case 23:
				return state.getSalutation() != null ? valid : emptySlot;

			case 24:
				return state.getProviderId() != null ? valid : emptySlot;

			case 25:
				return state.getCountry() != null ? valid : emptySlot;

			case 26:
				// Collects eight validation slots in a fixed order: first name, last name,
				// country, street, postal code, city, salutation and provider.
				List contentSlots = ArraysKt.asList(
					new ContentSlot[]{
						(ContentSlot) state.firstNameValidation.getValue(),
						(ContentSlot) state.lastNameValidation.getValue(),
						(ContentSlot) state.countryValidation.getValue(),
						(ContentSlot) state.streetValidation.getValue(),
						(ContentSlot) state.postalCodeValidation.getValue(),
						(ContentSlot) state.cityValidation.getValue(),
						(ContentSlot) state.salutationValidation.getValue(),
						(ContentSlot) state.providerValidation.getValue()
					}
				);
				// true only when every slot is valid
				if( contentSlots != null && contentSlots.isEmpty() )
				{
					return flag;
				}
				else
				{
					// The first element that is not a ValidationState ends the loop with false,
					// while any ValidationState subtype counts as passing. For example, if the
					// sixth element, the city slot, is some other ContentSlot, the result is false
					// even when the other seven pass.
					Iterator i = contentSlots.iterator();

					do
					{
						if( !i.hasNext() ) return flag;
					}
					while( ( (ContentSlot) i.next() ) instanceof ValidationState );

					flag = false;
					return flag;
				}

			default:
				// Indices above 26 and any negative index return the provider id.
				return state.getProviderId();

		}
	}
}
