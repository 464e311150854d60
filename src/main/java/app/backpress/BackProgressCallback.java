/*
 * Connects back-gesture callbacks to an I1_2 held in animationJob, built from the stored scope,
 * the onBackInvoked function and this callback. A gesture start replaces any current I1_2.
 * Progress events are sent to the EventChannel in its Z field, and a completed press closes that
 * channel. Both cancel and press clear its Y flag and the started field.
 */
package app.backpress;

import kotlinx.coroutines.CoroutineScope;

import activity.BackCallback;
import activity.BackEvent;

import com.google.android.gms.internal.measurement.I1_2;

import kotlin.jvm.functions.Function2;

import channels.EventChannel;

public final class BackProgressCallback extends BackCallback {
    public I1_2 animationJob;
    public CoroutineScope onBackCallback;
    public Function2 onBackInvoked;
    public boolean started;

    public BackProgressCallback(boolean enabled) {
        super(enabled);
    }

    public void handleOnBackPressed() {
        // If the existing I1_2 has its Y flag false, i() is called on it and it is dropped, so a
        // new one built with false takes its place; an existing one with Y true is reused.
        if (this.animationJob != null && !this.animationJob.Y) {
            I1_2 it2 = this.animationJob;
            if (it2 != null) {
                it2.i();
            }
            this.animationJob = null;
        }
        if (this.animationJob == null) {
            this.animationJob = new I1_2(this.onBackCallback, false, this.onBackInvoked, this);
        }
        I1_2 it3 = this.animationJob;
        if (it3 != null) {
            ((EventChannel) it3.Z).close(null);
        }
        I1_2 it4 = this.animationJob;
        if (it4 != null) {
            it4.Y = false;
        }
        this.started = false;
    }

    public void handleOnBackStarted(BackEvent backEvent) {
        super.handleOnBackStarted(backEvent);
        I1_2 it = this.animationJob;
        if (it != null) {
            it.i();
        }
        // A new I1_2 is created only while the callback is enabled; when disabled, the old one
        // still has i() called but stays referenced.
        if (isEnabled()) {
            this.animationJob = new I1_2(this.onBackCallback, true, this.onBackInvoked, this);
        }
        this.started = true;
    }

    public void handleOnBackProgressed(BackEvent backEvent) {
        super.handleOnBackProgressed(backEvent);
        I1_2 it = this.animationJob;
        if (it != null) {
            ((EventChannel) it.Z).send(backEvent);
        }
    }

    public void handleOnBackCancelled() {
        super.handleOnBackCancelled();
        I1_2 it = this.animationJob;
        if (it != null) {
            it.i();
        }
        I1_2 it2 = this.animationJob;
        if (it2 != null) {
            it2.Y = false;
        }
        this.started = false;
    }
}
