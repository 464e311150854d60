package app.charging4

/** Kind of a charge process: with a contract card or ad hoc (guest). */
enum class ZallaRoType {
    CONTRACT,
    ADHOC,
}
