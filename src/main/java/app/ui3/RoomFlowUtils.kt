package app.ui3

import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import app.db.AppHost
import app.db.TableFetch
import app.flow.BlockFlow
import app.flow.FlowLauncher
import app.mapper.TableFlow
import app.ui2.CardStatus

/**
 * Helpers for observing tables as a flow and for lenient message formatting.
 */
object RoomFlowUtils {

    /**
     * Returns a [TableFlow] that observes the given tables.
     *
     * Views among [tableNames] are expanded to the tables they read from, and every resulting
     * name must resolve to a known table id.
     *
     * @param db The database whose tables are observed.
     * @param inTransaction Passed on to the returned flow.
     * @param tableNames The names of the tables or views to observe.
     * @param function Passed on to the returned flow.
     *
     * @throws IllegalArgumentException if a name does not resolve to a table.
     */
    fun createFlow(db: AppHost, inTransaction: Boolean, tableNames: Array<String>, function: (CardStatus) -> Any?): TableFlow {
        // The work is done on a copy, so the caller's array is left unchanged here.
        val tables = Arrays.copyOf(tableNames, tableNames.size)
        val registry = db.tableTracker.registry

        // Replace each view with the tables behind it.
        val resolvedNames = buildSet {
            for (table in tables) {
                // View lookup is case-insensitive: the name is lowercased before lookup, and the
                // view's table names are added as stored.
                val viewTables = registry.viewTables[table.lowercase()]
                if (viewTables != null) {
                    addAll(viewTables)
                } else {
                    add(table)
                }
            }
        }.toTypedArray()

        val tableIds = IntArray(resolvedNames.size)
        for (i in resolvedNames.indices) {
            val name = resolvedNames[i]
            // Every name, including those coming from views, is lowercased before the id lookup.
            // One unknown name aborts the whole call.
            tableIds[i] = registry.tableIdsByName[name.lowercase()]
                ?: throw IllegalArgumentException("There is no table with name $name")
        }

        val flags = Pair(resolvedNames, tableIds)
        val first = flags.first
        val second = flags.second
        // TableFetch takes the ids before the names.
        val fetch = TableFetch(registry, second, first, null)

        val changes = FlowLauncher.buffer(BlockFlow(fetch), -1)
        return TableFlow(changes, db, inTransaction, function)
    }

    /**
     * Formats [message] by replacing each `%s` with the next argument, in the manner of Guava's
     * `lenientFormat`. Arguments left over are appended in square brackets.
     */
    fun formatMessage(message: String, vararg args: Any?): String {
        // values and args are the same array. The converted strings written here are what the
        // later appends read.
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>

        // Turn every argument into a string first; a failing toString() is logged and replaced.
        for (index in values.indices) {
            val arg = values[index]
            values[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // This uses the identity hash code, so no overridden hashCode or toString on
                    // the failing object is called.
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for $objectToString", e
                        )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // The buffer is sized for about 16 characters per argument. For example, a 20-character
        // message with 3 arguments starts at 68.
        val builder = StringBuilder(message.length + 16 * args.size)
        var startIndex = 0 // The index of the next argument to be formatted.
        var placeholderStart = 0 // The start index of the next placeholder in the message string.

        // Replace placeholders with their corresponding values
        while (startIndex < args.size) {
            // The loop ends when the arguments run out, so extra placeholders stay literal. For
            // example, "a %s b %s" with one argument 1 gives "a 1 b %s".
            val placeholderIndex = message.indexOf("%s", placeholderStart)
            if (placeholderIndex == -1) {
                break
            }
            builder.append(message, placeholderStart, placeholderIndex)
            builder.append(args[startIndex])
            startIndex++
            placeholderStart = placeholderIndex + 2
        }

        // Append any remaining characters after the last placeholder
        builder.append(message, placeholderStart, message.length)

        // Append any remaining arguments to the end of the message, wrapped in square brackets
        if (startIndex < args.size) {
            builder.append(" [")
            builder.append(args[startIndex])
            for (i in startIndex + 1 until args.size) {
                builder.append(", ")
                builder.append(args[i])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}
