/*
 * Action with no arguments that reads the id of the stored PendingDocWithProvider's pending
 * document when it is invoked, passes it to the callback and returns Unit. Both kind branches do
 * the same.
 */
package app.navigation.routes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedValueAction implements Function0 {
    public final int kind;
    /**
     * Receives the pending document id; its return value is dropped.
     */
    public final Function1 callback;
    public final app.charging4.PendingDocWithProvider selection;

    public SelectedValueAction(Function1 function1, app.charging4.PendingDocWithProvider pendingDocWithProvider, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.selection = pendingDocWithProvider;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 function1 = this.callback;
        // The id is read on each invoke rather than stored when the action is created.
        app.charging4.PendingDocWithProvider pendingDocWithProvider = this.selection;
        switch (kind) {
            case 0:
                String str = pendingDocWithProvider.getPendingDoc().getId();
                function1.invoke(str);
                return Unit.INSTANCE;
            default:
                String str2 = pendingDocWithProvider.getPendingDoc().getId();
                function1.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
