package app.zallaro

import mappers.ChargeProcessDetailsMapper

/**
 * One request per call with no retry, so failures propagate to the caller.
 */
fun ZallaRoTracker.zallaRoDetailsLambda(): suspend () -> Any? = {
    val dto = service.getZallaRoDetails(id, null)
    val result = ChargeProcessDetailsMapper.toDomain(dto)
    result
}
