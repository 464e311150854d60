package app.flow;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Holds one ProducerScope delegate, fixed at construction.
 */
public final class ServiceHolder {
    public final ProducerScope delegate;

    public ServiceHolder(ProducerScope delegate) {
        this.delegate = delegate;
    }

}
