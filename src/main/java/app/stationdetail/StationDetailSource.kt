package app.stationdetail

/**
 * A station's detail repository as the factories hand it out (pricing.StationDetailRepository);
 * callers cast it back to read its detail state.
 */
interface StationDetailSource
