// Stand-in for Google Play services tasks (see ../common/ConnectionResult.kt): already completed
// tasks only.
package com.google.android.gms.tasks

class Task<T> internal constructor(private val result: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    /** The result, or [exceptionType]'s failure rethrown. */
    fun <X : Throwable> getResult(exceptionType: Class<X>): T? {
        val e = exception
        if (e != null) {
            if (exceptionType.isInstance(e)) throw exceptionType.cast(e)!!
            throw RuntimeException(e)
        }
        return result
    }

    /** Calls [listener] with the result when the task succeeded (tasks here are already complete). */
    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        if (exception == null) listener.onSuccess(result as T)
        return this
    }

    /** Calls [listener] with the failure when the task failed. */
    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let { listener.onFailure(it) }
        return this
    }
}
