/*
 * Acts on an ErrorState holder in one of three ways chosen by kind. Kind 0 runs the holder's
 * dismiss callback and clears its error. Kind 1 and every other kind build content for the current
 * throwable: they read it from the holder's state, pick a factory by error type, optionally merge
 * that factory with the holder's primary or secondary action, and return what the factory creates
 * for the throwable. When there is no throwable they return an EmptyTextSlot instead.
 */
package app.ui;

import app.error2.AppGlobals;
import app.errorui.ErrorContentFactory;
import app.helpers.FactoryHelpers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageSupplier implements Function0 {
    public final int kind;
    public final ErrorState holder;

    public ErrorMessageSupplier(ErrorState holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            ErrorState state = holder;
            // The dismiss callback runs before setError(null), so it still sees the error that is
            // about to be cleared.
            state.getOnDismiss().invoke();
            state.setError(null);
            return Unit.INSTANCE;
            case 1:
            ErrorState state1 = holder;
            Throwable throwable = (Throwable) state1.getErrorThrowable().getValue();
            ErrorContentFactory usePrimary = state1.getPrimaryAction();
            // A null throwable returns before the type switch, so no factory is built and the
            // error type is never read.
            if (throwable == null) {
                return new EmptyTextSlot(3, (byte) 0);
            }
            ErrorContentFactory factory;
            // The error type's ordinal picks the factory used for the content.
            switch (state1.getErrorType().ordinal()) {
                case 0: {
                    // When a primary action exists it is combined with the per-type default.
                    // Without one, the default is used alone.
                    if (usePrimary != null) {
                        factory = FactoryHelpers.combine(usePrimary, AppGlobals.lineHeight);
                    } else {
                        factory = AppGlobals.lineHeight;
                    }
                } break;
    
                case 1: {
                    if (usePrimary != null) {
                        factory = FactoryHelpers.combine(usePrimary, AppGlobals.iconSize);
                    } else {
                        factory = AppGlobals.iconSize;
                    }
                } break;
    
                default:
                    // Only ordinals 0 and 1 are handled, and any other error type fails here
                    // instead of returning content.
                    throw new NoWhenBranchMatchedException();
            }
            // The factory result is cast to Function2, so a factory that produces anything else
            // throws ClassCastException here.
            return (Function2) factory.create(throwable);
            default:
            // Mirrors kind 1 but uses the secondary action, takes scrollTrigger and textSize as
            // the defaults, and returns EmptyTextSlot(2, 0) when there is no throwable.
            ErrorState state2 = holder;
            Throwable throwable2 = (Throwable) state2.getErrorThrowable().getValue();
            ErrorContentFactory usePrimary2 = state2.getSecondaryAction();
            if (throwable2 == null) {
                return new EmptyTextSlot(2, (byte) 0);
            }
            ErrorContentFactory factory2;
            switch (state2.getErrorType().ordinal()) {
                case 0: {
                    if (usePrimary2 != null) {
                        factory2 = FactoryHelpers.combine(usePrimary2, AppGlobals.scrollTrigger);
                    } else {
                        factory2 = AppGlobals.scrollTrigger;
                    }
                } break;
    
                case 1: {
                    if (usePrimary2 != null) {
                        factory2 = FactoryHelpers.combine(usePrimary2, AppGlobals.textSize);
                    } else {
                        factory2 = AppGlobals.textSize;
                    }
                } break;
    
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return (Function2) factory2.create(throwable2);
        }
    }
}
