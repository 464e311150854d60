package app.charging4;

import java.util.List;

import app.currency.ComposeRequestState;

/**
 * Lists are raw, so callers cast elements themselves without compile-time checks.
 */
public interface ChargingSiteData {
    public abstract List getChargePoints();

    public abstract List getTariffs();

    public abstract List getSessions();

    public abstract ComposeRequestState getLocation();

    public abstract TariffPricingBlock getOperator();

    public abstract TimeSpan getContract();
}
