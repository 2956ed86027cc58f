/*
 * Renders one CrystalSnippetDataType3 row from an inflated layout. setData fills the left title,
 * image, title, subtitle, subtitle tag and right text, and hides each optional view whose field is
 * null. Null data leaves the row untouched.
 */
package app.crystal.snippet.type3.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.rv.DataSettable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setZTextData
import kotlinx.android.synthetic.main.layout_crystal_snippet_type_3.view.*

class Type3SnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), DataSettable<CrystalSnippetDataType3> {

    // Inflates the layout into this view; the synthetic view references used in setData resolve
    // only after this runs.
    init {
        View.inflate(context, R.layout.layout_crystal_snippet_type_3, this)
    }


    override fun setData(data: CrystalSnippetDataType3?) {
        // Inside run, image/title/subtitle resolve to the data's fields, so the views are qualified
        data?.run {
            leftTitle?.let {
                left_title.setZTextData(ZTextData.create(22, it, colorAttr = android.R.attr.textColorPrimary))
            } ?: run {
                left_title.visibility = View.GONE
            }

            // A present image is made visible before its data is set, and is hidden when absent.
            image?.let {
                this@Type3SnippetView.image.visibility = View.VISIBLE
                this@Type3SnippetView.image.setImageData(it)
            } ?: run {
                this@Type3SnippetView.image.visibility = View.GONE
            }

            title?.let {
                this@Type3SnippetView.title.setZTextData(ZTextData.create(22, it, colorAttr = android.R.attr.textColorPrimary))
            } ?: run {
                this@Type3SnippetView.title.visibility = View.GONE
            }

            subtitle?.let {
                // Unlike the titles, the subtitle carries its own prefix and suffix text and uses
                // a grey colour resource instead of the primary text colour attribute.
                this@Type3SnippetView.subtitle.setZTextData(ZTextData.create(12, it, prefixText = it.prefixText, suffixText = it.suffixText, color = R.color.sushi_grey_500))
            } ?: run {
                this@Type3SnippetView.subtitle?.visibility = View.GONE
            }

            // Always set, whatever subtitleTag holds; the tag helper receives ZTagData.create of
            // it.
            subtitle_tag.setZTagDataWithVisibility(ZTagData.create(subtitleTag))
            rightTitle?.let {
                right_text?.setZTextData(ZTextData.create(22, it, color = R.color.sushi_grey_600))
            } ?: run {
                right_text?.visibility = View.GONE
            }
        }
    }
}
