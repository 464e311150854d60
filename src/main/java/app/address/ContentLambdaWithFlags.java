/*
 * Holds the arguments for one VatSection call and repeats that call whenever Compose invokes it
 * with a composer, so the section can be redrawn on its own.
 */
package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambdaWithFlags implements Function2
{
	public final boolean isExpanded;
	public final boolean isCompact;
	public final Function0 content;
	public final int changedFlags;

	public ContentLambdaWithFlags(
		Function0 content,
		boolean showError,
		boolean showLoading,
		int $changed
	)
	{
		// showError is stored in isCompact and showLoading in isExpanded. invoke passes isCompact
		// and then isExpanded, so swapping these assignments changes which VatSection argument
		// each value reaches.
		this.isCompact = showError;
		this.isExpanded = showLoading;
		this.content = content;
		this.changedFlags = $changed;
	}

	@Override
	public final Object invoke( final Object $composer, final Object $changed )
	{
		Composer composer = (Composer) $composer;
		// The stored flags get their lowest bit set before updateChangedFlags runs, and the
		// $changed passed to invoke is not read.
		AddressScreensKt.VatSection(
			RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
			composer,
			this.content,
			this.isCompact,
			this.isExpanded
		);
		return Unit.INSTANCE;
	}
}
