/*
 * Permission-dialog callbacks over a MultiplePermissionsState and a boolean MutableState flag.
 * Indexes 0 and 1 act the same way: they clear the flag, log, and launch the permission request
 * again. Any other index reports whether every permission is denied without rationale, and returns
 * null while the flag is false.
 */
package app.browser;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;

import com.google.accompanist.permissions.PermissionsUtilKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;
import androidx.compose.runtime.MutableState;


public final class ValidationAction implements Function0 {
    public final int caseIndex;
    public final MultiplePermissionsState holder;
    public final MutableState flag;

    public ValidationAction(MultiplePermissionsState holder, MutableState flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                Boolean onBackPressed = Boolean.FALSE;
                // The flag is cleared before the request is launched, so it already reads false
                // when the request starts.
                flag.setValue(onBackPressed);
                Timber.Forest.d("permission rationale closed, asking again");
                holder.launchMultiplePermissionRequest();
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean onBackPressed = Boolean.FALSE;
                flag.setValue(onBackPressed);
                Timber.Forest.d("permission rationale closed, asking again");
                holder.launchMultiplePermissionRequest();
                return Unit.INSTANCE;
            }
            default: {
                List list = holder.getPermissions();
                // True only when every entry is denied and not allowed
                boolean allDenied = true;
                // An empty list skips the loop, which leaves allDenied true.
                if (list == null || !list.isEmpty()) {
                    for (PermissionState entry : (List<PermissionState>) list) {
                        // For example, [Denied without rationale, Granted] breaks at the second
                        // entry and gives false.
                        if (entry.getStatus() instanceof PermissionStatus.Denied && !PermissionsUtilKt.getShouldShowRationale(entry.getStatus())) {
                            continue;
                        }
                        allDenied = false;
                        break;
                    }
                }
                Boolean bool = allDenied;
                // Callers get one of three outcomes: null when the flag is false, otherwise true
                // or false.
                return !((Boolean) flag.getValue()).booleanValue() ? null : bool;
            }
        }
    }
}
