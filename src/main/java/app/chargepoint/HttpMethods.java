/*
 * Shared ColorSpaceKey constants named GET, POST and NONE (null name), each built with 2.
 */
package app.chargepoint;

import common.ColorSpaceKey;

public abstract class HttpMethods {
    public static final ColorSpaceKey GET = new ColorSpaceKey("GET", 2);
    public static final ColorSpaceKey POST = new ColorSpaceKey(HttpStrings.POST, 2);
    public static final ColorSpaceKey NONE = new ColorSpaceKey(null, 2);
}
