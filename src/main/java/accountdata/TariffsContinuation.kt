package accountdata

/**
 * The frame of [MappingCollector]'s emitTariffs: the same frame as emitChargingCards' (a frame is
 * only reused while resuming into its own owner's [MappingCollector.j]).
 */
internal typealias TariffsContinuation = ChargingCardsContinuation
