package app.ui3;

public abstract class CheckedMath {

    /**
     * Throws instead of wrapping. For example, Long.MAX_VALUE + 1 throws ArithmeticException.
     */
    public static long checkedAdd2(long a, long b) {
        long result = a + b;
        // Overflow only when both operands share a sign that the result does not have.
        if (!((a ^ b) < 0L | (a ^ result) >= 0L)) {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
        return result;
    }
}
