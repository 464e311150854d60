/*
 * Holds the focus owner, root node dispatcher and host configuration passed to it, along with two
 * ChargingSession instances. The constructor only stores and creates these. isDirty starts false.
 */
package app.focus;

import collection.ChargingSession;
import collection.ConfigDefaults;

import app.account.ui.FunctionReferenceDispatcher;
import app.address.KeyEventFunctionReference;
import app.charge.ui.PropertyGetter;
import app.map2.FormFieldProperty;

import java.util.ArrayList;

public final class FocusManager {

    public final KeyEventFunctionReference owner;
    public final FunctionReferenceDispatcher rootNodes;
    public final FormFieldProperty hostConfig;
    public boolean isDirty;

    public final ChargingSession sessionA;
    public final ChargingSession sessionB;

    /**
     * The sessions are created fresh for each FocusManager, so no two managers share them.
     */
    public FocusManager(
            KeyEventFunctionReference owner,
            FunctionReferenceDispatcher rootNodes,
            PropertyGetter focusInvalidationManager,
            FormFieldProperty hostConfig) {
        this.owner = owner;
        this.rootNodes = rootNodes;
        this.hostConfig = hostConfig;
        int version = ConfigDefaults.version;
        this.sessionA = new ChargingSession();
        this.sessionB = new ChargingSession();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
