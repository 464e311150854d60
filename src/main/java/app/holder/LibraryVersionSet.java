/*
 * Builds a space-separated name/version text for a fixed set of LibraryVersion entries at
 * construction. On describe it appends the entries currently held in a shared ValueHolder, whose
 * value must be a HashSet of LibraryVersion and is read while locking on that set.
 */
package app.holder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versionsText;

    public final ValueHolder store;

    public LibraryVersionSet(Set set, ValueHolder valueHolder) {
        this.versionsText = joinVersions(set);
        this.store = valueHolder;
    }

    /**
     * Elements must be LibraryVersion or the cast fails, and order follows the set's iterator. Two
     * entries a/1 and b/2 give a/1 b/2, and an empty set gives an empty string.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            // The separator is written only when another element follows, so there is no trailing
            // space.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        Set unmodifiableSet;
        Set unmodifiableSet2;
        String str = this.versionsText;
        ValueHolder valueHolder = this.store;
        synchronized (valueHolder.value) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) valueHolder.value);
        }
        // When the held set is empty the fixed text is returned alone, so no extra separator space
        // is added.
        if (unmodifiableSet.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        synchronized (valueHolder.value) {
            unmodifiableSet2 = Collections.unmodifiableSet((HashSet) valueHolder.value);
        }
        sb.append(joinVersions(unmodifiableSet2));
        return sb.toString();
    }
}
