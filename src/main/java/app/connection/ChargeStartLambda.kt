/*
 * When invoked, publishes CHARGE_PROCESS_STARTED through the holder's event publisher and ignores
 * the received argument.
 */
package app.connection

import app.charging.process.ZallaRoStarted
import app.events.ChargeEvent

internal class ChargeStartLambda(
    private val holder: SyncUseCase
) {
    suspend operator fun invoke(receiver: ZallaRoStarted) {
        holder.eventPublisher.publish(ChargeEvent.CHARGE_PROCESS_STARTED)
    }
}
