/*
 * Supplies the activity's Compose content as a two-argument lambda whose behaviour is chosen by
 * caseIndex. Case 0 puts a remembered case-1 copy, sharing the same activity, state and toggle,
 * inside animatedSurface. Case 1 creates the nav controller and hands it to the activity,
 * remembers a start destination picked once from the intro preference, and remembers a graph
 * builder keyed on the controller. It then starts a SessionCheckCoroutine effect keyed on the
 * state's EventItem and finally passes the activity's intent to handleDeeplink with the
 * controller.
 */
package app.activity;

import app.ui.ComponentsKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;


import app.di.AppNavGraph;

import app.onboarding.IntroPreferences;

import app.navigation.map.NavRouteMapGraph;

import intrograph.NavRouteIntroGraph;

import user.EventItem;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import android.content.Intent;

import de.syletec.ladeapp.features.start.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * All cases capture the same four values; caseIndex 0 draws the outer surface and any other value
 * draws the navigation content.
 */
public final class ActivityContent implements Function2 {
    public final int caseIndex;
    public final State state;
    public final MutableState toggle;
    public final MainActivity activity;

    public ActivityContent(MainActivity activity, State state, MutableState toggle, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.state = state;
        this.toggle = toggle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int index = this.caseIndex;
        MutableState toggle = this.toggle;
        State state = this.state;
        MainActivity activity = this.activity;
        boolean fallback = false;
        switch (index) {
            case 0:
                composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The body runs unless the low two changed bits equal 2 and the composer allows
                // skipping; otherwise the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : fallback, intValue & 1)) {
                    // The nested lambda is case 1 of this class with the same captures, and
                    // rememberComposableLambda keeps it across recompositions under the fixed key.
                    ComponentsKt.animatedSurface(null, null, 0L, null, ComposableLambdaKt.rememberComposableLambda(-912779010, true, new ActivityContent(activity, state, toggle, 1), composer, 54), composer, 24576, 15);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Object empty = Composer.Companion.getEmpty();
                    NavHostController graph = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    // setNavigator runs on every execution of this body, not only the first one.
                    activity.setNavigator(graph);
                    // Remembered slots are read in a fixed order: start destination, then builder,
                    // then effect; changing that order or adding a slot before them would hand
                    // stored values to the wrong reader on later compositions.
                    Object startDestination = composer.rememberedValue();
                    // The destination is chosen only once, so if the intro preference changes
                    // later, this host keeps its original start graph.
                    if (startDestination == empty) {
                        IntroPreferences introPreferences = activity.getViewModel().getIntroPreferences();
                        // Start destination depends on whether the intro has been shown
                        if (!introPreferences.isIntroShown()) {
                            startDestination = NavRouteIntroGraph.INSTANCE;
                        } else {
                            startDestination = new NavRouteMapGraph(null);
                        }
                        composer.updateRememberedValue(startDestination);
                    }
                    // The builder holds the controller, so it is rebuilt whenever a different
                    // controller instance arrives.
                    boolean graphChanged = composer.changedInstance(graph);
                    Object builder = composer.rememberedValue();
                    if (graphChanged || builder == empty) {
                        builder = new AppNavGraph(graph);
                        composer.updateRememberedValue(builder);
                    }
                    // Every parameter between the start destination and the builder keeps its
                    // default (mask bits 2 to 10).
                    NavHostKt.NavHost(graph, startDestination, null, null, null, null, null, null, null, null, null, (Function1) builder, composer, 0, 0, 2044);
                    EventItem value = (EventItem) state.getValue();
                    // The non-short-circuit OR makes both checks run, so each one records its
                    // slot; the effect lambda is recreated when either the state object or the
                    // controller changes.
                    boolean effectChanged = composer.changed(state) | composer.changedInstance(graph);
                    Object effect = composer.rememberedValue();
                    if (effectChanged || effect == empty) {
                        effect = new SessionCheckCoroutine(graph, toggle, state);
                        composer.updateRememberedValue(effect);
                    }
                    // LaunchedEffect is keyed on the current EventItem, so a new value cancels the
                    // running coroutine and starts the remembered one again.
                    EffectsKt.LaunchedEffect(value, (Function2) effect, composer, 0);
                    // The intent is handled on each execution of this body, and only when the
                    // activity has one.
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        activity.handleDeeplink(intent, graph);
                    }
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
