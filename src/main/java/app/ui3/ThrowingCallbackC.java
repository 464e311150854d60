package app.ui3;

public final class ThrowingCallbackC implements n7.d_2 {

    public static final ThrowingCallbackC INSTANCE = new ThrowingCallbackC();

    static {
        // Field descriptor with tags 1 to 3; the result is not kept.
        H3.G_2.w(H3.G_2.o(K5.d_2.class,
                H3.G_2.h(H3.G_2.o(K5.d_2.class, H3.G_2.h(H3.G_2.o(K5.d_2.class, new K5.a_2(1)), 2)), 3)));
    }

    /**
     * Never returns normally: it throws the result of a7.k_2.j(value) and ignores the throwable.
     */
    @Override
    public final void a(Object value, Object throwable) {
        throw a7.k_2.j(value);
    }
}
