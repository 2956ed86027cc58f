package q8.m

import android.view.View
import android.view.ViewStub
import androidx.databinding.ViewStubProxy

/**
 * Obfuscated name of androidx.databinding.ViewStubProxy.
 */
class n(viewStub: ViewStub) : ViewStubProxy(viewStub) {
    /** The inflated view (null until the stub inflates): ViewStubProxy's root. */
    val c: View? get() = root
}
