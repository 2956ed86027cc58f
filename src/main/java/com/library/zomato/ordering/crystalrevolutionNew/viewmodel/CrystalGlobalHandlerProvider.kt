/*
 * Gives a new Handler bound to the main thread's Looper each time it is invoked.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import android.os.Handler
import android.os.Looper

object CrystalGlobalHandlerProvider : ()-> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
