// Stand-in for Google Play services' Task (gms is not served by Maven Central): an already finished task that
// hands its outcome to the listeners added through f (success) and d (failure).
package f.k.a.h.q

class Task<TResult>(private val result: TResult?, private val error: Exception?) {
    fun f(listener: f<TResult>): Task<TResult> {
        if (error == null) listener.onSuccess(result)
        return this
    }

    fun d(listener: e): Task<TResult> {
        if (error != null) listener.a(error)
        return this
    }
}
