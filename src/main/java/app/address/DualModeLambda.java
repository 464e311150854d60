/*
 * Stores the arguments for one of two composable calls and repeats that call when invoked with a
 * composer. Mode 0 renders AddressListContent and mode 1 renders AddressScaffold. Each constructor
 * fixes the mode and packs its arguments into shared, loosely typed fields. As a result, leading
 * holds a ScreenState in mode 0 but a Function1 in mode 1, and state holds a String in mode 0 but
 * a Success in mode 1. invoke casts each field back to the type that its mode stored. A field
 * filled by one constructor must therefore only be read by the branch of the same mode, or the
 * cast fails.
 */
package app.address;

import addressform.unauth.AddressFormScreens;

import work.result.ScreenState;
import work.result.Success;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DualModeLambda implements Function2
{
	public final int mode;
	public final boolean enabled;
	public final String title;
	public final Function0 onClick;
	public final Object leading;
	public final Object trailing;
	public final Function1 icon;
	public final Function0 onDelete;
	public final Function0 onEdit;
	public final Modifier theme;
	public final Object state;
	public final int changedFlags;
	public final int changedFlags2;

	/**
	 * Mode 1 constructor. screenState goes to state, showProgress to leading and showFooter to
	 * trailing. error goes to onDelete and success to onEdit, and case 1 passes onDelete before
	 * onEdit, so they reach AddressScaffold in constructor order.
	 */
	public DualModeLambda(
		String title,
		Function0 onClick,
		boolean enabled,
		Success screenState,
		Function1 content,
		Function0 error,
		Function0 success,
		Modifier showError,
		Function1 showProgress,
		Function1 showFooter,
		int showContent,
		int selected
	)
	{
		this.mode = 1;
		this.title = title;
		this.onClick = onClick;
		this.enabled = enabled;
		this.state = screenState;
		this.icon = content;
		this.onDelete = error;
		this.onEdit = success;
		this.theme = showError;
		this.leading = showProgress;
		this.trailing = showFooter;
		this.changedFlags = showContent;
		this.changedFlags2 = selected;
	}

	/**
	 * Mode 0 constructor. The ScreenState goes to leading, the String to state and the Float to
	 * trailing. enabled1 goes to onEdit and modifier to onDelete. Case 0 passes onEdit before
	 * onDelete, so they also reach AddressListContent in constructor order.
	 */
	public DualModeLambda(
		String title1,
		Function0 onClick,
		boolean enabled,
		ScreenState title,
		Function1 onClick1,
		Function0 enabled1,
		Function0 modifier,
		Modifier subtitle,
		String state,
		Float screenState,
		int content,
		int error
	)
	{
		this.mode = 0;
		this.title = title1;
		this.leading = title;
		this.onClick = onClick;
		this.enabled = enabled;
		this.icon = onClick1;
		this.onEdit = enabled1;
		this.onDelete = modifier;
		this.theme = subtitle;
		this.state = state;
		this.trailing = screenState;
		this.changedFlags = content;
		this.changedFlags2 = error;
	}

	@Override
	public final Object invoke( final Object $composer, final Object $changed )
	{
		// Any mode value other than 1 falls into the AddressListContent branch.
		switch( this.mode )
		{
			case 0:
			default:
				Composer composer = (Composer) $composer;
				// Mode 0 runs only the first flag word through updateChangedFlags, with its lowest
				// bit set; the second word is passed on exactly as stored.
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AddressScreensKt.AddressListContent(
					this.title,
					this.onClick,
					this.enabled,
					(ScreenState) this.leading,
					this.icon,
					this.onEdit,
					this.onDelete,
					this.theme,
					(String) this.state,
					(Float) this.trailing,
					composer,
					flags,
					this.changedFlags2
				);
				return Unit.INSTANCE;

			case 1:
				composer = (Composer) $composer;
				flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				// Unlike mode 0, mode 1 also runs the second flag word through updateChangedFlags,
				// but without setting any bit on it.
				int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
				AddressFormScreens.AddressScaffold(
					this.title,
					this.onClick,
					this.enabled,
					(Success) this.state,
					this.icon,
					this.onDelete,
					this.onEdit,
					this.theme,
					(Function1) this.leading,
					(Function1) this.trailing,
					composer,
					flags,
					defaultFlags
				);
				return Unit.INSTANCE;

		}
	}
}
