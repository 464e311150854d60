/*
 * Runs the bodies of many three-argument suspend lambdas, mostly flow operators, through one
 * state-machine class. invoke makes a fresh instance with the same case number and captured
 * receiver, puts the two arguments into L$0 and L$1 and starts it through invokeSuspend.
 * invokeSuspend picks the body by $case, then the resume point by label. Most bodies take a
 * downstream FlowCollector and an upstream value, choose or build a flow and hand both to A0_2.n.
 * Others build a paging generation (16), turn a camera position into a cluster request (22) or
 * forward to a wrapped lambda (18). No state is shared between calls, because each invoke works on
 * its own new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import B2.t_2
import B2.u_2
import B7.x_2
import Fb.z
import J5.T6_2
import J5.V6_2
import K5.K3_2
import K5.U3_2
import K5.z3_2
import O8.r_2
import O8.s_2
import Oc.D_2
import Oc.m0_2
import Rc.A0_2
import Rc.A_2
import Rc.V0_2
import kotlinx.coroutines.flow.StateFlow
import Rc.v0_2
import Rc.z0
import T5.y_2
import android.content.Context
import android.os.Build
import android.util.Log
import c3.B0_2
import c3.L_2
import c3.S0_2
import c3.V_2
import c3.X_2
import c3.b0_2
import c3.t0_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import de.syletec.ladeapp.apimodel.model.ChargePointFilterDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersRequestDto
import de.syletec.ladeapp.apimodel.model.GeoAreaDto
import de.syletec.ladeapp.apimodel.model.GeoCoordinatesDto
import app.charging4.C1_2
import app.charging4.D1_2
import app.map3.j0_2
import kotlin.Pair
import kotlin.Unit
import kotlin.collections.EmptyList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

/**
 * Several suspend lambdas of flow operators merged into one class.
 * The case number selects the body, the receiver holds the object the body captured.
 */
class StationsCoroutineLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 means the body has not started, 1 or 2 mean it is
     * waiting on the suspending call made just after label was set; any other value ends in
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * First argument slot, the downstream collector in most cases. Most bodies clear it before
     * suspending; cases 7 and 16 keep values in it across a suspension.
     */
    @JvmField
    var `L$0`: Any? = null

    /**
     * Second argument slot, the upstream value. Case 2 keeps it across its suspension, and case 16
     * keeps the previous generation in it.
     */
    @JvmField
    var `L$1`: Any? = null

    /**
     * Selects the body in both invoke and invokeSuspend. Values 0 to 23 have their own branch and
     * any other value takes the last branch, which invoke marks with 24.
     */
    @JvmField
    val `$case`: Int

    /**
     * Object captured by the lambda. Each case casts it to its own type on first use, so a
     * receiver of the wrong type fails there with ClassCastException.
     */
    @JvmField
    val `$receiver`: Any?

    constructor(receiver: Any?, completion: Continuation<Any?>?, case: Int) : super(3, completion) {
        // Takes the receiver first and the completion second. The body is the same as the next
        // constructor's, so the two differ only in the order of their parameters. super is given
        // arity 3 in both.
        `$case` = case
        `$receiver` = receiver
    }

    /**
     * Completion-first order, used by invoke for cases 2, 7, 16 and 22 and by case 6 when it
     * builds its nested case-5 lambda with a null completion.
     */
    constructor(completion: Continuation<Any?>?, receiver: Any?, case: Int) : super(3, completion) {
        `$case` = case
        `$receiver` = receiver
    }

    /**
     * Wraps another three-argument lambda as case 18. The cast to SuspendLambda makes a plain
     * function fail here rather than when the body runs.
     */
    constructor(function: Function3<*, *, *, *>, completion: Continuation<Any?>?) : super(3, completion) {
        `$case` = 18
        `$receiver` = function as SuspendLambda
    }

    /**
     * p3 must be the caller's continuation. It becomes the completion of the new instance, so the
     * body's final value goes back to the caller. The return is either COROUTINE_SUSPENDED or the
     * body's result from a run that finished without suspending.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val continuation = p3 as Continuation<Any?>
        when (`$case`) {
            0 -> {
                // The receiver is cast to q_2 here. The body reads its StateFlow from the a9.h_2
                // stored in L$1, not from the receiver.
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as q_2, 0)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as x_2, 1)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            // Receives a Y9.c_2 state and a list instead of a collector. This body returns a flow
            // as its value rather than emitting into anything.
            2 -> {
                val lambda = StationsCoroutineLambda(`$receiver` as z, continuation, 2)
                lambda.`L$0` = p1 as Y9.c_2
                lambda.`L$1` = p2 as List<*>
                return lambda.invokeSuspend(Result.success(Unit))
            }

            3 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as J8.p_2, 3)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            4 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as K9.i, 4)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            5 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as Q9.n_2, 5)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            6 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as Q9.p_2, 6)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            7 -> {
                val lambda = StationsCoroutineLambda(`$receiver`, continuation, 7)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            8 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as T9.g_2, 8)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            9 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as V9.j, 9)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            10 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as W9.f_2, 10)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            11 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as Z8.c_2, 11)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            12 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as a9.h_2, 12)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            13 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as x_2, 13)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            14 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as b9.i, 14)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            15 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as V2.a_2, 15)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            16 -> {
                val lambda = StationsCoroutineLambda(`$receiver` as b0_2, continuation, 16)
                // Only p1 is used, as the previous generation, which may be null. p2 is ignored,
                // and L$0 stays empty until the body stores the new source in it.
                lambda.`L$1` = p1 as V_2?
                return lambda.invokeSuspend(Result.success(Unit))
            }

            17 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as b0_2, 17)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            18 -> {
                // p1 goes into L$1 and p2 into L$0. Because the body reads them back in that same
                // crossed order, the wrapped lambda receives them in their original order.
                val lambda = StationsCoroutineLambda(`$receiver` as Function3<*, *, *, *>, continuation)
                lambda.`L$1` = p1
                lambda.`L$0` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            19 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as db.n_2, 19)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            20 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as mb.k_2, 20)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            21 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as ob.o_2, 21)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            22 -> {
                // Receives a camera value and a filter and no collector. The body emits into the
                // receiver's request channel instead.
                val lambda = StationsCoroutineLambda(`$receiver` as j0_2, continuation, 22)
                lambda.`L$0` = p1 as Cb.a_2
                lambda.`L$1` = p2 as o9.b_2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            23 -> {
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as o9.c_2, 23)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // Passes 24 explicitly so that the new instance also falls into the last branch of
                // invokeSuspend. Any $case outside 0 to 23, negative numbers included, ends up
                // here.
                val lambda = StationsCoroutineLambda(continuation, `$receiver` as xa.i, 24)
                lambda.`L$0` = p1 as FlowCollector<Any?>
                lambda.`L$1` = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Called once by invoke with success(Unit), then once after each suspension with the outcome
     * of the call that suspended. getOrThrow at each entry rethrows a failure of that call into
     * the body.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val receiver = `$receiver`
        when (`$case`) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        // The StateFlow comes from the a9.h_2 upstream value, while the receiver
                        // is only passed along to the A0.h_2 wrapper.
                        val states: StateFlow<Any?> = (`L$1` as a9.h_2).h
                        val target = receiver as q_2
                        `L$0` = null
                        `L$1` = null
                        // label is set before the collection starts, so the resumption lands in
                        // branch 1, which only checks the result and returns Unit.
                        label = 1
                        // a collector that already failed rethrows its exception
                        if (collector is V0_2) {
                            throw collector.X
                        }
                        // the result of the collection is not used; the lambda stays suspended
                        states.c(A0.h_2(2, collector, target), this)
                        // COROUTINE_SUSPENDED is returned whatever c returned, so this body never
                        // finishes during its first run.
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        // Builds the flow from the x_2 receiver through C9.b_2 and K3_2.i. The
                        // upstream value in L$1 is not read.
                        val flow: v0_2 = K3_2.i(C9.b_2(receiver as x_2, null))
                        // Same pattern as most cases below: clear both slots so a suspended
                        // instance holds no references, set label 1, then hand the collector and
                        // flow to A0_2.n. If that call completes at once, control falls through to
                        // Unit with no resumption.
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                // Read before the label switch so that both branches can use it. It is written
                // back to L$1 so it survives the suspension inside U9.g_2.a.
                val items = `L$1` as List<*>?
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = `L$0` as Y9.c_2
                        val source = (receiver as z).b
                        val name = state.b.a
                        val filter: C1_2? = state.a
                        // Example: with no filter on the state, an empty list is passed on. With a
                        // filter, z3_2.g is applied to its a field.
                        val filters = if (filter != null) z3_2.g(filter.a) else EmptyList
                        `L$0` = null
                        `L$1` = items
                        label = 1
                        // The value comes either straight from this call or, after a suspension,
                        // from result in branch 1. Both paths then meet at the Bb.q_2 call below.
                        value = U9.g_2.a(source, null, filters, null, name, 5)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The body's result is a flow built from the fetched flow and the list kept since
                // invoke, passed to Bb.q_2 with 3. Nothing is emitted here.
                return Bb.q_2(value as Flow<Any?>, items, 3)
            }

            3 -> {
                val owner = receiver as J8.p_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val flow: Flow<Any?>
                        // Chooses the flow from the current value of owner.l. A J8.e_2 value
                        // builds a flow from J8.l_2 and J8.m_2, and any other value falls back to
                        // the shared Rc.l_2.X.
                        if (owner.l.value is J8.e_2) {
                            val source: Rc.c_2 = A0_2.f(J8.l_2(owner, null))
                            flow = A_2(source, J8.m_2(3, null), 1)
                        } else {
                            flow = Rc.l_2.X
                        }
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val source = (receiver as K9.i).a
                        // Flow built from the receiver's a field through K9.e_2.
                        val flow: Sc.g_2 = A0_2.f(K9.e_2(source, null))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        // a collector that already failed rethrows its exception
                        if (collector is V0_2) {
                            throw collector.X
                        }
                        // Unlike most cases, this one calls c on the flow itself, with the
                        // collector wrapped by t_2 and 12, instead of going through A0_2.n.
                        if (flow.c(t_2(collector, 12), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        // Upstream value, which may be null. Case 6 runs this body for every value
                        // of its source, with a Q9.n_2 as the receiver.
                        val station = `L$1` as D1_2?
                        val flow: Flow<Any?>
                        // Example: a station builds a flow from X7.a_2.b(station). Null instead
                        // continues with the receiver, which is itself collected as the flow.
                        if (station != null) {
                            val status = X7.a_2.b(station)
                            flow = u_2(status, 5)
                        } else {
                            flow = receiver as Q9.n_2
                        }
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        // The upstream value must be a Pair of a Boolean flag and an O8.n_2;
                        // anything else fails these casts.
                        val pair = `L$1` as Pair<*, *>
                        val enabled = pair.first as Boolean
                        val permission = pair.second as O8.n_2
                        val flow: Flow<Any?>
                        // When the flag is false, the flow is built the same way as in the
                        // O8.p_2.a branch, from O8.j.c.
                        if (enabled) {
                            val owner = receiver as Q9.p_2
                            val mode: s_2 = permission.a
                            val context: Context = owner.e
                            val provider = owner.b
                            // Each provider.get() result is cast and used on its own. The first
                            // branch makes two more calls, for its StateFlow and for its t source.
                            val repository = provider.get()
                            if (mode == O8.o_2.a) {
                                val stationRepository = provider.get()
                                val states: StateFlow<Any?> = (provider.get() as ea.s_2).h
                                // Two Ca.g_2 steps, with 4 and then 6, produce the flow that
                                // Q9.n_2 wraps as the fallback for null stations.
                                val mapped = Ca.g_2(states, 4)
                                val remapped = Ca.g_2(mapped, 6)
                                val fallback = Q9.n_2(remapped, 0)
                                val source = K3_2.e((stationRepository as ea.s_2).t)
                                // Builds a case-5 lambda whose receiver is the fallback and passes
                                // it to A0_2.x over Q9.j(source, 0). Each source value therefore
                                // picks either a station status flow or the fallback, and A0_2.l
                                // is applied to the result.
                                flow = A0_2.l(A0_2.x(Q9.j(source, 0), StationsCoroutineLambda(null, fallback, 5)))
                            } else if (mode == O8.p_2.a) {
                                flow = u_2(O8.j.c, 5)
                            } else if (mode is O8.q_2) {
                                // Status read from the owner's Context through U3_2.b.
                                val status = U3_2.b(context)
                                flow = u_2(status, 5)
                            } else {
                                // The modes are checked in order: O8.o_2.a, O8.p_2.a, any O8.q_2,
                                // then any r_2. A mode matching none of these throws
                                // NoWhenBranchMatchedException instead of emitting.
                                if (mode !is r_2) {
                                    throw NoWhenBranchMatchedException()
                                }
                                val states: StateFlow<Any?> = (repository as ea.s_2).h
                                // Passes the mode itself to Bb.q_2, together with the repository's
                                // StateFlow h.
                                flow = Bb.q_2(states, mode, 6)
                            }
                        } else {
                            flow = u_2(O8.j.c, 5)
                        }
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            7 -> {
                val collector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = `L$0` as FlowCollector<Any?>
                        val input = `L$1`
                        // The collector is kept in L$0 across the first suspension, because branch
                        // 1 has to read it back.
                        `L$0` = collector
                        label = 1
                        // The receiver is a two-argument suspend function applied to the upstream
                        // value. Its result is emitted below, so this body has two suspension
                        // points, labels 1 and 2.
                        value = (receiver as Function2<Any?, Any?, Any?>).invoke(input, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        collector = `L$0` as FlowCollector<Any?>
                        value = result.getOrThrow()
                    }

                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared before emitting, because branch 2 only returns Unit and never reads the
                // collector again.
                `L$0` = null
                label = 2
                if (collector.j(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val request = `L$1` as ChargeStationsClustersRequestDto
                        val owner = receiver as T9.g_2
                        // Wraps T9.d_2(owner, request) in v0_2 and passes it through T9.f_2 with 0
                        // and K3_2.c. Cases 9 and 10 have the same shape, with 1 and 2 and no
                        // upstream value.
                        val source = v0_2(T9.d_2(owner, request, null))
                        val flow: A_2 = K3_2.c(T9.f_2(source, 0))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val owner = receiver as V9.j
                        // Same chain as case 8, built on V9.h_2 and with no request argument.
                        val source = v0_2(V9.h_2(owner, null))
                        val flow: A_2 = K3_2.c(T9.f_2(source, 1))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val owner = receiver as W9.f_2
                        // Same chain as case 8, built on W9.d_2 and with 2 passed to T9.f_2.
                        val source = v0_2(W9.d_2(owner, null))
                        val flow: A_2 = K3_2.c(T9.f_2(source, 2))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val owner = receiver as Z8.c_2
                        // Unlike cases 8 to 10, there is no T9.f_2 step, and K3_2.f is used rather
                        // than K3_2.c.
                        val flow: A_2 = K3_2.f(v0_2(Z8.b_2(owner, null)))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val owner = receiver as a9.h_2
                        // The v0_2 wrapper of a9.d_2 is collected as it is, with no further step.
                        val flow = v0_2(a9.d_2(owner, null))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val owner = receiver as x_2
                        // Shares the x_2 receiver type with case 1 but builds its flow from a9.k_2
                        // instead.
                        val flow = v0_2(a9.k_2(owner, null))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val owner = receiver as b9.i
                        // Same shape as case 12, built on b9.e_2.
                        val flow = v0_2(b9.e_2(owner, null))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val data = `L$1` as B0_2
                        // Emits a single L_2 made of the receiver and the B0_2 value. The slots
                        // are not cleared, and branch 1 never reads them.
                        val item = L_2(receiver as V2.a_2, data)
                        label = 1
                        if (collector.j(item, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            16 -> {
                // Builds a new generation from the previous one. First a new source, then the
                // previous state when there is one, then a chosen state and refresh key, and
                // finally a V_2 of snapshot, state and a new job.
                val pager = receiver as b0_2
                val previous: V_2?
                val source: ka.c_2
                var state: S0_2?
                if (label == 2) {
                    source = `L$0` as ka.c_2
                    previous = `L$1` as V_2?
                    state = result.getOrThrow() as S0_2?
                } else {
                    val created: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            previous = `L$1` as V_2?
                            val previousSource = if (previous != null) previous.a.b else null
                            `L$1` = previous
                            label = 1
                            // The previous generation is kept in L$1 so that branch 1 can read it
                            // back after this suspension.
                            created = b0_2.a(pager, previousSource, this)
                            if (created === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }

                        1 -> {
                            previous = `L$1` as V_2?
                            created = result.getOrThrow()
                        }

                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    source = created as ka.c_2
                    // The first generation starts without a state, so no snapshot is loaded and
                    // the refresh key below ends up null.
                    if (previous == null) {
                        state = null
                    } else {
                        val snapshot: t0_2 = previous.a
                        `L$1` = previous
                        // Both values are stored before the call, because branch 2 restores them
                        // from these fields.
                        `L$0` = source
                        label = 2
                        val loaded = snapshot.e(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        state = loaded as S0_2?
                    }
                }

                // fall back to the previous state when the current one has no pages or no anchor
                val pages: Collection<*>? = if (state != null) state.a else null
                // Example: the loaded state has no pages, but the previous generation's stored
                // state has three. The stored state then replaces it. When that one is also empty,
                // the loaded state is kept.
                if ((pages == null || pages.isEmpty()) && previous != null) {
                    val previousState = previous.b
                    if (previousState != null) {
                        val previousPages: Collection<*>? = previousState.a
                        if (previousPages != null && !previousPages.isEmpty()) {
                            state = previousState
                        }
                    }
                }
                // Checked after the page fallback. A state without an anchor is replaced by the
                // previous generation's stored state whenever that one has an anchor, even if the
                // fallback above already chose a state.
                if (state?.b == null) {
                    val previousAnchor: Int? = previous?.b?.b
                    if (previousAnchor != null) {
                        state = previous?.b
                    }
                }

                val refreshKey: Int?
                if (state == null) {
                    refreshKey = null
                } else {
                    // Example: anchor 10 returns a page whose Y is 3, which gives key 4. When Y is
                    // null and the second lookup's Z is 5, the key is also 4. When both are null,
                    // or there is no anchor, the key is null.
                    val anchor: Int? = state.b
                    if (anchor != null) {
                        val position = anchor.toInt()
                        val page = state.a(position)
                        val previousKey = if (page != null) page.Y as Int? else null
                        if (previousKey != null) {
                            refreshKey = previousKey + 1
                        } else {
                            val nextPage = state.a(position)
                            val nextKey = if (nextPage != null) nextPage.Z as Int? else null
                            refreshKey = if (nextKey != null) nextKey - 1 else null
                        }
                    } else {
                        refreshKey = null
                    }
                    // 3 is Log.DEBUG, so the message is built only when debug logging is enabled
                    // for the "Paging" tag, and only when a state exists.
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        val message = "Refresh key $refreshKey returned from PagingSource $source"
                        Log.d("Paging", message, null)
                    }
                }

                if (previous != null) {
                    // Before the new generation is built, j(null) is called on the previous
                    // snapshot's i field and on the previous generation's c. Nothing is called
                    // when there is no previous generation.
                    previous.a.i.j(null)
                }
                if (previous != null) {
                    previous.c.j(null)
                }
                val config = pager.b
                val retries = pager.d.Y as Gb.m_2
                // Reference to the pager's refresh(), handed to the new snapshot together with the
                // key, source, config, retries and state.
                val refresh = Rb.d_2(0, pager, b0_2::class.java, "refresh", "refresh()V", 0, 25)
                val snapshot = t0_2(refreshKey, source, config, retries, state, refresh)
                // Each generation gets its own job from D_2.c(), stored in the returned V_2.
                val job: m0_2 = D_2.c()
                return V_2(snapshot, state, job)
            }

            17 -> {
                val pager = receiver as b0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        // The upstream value must be a non-null generation. Its snapshot's j
                        // events, mapped with X_2, feed the emitted B0_2.
                        val generation = `L$1` as V_2
                        val events: A_2 = generation.a.j
                        val mapped = A_2(events, X_2(2, null), 5)
                        val retryEvents = pager.d
                        // The Q3.e_2 receiver is pointed at the pager through Y and at the pager's
                        // d through X before it is placed in the B0_2.
                        val retryReceiver = Q3.e_2()
                        retryReceiver.Y = pager
                        retryReceiver.X = retryEvents
                        val snapshot: t0_2 = generation.a
                        val hintHandler = y_2(snapshot, 15)
                        val data = B0_2(mapped, retryReceiver, hintHandler, c3.A0_2.Y)
                        label = 1
                        // Emits exactly one B0_2 for each generation and returns Unit after it.
                        if (collector.j(data, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val input = `L$1`
                        val extra = `L$0`
                        val lambda = receiver as SuspendLambda
                        `L$1` = null
                        label = 1
                        // The wrapped lambda runs with this instance as its continuation, and its
                        // return value, COROUTINE_SUSPENDED included, goes straight back to the
                        // caller. A later resume returns the value it produced.
                        return (lambda as Function3<Any?, Any?, Any?, Any?>).invoke(input, extra, this)
                    }

                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        // The id may be null and is passed on to db.m_2 as it is.
                        val id = `L$1` as String?
                        val owner = receiver as db.n_2
                        val flow: A_2 = K3_2.c(v0_2(db.m_2(owner, id, null)))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            20 -> {
                val owner = receiver as mb.k_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val selection = `L$1` as Set<*>?
                        val events: z0 = owner.d
                        val start = mb.i(2, null)
                        // A_2 combines the start value from mb.i(2, null) with the owner's d
                        // events, and A0_2.x applies an fc.k_2 built from the owner and the
                        // selection, which may be null.
                        val flow: Sc.o_2 = A0_2.x(A_2(start, events), fc.k_2(null, owner, selection, 4))
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val flow: Flow<Any?>
                        // The upstream value must be a Boolean. True maps the repository's
                        // StateFlow h through Ca.g_2 with 12, and false builds its flow with
                        // A0_2.c(null).
                        if (`L$1` as Boolean) {
                            val states: StateFlow<Any?> = ((receiver as ob.o_2).a.get() as ea.s_2).h
                            flow = Ca.g_2(states, 12)
                        } else {
                            flow = A0_2.c(null)
                        }
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val camera = `L$0` as Cb.a_2
                        val filter = `L$1` as o9.b_2
                        val bounds: LatLngBounds = camera.b
                        val center: LatLng = bounds.center
                        val northeast: LatLng = bounds.northeast
                        val longitude = center.longitude
                        val latitude = center.latitude
                        // Both spans run from the centre to the northeast corner. Example:
                        // latitudes from 50 to 52 give centre 51 and span 1, which is sent as size
                        // 1.25.
                        val latitudeSpan = Math.abs(northeast.latitude - latitude)
                        val longitudeSpan = Math.abs(northeast.longitude - longitude)
                        val clusters = (receiver as j0_2).b
                        val zoom = camera.c
                        `L$0` = null
                        `L$1` = null
                        // label is set before the emission below, so a suspended send resumes in
                        // branch 1 and returns Unit.
                        label = 1
                        val requests: z0 = clusters.b
                        // Each coordinate and size goes through T6_2.b and V6_2.b before it is
                        // placed in the DTOs.
                        val latitudeText = V6_2.b(T6_2.b(latitude))
                        val longitudeText = V6_2.b(T6_2.b(longitude))
                        val coordinates = GeoCoordinatesDto(latitudeText, longitudeText, null)
                        // both spans are requested a quarter larger than seen
                        val latitudeSize = V6_2.b(T6_2.b(latitudeSpan * 1.25))
                        val longitudeSize = V6_2.b(T6_2.b(longitudeSpan * 1.25))
                        val area = GeoAreaDto(coordinates, latitudeSize, longitudeSize, null)
                        val filters: ChargePointFilterDto = h4.g_2.a(filter)
                        // The request combines the area, the camera's zoom c and the filter DTO
                        // from h4.g_2.a. It is sent with j into the requests channel of the
                        // receiver's clusters, not to a downstream collector.
                        val emitted = requests.j(ChargeStationsClustersRequestDto(area, zoom, filters), this)
                        if (emitted === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val contract = `L$1` as Boolean
                        // The Boolean upstream value picks the key passed to the receiver,
                        // "contract" when true and "adhoc" when false. The StateFlow e of the
                        // returned object is then collected.
                        val flow: StateFlow<Any?> = (receiver as o9.c_2).a(if (contract) "contract" else "adhoc").e
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = `L$0` as FlowCollector<Any?>
                        val flow: Flow<Any?>
                        // An O9.b_2 upstream value builds its flow with A0_2.c from N8.e_2 of an
                        // empty list. Any other value, null included, switches to the repository's
                        // s flow.
                        if (`L$1` is O9.b_2) {
                            flow = A0_2.c(N8.e_2(EmptyList))
                        } else {
                            flow = ((receiver as xa.i).d.get() as ea.s_2).s
                        }
                        `L$0` = null
                        `L$1` = null
                        label = 1
                        if (A0_2.n(collector, flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
