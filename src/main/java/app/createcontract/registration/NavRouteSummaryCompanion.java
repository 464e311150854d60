package app.createcontract.registration;

import app.serialization.ObjectSerializer;

public final class NavRouteSummaryCompanion {
    /**
     * Returns the shared NavRouteSummarySerializer instance; nothing is created per call.
     */
    public final ObjectSerializer serializer() {
        return NavRouteSummarySerializer.INSTANCE;
    }
}
