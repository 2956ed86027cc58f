// Stand-in for Google Play services tasks (see ../common/ConnectionResult.kt).
package com.google.android.gms.tasks

interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
