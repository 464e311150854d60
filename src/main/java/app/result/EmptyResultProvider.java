/*
 * A shared provider whose lookup returns null for every key.
 */
package app.result;

import T2.b_2;
import T2.c_2;

public final class EmptyResultProvider extends c_2 {
    public static final EmptyResultProvider INSTANCE = new EmptyResultProvider();

    @Override
    public Object a(b_2 key) {
        return null;
    }
}
