package app.records

/** Checks that a record has the expected type; throws when it has not. */
interface RecordValidator {
    fun validateRecord(record: Any)
}
