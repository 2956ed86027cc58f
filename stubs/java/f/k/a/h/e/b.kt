// Stand-in for Google Play services' IObjectWrapper binder interface under its obfuscated name
// `f.k.a.h.e.b` (play-services-dynamic is not served on Maven Central). `b.a.d0(binder)` is the
// Stub's asInterface: the local object when the binder lives in this process, else a proxy.
package f.k.a.h.e

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface b : IInterface {

    abstract class a : Binder(), b {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            const val DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper"

            @JvmStatic
            fun d0(binder: IBinder?): b? {
                if (binder == null) return null
                val local = binder.queryLocalInterface(DESCRIPTOR)
                return local as? b ?: Proxy(binder)
            }
        }

        private class Proxy(private val remote: IBinder) : b {
            override fun asBinder(): IBinder = remote
        }
    }
}
