/*
 * Maps the fee categories the API lists, such as charging sessions, setup, order and monthly fees,
 * to constants through Moshi, and prints each as its API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum FeeType {
    @Json(name = "CHARGING_SESSIONS")
    CHARGING_SESSIONS("CHARGING_SESSIONS"),
    @Json(name = "SETUP_FEE")
    SETUP_FEE("SETUP_FEE"),
    @Json(name = "ORDER_FEE")
    ORDER_FEE("ORDER_FEE"),
    @Json(name = "MONTHLY_CONTRACT_FEE")
    MONTHLY_CONTRACT_FEE("MONTHLY_CONTRACT_FEE"),
    @Json(name = "MONTHLY_CHARGING_CARD_FEE")
    MONTHLY_CHARGING_CARD_FEE("MONTHLY_CHARGING_CARD_FEE"),
    /**
     * The _OFFSET constants are values of their own: a switch case on MONTHLY_CONTRACT_FEE does
     * not cover MONTHLY_CONTRACT_FEE_OFFSET, and the same holds for the charging card fee pair.
     */
    @Json(name = "MONTHLY_CONTRACT_FEE_OFFSET")
    MONTHLY_CONTRACT_FEE_OFFSET("MONTHLY_CONTRACT_FEE_OFFSET"),
    @Json(name = "MONTHLY_CHARGING_CARD_FEE_OFFSET")
    MONTHLY_CHARGING_CARD_FEE_OFFSET("MONTHLY_CHARGING_CARD_FEE_OFFSET"),
    @Json(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<FeeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    FeeType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final FeeTypeCompanion Companion = new FeeTypeCompanion();
}
