/*
 * Builds four serializer holders once, when the class is initialized.
 * ChargeProcessState.useSettings is read a single time, so all four follow the same choice.
 */
package app.serialization;

import app.ui.map.ContentWrapper;

import app.map2.DispatchFunction;

import app.error2.ConfigLambda;

import app.ui.map.CompositeHelper;
import app.ui.map.JsonOptions;

import kotlinx.serialization.internal.SerializerFactory;
import primitives.SerializerProvider;

import primitives.ChargeProcessState;

import cache.LruCache2;

public abstract class SerializerCaches {
    public static final SerializerProvider mapSerializer;
    public static final SerializerProvider pairSerializer;
    public static final SerializerFactory listSerializer;
    public static final SerializerFactory setSerializer;

    static {
        // Each holder wraps its own function object built with a distinct int argument. The int
        // only tells the function objects apart and is used here as given.
        ConfigLambda configLambda = new ConfigLambda(16);
        boolean useSettings = ChargeProcessState.useSettings;
        // When useSettings is true the ContentWrapper or LruCache2 kind is used; otherwise
        // CompositeHelper or JsonOptions. A later change to the flag does not replace holders that
        // already exist.
        listSerializer = useSettings ? new ContentWrapper(configLambda) : new CompositeHelper(configLambda);
        ConfigLambda configLambda2 = new ConfigLambda(17);
        setSerializer = useSettings ? new ContentWrapper(configLambda2) : new CompositeHelper(configLambda2);
        DispatchFunction dispatchFunction = new DispatchFunction(20, (byte) 0);
        mapSerializer = useSettings ? new LruCache2(dispatchFunction) : new JsonOptions(dispatchFunction);
        DispatchFunction dispatchFunction3 = new DispatchFunction(21, (byte) 0);
        pairSerializer = useSettings ? new LruCache2(dispatchFunction3) : new JsonOptions(dispatchFunction3);
    }
}
