package app.browser;

import app.permission.Denied;
import app.permission.ItemEntry;
import app.permission.ItemSource;

import app.ui2.ListUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import log.Logger2;
import logging.DefaultLogger;
import androidx.compose.runtime.MutableState;


/**
 * Chooses its behaviour by caseIndex. Cases 0 and 1 run identical steps: clear the flag, log, then
 * dismiss the holder. Any other index reports whether every item is denied.
 */
public final class ValidationAction implements Function0 {
    public final int caseIndex;
    public final ItemSource holder;
    public final MutableState flag;

    public ValidationAction(ItemSource holder, MutableState flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                Boolean onBackPressed = Boolean.FALSE;
                flag.setValue(onBackPressed);
                Logger2 logger = DefaultLogger.instance;
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger2.log(objArr);
                holder.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean onBackPressed = Boolean.FALSE;
                flag.setValue(onBackPressed);
                Logger2 logger = DefaultLogger.instance;
                Object[] objArr = new Object[0];
                logger.getClass();
                Logger2.log(objArr);
                holder.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                List list = holder.getItems();
                // True only when every entry is denied and not allowed
                boolean allDenied = true;
                // An empty list skips the loop and leaves allDenied true.
                if (list == null || !list.isEmpty()) {
                    for (ItemEntry entry : (List<ItemEntry>) list) {
                        // An entry counts only if its status is Denied and ListUtils.isAllowed
                        // rejects it. The first entry that fails ends the scan.
                        if (entry.getStatus() instanceof Denied && !ListUtils.isAllowed(entry.getStatus())) {
                            continue;
                        }
                        allDenied = false;
                        break;
                    }
                }
                Boolean bool = allDenied;
                // While the flag is false this returns null, not false. Otherwise it returns the
                // computed result.
                return !((Boolean) flag.getValue()).booleanValue() ? null : bool;
            }
        }
    }
}
