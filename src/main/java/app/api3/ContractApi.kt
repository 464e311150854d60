/*
 * Declares the contract lifecycle calls against api/v1/users/contracts as suspending Retrofit
 * methods. Three POSTs create a contract: one for a new customer, one for an existing customer id
 * and one for a new user. Reads, update, revoke, cancel and tariff lookup address a single
 * contract through the contractId path segment. Update, revoke and cancel all return the contract
 * as GetContractResponseDto.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.CancelContractRequestDto
import de.syletec.ladeapp.apimodel.model.CreateContractNewCustomerRequestDto
import de.syletec.ladeapp.apimodel.model.CreateContractNewUserRequestDto
import de.syletec.ladeapp.apimodel.model.CreateContractRequestDto
import de.syletec.ladeapp.apimodel.model.CreateContractResponseDto
import de.syletec.ladeapp.apimodel.model.GetContractResponseDto
import de.syletec.ladeapp.apimodel.model.GetContractTariffsResponseDto
import de.syletec.ladeapp.apimodel.model.GetContractsResponseDto
import de.syletec.ladeapp.apimodel.model.UpdateContractRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContractApi {
    @POST("api/v1/users/contracts/new-customer")
    suspend fun createNewCustomerContract(@Body request: CreateContractNewCustomerRequestDto): CreateContractResponseDto

    /**
     * The customerId is URL-encoded into the path, and the contract data goes in the body.
     */
    @POST("api/v1/users/contracts/customer/{customerId}")
    suspend fun createCustomerContract(
        @Path("customerId") customerId: String,
        @Body request: CreateContractRequestDto,
    ): CreateContractResponseDto

    /**
     * Each list element becomes its own query pair. For example, ["a","b"] is sent as
     * providerIds=a&providerIds=b, and an empty list sends no providerIds parameter at all.
     */
    @GET("api/v1/users/contracts")
    suspend fun getContracts(@Query("providerIds") providerIds: List<String>): GetContractsResponseDto

    @GET("api/v1/users/contracts/{contractId}")
    suspend fun getContract(@Path("contractId") contractId: String): GetContractResponseDto

    @POST("api/v1/users/contracts")
    suspend fun createContract(@Body request: CreateContractNewUserRequestDto): CreateContractResponseDto

    /**
     * The update shares its path with getContract and is told apart only by the HTTP method, POST
     * instead of GET.
     */
    @POST("api/v1/users/contracts/{contractId}")
    suspend fun updateContract(
        @Path("contractId") contractId: String,
        @Body request: UpdateContractRequestDto,
    ): GetContractResponseDto

    /**
     * Revoke sends no body, so the contractId in the path is the whole request.
     */
    @POST("api/v1/users/contracts/{contractId}/revoke")
    suspend fun revokeContract(@Path("contractId") contractId: String): GetContractResponseDto

    /**
     * Unlike revoke, cancel carries a CancelContractRequestDto body along with the path id.
     */
    @POST("api/v1/users/contracts/{contractId}/cancel")
    suspend fun cancelContract(
        @Path("contractId") contractId: String,
        @Body request: CancelContractRequestDto,
    ): GetContractResponseDto

    @GET("api/v1/users/contracts/{contractId}/tariffs")
    suspend fun getContractTariffs(@Path("contractId") contractId: String): GetContractTariffsResponseDto
}
