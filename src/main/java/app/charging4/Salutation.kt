package app.charging4

/** Salutation of a person; OTHER has no API value and is sent as null. */
enum class Salutation {
    MR,
    MRS,
    MX,
    OTHER,
}
