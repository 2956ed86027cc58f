/*
 * Lazily created single Observer whose onChanged only casts each value to CrystalResponseV2; any
 * other value, or null, makes the cast throw.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import androidx.lifecycle.Observer

class CrystalResponseObserver<T> private constructor(): Observer<T> {
    override fun onChanged(it: T) {
        val crystalResponseV2 = (it as CrystalResponseV2)
    }

    companion object{
        val instance by lazy { CrystalResponseObserver<Any>()  }
    }
}
