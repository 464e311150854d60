package app.chargepoint;

/** HTTP method names used as key names in {@link HttpMethods}. */
public final class HttpStrings {
    public static final String GET = "GET";
    public static final String POST = "POST";

    private HttpStrings() {
    }
}
