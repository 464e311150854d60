/*
 * Factory lambda that returns one fixed kind of value per selector, for places that need a
 * no-argument provider. Sixteen selectors just return Unit, and a few create fresh Compose
 * snapshot state or default form values. The rest build kotlinx serialization ObjectSerializer
 * instances for singleton navigation routes. Cases that build state or serializers create a new
 * object on every call.
 */
package app.dispatch;

import app.ui.components.ValidationState;

import app.navigation.routes.NavGraphContractsRoute;
import app.navigation.routes.NavRouteAppInfoRoute;
import app.navigation.routes.NavRouteContractsRoute;
import app.navigation.routes.NavRouteDebugSettingsRoute;
import app.navigation.routes.NavRouteDeleteAccountRoute;
import app.navigation.routes.NavRouteEditProfileRoute;
import app.navigation.routes.NavRouteEditProfileNameRoute;
import app.navigation.routes.NavRouteEditSalutationRoute;

import profile.NavRouteProfileGraph;

import java.lang.annotation.Annotation;

import app.ui.JavaTextField;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class NavRouteProvider implements Function0 {
    /**
     * Fixed at construction; 0 to 28 have their own cases, and every other value, negatives
     * included, returns the salutation-editing route serializer.
     */
    public final int selector;

    public NavRouteProvider(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // A new int state holding -1 on each call; the int-specialized state keeps the
                // value unboxed.
                return SnapshotIntStateKt.mutableIntStateOf(-1);
            case 2:
                // With structural equality, writing a value equal to the current one, such as
                // FALSE again, does not mark the state as changed.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Returns the shared DEFAULT constant rather than a new instance.
                return ValidationState.DEFAULT;
            case 6:
                return JavaTextField.empty();
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                // Same initial state as case 2, but built as a separate object.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                // Each ObjectSerializer pairs a serial name with the route singleton, so decoding
                // that name yields the same INSTANCE; the empty array means no class annotations.
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.NavRouteProfileGraph", NavRouteProfileGraph.INSTANCE, new Annotation[0]);
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.NavGraphContracts", NavGraphContractsRoute.INSTANCE, new Annotation[0]);
            case 23:
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.NavRouteAppInfo", NavRouteAppInfoRoute.INSTANCE, new Annotation[0]);
            case 24:
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.NavRouteContracts", NavRouteContractsRoute.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.NavRouteDebugSettings", NavRouteDebugSettingsRoute.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.NavRouteDeleteAccount", NavRouteDeleteAccountRoute.INSTANCE, new Annotation[0]);
            case 27:
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.NavRouteEditProfile", NavRouteEditProfileRoute.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.NavRouteEditProfileName", NavRouteEditProfileNameRoute.INSTANCE, new Annotation[0]);
            // Reached by any selector not listed above, not only 29.
            default:
                return new ObjectSerializer("de.syletec.ladeapp.screens.profile.impl.NavRouteEditSalutation", NavRouteEditSalutationRoute.INSTANCE, new Annotation[0]);
        }
    }
}
