package callback;

/**
 * The outcome handed to an {@link OnResultListener}: the value on success, otherwise the error.
 */
public final class CallbackResult {
}
