/*
 * Composable helpers that build transition animations and keep them across recompositions. Each
 * helper reads a remembered slot from the Composer and builds a new object only when that slot is
 * empty or a key is reported changed. It then registers a DisposableEffect keyed on the object.
 * rememberTransition and updateTransition produce an AnimatorState. createTransitionAnimation and
 * createDeferredAnimation build child animations bound to that state, and
 * updateInitialAndTargetValues passes new start and target values to a child on each
 * recomposition. rememberedValue reads slots in sequence, so the order of these calls must stay
 * the same on every composition.
 */
package animation;

import callbacks.AnimationDisposeEffect;

import effects.RestartAnimationBlock;
import effects.TransitionDisposeEffect;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import states.TransitionState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class AnimateUtils {
    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so there is no locking. Kotlin leaves
     * the result undefined if more than one thread touches it, so keep all access on one thread.
     */
    public static final Object LoopAnimationFrameNanos = LazyKt.lazy(LazyThreadSafetyMode.NONE, LazyValueFactory.INSTANCE);

    /**
     * Keeps one CustomAnimation per animatorState and rebuilds it only when the state is reported
     * as different. On every call it pushes initialValue and targetValue into the animation, then
     * keys a dispose effect on the animation so a replaced instance gets its own effect.
     */
    public static final CustomAnimation createTransitionAnimation(AnimatorState animatorState, Object initialValue, Object targetValue, AnimationSpecFactory animationSpecFactory, TwoWayConverter twoWayConverter, Composer composer, int changedFlags) {
        int transitionFlags = changedFlags & 0xe;
        int transitionBits = transitionFlags ^ 6;
        boolean changedDefault = true;
        // Traced examples: changedFlags 0 gives transitionBits 6, which is above 4, so the
        // composer is asked. changedFlags 4 gives bits 2, so the composer is not asked, but (4 &
        // 6) == 4 forces a rebuild. changedFlags 2 gives bits 4 and (2 & 6) == 2, so only an empty
        // slot causes a rebuild.
        int transitionChanged = transitionBits > 4 && composer.changed(animatorState) || (changedFlags & 6) == 4 ? 1 : 0;
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (transitionChanged != 0 || rememberedValue == empty) {
            // The target is converted only to get a vector of the right shape. reset() is applied
            // to it before it becomes the new animation's initial velocity.
            AnimationVector initialVelocity = (AnimationVector) twoWayConverter.convertToVector.invoke(targetValue);
            initialVelocity.reset();
            rememberedValue = new CustomAnimation(animatorState, initialValue, initialVelocity, twoWayConverter);
            composer.updateRememberedValue(rememberedValue);
        }
        CustomAnimation animation = (CustomAnimation) rememberedValue;
        // Bit 6 of changedFlags becomes 8 here. Shifted by 6 it gives 0x200, and shifted by 9 it
        // gives 0x1000. These are the bits that make updateInitialAndTargetValues compare
        // initialValue and targetValue with changedInstance instead of changed.
        int valueFlags = changedFlags >> 3 & 8;
        int shiftedFlags = changedFlags << 3;
        updateInitialAndTargetValues(animatorState, animation, initialValue, targetValue, animationSpecFactory, composer, valueFlags << 9 | (transitionFlags | valueFlags << 6 | shiftedFlags & 0x380) | shiftedFlags & 0x1c00 | 0xe000 & shiftedFlags);
        // The animatorState test is repeated so the dispose effect is rebuilt when either the
        // transition or the animation instance differs.
        boolean transitionChangedAgain = (transitionBits <= 4 || !composer.changed(animatorState)) && (changedFlags & 6) != 4 ? false : changedDefault;
        boolean changed = composer.changed(animation) | transitionChangedAgain;
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == empty) {
            rememberedValue2 = new AnimationDisposeEffect(6, animatorState, animation);
            composer.updateRememberedValue(rememberedValue2);
        }
        EffectsKt.DisposableEffect(animation, (Function1) rememberedValue2, composer, 0);
        return animation;
    }

    /**
     * Remembers an AnimatorState for transitionState, rebuilt only when that state is reported
     * changed. A MutableTransitionState is driven by a launched effect. Any other state is driven
     * by calling animateTo with its target during composition.
     */
    public static final AnimatorState rememberTransition(TransitionState transitionState, String label, Composer composer, int changedFlags) {
        int stateBits = changedFlags & 0xe ^ 6;
        int changedMark = 1;
        int stateChanged = stateBits > 4 && composer.changed(transitionState) || (changedFlags & 6) == 4 ? 1 : 0;
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (stateChanged != 0 || rememberedValue == empty) {
            rememberedValue = new AnimatorState(transitionState, null, label);
            composer.updateRememberedValue(rememberedValue);
        }
        AnimatorState transition = (AnimatorState) rememberedValue;
        // The two branches use different replace-group keys, so switching between a mutable and a
        // plain transition state swaps the group's slots instead of reusing them.
        if (transitionState instanceof MutableTransitionState) {
            composer.startReplaceGroup(1030660644);
            MutableTransitionState mutableState = (MutableTransitionState) transitionState;
            Object currentState = mutableState.currentState.getValue();
            Object targetState = mutableState.targetState.getValue();
            int keyChanged = (stateBits <= 4 || !composer.changed(transitionState)) && (changedFlags & 6) != 4 ? 0 : changedMark;
            Object rememberedValue2 = composer.rememberedValue();
            if (keyChanged != 0 || rememberedValue2 == empty) {
                rememberedValue2 = new TransitionStateEffect(transitionState, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The effect is keyed on both currentState and targetState, so it restarts whenever
            // either value changes.
            EffectsKt.LaunchedEffect(currentState, targetState, (Function2) rememberedValue2, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1031122203);
            transition.animateTo(0, composer, transitionState.getTargetState());
            composer.endReplaceGroup();
        }
        // The dispose effect is rebuilt whenever a new AnimatorState instance was remembered
        // above.
        boolean changed = composer.changed(transition);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed || rememberedValue3 == empty) {
            rememberedValue3 = new TransitionDisposeEffect(transition, 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        EffectsKt.DisposableEffect(transition, (Function1) rememberedValue3, composer, 0);
        return transition;
    }

    /**
     * Keeps a single AnimatorState over a SimpleTransitionState for as long as the call site stays
     * in composition. The slot has no keys, so a new targetState does not rebuild it; animateTo
     * steers the existing state instead.
     */
    public static final AnimatorState updateTransition(Object targetState, String label, Composer composer, int changedFlags, int defaultFlags) {
        // Bit 2 of defaultFlags means the caller left out the label, so it falls back to null.
        if ((defaultFlags & 2) != 0) {
            label = null;
        }
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (rememberedValue == empty) {
            rememberedValue = new AnimatorState(new SimpleTransitionState(targetState), null, label);
            composer.updateRememberedValue(rememberedValue);
        }
        AnimatorState transition = (AnimatorState) rememberedValue;
        // Passes on the caller's change bits for targetState and adds 0x30 for animateTo's own
        // flag layout.
        transition.animateTo(changedFlags & 8 | 0x30 | changedFlags & 0xe, composer, targetState);
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == empty) {
            rememberedValue2 = new TransitionDisposeEffect(transition, 2);
            composer.updateRememberedValue(rememberedValue2);
        }
        EffectsKt.DisposableEffect(transition, (Function1) rememberedValue2, composer, 0);
        return transition;
    }

    /**
     * Restartable composable that either updates a running child animation with both endpoints and
     * a spec, or starts it toward targetValue when the transition is idle. Its restart block
     * re-invokes it with the same arguments and the original changedFlags, not the computed dirty
     * bits.
     */
    public static final void updateInitialAndTargetValues(AnimatorState animatorState, CustomAnimation customAnimation, Object initialValue, Object targetValue, AnimationSpecFactory animationSpecFactory, Composer composer, int changedFlags) {
        composer.startRestartGroup(867041821);
        int dirty;
        // Each parameter has a 3-bit field in the flags. If the caller left a field at 0, the
        // composer is asked and records 4 for changed or 2 for unchanged. For example, a changed
        // animatorState with flags 0 gives dirty = 4.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(animatorState) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(customAnimation) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            // Bit 0x200, set by createTransitionAnimation, switches this comparison to
            // changedInstance. Otherwise changed is used. The result is 256 for changed and 128
            // for unchanged.
            dirty |= ((changedFlags & 0x200) == 0 ? composer.changed(initialValue) : composer.changedInstance(initialValue)) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= ((changedFlags & 0x1000) == 0 ? composer.changed(targetValue) : composer.changedInstance(targetValue)) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= ((0x8000 & changedFlags) == 0 ? composer.changed(animationSpecFactory) : composer.changedInstance(animationSpecFactory)) ? 16384 : 8192;
        }
        // The mask 0x2493 keeps bit 0 and the unchanged bit of each of the five fields. The body
        // is skipped only when all five read unchanged (2 + 16 + 128 + 1024 + 8192 = 9362).
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (animatorState.isRunning()) {
                customAnimation.update(initialValue, targetValue, animationSpecFactory);
            } else {
                customAnimation.start(targetValue, animationSpecFactory);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartAnimationBlock(animatorState, customAnimation, initialValue, targetValue, animationSpecFactory, changedFlags));
        }
    }

    /**
     * Remembers a DeferredAnimation per animatorState and, while the transition runs, re-targets
     * any animation already stored in its dataState. When the transition is idle or no data has
     * been set, the deferred animation is returned without touching it.
     */
    public static final DeferredAnimation createDeferredAnimation(AnimatorState animatorState, TwoWayConverter twoWayConverter, String label, Composer composer, int changedFlags, int defaultFlags) {
        // Bit 2 of defaultFlags means the label was omitted, so the default text is used.
        if ((defaultFlags & 2) != 0) {
            label = "DeferredAnimation";
        }
        boolean changed = composer.changed(animatorState);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changed || rememberedValue == empty) {
            rememberedValue = new DeferredAnimation(animatorState, twoWayConverter, label);
            composer.updateRememberedValue(rememberedValue);
        }
        DeferredAnimation deferredAnimation = (DeferredAnimation) rememberedValue;
        // Rebuilds the dispose effect when either the transition or the deferred instance differs
        // from the last composition.
        boolean changed2 = composer.changed(animatorState) | composer.changedInstance(deferredAnimation);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new AnimationDisposeEffect(5, animatorState, deferredAnimation);
            composer.updateRememberedValue(rememberedValue2);
        }
        EffectsKt.DisposableEffect(deferredAnimation, (Function1) rememberedValue2, composer, 0);
        if (animatorState.isRunning()) {
            DeferredAnimationData data = (DeferredAnimationData) deferredAnimation.dataState.getValue();
            if (data != null) {
                AnimatorState deferredTransition = deferredAnimation.transition;
                // Maps the current segment's two states through targetValueByState to get the
                // start and end values, and asks transitionSpec for the spec that belongs to that
                // segment.
                data.animation.update(((Function1) data.targetValueByState).invoke(deferredTransition.segment().first()), ((Function1) data.targetValueByState).invoke(deferredTransition.segment().second()),
                        (AnimationSpecFactory) data.transitionSpec.invoke(deferredTransition.segment()));
            }
        }
        return deferredAnimation;
    }
}
