// Google Play services' OnFailureListener under the obfuscated name the app imports: maps its member `a` onto the
// real listener.
package f.k.a.h.q

import com.google.android.gms.tasks.OnFailureListener

interface e : OnFailureListener {
    fun a(e: Exception)

    override fun onFailure(e: Exception) = a(e)
}
