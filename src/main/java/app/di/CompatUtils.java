/*
 * Static one-call wrappers around newer Android APIs for broadcasts, job scheduling and text
 * segmentation; none of them holds state.
 */
package app.di;

import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class CompatUtils {
    public static void doNothing() {
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static JobScheduler getNamespacedJobScheduler(JobScheduler jobScheduler) {
        // Scopes the scheduler to this namespace, so only jobs under it are seen or cancelled
        // through the returned instance.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder toSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        // The null receiver permission lets any receiver get the intent; the bundle carries the
        // broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }
}
