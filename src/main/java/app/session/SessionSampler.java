/*
 * Reports activity, a timeout and a fraction, and offers a suspending await.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface SessionSampler {

    Boolean isActive();

    Duration timeout();

    Double fraction();


    Object await(Continuation cont);
}
