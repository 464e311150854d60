/*
 * Runs a task at once against a new R1.i context that links back to the returned R1.l_2, and hands
 * any thrown Exception to that result's Y.k. collectInto appends an item, or a wrapper for it, to
 * a list.
 */
package app.ui3;

import java.util.ArrayList;

public abstract class TaskInvoker {

    public static R1.l_2 invokeWithResult(R1.j task) {
        R1.i context = new R1.i();
        context.c = new R1.n_2();
        R1.l_2 future = new R1.l_2(context);
        context.b = future;
        context.a = task.getClass();
        try {
            Object result = task.u(context);
            if (result != null) {
                // A non-null result replaces the task class as the context's tag.
                context.a = result;
            }
        } catch (Exception e) {
            future.Y.k(e);
        }
        return future;
    }

    public static void collectInto(D.j item, ArrayList list) {
        if (item instanceof D.k_2) {
            item.getClass();
            throw null;
        }
        // A u.E_2 adds its a field to the list, and any other item is added wrapped in u.v_2.
        if (item instanceof u.E_2) {
            list.add(((u.E_2) item).a);
        } else {
            list.add(new u.v_2(item));
        }
    }
}
