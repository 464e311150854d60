/*
 * Captures every argument of AddressFormContent and repeats that call when Compose invokes it with
 * a composer. The arguments are navigation callbacks, loading and enabled flags, two dropdown
 * inputs, ten text inputs, a step label, display booleans, a ScreenState and a Modifier. Field
 * names describe layout roles that do not match the parameters they hold. To change a value
 * safely, trace it from the constructor parameter through its field to its position in the call.
 */
package app.address;

import app.ui.components.DropdownInput;
import app.ui.components.FormInput;
import work.result.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2
{
	public final boolean isEnabled;
	public final boolean showBadge;
	public final boolean isLoading;
	public final boolean showHint;
	public final boolean showDivider;
	public final boolean showSummary;
	public final boolean isSelected;
	public final DropdownInput header;
	public final FormInput bodyState;
	public final FormInput primaryAction;
	public final FormInput titleState;
	public final FormInput leadingIcon;
	public final FormInput footerState;
	public final Function0 onBack;
	public final DropdownInput contentHeader;
	public final FormInput tertiaryAction;
	public final FormInput trailingIcon;
	public final FormInput errorState;
	public final FormInput secondaryAction;
	public final FormInput subtitleState;
	public final Function0 onConfirm;
	public final Function0 onSelect;
	public final Function0 onCancel;
	public final String message;
	public final ScreenState modifier;
	public final Modifier colors;

	/**
	 * composableName is accepted but not stored; invoke builds its own flag word instead.
	 */
	public ScreenContentLambda(
		Function0 onBack,
		boolean isLoading,
		boolean isEnabled,
		DropdownInput praxisInfo,
		FormInput praxisInput,
		FormInput practiceInput,
		FormInput addressInput,
		FormInput contactInput,
		FormInput bankAccountInput,
		FormInput expenseAccountInput,
		FormInput debtorInput,
		FormInput vatInput,
		FormInput recipientInput,
		FormInput telematikInput,
		DropdownInput infoSection,
		Function0 onNext,
		Function0 onPrevious,
		String stepLabel,
		boolean showProgress,
		boolean showSteps,
		boolean showLabels,
		boolean allowSkip,
		ScreenState navigationState,
		Function0 onSkip,
		boolean showProperties,
		Modifier modifier,
		int composableName
	)
	{
		this.onBack = onBack;
		this.isLoading = isLoading;
		this.isEnabled = isEnabled;
		// The ten FormInput parameters land in role-named fields: praxisInput in titleState,
		// bankAccountInput in primaryAction, vatInput in leadingIcon, telematikInput in errorState
		// and so on. invoke reads them back in constructor order, so AddressFormContent still
		// receives each one at its original position.
		this.header = praxisInfo;
		this.titleState = praxisInput;
		this.subtitleState = practiceInput;
		this.bodyState = addressInput;
		this.footerState = contactInput;
		this.primaryAction = bankAccountInput;
		this.secondaryAction = expenseAccountInput;
		this.tertiaryAction = debtorInput;
		this.leadingIcon = vatInput;
		this.trailingIcon = recipientInput;
		this.errorState = telematikInput;
		this.contentHeader = infoSection;
		// onNext, onPrevious and onSkip are stored as onConfirm, onCancel and onSelect. The
		// ScreenState sits in the field named modifier, while the real Modifier sits in colors.
		this.onConfirm = onNext;
		this.onCancel = onPrevious;
		this.message = stepLabel;
		// showProgress, showSteps, showLabels and allowSkip go to showDivider, showBadge, showHint
		// and showSummary, and are passed on in that same order.
		this.showDivider = showProgress;
		this.showBadge = showSteps;
		this.showHint = showLabels;
		this.showSummary = allowSkip;
		this.modifier = navigationState;
		this.onSelect = onSkip;
		this.isSelected = showProperties;
		this.colors = modifier;
	}

	@Override
	public final Object invoke( final Object composer, final Object changed )
	{
		Composer $composer = (Composer) composer;
		// The flag word is fixed at 1 through updateChangedFlags, and the incoming changed
		// argument is not read.
		int flags = RecomposeScopeImplKt.updateChangedFlags(1);
		AddressScreensKt.AddressFormContent(
			this.onBack,
			this.isLoading,
			this.isEnabled,
			this.header,
			this.titleState,
			this.subtitleState,
			this.bodyState,
			this.footerState,
			this.primaryAction,
			this.secondaryAction,
			this.tertiaryAction,
			this.leadingIcon,
			this.trailingIcon,
			this.errorState,
			this.contentHeader,
			this.onConfirm,
			this.onCancel,
			this.message,
			this.showDivider,
			this.showBadge,
			this.showHint,
			this.showSummary,
			this.modifier,
			this.onSelect,
			this.isSelected,
			this.colors,
			$composer,
			flags
		);
		return Unit.INSTANCE;
	}
}
