/*
 * Sorts kotlin Pairs by the String in their first component, in the order a java.text.Collator
 * defines, so sorting follows locale rules rather than raw char codes. Every branch of compare
 * does the same work, whatever the kind.
 */
package app.dispatch;

import java.text.Collator;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

// Orders pairs by their string first component using the collator.
public final class CollatorComparator implements Comparator {
    public final int kind;
    public final Collator collator;

    public CollatorComparator(Collator comparator, int i2) {
        this.kind = i2;
        this.collator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object key, Object key2) {
        switch (this.kind) {
            case 0:
                String lhs = (String) ((Pair) key).getFirst();
                Collator comparator = this.collator;
                // Both sides become CollationKeys, which compare in collator order. For firsts "b"
                // and "a" the result is positive, so the second pair sorts first. A non-Pair
                // argument, or a first component that is not a String, fails with
                // ClassCastException.
                return ComparisonsKt.compareValues(comparator.getCollationKey(lhs), comparator.getCollationKey((String) ((Pair) key2).getFirst()));
            case 1:
                String lhs2 = (String) ((Pair) key).getFirst();
                Collator comparator2 = this.collator;
                return ComparisonsKt.compareValues(comparator2.getCollationKey(lhs2), comparator2.getCollationKey((String) ((Pair) key2).getFirst()));
            default:
                String lhs3 = (String) ((Pair) key).getFirst();
                Collator comparator3 = this.collator;
                return ComparisonsKt.compareValues(comparator3.getCollationKey(lhs3), comparator3.getCollationKey((String) ((Pair) key2).getFirst()));
        }
    }
}
