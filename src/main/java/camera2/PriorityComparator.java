/*
 * Comparator with three modes chosen by kind. Kind 0 orders codec infos by the rank of their codec
 * class, kind 1 delegates to a two-argument function, and any other kind compares by an array of
 * key selectors taken in order.
 */
package camera2;

import core.VideoEncoder;

import config.CodecInfo;

import android.media.MediaCodec;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PriorityComparator implements Comparator {
    public final int kind;
    public final Object source;

    public PriorityComparator(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FlashQuirkCompat flashQuirkCompat = (FlashQuirkCompat) this.source;
                CodecInfo codecInfo = (CodecInfo) obj;
                CodecInfo codecInfo2 = (CodecInfo) obj2;
                flashQuirkCompat.getClass();
                Class cls = codecInfo.info.codecClass;
                // Ranks are 0 for VideoEncoder, 2 for MediaCodec and 1 for any other class, and
                // their difference sorts ascending. For example, VideoEncoder against MediaCodec
                // gives -2, so VideoEncoder comes first.
                int i = 1;
                int i2 = cls == MediaCodec.class ? 2 : cls == VideoEncoder.class ? 0 : 1;
                Class cls2 = codecInfo2.info.codecClass;
                if (cls2 == MediaCodec.class) {
                    i = 2;
                } else if (cls2 == VideoEncoder.class) {
                    i = 0;
                }
                return i2 - i;
            case 1:
                // The function's Number result is used as the comparison value.
                return ((Number) ((Function2) this.source).invoke(obj, obj2)).intValue();
            default:
                for (Function1 function1 : (Function1[]) this.source) {
                    // compareValues orders null before non-null. The first selector with a nonzero
                    // result decides, and 0 is returned only when every selector ties or the array
                    // is empty.
                    int a = ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (a != 0) {
                        return a;
                    }
                }
                return 0;
        }
    }
}
