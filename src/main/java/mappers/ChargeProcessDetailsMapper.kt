package mappers

import app.charging4.ChargeDetails
import app.ui2.toZallaRoDetails
import de.syletec.ladeapp.apimodel.model.ZallaRoDetailsDto

/** Turns the API's charge-process details into the app's [ChargeDetails]. */
object ChargeProcessDetailsMapper {
    fun toDomain(dto: ZallaRoDetailsDto): ChargeDetails = dto.toZallaRoDetails()
}
