/*
 * Encoder whose method a always throws ErrorFactory.create(value). At class load it builds a
 * property map from OrdinalTag(1), passes it through nextTag with 2 and then 3, and hands the
 * result to NodeUpdater.describe.
 */
package app.ui3;

import app.errors.ErrorFactory;
import app.helpers.NodeUpdater;

public final class UnsupportedNestedEncoder implements n7.d_2 {
    public static final UnsupportedNestedEncoder INSTANCE = new UnsupportedNestedEncoder();

    static {
        NodeUpdater.describe(NodeUpdater.propertiesOf(CallbackHandler.class,
                NodeUpdater.nextTag(NodeUpdater.propertiesOf(CallbackHandler.class,
                        NodeUpdater.nextTag(NodeUpdater.propertiesOf(CallbackHandler.class, new OrdinalTag(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        throw ErrorFactory.create(value);
    }
}
