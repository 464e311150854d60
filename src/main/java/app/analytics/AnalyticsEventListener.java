/*
 * Routes analytics events from a FlowItemClickLambda callback to a ContentWrapper, choosing the
 * path by kind. Kind 0 forwards only event names found in a CompositeHelper's primary set, as
 * dispatch code 2 with a translated name. Every other kind forwards events that are not excluded,
 * with their timestamp and params, as dispatch code 3. The target must be the type its kind
 * expects, since each branch casts it.
 */
package app.analytics;

import app.factory.ComponentFactory;

import app.holder.ValueHolder;

import app.ui.map.CompositeHelper;
import app.ui.map.ContentWrapper;

import app.holder2.FlowItemClickLambda;

import app.holder2.EventNames;

import android.os.Bundle;

import java.util.HashSet;

public final class AnalyticsEventListener implements FlowItemClickLambda {
    public final int kind;
    public final Object target;

    public AnalyticsEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String str, String str2) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CompositeHelper compositeHelper = (CompositeHelper) obj;
                // Names outside the primary set are dropped silently; the timestamp, params and
                // str arguments play no part in this branch.
                if (((HashSet) compositeHelper.primary).contains(str2)) {
                    Bundle bundleKtx = new Bundle();
                    ComponentFactory excluded = AnalyticsFilters.excludedEvents;
                    // When translate yields null, the raw event name is sent unchanged.
                    String mapped = EventNames.translate(str2, EventNames.fromNames, EventNames.toNames);
                    if (mapped == null) {
                        mapped = str2;
                    }
                    bundleKtx.putString("events", mapped);
                    ((ContentWrapper) compositeHelper.secondary).dispatch(2, bundleKtx);
                    return;
                }
                return;
            default:
                // Events with a null str are dropped before the exclusion check; str itself never
                // goes into the bundle, only str2 as the name.
                if (str != null) {
                    ComponentFactory excludedEvents = AnalyticsFilters.excludedEvents;
                    if (!excludedEvents.contains(str2)) {
                        Bundle bundleKtx2 = new Bundle();
                        bundleKtx2.putString("name", str2);
                        bundleKtx2.putLong("timestampInMillis", timestamp);
                        bundleKtx2.putBundle("params", bundle);
                        ((ContentWrapper) ((ValueHolder) obj).value).dispatch(3, bundleKtx2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
