/*
 * Abstract checks on a b_2 owner: whether it matches, and which continuations it has.
 */
package app.flow2;

import Sc.b_2;

import kotlin.coroutines.Continuation;

public abstract class SubscriptionHandler {

    public abstract boolean matches(b_2 owner);

    public abstract Continuation[] getChildren(b_2 owner);

}
