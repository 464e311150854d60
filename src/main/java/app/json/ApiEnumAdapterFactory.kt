/*
 * Supplies Moshi JSON adapters in one of two modes picked at construction. Mode 0 claims only
 * types carrying @SerializeNull and hands them to the next matching adapter with nulls written
 * out. Any other mode maps a fixed list of API enum classes to EnumJsonAdapter instances that
 * decode unknown strings to each enum's UNKNOWN_API_VALUE. For types it does not claim, a mode
 * returns null, which tells Moshi to ask its remaining factories. The companion keeps a shared
 * mode-0 instance.
 */
package app.json

import app.api.enums.BlockReason as ApiCategoryType
import app.api.enums.RestrictionType as ApiOptionType
import app.api.enums.CardStatusApi as ApiVariantType
import app.api.enums.AuthMethod
import app.api.enums.CalculationState
import app.api.enums.ZallaRoStatusApi
import app.api.enums.ChargePointStatus
import app.api.enums.ConnectorType
import app.api.enums.ContractStatus
import app.api.enums.CountryCode
import app.api.enums.Currency2
import app.api.enums.DocumentType
import app.api.enums.ErrorCode
import app.api.enums.FeeType
import app.api.enums.ImageType
import app.api.enums.LocationType
import app.api.enums.PaymentEventType
import app.api.enums.PaymentMethod
import app.api.enums.PaymentStatusKind
import app.api.enums.ResourceStatus
import app.api.enums.SettlementStatus
import app.api.enums.TerminationDateRule
import app.api.enums.TransactionStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import de.syletec.ladeapp.apimodel.SerializeNull
import java.lang.reflect.Type

class ApiEnumAdapterFactory(
    val mode: Int
) : JsonAdapter.Factory {


    /**
     * Moshi calls this for each requested type and annotation set; the mode is checked first, so
     * one instance never does both jobs.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        when (mode) {
            0 -> {
                // Only handles types qualified with @SerializeNull; the next adapter then writes nulls too
                val nextAnnotations = Types.nextAnnotations(annotations, SerializeNull::class.java)
                    ?: return null
                // nextAdapter only looks at factories after this one, and the qualifier is already
                // stripped, so the lookup cannot land here again; register this factory before the
                // one that adapts the bare type. For example, a @SerializeNull property holding
                // null is then written as null instead of being left out.
                return moshi.nextAdapter<Any>(this, type, nextAnnotations).serializeNulls()
            }
            else -> return when {
                // Comparing by identity against each Class object means only the raw enum class
                // matches, and any other Type form falls to null. A JSON string with no matching
                // constant reads as UNKNOWN_API_VALUE instead of failing, and nullSafe maps JSON
                // null to and from Kotlin null; for example, an unseen connector string becomes
                // ConnectorType.UNKNOWN_API_VALUE.
                type === SettlementStatus::class.java -> EnumJsonAdapter.create(SettlementStatus::class.java).withUnknownFallback(SettlementStatus.UNKNOWN_API_VALUE).nullSafe()
                type === TerminationDateRule::class.java -> EnumJsonAdapter.create(TerminationDateRule::class.java).withUnknownFallback(TerminationDateRule.UNKNOWN_API_VALUE).nullSafe()
                type === AuthMethod::class.java -> EnumJsonAdapter.create(AuthMethod::class.java).withUnknownFallback(AuthMethod.UNKNOWN_API_VALUE).nullSafe()
                type === ConnectorType::class.java -> EnumJsonAdapter.create(ConnectorType::class.java).withUnknownFallback(ConnectorType.UNKNOWN_API_VALUE).nullSafe()
                type === ChargePointStatus::class.java -> EnumJsonAdapter.create(ChargePointStatus::class.java).withUnknownFallback(ChargePointStatus.UNKNOWN_API_VALUE).nullSafe()
                type === ZallaRoStatusApi::class.java -> EnumJsonAdapter.create(ZallaRoStatusApi::class.java).withUnknownFallback(ZallaRoStatusApi.UNKNOWN_API_VALUE).nullSafe()
                // ApiOptionType, ApiCategoryType and ApiVariantType are import aliases, so these
                // branches match RestrictionType, BlockReason and CardStatusApi.
                type === ApiOptionType::class.java -> EnumJsonAdapter.create(ApiOptionType::class.java).withUnknownFallback(ApiOptionType.UNKNOWN_API_VALUE).nullSafe()
                type === ApiCategoryType::class.java -> EnumJsonAdapter.create(ApiCategoryType::class.java).withUnknownFallback(ApiCategoryType.UNKNOWN_API_VALUE).nullSafe()
                type === TransactionStatus::class.java -> EnumJsonAdapter.create(TransactionStatus::class.java).withUnknownFallback(TransactionStatus.UNKNOWN_API_VALUE).nullSafe()
                type === ContractStatus::class.java -> EnumJsonAdapter.create(ContractStatus::class.java).withUnknownFallback(ContractStatus.UNKNOWN_API_VALUE).nullSafe()
                type === CountryCode::class.java -> EnumJsonAdapter.create(CountryCode::class.java).withUnknownFallback(CountryCode.UNKNOWN_API_VALUE).nullSafe()
                type === Currency2::class.java -> EnumJsonAdapter.create(Currency2::class.java).withUnknownFallback(Currency2.UNKNOWN_API_VALUE).nullSafe()
                type === ResourceStatus::class.java -> EnumJsonAdapter.create(ResourceStatus::class.java).withUnknownFallback(ResourceStatus.UNKNOWN_API_VALUE).nullSafe()
                type === ErrorCode::class.java -> EnumJsonAdapter.create(ErrorCode::class.java).withUnknownFallback(ErrorCode.UNKNOWN_API_VALUE).nullSafe()
                type === DocumentType::class.java -> EnumJsonAdapter.create(DocumentType::class.java).withUnknownFallback(DocumentType.UNKNOWN_API_VALUE).nullSafe()
                type === LocationType::class.java -> EnumJsonAdapter.create(LocationType::class.java).withUnknownFallback(LocationType.UNKNOWN_API_VALUE).nullSafe()
                type === ImageType::class.java -> EnumJsonAdapter.create(ImageType::class.java).withUnknownFallback(ImageType.UNKNOWN_API_VALUE).nullSafe()
                type === PaymentEventType::class.java -> EnumJsonAdapter.create(PaymentEventType::class.java).withUnknownFallback(PaymentEventType.UNKNOWN_API_VALUE).nullSafe()
                type === PaymentStatusKind::class.java -> EnumJsonAdapter.create(PaymentStatusKind::class.java).withUnknownFallback(PaymentStatusKind.UNKNOWN_API_VALUE).nullSafe()
                type === PaymentMethod::class.java -> EnumJsonAdapter.create(PaymentMethod::class.java).withUnknownFallback(PaymentMethod.UNKNOWN_API_VALUE).nullSafe()
                type === CalculationState::class.java -> EnumJsonAdapter.create(CalculationState::class.java).withUnknownFallback(CalculationState.UNKNOWN_API_VALUE).nullSafe()
                type === ApiVariantType::class.java -> EnumJsonAdapter.create(ApiVariantType::class.java).withUnknownFallback(ApiVariantType.UNKNOWN_API_VALUE).nullSafe()
                type === FeeType::class.java -> EnumJsonAdapter.create(FeeType::class.java).withUnknownFallback(FeeType.UNKNOWN_API_VALUE).nullSafe()
                else -> null
            }
        }
    }


    companion object {

        @JvmField
        val serializeNullFactory: ApiEnumAdapterFactory = ApiEnumAdapterFactory(0)
    }
}
