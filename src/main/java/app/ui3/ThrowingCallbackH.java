/*
 * Shares one INSTANCE whose a method ignores throwable and throws what a7.k_2.j returns for value.
 * The static block's descriptor call runs once, when the class loads.
 */
package app.ui3;

public final class ThrowingCallbackH implements n7.d_2 {

    public static final ThrowingCallbackH INSTANCE = new ThrowingCallbackH();

    static {
        // Field descriptor with tags 1, 2, 4, 5 and 6; the result is not kept.
        H3.G_2.w(H3.G_2.o(K5.d_2.class,
                H3.G_2.h(H3.G_2.o(K5.d_2.class,
                H3.G_2.h(H3.G_2.o(K5.d_2.class,
                H3.G_2.h(H3.G_2.o(K5.d_2.class, H3.G_2.h(H3.G_2.o(K5.d_2.class, new K5.a_2(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void a(Object value, Object throwable) {
        throw a7.k_2.j(value);
    }
}
