/*
 * Function object for a DisposableEffect: each call adds the observer to the lifecycle and returns
 * a LifecycleObserverDisposable for the same pair. That disposable's last argument is 1 when mode
 * is 0 and 0 for any other mode.
 */
package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.compose.runtime.DisposableEffectScope

class LifecycleDisposableFactory(
  val lifecycle: Lifecycle,
  val observer: LifecycleObserver,
  val mode: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    p1 as DisposableEffectScope
    when (mode) {
      0 -> {
        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer, 1)
      }
      else -> {
        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer, 0)
      }
    }
  }
}
