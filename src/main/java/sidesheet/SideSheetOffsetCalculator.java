/*
 * Offset arithmetic for a side sheet. Mode 0 and every other mode use mirrored formulas built from
 * the behavior's n, o, l and m_3 values and a view's edges. A static helper remembers an
 * ActionLambda built from the current LifecycleOwner and a callback, reusing it across
 * recompositions until either one changes.
 */
package sidesheet;

import app.dispatch.ActionLambda;

import androidx.compose.runtime.Composer;

import lifecyclecompose.LocalLifecycleOwnerKey;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.sidesheet.SideSheetBehavior;

import kotlin.jvm.functions.Function0;

public final class SideSheetOffsetCalculator {
    public final SideSheetBehavior behavior;
    public final int mode;

    public SideSheetOffsetCalculator(SideSheetBehavior behavior, int mode) {
        this.mode = mode;
        this.behavior = behavior;
    }

    public static final Function0 rememberLifecycleCallback(Function0 callback, Composer composer) {
        // The owner is read from the composition local on every call, so the cache key follows the
        // owner currently in scope.
        LifecycleOwner owner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKey.KEY);
        Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
        boolean changed = composer.changedInstance(owner) | composer.changed(callback);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ActionLambda(owner, callback);
            composer.updateRememberedValue(rememberedValue);
        }
        return (Function0) rememberedValue;
    }

    public final int getMaxOffset() {
        switch (this.mode) {
            case 0:
            {
                SideSheetBehavior sheetBehavior = this.behavior;
                // The result is clamped at zero: n = 10 and o = -15 give -5, which is returned as
                // 0.
                return Math.max(0, sheetBehavior.n + sheetBehavior.o);
            }
            default:
            {
                SideSheetBehavior sheetBehavior = this.behavior;
                // For example, m_3 = 100, l = 30 and o = 20 give 50; whenever l + o exceeds m_3
                // the result is 0.
                return Math.max(0, sheetBehavior.m_3 - sheetBehavior.l - sheetBehavior.o);
            }
        }
    }

    public final int getMinOffset() {
        switch (this.mode) {
            case 0:
            {
                SideSheetBehavior sheetBehavior = this.behavior;
                // This value is not clamped, so positive l and o give a negative result; for
                // example, l = 30 and o = 20 give -50.
                return -sheetBehavior.l - sheetBehavior.o;
            }
            default:
                return this.behavior.m_3;
        }
    }

    public final int getViewOffset(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 measures from the view's right edge plus o; other modes measure from the
                // left edge minus o.
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }
}
