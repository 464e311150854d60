package app.api.enums;

/**
 * Has no members. PaymentEventType keeps one shared instance in its Companion field.
 */
public final class PaymentEventTypeCompanion {
}
