package com.zomato.ui.android.buttonsNew

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A checkable label: a check box beside a title (its layout's android:text, or its data's) and an
 * optional subtitle. A tap toggles it when
 * its [CheckChangeListener] allows; the listener then hears onChecked or onUnchecked.
 */
class ZCheckLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Something that can be checked and unchecked. */
    interface CheckableItem {
        fun isChecked(): Boolean
        fun setChecked(checked: Boolean)
    }

    /** What one label shows: its title, subtitle, image and whether a separator follows it. */
    interface LabelData : CheckableItem {
        fun isShowSeparator(): Boolean
        fun getImageUrl(): String?
        fun getTitle(): CharSequence?
        fun getSubTitle(): CharSequence?
    }

    /** Label data that travels in a bundle (list rows of the settings pages). */
    interface CheckLabelData : LabelData, Parcelable

    /** Told of each toggle; [canToggle] false keeps the label as it is. */
    interface CheckChangeListener {
        fun canToggle(label: ZCheckLabel): Boolean
        fun onChecked(label: ZCheckLabel)
        fun onUnchecked(label: ZCheckLabel)
    }

    private val checkBox = CheckBox(context).also {
        it.isClickable = false
        it.isFocusable = false
    }
    private val titleView = TextView(context)
    private val subtitleView = TextView(context).also { it.visibility = View.GONE }
    private var listener: CheckChangeListener? = null
    private var data: LabelData? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(checkBox)
        val texts = LinearLayout(context).also { it.orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitleView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // A layout's android:text is the title until data is set.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { titleView.text = getText(0); recycle() }
        setOnClickListener { toggle() }
    }

    fun setOnCheckChangeListener(listener: CheckChangeListener?) {
        this.listener = listener
    }

    /** Shows [data]: its title, subtitle (hidden when empty) and checked state. */
    fun setData(data: LabelData?) {
        this.data = data
        titleView.text = data?.getTitle()
        val subtitle = data?.getSubTitle()
        subtitleView.text = subtitle
        subtitleView.visibility = if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
        checkBox.isChecked = data?.isChecked() == true
    }

    fun isChecked(): Boolean = checkBox.isChecked

    /** Sets the state without asking or telling the listener. */
    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
        data?.setChecked(checked)
    }

    /** Flips the state when the listener allows it, then tells the listener. */
    fun toggle() {
        val l = listener
        if (l != null && !l.canToggle(this)) return
        setChecked(!isChecked())
        if (isChecked()) l?.onChecked(this) else l?.onUnchecked(this)
    }
}
