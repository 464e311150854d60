/*
 * Holds one long identifier as an immutable value, with equality, hashing and text derived only
 * from that number.
 */
package app.charging4;

public final class PayoneUserId {
    public final long value;

    public PayoneUserId(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without reaching the cast.
        if (!(other instanceof PayoneUserId)) {
            return false;
        }
        long value = ((PayoneUserId) other).value;
        return this.value == value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "PayoneUserId(value=" + value + ")";
    }
}
