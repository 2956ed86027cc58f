/*
 * A single-method contract that receives a UniversalAdapter through attach.
 */
package app.ui.rv.data

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface AdapterBinder {
    fun attach(universalAdapter: UniversalAdapter)
}
