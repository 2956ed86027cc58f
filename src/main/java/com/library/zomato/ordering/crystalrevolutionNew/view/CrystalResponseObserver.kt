package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import q8.r.t

class CrystalResponseObserver<T> private constructor(): t<T> {
    override fun Jm(it: T) {
        val crystalResponseV2 = (it as CrystalResponseV2)
    }

    companion object{
        /**
         * One shared instance, created on first access. The constructor is private.
         */
        val instance by lazy { CrystalResponseObserver<Any>()  }
    }
}
