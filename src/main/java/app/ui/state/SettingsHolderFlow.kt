package app.ui.state

import app.charging2.SettingsHolder
import kotlinx.coroutines.flow.Flow
import work.result.ScreenState

/** The holder's settings flow as the screen-state flow it carries (the station detail state). */
@Suppress("UNCHECKED_CAST")
internal fun SettingsHolder.flow(): Flow<ScreenState<Any>> = settings as Flow<ScreenState<Any>>
