package com.zomato.ui.android.buttonSet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.android.buttonsNew.ZCheckLabel

/**
 * A vertical group of check labels, one per item; with [multiSelect] off, checking one label
 * unchecks the others. Its listener hears each item checked or unchecked.
 */
class ZCheckboxGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told of each item a tap checks or unchecks. */
    interface OnCheckChangeListener<T> {
        fun onItemChecked(item: T)
        fun onItemUnchecked(item: T)
    }

    /** The same, for listeners that take the items untyped. */
    interface OnCheckedChangeListener : OnCheckChangeListener<Any?>

    /** The same, for listeners that follow the group's selection. */
    interface SelectionListener : OnCheckChangeListener<Any?>

    var multiSelect: Boolean = true
    private var listener: OnCheckChangeListener<Any?>? = null

    init {
        orientation = VERTICAL
    }

    @Suppress("UNCHECKED_CAST")
    fun setOnCheckChangeListener(listener: OnCheckChangeListener<*>?) {
        this.listener = listener as OnCheckChangeListener<Any?>?
    }

    /** Shows one check label per item, in order. */
    fun setItems(items: List<ZCheckLabel.LabelData>?) {
        removeAllViews()
        items?.forEach { item ->
            val label = ZCheckLabel(context)
            label.setData(item)
            label.setOnCheckChangeListener(object : ZCheckLabel.CheckChangeListener {
                override fun canToggle(label: ZCheckLabel): Boolean = isEnabled

                override fun onChecked(label: ZCheckLabel) {
                    if (!multiSelect) uncheckOthers(label)
                    listener?.onItemChecked(item)
                }

                override fun onUnchecked(label: ZCheckLabel) {
                    listener?.onItemUnchecked(item)
                }
            })
            addView(label)
        }
    }

    private fun uncheckOthers(checked: ZCheckLabel) {
        for (i in 0 until childCount) {
            val other = getChildAt(i) as? ZCheckLabel ?: continue
            if (other !== checked && other.isChecked()) other.toggle()
        }
    }
}
