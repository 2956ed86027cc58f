/*
 * A two-button switch: it inflates a layout with left and right text buttons and keeps exactly one
 * of them selected. setData sets the selected side and the titles without notifying anyone. Taps
 * go through SwitchClickListener, which flips the selection and reports 0 or 1 to the interaction.
 * Every button lookup goes through findCachedView, which stores findViewById results by id.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ZTvSwitchData

class ZTvSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: SwitchInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSettable<ZTvSwitchData?> {
    private var switchData: ZTvSwitchData? = null
    /**
     * Seeded from the constructor; when it is null, taps still move the selection but no one is
     * told.
     */
    var interaction: SwitchInteraction? = interaction
    private var viewCache: HashMap<Int, View?>? = null

    fun setZTvSwitchInteraction(interaction: SwitchInteraction?) {
        this.interaction = interaction
    }

    /**
     * Titles come from titles[0] and titles[1]; when data or titles is null, null is passed for
     * both buttons.
     */
    override fun setData(data: ZTvSwitchData?) {
        switchData = data
        // Only position 1 selects the right button; any other value, or null data, selects the
        // left one.
        if (data != null && data.selectedPosition == 1) {
            (findCachedView(R.id.left_button) as ZTextView).isSelected = false
            (findCachedView(R.id.right_button) as ZTextView).isSelected = true
        } else {
            (findCachedView(R.id.left_button) as ZTextView).isSelected = true
            (findCachedView(R.id.right_button) as ZTextView).isSelected = false
        }
        (findCachedView(R.id.left_button) as ZTextView).setTextData(
            ZTextData.Companion.create(23, switchData?.titles?.get(0))
        )
        (findCachedView(R.id.right_button) as ZTextView).setTextData(
            ZTextData.Companion.create(23, switchData?.titles?.get(1))
        )
    }


    init {
        // Must run before the lookups below, since the buttons exist only after inflation.
        View.inflate(context, R.layout.layout_tv_switch, this)
        (findCachedView(R.id.left_button) as ZTextView?)?.setOnClickListener(SwitchClickListener(0, this))

        (findCachedView(R.id.right_button) as ZTextView?)?.setOnClickListener(SwitchClickListener(1, this))
    }

    interface SwitchInteraction {
        fun onSelectionChanged(position: Int)
    }

    /**
     * index is 0 for the left button and 1 for the right one; it is also the value reported to the
     * interaction.
     */
    class SwitchClickListener(private val index: Int, private val zts : ZTvSwitch) : View.OnClickListener {

        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    // Tapping the button that is already selected does nothing, so
                    // onSelectionChanged fires only on a real change.
                    if (!(zts.findCachedView(R.id.left_button) as ZTextView).isSelected) {
                        (zts.findCachedView(R.id.left_button) as ZTextView).isSelected = true
                        (zts.findCachedView(R.id.right_button) as ZTextView).isSelected = false
                        zts.interaction?.onSelectionChanged(0)
                    }
                }
                1 -> {
                    if (!(zts.findCachedView(R.id.right_button) as ZTextView).isSelected) {
                        (zts.findCachedView(R.id.left_button) as ZTextView).isSelected = false
                        (zts.findCachedView(R.id.right_button) as ZTextView).isSelected = true
                        zts.interaction?.onSelectionChanged(1)
                    }
                }
            }
        }
    }

    /**
     * Results are stored per id, but a stored null counts as a miss, so the next call searches the
     * view tree again.
     */
    fun findCachedView(resid: Int) : View? {
        var view: View?
        if (viewCache == null) {
            viewCache = HashMap()
        }
        view = viewCache?.get(resid)
        if (view == null) {
            view = findViewById(resid)
            viewCache?.put(resid, view)
        }
        return view
    }


}
