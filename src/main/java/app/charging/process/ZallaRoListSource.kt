package app.charging.process

import app.charging4.ZallaRoPreview

/** The active charge processes, for the map's banner. */
interface ZallaRoListSource {
    suspend fun fetch(): List<ZallaRoPreview>
}
