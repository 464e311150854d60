/*
 * Immutable copy of a MetricsBuilder's seven values, taken once when the snapshot is constructed;
 * no field changes afterwards.
 */
package app.ui3;

import app.metrics.MetricsBuilder;

public final class MetricsSnapshot {
    public final Long sequenceNumber;
    public final MetricSource source;
    public final MetricCategory category;
    public final Integer primaryCode;
    public final Integer secondaryCode;
    public final Integer tertiaryCode;
    public final Integer quaternaryCode;

    /**
     * Each cast throws ClassCastException if the builder value has a different runtime type; null
     * values are copied as null.
     */
    public MetricsSnapshot(MetricsBuilder builder) {
        this.sequenceNumber = (Long) builder.sequenceNumber;
        this.source = (MetricSource) builder.source;
        this.category = (MetricCategory) builder.category;
        this.primaryCode = (Integer) builder.primaryCode;
        this.secondaryCode = (Integer) builder.secondaryCode;
        this.tertiaryCode = (Integer) builder.tertiaryCode;
        this.quaternaryCode = (Integer) builder.quaternaryCode;
    }
}
