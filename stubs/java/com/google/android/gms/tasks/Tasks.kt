// Stand-in for Google Play services tasks (see ../common/ConnectionResult.kt).
package com.google.android.gms.tasks

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result, null)

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = Task(null, e)
}
