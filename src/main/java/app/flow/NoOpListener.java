package app.flow;

public final class NoOpListener implements R2.h_2 {

    /**
     * Does nothing, for places that need an R2.h_2 but no reaction.
     */
    @java.lang.Override()
    public final void a() {
    }
}
