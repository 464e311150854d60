package callback;

/**
 * The outcome handed to an {@link OnResultListener}: the value on success, otherwise the error.
 */
public final class CallbackResult {
    private final Object value;
    private final Throwable error;

    private CallbackResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static CallbackResult success(Object value) {
        return new CallbackResult(value, null);
    }

    public static CallbackResult failure(Throwable error) {
        if (error == null) {
            throw new IllegalArgumentException("a failed result needs its error");
        }
        return new CallbackResult(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public Object getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return isSuccess() ? "CallbackResult.success(" + value + ")" : "CallbackResult.failure(" + error + ")";
    }
}
