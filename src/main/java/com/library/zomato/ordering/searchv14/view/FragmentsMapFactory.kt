/*
 * Creates a new empty SparseArray on each call; it is the adapter's lazy map initializer.
 */
package com.library.zomato.ordering.searchv14.view

import android.util.SparseArray
import androidx.fragment.app.Fragment

internal object FragmentsMapFactory : () -> SparseArray<Fragment> {
    override fun invoke(): SparseArray<Fragment> = SparseArray()
}
