package common;

import java.util.Objects;

/**
 * A key made of a name (may be null) and an int kind; two keys are equal when both match.
 */
public final class ColorSpaceKey {
    public final String name;
    public final int kind;

    public ColorSpaceKey(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorSpaceKey)) {
            return false;
        }
        ColorSpaceKey key = (ColorSpaceKey) other;
        return kind == key.kind && Objects.equals(name, key.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, kind);
    }

    @Override
    public String toString() {
        return "ColorSpaceKey(" + name + ", " + kind + ")";
    }
}
