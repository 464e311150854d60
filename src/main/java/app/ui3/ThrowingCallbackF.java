package app.ui3;

public final class ThrowingCallbackF implements n7.d_2 {

    public static final ThrowingCallbackF INSTANCE = new ThrowingCallbackF();

    static {
        // Field descriptor with tag 1; the result is not kept.
        H3.G_2.w(H3.G_2.o(K5.d_2.class, new K5.a_2(1)));
    }

    /**
     * Always throws a7.k_2.j(value); the throwable argument is not read.
     */
    @Override
    public final void a(Object value, Object throwable) {
        throw a7.k_2.j(value);
    }
}
