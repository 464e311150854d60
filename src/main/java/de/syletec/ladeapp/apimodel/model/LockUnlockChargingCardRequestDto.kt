/*
 * Holds a single SettingsStore value, serialized under the JSON key operation.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api.enums.LockOperation as SettingsStore

@JsonClass(generateAdapter = true)
data class LockUnlockChargingCardRequestDto(@Json(name = "operation") val operation: SettingsStore)
