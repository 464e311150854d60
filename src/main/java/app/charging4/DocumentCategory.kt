package app.charging4

/** Category of a provider document that the user has to accept. */
enum class DocumentCategory {
    TERMS_OF_SERVICE,
    DATA_PROTECTION,
    RIGHT_OF_WITHDRAWAL,
}
