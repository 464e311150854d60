/*
 * Shares one INSTANCE whose a method ignores throwable and throws whatever a7.k_2.j returns for
 * value. The static descriptor call runs once, when the class loads.
 */
package app.ui3;

public final class ThrowingCallbackB implements n7.d_2 {

    public static final ThrowingCallbackB INSTANCE = new ThrowingCallbackB();

    static {
        // Field descriptor with tags 1 to 4; the result is not kept.
        H3.G_2.w(H3.G_2.o(K5.d_2.class,
                H3.G_2.h(H3.G_2.o(K5.d_2.class,
                H3.G_2.h(H3.G_2.o(K5.d_2.class, H3.G_2.h(H3.G_2.o(K5.d_2.class, new K5.a_2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object value, Object throwable) {
        throw a7.k_2.j(value);
    }
}
