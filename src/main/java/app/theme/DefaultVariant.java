/*
 * A single theme variant. Any DefaultVariant equals any other, hashCode is a fixed constant, and
 * toString gives "Default".
 */
package app.theme;

public final class DefaultVariant implements ThemeVariant {
    public static final DefaultVariant INSTANCE = new DefaultVariant();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DefaultVariant);
    }

    public final int hashCode() {
        return 2057558386;
    }

    public final String toString() {
        return "Default";
    }
}
