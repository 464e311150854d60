package app.charging4

/** How a contract is cancelled: with its notice period or extraordinarily. */
enum class CancellationType {
    NOTICE_PERIOD,
    EXTRAORDINARILY,
}
