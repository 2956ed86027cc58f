package q8.x

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import q8.z.a.f.f_2

/**
 * Obfuscated name of Room's EntityInsertionAdapter: subclasses give the INSERT as b() and bind a
 * row's values in d(); e() inserts a row.
 */
abstract class d<T>(database: RoomDatabase) : EntityInsertionAdapter<T>(database) {
    abstract fun b(): String

    abstract fun d(statement: f_2, item: T)

    final override fun createQuery(): String = b()

    final override fun bind(statement: SupportSQLiteStatement, entity: T) = d(f_2(statement), entity)

    /** Inserts one row (EntityInsertionAdapter.insert). */
    fun e(item: T) = insert(item)
}
