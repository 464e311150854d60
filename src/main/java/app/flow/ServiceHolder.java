package app.flow;

import Qc.w_2;

/**
 * Holds one w_2 delegate, fixed at construction.
 */
public final class ServiceHolder {
    public final w_2 delegate;

    public ServiceHolder(w_2 delegate) {
        this.delegate = delegate;
    }

}
