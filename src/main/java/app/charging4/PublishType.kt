package app.charging4

/** Whether an offer is listed for everyone or only reachable for a chosen group. */
enum class PublishType {
    PUBLIC,
    PRIVATE,
}
