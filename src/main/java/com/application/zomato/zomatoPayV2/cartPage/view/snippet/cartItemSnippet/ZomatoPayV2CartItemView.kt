/*
 * Lays out a bill row in code: title, value and an optional button. A button tap is reported to
 * CartItemActionListener with the button's click action and the row's data, and each setData
 * rebinds all three parts for a recycled row.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.lornevio.cart.view.snippet.cartitem.listener.CartItemActionListener
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

/** A bill row: its title and value, and its button when the row has one (e.g. apply a promo). */
class ZomatoPayV2CartItemView(context: Context, private val listener: CartItemActionListener) :
    LinearLayout(context), DataSettable<ZomatoPayV2CartItemData> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = HORIZONTAL
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing, spacing, spacing)
        // Width 0 with weight 1 makes the title take the width left over, which pushes the value
        // and the button to the end of the row.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(subtitle)
        addView(button)
    }

    override fun setData(data: ZomatoPayV2CartItemData?) {
        title.setTextData(ZTextData.create(TEXT_TYPE, data?.title))
        subtitle.setTextData(ZTextData.create(TEXT_TYPE, data?.subtitle))
        val buttonData = data?.button
        // Hidden when the row has no button data. The click listener is set either way and sends
        // the button's action with the row data from this bind.
        button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        button.text = buttonData?.text
        button.setOnClickListener { listener.onActionClicked(buttonData?.clickAction, data) }
    }

    companion object {
        private const val TEXT_TYPE = 13
    }
}
