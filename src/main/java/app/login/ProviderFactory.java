/*
 * Function0 that bundles many unrelated zero-argument initializers in one class and picks one by
 * the variant fixed at construction. It yields route serializers, map options, reflective SQLite
 * lookups, and Compose state objects, plus a few constant results.
 */
package app.login;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.charging.nav.ChargePointSelectionRoute;
import app.charging5.MinoDorDetailsRoute;
import app.charging5.MinoDorRoute;
import app.navigation.BrandingRoute;

import com.google.android.gms.maps.GoogleMapOptions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ProviderFactory implements Function0 {
    // Selects which of the merged initializers invoke() runs.
    public final int variant;

    /**
     * Any variant not handled in invoke, including a negative one, returns Unit.
     */
    public ProviderFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.FALSE;
            case 1:
                // The first argument is the serial name recorded for this route object; the other
                // route serializers below follow the same pattern.
                return new ObjectSerializer("de.syletec.ladeapp.screens.login.impl.NavRouteLogin", NavRouteLogin.INSTANCE, new Annotation[0]);
            case 2:
                // This variant never returns; each invoke throws this IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 3:
                return new ObjectSerializer("de.syletec.ladeapp.screens.branding.impl.NavRouteBranding", BrandingRoute.INSTANCE, new Annotation[0]);
            case 4:
                // Each call returns a new options object with the compass, map toolbar, zoom
                // controls and rotate gestures turned off.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions();
                Boolean bool = Boolean.FALSE;
                googleMapOptions.compassEnabled(bool);
                googleMapOptions.mapToolbarEnabled(bool);
                googleMapOptions.zoomControlsEnabled(bool);
                googleMapOptions.rotateGesturesEnabled(bool);
                return googleMapOptions;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new ObjectSerializer("de.syletec.ladeapp.screens.minodor.impl.NavRouteMinoDor", MinoDorRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("de.syletec.ladeapp.screens.minodor.impl.NavRouteMinoDorDetails", MinoDorDetailsRoute.INSTANCE, new Annotation[0]);
            case 8:
                // Hidden SQLiteDatabase accessor, looked up reflectively; null when unavailable.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // Both the lookup and setAccessible can throw; catching Throwable covers a
                    // missing method as well as an access error.
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 9:
                // beginTransaction overload on the session type; null when unavailable.
                try {
                    // Reuses variant 8 through a new instance, so the reflective lookup runs again
                    // on every call. The session class is taken from that method's return type.
                    Method method = (Method) new ProviderFactory(8).invoke();
                    Class<?> returnType = method != null ? method.getReturnType() : null;
                    if (returnType != null) {
                        // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                        // CancellationSignal) declared on that type. A missing overload throws
                        // NoSuchMethodException, caught below. Unlike variant 8, the result is not
                        // made accessible here.
                        return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            case 10:
                return new ObjectSerializer("de.syletec.ladeapp.screens.charging.impl.NavRouteChargePointSelection", ChargePointSelectionRoute.INSTANCE, new Annotation[0]);
            case 11:
                // New list state positioned at the first item with no scroll offset.
                return new LazyListState(0, 0);
            case 12:
                // Mutable snapshot state that starts at false; writes are compared by equals to
                // decide whether the value changed.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
