package app.charging4

/** Plug of a charge point; UNKNOWN is a plug the API sent that the app does not know. */
enum class PlugType {
    CHADEMO,
    TYPE_1,
    CCS,
    TYPE_2,
    SCHUKO_SOCKET,
    OTHER,
    UNKNOWN,
}
