/*
 * Encoder whose method a always throws ErrorFactory.create(value). Its static block passes
 * NodeUpdater.describe a property map built from OrdinalTag(1).
 */
package app.ui3;

import app.errors.ErrorFactory;
import app.helpers.NodeUpdater;

public final class UnsupportedFieldEncoder implements n7.d_2 {
    public static final UnsupportedFieldEncoder INSTANCE = new UnsupportedFieldEncoder();

    static {
        NodeUpdater.describe(NodeUpdater.propertiesOf(CallbackHandler.class, new OrdinalTag(1)));
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        throw ErrorFactory.create(value);
    }
}
