package q8.x

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import q8.z.a.f.f_2

/**
 * Obfuscated name of Room's SharedSQLiteStatement: subclasses give the SQL as b(); a() acquires
 * the statement, c() releases it.
 */
abstract class m(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun b(): String

    final override fun createQuery(): String = b()

    fun a(): f_2 = f_2(acquire())

    fun c(statement: f_2) = release(statement.a)
}
