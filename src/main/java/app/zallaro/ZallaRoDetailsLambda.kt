/*
 * Builds a suspend lambda that fetches this tracker's process details in contract mode and maps
 * them to domain form.
 */
package app.zallaro

import mappers.ChargeProcessDetailsMapper
import app.api.enums.ZallaRoMode
import app.zallaro.ZallaRoDetailsRepository as ZallaRoTracker

internal fun ZallaRoTracker.zallaRoDetailsLambda(): suspend () -> Any? = {
    val dto = service.getZallaRoDetails(id, ZallaRoMode.CONTRACT)
    val result = ChargeProcessDetailsMapper.toDomain(dto)
    result
}
