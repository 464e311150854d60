/*
 * Maps serialization descriptors back to Kotlin classes, and maps charging card statuses to a
 * theme colour role and a string resource. The file-level suppressions allow a reference to the
 * library's internal nullable descriptor type. The opt-in covers the internal serialization API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui2

import de.syletec.ladeapp.R
import androidx.compose.runtime.Composable
import app.charging4.CardStatus
import app.theme.AppColorRoles
import app.theme.AppTheme
import app.persistence.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlin.reflect.KClass

internal object ModelUtils {
    /**
     * Only ContextDescriptor carries a class. A nullable descriptor is unwrapped through original
     * and checked again, so a nullable contextual descriptor still resolves. Every other
     * descriptor gives null.
     */
    fun SerialDescriptor.toKClass(): KClass<*>? {
        return when (this) {
            is ContextDescriptor -> this.kClass
            is SerialDescriptorForNullable -> this.original.toKClass()
            else -> null
        }
    }

    /**
     * This reads AppTheme.colors, so it can only run during composition. AVAILABLE is the only
     * status mapped to the green role; the other eight statuses all map to red.
     */
    @Composable
    internal fun CardStatus.selectTextStyle(): AppColorRoles {
        return when (this) {
            CardStatus.AVAILABLE -> AppTheme.colors.statusGreen
            CardStatus.OUT_OF_SERVICE -> AppTheme.colors.statusRed
            CardStatus.PREPARING -> AppTheme.colors.statusRed
            CardStatus.OCCUPIED -> AppTheme.colors.statusRed
            CardStatus.FINISHING -> AppTheme.colors.statusRed
            CardStatus.OUT_OF_SERVICE_ADMIN -> AppTheme.colors.statusRed
            CardStatus.WAITING_FOR_APPROVAL -> AppTheme.colors.statusRed
            CardStatus.PROCESSING -> AppTheme.colors.statusRed
            CardStatus.OUT_OF_SERVICE_REALTIME -> AppTheme.colors.statusRed
        }
    }

    /**
     * Returns one string resource id per status, and the when must stay exhaustive.
     * OUT_OF_SERVICE_ADMIN uses the incompatible label, not an out-of-service label.
     */
    internal fun CardStatus.getLabelRes(): Int {
        return when (this) {
            CardStatus.AVAILABLE -> R.string.station_connection_state_available
            CardStatus.PREPARING -> R.string.station_connection_state_preparing
            CardStatus.OCCUPIED -> R.string.station_connection_state_occupied
            CardStatus.OUT_OF_SERVICE -> R.string.station_connection_state_out_of_service
            CardStatus.WAITING_FOR_APPROVAL -> R.string.station_connection_state_waiting_for_approval
            CardStatus.OUT_OF_SERVICE_ADMIN -> R.string.station_connection_state_incompatible
            CardStatus.PROCESSING -> R.string.station_connection_state_processing
            CardStatus.FINISHING -> R.string.station_connection_state_finishing
            CardStatus.OUT_OF_SERVICE_REALTIME -> R.string.station_connection_state_out_of_service_realtime
        }
    }
}
