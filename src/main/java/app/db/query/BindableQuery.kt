package app.db.query

import android.database.sqlite.SQLiteProgram

/** A compiled SQLite statement or query whose `?` parameters take values (indices start at 1). */
typealias SqliteStatement = SQLiteProgram

/** SQL text whose arguments are bound as parameters, never spliced into the text. */
interface BindableQuery {
    val sql: String

    fun bind(statement: SqliteStatement)
}
