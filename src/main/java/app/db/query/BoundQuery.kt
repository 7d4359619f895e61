package app.db.query

/**
 * Позволяет передавать в БД "сырые" SQL запросы с аргументами.
 *
 * @param sql SQL запрос в виде строки
 * @param bindArgs Аргументы для SQL запроса
 *
 * @throws IllegalArgumentException при привязке аргумента неподдерживаемого типа
 */
@Suppress("NOTHING_TO_INLINE")
class BoundQuery(
    override val sql: String,
    private val bindArgs: Array<Any?>? = null,
) : BindableQuery {

    /**
     * A null bindArgs binds nothing and leaves every placeholder unbound.
     */
    override fun bind(statement: SqliteStatement) {
        binder.bindArgs(statement, bindArgs)
    }

    private companion object {
        /**
         * One binder is shared by all queries, and it holds no state.
         */
        val binder = ArgBinder()
    }

    // ═══════════════════════════════════════════════════════════
    // ARGUMENT BINDER
    // ═══════════════════════════════════════════════════════════

    /**
     * Binds Kotlin values to statement arguments (indices start at 1).
     */
    private class ArgBinder {

        /**
         * Float is widened to Double and Boolean is stored as 1 or 0. Any other type throws
         * IllegalArgumentException.
         */
        inline fun bindArg(statement: SqliteStatement, index: Int, value: Any?) {
            when (value) {
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, value)
                is Float -> statement.bindDouble(index, value.toDouble())
                is Double -> statement.bindDouble(index, value)
                is Long -> statement.bindLong(index, value)
                is Int -> statement.bindLong(index, value.toLong())
                is Short -> statement.bindLong(index, value.toLong())
                is Byte -> statement.bindLong(index, value.toLong())
                is String -> statement.bindString(index, value)
                is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
                else -> throw IllegalArgumentException(
                    "Cannot bind $value at index $index " +
                            "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }

        fun bindArgs(statement: SqliteStatement, values: Array<out Any?>?) {
            if (values == null) return

            for (i in values.indices) {
                // SQLite parameter indices start at 1, so array slot 0 binds to index 1.
                bindArg(statement, i + 1, values[i])
            }
        }
    }
}
