/*
 * Places Compose content as the activity's root view. It reuses a ComposeHostView that is already
 * the first child of the content frame, and creates one otherwise.
 */
package app.backpress;

import android.view.View;
import android.view.ViewGroup;


import app.ui3.ViewTags;

import activity.ComponentActivity;

import androidx.compose.runtime.internal.ComposableLambda;

import platform.ComposeHostView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ComposeViewInstaller {
    /**
     * Both dimensions are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void installContent(ComponentActivity activity, ComposableLambda content) {
        ComposeHostView composeHostView;
        View decorChild = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the first child is checked; any other view in that slot leads to a new
        // ComposeHostView replacing it through setContentView.
        View currentContent = ((ViewGroup) decorChild).getChildAt(0);
        if (currentContent instanceof ComposeHostView) {
            composeHostView = (ComposeHostView) currentContent;
        } else {
            composeHostView = null;
        }
        if (composeHostView != null) {
            ComposeHostView composeView = composeHostView;
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeHostView composeView2 = new ComposeHostView(activity);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);
            View decorView = activity.getWindow().getDecorView();
            // Each owner is set on the decor view only when none is found, so owners already
            // installed are kept. All of them are in place before setContentView attaches the new
            // view.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, activity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, activity);
            }
            if (ViewTags.findTagHolder(decorView) == null) {
                ViewTags.setTagHolder(decorView, activity);
            }
            activity.setContentView(composeView2, LAYOUT_PARAMS);
        }
    }
}
