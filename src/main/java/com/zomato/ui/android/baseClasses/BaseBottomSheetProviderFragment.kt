package com.zomato.ui.android.baseClasses

import android.view.View
import androidx.fragment.app.Fragment
import app.order.lib.core.common.interfaces.InstanceProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Common base of the app's bottom sheets: a material BottomSheetDialogFragment. Subclasses build
 * their content in onCreateView and style the dialog through getTheme()/setStyle().
 */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment() {

    /**
     * The nearest parent that is a [clazz]: the parent fragments from the closest up, then the
     * host activity; null when none is.
     */
    fun <T : Any> getFromParent(clazz: Class<T>): T? {
        var parent: Fragment? = parentFragment
        while (parent != null) {
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            parent = parent.parentFragment
        }
        val host = activity
        return if (host != null && clazz.isInstance(host)) clazz.cast(host) else null
    }

    /**
     * The [clazz] instance this sheet hands out; as BaseFragment.get: the nearest parent that is
     * one, else what the nearest [InstanceProvider] parent (fragments from the closest up, then the
     * host activity) hands out.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> get(clazz: Class<T>): T? {
        (getFromParent(clazz as Class<Any>) as T?)?.let { return it }
        var parent: Fragment? = parentFragment
        while (parent != null) {
            (parent as? InstanceProvider)?.get<T>(clazz)?.let { return it }
            parent = parent.parentFragment
        }
        return (activity as? InstanceProvider)?.get<T>(clazz)
    }

    /** The synthetic-view lookup the sheets' observers use: [id] in this sheet's view, null before it exists. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
