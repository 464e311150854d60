package app.transactions2;

public final class RouteCompanion {
    /**
     * Always returns the shared serializer singleton, independent of this instance.
     */
    public final Zc.a_2 serializer() {
        return NavRouteTransactionsAuthDetailsSerializer.INSTANCE;
    }
}
