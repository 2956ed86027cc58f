// Stand-in for Google Play services tasks (see ../common/ConnectionResult.kt).
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
