/*
 * Tests whether a window-space point lies inside a node's rectangle. The rectangle is built from
 * its coordinator's position in window space and the node's packed integer size, and points on its
 * edges count as inside.
 */
package app.draganddrop;

import p1.o_2;
import p1.x_2;

public abstract class NodeHitTest {
    // True when the attached node's window bounds contain the given window position
    public static final boolean containsPosition(Activity2 $this$contains, long pointWindow) {
        // Returns false at once unless the n0 flag is set both on X_3 and on the coordinator's M0.
        if (!$this$contains.X_3.n0) {
            return false;
        }
        x_2 coordinator = o_2.g($this$contains).F0.b;
        if (!coordinator.M0.n0) {
            return false;
        }
        // A packed float pair, x in the high 32 bits and y in the low 32 bits. Example: at (10,
        // 20) with size 100 by 50, points with x in 10..110 and y in 20..70 match.
        long window = coordinator.W(0L);
        long size = $this$contains.size;
        float bottom = Float.intBitsToFloat((int) (window & 4294967295L)) + (int) (size & 4294967295L);
        float f = Float.intBitsToFloat((int) (window >> 32));
        float px = Float.intBitsToFloat((int) (pointWindow >> 32));
        if (f <= px && px <= (int) (size >> 32) + f) {
            float py = Float.intBitsToFloat((int) (pointWindow & 4294967295L));
            return Float.intBitsToFloat((int) (window & 4294967295L)) <= py && py <= bottom;
        }
        return false;
    }
}
