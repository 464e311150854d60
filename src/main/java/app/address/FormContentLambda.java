/*
 * Captures the full argument list of AddressFormFields and repeats that call when Compose invokes
 * it with a composer. The arguments are two DropdownInput holders, ten FormInput holders, six
 * booleans and a submit callback.
 */
package app.address;

import app.ui.components.DropdownInput;
import app.ui.components.FormInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormContentLambda implements Function2
{
	public final boolean isRequired;
	public final boolean isVisible;
	public final boolean showErrors;
	public final boolean isEditable;
	public final boolean isValid;
	public final boolean showHelp;
	public final DropdownInput header;
	public final FormInput nameState;
	public final FormInput streetState;
	public final FormInput zipState;
	public final FormInput cityState;
	public final FormInput countryState;
	public final FormInput phoneState;
	public final FormInput emailState;
	public final FormInput notesState;
	public final DropdownInput footer;
	public final FormInput deleteState;
	public final FormInput saveState;
	public final Function0 onSubmit;

	/**
	 * The $changed argument is not kept; invoke builds its own flag word instead.
	 */
	public FormContentLambda(
		DropdownInput surgeryName,
		FormInput name,
		FormInput street,
		FormInput zip,
		FormInput city,
		FormInput country,
		FormInput phone,
		FormInput email,
		FormInput website,
		DropdownInput stickyContent,
		FormInput saveAction,
		FormInput cancelAction,
		boolean isProgress,
		boolean isError,
		boolean isOffline,
		boolean showDivider,
		Function0 changed,
		boolean disabled,
		boolean showBadge,
		int $changed
	)
	{
		// Several parameters land in fields with different names. website goes to notesState,
		// saveAction to saveState, cancelAction to deleteState, isProgress to isEditable, isError
		// to isRequired, isOffline to isValid, showDivider to isVisible, changed to onSubmit,
		// disabled to showErrors and showBadge to showHelp. invoke reads them back in constructor
		// order, so each value reaches AddressFormFields at the same position it had here.
		this.header = surgeryName;
		this.nameState = name;
		this.streetState = street;
		this.zipState = zip;
		this.cityState = city;
		this.countryState = country;
		this.phoneState = phone;
		this.emailState = email;
		this.notesState = website;
		this.footer = stickyContent;
		this.saveState = saveAction;
		this.deleteState = cancelAction;
		this.isEditable = isProgress;
		this.isRequired = isError;
		this.isValid = isOffline;
		this.isVisible = showDivider;
		this.onSubmit = changed;
		this.showErrors = disabled;
		this.showHelp = showBadge;
	}

	@Override
	public final Object invoke( final Object $composer, final Object $changed )
	{
		Composer composer = (Composer) $composer;
		// The call is repeated with a fixed flag word of 1 passed through updateChangedFlags,
		// whatever $changed arrives.
		int flags = RecomposeScopeImplKt.updateChangedFlags(1);
		AddressScreensKt.AddressFormFields(
			this.header,
			this.nameState,
			this.streetState,
			this.zipState,
			this.cityState,
			this.countryState,
			this.phoneState,
			this.emailState,
			this.notesState,
			this.footer,
			this.saveState,
			this.deleteState,
			this.isEditable,
			this.isRequired,
			this.isValid,
			this.isVisible,
			this.onSubmit,
			this.showErrors,
			this.showHelp,
			composer,
			flags
		);
		return Unit.INSTANCE;
	}
}
