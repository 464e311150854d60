/*
 * Maps error codes in API responses to constants, so callers can branch on them instead of
 * comparing strings. Moshi matches each @Json name as exact text, and getValue and toString both
 * return the stored code.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum ErrorCode {
    @Json(name = "E_WRONG_CREDENTIALS")
    E_WRONG_CREDENTIALS("E_WRONG_CREDENTIALS"),
    /**
     * This is a separate constant from E_WRONG_CREDENTIALS, so a switch case or equality check on
     * one does not match the other.
     */
    @Json(name = "E_WRONG_CREDENTIALS_DELETE_ACCOUNT")
    E_WRONG_CREDENTIALS_DELETE_ACCOUNT("E_WRONG_CREDENTIALS_DELETE_ACCOUNT"),
    @Json(name = "E_USER_ROLE_NOT_ALLOWED")
    E_USER_ROLE_NOT_ALLOWED("E_USER_ROLE_NOT_ALLOWED"),
    @Json(name = "E_EMAIL_ALREADY_IN_USE")
    E_EMAIL_ALREADY_IN_USE("E_EMAIL_ALREADY_IN_USE"),
    @Json(name = "E_CUSTOMER_BLOCKED")
    E_CUSTOMER_BLOCKED("E_CUSTOMER_BLOCKED"),
    @Json(name = "E_VALIDATION")
    E_VALIDATION("E_VALIDATION"),
    @Json(name = "E_TOO_MANY_ENTRIES")
    E_TOO_MANY_ENTRIES("E_TOO_MANY_ENTRIES"),
    @Json(name = "E_CONTRACT_CREATION_FAILURE")
    E_CONTRACT_CREATION_FAILURE("E_CONTRACT_CREATION_FAILURE"),
    @Json(name = "E_CONTRACT_CREATION_PAYMENT_FAILURE")
    E_CONTRACT_CREATION_PAYMENT_FAILURE("E_CONTRACT_CREATION_PAYMENT_FAILURE"),
    @Json(name = "E_VERSION_CONFLICT")
    E_VERSION_CONFLICT("E_VERSION_CONFLICT"),
    @Json(name = "E_INVALID_IBAN")
    E_INVALID_IBAN("E_INVALID_IBAN"),
    @Json(name = "E_CHARGE_RETRY")
    E_CHARGE_RETRY("E_CHARGE_RETRY"),
    @Json(name = "E_INVALID_ACTIVATION_CODE")
    E_INVALID_ACTIVATION_CODE("E_INVALID_ACTIVATION_CODE"),
    @Json(name = "E_INVALID_QR_CODE")
    E_INVALID_QR_CODE("E_INVALID_QR_CODE"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    private static final EnumEntries<ErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ErrorCode(String value) {
        this.value = value;

    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final ErrorCodeCompanion Companion = new ErrorCodeCompanion();
}
