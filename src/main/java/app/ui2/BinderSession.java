/*
 * Passes its binder, descriptor and code straight to the superclass.
 */
package app.ui2;

import android.os.IBinder;

public final class BinderSession extends D5.a_2 {
   public BinderSession(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
