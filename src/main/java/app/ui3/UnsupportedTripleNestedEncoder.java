/*
 * Encoder whose method a always throws ErrorFactory.create(value). Its static block starts from
 * OrdinalTag(1), alternates propertiesOf with nextTag for 2, 3 and 4, and passes the final
 * property map to NodeUpdater.describe.
 */
package app.ui3;

import app.errors.ErrorFactory;
import app.helpers.NodeUpdater;

public final class UnsupportedTripleNestedEncoder implements n7.d_2 {
    public static final UnsupportedTripleNestedEncoder INSTANCE = new UnsupportedTripleNestedEncoder();

    static {
        NodeUpdater.describe(NodeUpdater.propertiesOf(CallbackHandler.class,
                NodeUpdater.nextTag(NodeUpdater.propertiesOf(CallbackHandler.class,
                        NodeUpdater.nextTag(NodeUpdater.propertiesOf(CallbackHandler.class,
                                NodeUpdater.nextTag(NodeUpdater.propertiesOf(CallbackHandler.class, new OrdinalTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        throw ErrorFactory.create(value);
    }
}
