/*
 * Wraps an upstream Flow so each collector is first wrapped in a ResultTransformer, built with a
 * mode number that depends on kind.
 */
package app.charging;

import app.transform.ResultTransformer;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/** Flow that hands the upstream's values to a ResultTransformer wrapping the collector. */
public final class FlowAdapter implements Flow {
    public final Flow upstream;
    public final int kind;

    public FlowAdapter(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Kind 0 wraps the collector with mode 11 and every other kind uses 28. The
                // upstream is collected once per call to collect.
                return this.upstream.collect(new ResultTransformer(collector, 11), continuation);
            default:
                return this.upstream.collect(new ResultTransformer(collector, 28), continuation);
        }
    }
}
