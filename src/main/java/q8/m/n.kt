package q8.m

import android.view.ViewStub
import androidx.databinding.ViewStubProxy

/**
 * Obfuscated name of androidx.databinding.ViewStubProxy.
 */
class n(viewStub: ViewStub) : ViewStubProxy(viewStub)
