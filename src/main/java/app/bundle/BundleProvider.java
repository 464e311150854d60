/*
 * Builds a saved-state Bundle from one of three sources, chosen by kind. An OwnerHolder first
 * writes its current flow values and its nested providers' bundles into its values map, then
 * flattens that map into pairs. An m_2 is handed to m_2.d. A SaveableRegistry's saved lists become
 * parcelable array lists keyed by name. The source must be the type its kind expects, or the cast
 * throws.
 */
package app.bundle;

import app.ui3.BundleUtils;

import app.state.OwnerHolder;

import app.registry.SaveableRegistry;

import kotlinx.coroutines.flow.MutableStateFlow;
import Rc.s0_2;

import android.os.Bundle;

import b.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.callbacks.ActionCallbacks;

public final class BundleProvider implements ActionCallbacks {
    public final int kind;
    public final Object source;

    public BundleProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle toBundle() {
        switch (this.kind) {
            case 0:
                OwnerHolder ownerHolder = (OwnerHolder) this.source;
                // Current flow values are stored under their keys before conversion, so the values
                // map holds the latest state.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.i((LinkedHashMap) ownerHolder.flows).entrySet()) {
                    String str = (String) entry.getKey();
                    Object value = ((MutableStateFlow) (s0_2) entry.getValue()).getValue();
                    ownerHolder.set(value, str);
                }
                // Each nested provider is asked for its own Bundle, which is stored as that key's
                // value, so nested state is saved recursively.
                for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.i((LinkedHashMap) ownerHolder.providers).entrySet()) {
                    String str2 = (String) entry2.getKey();
                    Object state = ((ActionCallbacks) entry2.getValue()).toBundle();
                    ownerHolder.set(state, str2);
                }
                LinkedHashMap linkedHashMap = (LinkedHashMap) ownerHolder.values;
                // Entries become Pairs in the LinkedHashMap's insertion order; for example {a=1,
                // b=2} yields [(a,1), (b,2)].
                Pair[] pairArr = linkedHashMap.isEmpty() ? new Pair[0] : new Pair[linkedHashMap.size()];
                int i = 0;
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    pairArr[i] = new Pair(entry3.getKey(), entry3.getValue());
                    i++;
                }
                return BundleUtils.toBundle(Arrays.copyOf(pairArr, pairArr.length));
            case 1:
                return m_2.d((m_2) this.source);
            default:
                SaveableRegistry registry = (SaveableRegistry) this.source;
                Map values = registry.saveAll();
                Bundle bundle = new Bundle();
                for (Map.Entry entry4 : (Set<Map.Entry>) values.entrySet()) {
                    String str3 = (String) entry4.getKey();
                    List list = (List) entry4.getValue();
                    // putParcelableArrayList needs an ArrayList, so any other List is copied into
                    // a new one.
                    bundle.putParcelableArrayList(str3, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
        }
    }
}
