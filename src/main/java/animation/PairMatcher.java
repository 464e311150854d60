/*
 * A pair of values with a default test for matching both of them.
 */
package animation;

public interface PairMatcher {
    Object first();

    Object second();

    /**
     * A null firstValue throws NullPointerException, and second() is read only when the first
     * value matches.
     */
    default boolean matches(Object firstValue, Object secondValue) {
        return firstValue.equals(first()) && secondValue.equals(second());
    }
}
