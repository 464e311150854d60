package de.syletec.ladeapp.apimodel.model

import json.Json
import json.JsonClass
import enums.SettingsStore

/**
 * Request body with one operation value, required and non-null.
 */
@JsonClass(generateAdapter = true)
data class LockUnlockChargingCardRequestDto(@Json(name = "operation") val operation: SettingsStore)
