package q8.z.a.f

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Obfuscated name of the framework SQLite statement as the generated DAOs use it: the real
 * statement in field [a]; b runs an UPDATE/DELETE (rows changed), c an INSERT (new row id).
 */
class f_2(@JvmField val a: SupportSQLiteStatement) {
    fun b(): Int = a.executeUpdateDelete()
    fun c(): Long = a.executeInsert()
}
