/*
 * Supplies the column content of a top bar option as a composable lambda. On each run it remembers
 * a click action tied to the sync state and passes it, with a full-width modifier, to
 * ProgressIndicator. The three branches differ only in the mode number given to that action. The
 * remembered action is rebuilt only when the composer reports a changed state or holds nothing
 * yet.
 */
package app.charge.ui

import app.ui.components.ComposeComponents.ProgressIndicator
import app.charge.ui.FloatSupplier as TopBarClickAction
import app.ui.map.SyncState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

// Content of a top bar option; mode picks which click action it is bound to
class TopBarActions(val state: SyncState, val mode: Int) : (ColumnScope, Composer, Int) -> Unit {
	override fun invoke(
		topAppBar: ColumnScope,
		composer: Composer,
		i: Int,
	) {
		when (mode) {
			0 -> {
				// If the masked bits of i equal 16 (bit 4 set, bit 0 clear), the first argument is
				// false and the composer may skip this body. Any other pattern, for example i =
				// 17, gives true and runs it.
				if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
					val syncState = state
					val stateChanged = composer.changed(syncState)
					var onClick = composer.rememberedValue()
					// A new SyncState or an empty slot on first composition replaces the action.
					// Otherwise the same instance is reused across recompositions.
					if (stateChanged || onClick === Composer.Empty) {
						onClick = TopBarClickAction(syncState, 0)
						composer.updateRememberedValue(onClick)
					}
					ProgressIndicator(
						onClick as () -> Unit,
						Modifier.fillMaxWidth(),
						composer,
						48,
					)
				} else {
					// When skipping, the group must still be closed so the composer's slot
					// positions stay aligned.
					composer.skipToGroupEnd()
				}
			}
			1 -> {
				if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
					val syncState = state
					val stateChanged = composer.changed(syncState)
					var onClick = composer.rememberedValue()
					if (stateChanged || onClick === Composer.Empty) {
						onClick = TopBarClickAction(syncState, 1)
						composer.updateRememberedValue(onClick)
					}
					ProgressIndicator(
						onClick as () -> Unit,
						Modifier.fillMaxWidth(),
						composer,
						48,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
			else -> {
				if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
					val syncState = state
					val stateChanged = composer.changed(syncState)
					var onClick = composer.rememberedValue()
					if (stateChanged || onClick === Composer.Empty) {
						// Every mode other than 0 and 1, including 2, builds the action with 3.
						onClick = TopBarClickAction(syncState, 3)
						composer.updateRememberedValue(onClick)
					}
					ProgressIndicator(
						onClick as () -> Unit,
						Modifier.fillMaxWidth(),
						composer,
						48,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
