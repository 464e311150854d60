/*
 * Supplies one value from a DeleteAccountViewModel, chosen by the class id given to the
 * constructor. Id 0 returns the password holder. Id 1 returns the ContentSlot held in lazyField.
 * Any other id returns a validation state built from the current password text. Each invoke reads
 * the view model fresh, so the validation result follows later edits to the password.
 */
package account.delete;

import app.ui.components.ContentSlot;
import app.ui.components.ValidationErrorState;
import app.ui.components.ValidationState;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class StateGetterLambda implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DeleteAccountViewModel this$0;

    public StateGetterLambda(DeleteAccountViewModel deleteAccountViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = deleteAccountViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        DeleteAccountViewModel deleteAccountViewModel = this.this$0;
        switch (i) {
            case 0:
                return deleteAccountViewModel.getPassword();
            case 1:
                // lazyField is a Lazy, so its ContentSlot is built on the first read and every
                // later read returns that same object.
                return (ContentSlot) deleteAccountViewModel.lazyField.getValue();
            default:
                // Valid once the password text is not blank.
                return !StringsKt.isBlank(deleteAccountViewModel.getPassword().getText()) ? ValidationState.Valid.INSTANCE : ValidationErrorState.INSTANCE;
        }
    }
}
