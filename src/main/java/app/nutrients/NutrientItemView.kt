package app.nutrients

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.healthy.data.NutrientsData

/** One nutrient in the customisation header's nutrition strip: its amount over its name. */
class NutrientItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val valueView = TextView(context)
    private val nameView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(valueView)
        addView(nameView)
    }

    fun setData(data: NutrientsData?) {
        valueView.text = data?.subtitle?.text
        nameView.text = data?.title?.text
    }
}
