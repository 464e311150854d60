/*
 * Wraps a reflection Type as a value key: the constructor rejects null, stores the result of
 * d_2.a(type) and a Class from d_2.h, and caches that stored type's hashCode once, while equals
 * compares stored types through d_2.e.
 */
package S7;

import N7.d_2;

import java.lang.reflect.Type;
import java.util.Objects;

public final class a_2 {
    public final Type b;
    public final int c;
    public final Class a;

    public a_2(Type type) {
        Objects.requireNonNull(type);
        Type canonical = d_2.a(type);
        this.b = canonical;
        this.a = d_2.h(canonical);
        this.c = this.b.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof a_2) && d_2.e(this.b, ((a_2) obj).b)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return d_2.j(this.b);
    }
}
