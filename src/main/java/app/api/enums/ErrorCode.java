package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each code's value, annotation name and constant name are the same string. getValue() and
 * toString() both return it, and renaming a code means changing all three.
 */
public enum ErrorCode {
    @j8.n_2(name = "E_WRONG_CREDENTIALS")
    E_WRONG_CREDENTIALS("E_WRONG_CREDENTIALS"),
    @j8.n_2(name = "E_WRONG_CREDENTIALS_DELETE_ACCOUNT")
    E_WRONG_CREDENTIALS_DELETE_ACCOUNT("E_WRONG_CREDENTIALS_DELETE_ACCOUNT"),
    @j8.n_2(name = "E_USER_ROLE_NOT_ALLOWED")
    E_USER_ROLE_NOT_ALLOWED("E_USER_ROLE_NOT_ALLOWED"),
    @j8.n_2(name = "E_EMAIL_ALREADY_IN_USE")
    E_EMAIL_ALREADY_IN_USE("E_EMAIL_ALREADY_IN_USE"),
    @j8.n_2(name = "E_CUSTOMER_BLOCKED")
    E_CUSTOMER_BLOCKED("E_CUSTOMER_BLOCKED"),
    @j8.n_2(name = "E_VALIDATION")
    E_VALIDATION("E_VALIDATION"),
    @j8.n_2(name = "E_TOO_MANY_ENTRIES")
    E_TOO_MANY_ENTRIES("E_TOO_MANY_ENTRIES"),
    @j8.n_2(name = "E_CONTRACT_CREATION_FAILURE")
    E_CONTRACT_CREATION_FAILURE("E_CONTRACT_CREATION_FAILURE"),
    @j8.n_2(name = "E_CONTRACT_CREATION_PAYMENT_FAILURE")
    E_CONTRACT_CREATION_PAYMENT_FAILURE("E_CONTRACT_CREATION_PAYMENT_FAILURE"),
    @j8.n_2(name = "E_VERSION_CONFLICT")
    E_VERSION_CONFLICT("E_VERSION_CONFLICT"),
    @j8.n_2(name = "E_INVALID_IBAN")
    E_INVALID_IBAN("E_INVALID_IBAN"),
    @j8.n_2(name = "E_CHARGE_RETRY")
    E_CHARGE_RETRY("E_CHARGE_RETRY"),
    @j8.n_2(name = "E_INVALID_ACTIVATION_CODE")
    E_INVALID_ACTIVATION_CODE("E_INVALID_ACTIVATION_CODE"),
    @j8.n_2(name = "E_INVALID_QR_CODE")
    E_INVALID_QR_CODE("E_INVALID_QR_CODE"),
    /**
     * This is the only code whose value differs from its name: getValue() and toString() return an
     * empty string.
     */
    @j8.n_2(name = "")
    UNKNOWN_API_VALUE("");

    private static final EnumEntries<ErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ErrorCode(String value) {
        this.value = value;

    }

    /**
     * Same result as toString(), including the empty string for UNKNOWN_API_VALUE.
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final ErrorCodeCompanion Companion = new ErrorCodeCompanion();
}
