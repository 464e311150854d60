/*
 * View command that moves a SideSheetBehavior to a requested state. States 1 and 2, dragging and
 * settling, are rejected with an IllegalArgumentException. When the behavior holds no view, the
 * state goes straight to r(i). Otherwise a StateRunnable runs against the held view, either posted
 * to it or run at once.
 */
package sidesheet;

import app.errors.ErrorFactory;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import viewcompat.ViewCompatState;

import viewcommand.ViewCommand;

public final class SettleStateAction implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SettleStateAction(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        int i = this.state;
        if (i == 1 || i == 2) {
            throw new IllegalArgumentException(ErrorFactory.format(new StringBuilder("STATE_"), i == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        SideSheetBehavior sheetBehavior = this.behavior;
        Reference viewRef = sheetBehavior.p;
        // The behavior keeps its view through a Reference; an absent or cleared reference falls
        // back to the direct r(i) call.
        if (viewRef != null && viewRef.get() != null) {
            View view1 = (View) sheetBehavior.p.get();
            StateRunnable settleTask = new StateRunnable(i, 3, sheetBehavior);
            ViewParent parent = view1.getParent();
            // Defer to the pending layout pass when the attached view is about to be laid out.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap weakHashMap = ViewCompatState.weakMap;
                // Posting needs an attached view. A detached view, or a parent with no layout
                // pending, runs the task at once below.
                if (view1.isAttachedToWindow()) {
                    view1.post(settleTask);
                    return true;
                }
            }
            settleTask.run();
        } else {
            sheetBehavior.r(i);
        }
        // The command always reports itself as handled.
        return true;
    }
}
