package app.database.migrations

import androidx.sqlite.SQLiteStatement

/**
 * The report of a `PRAGMA foreign_key_check` that found violations; [statement] must already be on
 * its first row. Rows give table (0), rowid (1), parent table (2) and constraint index (3).
 */
internal fun foreignKeyViolationMessage(statement: SQLiteStatement): String {
    val builder = StringBuilder()
    val parentTables = LinkedHashMap<String, String>()
    var rowCount = 0
    do {
        if (rowCount == 0) {
            builder.append("Foreign key violation(s) detected in '").append(statement.getText(0)).append("'.\n")
        }
        val constraintIndex = statement.getText(3)
        if (!parentTables.containsKey(constraintIndex)) {
            parentTables[constraintIndex] = statement.getText(2)
        }
        rowCount++
    } while (statement.step())
    builder.append("Number of different violations discovered: ").append(parentTables.size).append("\n")
    builder.append("Number of rows in violation: ").append(rowCount).append("\n")
    builder.append("Violation(s) detected in the following constraint(s):\n")
    for ((index, parentTable) in parentTables) {
        builder.append("\tParent Table = ").append(parentTable)
        builder.append(", Foreign Key Constraint Index = ").append(index).append("\n")
    }
    return builder.toString()
}
