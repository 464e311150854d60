/*
 * Builds a ContractsState from the contracts response and the user's profile. Each contract DTO
 * becomes a ContractPreview, and the providers come from the profile's customers, with one entry
 * per provider id.
 */
package app.contracts

import app.charging4.ContractPreview
import app.charging4.Profile
import de.syletec.ladeapp.apimodel.model.ContractPreviewDto
import de.syletec.ladeapp.apimodel.model.GetContractsResponseDto
import kotlinx.collections.immutable.toImmutableList

/** The user's contracts of [response] with the providers of their customers, each once. */
fun contractsStateOf(response: GetContractsResponseDto, profile: Profile): ContractsState =
    ContractsState(
        contracts = response.contracts.map { it.toContractPreview() },
        providers = profile.customers.map { it.provider }.distinctBy { it.id }.toImmutableList(),
    )

/**
 * Passes the DTO's fields by position, so their order must match ContractPreview's constructor.
 */
fun ContractPreviewDto.toContractPreview(): ContractPreview =
    ContractPreview(contractId, status, pelraDorName, startedDateTime, endDateTime, providerId)
