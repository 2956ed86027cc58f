/*
 * Binds ZomatoPayTextSnippetType3Data to an inflated layout with a title and two subtitles. It
 * sets the three texts, then sets margins either from the data's layoutConfigData or from a
 * default LayoutConfigData. Either way, each bind applies margins to all three views.
 */
package pay.textsnippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayTextSnippetType3Data
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setTextData
import f.b.a.b.a.a.r.bind.RvRenderer

class PayTextSnippetType3Renderer : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(
    ZomatoPayTextSnippetType3Data::class.java) {

    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val dataObj = (data as ZomatoPayTextSnippetType3Data)
        val type3ViewHolder = (viewHolder as PayTextSnippetType3Renderer.ViewHolder?)
        super.bindView(dataObj, type3ViewHolder)
        // A null holder skips all binding. Inside, each text view is also null-checked, because
        // findViewById may not find it.
        if (type3ViewHolder != null) {
            type3ViewHolder.title?.setTextData(dataObj.title)
            type3ViewHolder.subtitle1?.setTextData(dataObj.subtitle1)
            type3ViewHolder.subtitle2?.setTextData(dataObj.subtitle2)

            val layoutConfigData = dataObj.layoutConfigData
            if (layoutConfigData != null) {
                // Margins are split by side: title takes start and top, subtitle1 takes start and
                // bottom, and subtitle2 takes only end. These calls compile on the nullable views,
                // so the margin extensions accept a nullable receiver.
                type3ViewHolder.title.setMarginsFromResources(left = layoutConfigData.marginStart, top = layoutConfigData.marginTop)
                type3ViewHolder.subtitle1.setMarginsFromResources(left = layoutConfigData.marginStart, bottom = layoutConfigData.marginBottom)
                type3ViewHolder.subtitle2.setMarginsFromResources(right = layoutConfigData.marginEnd)
            } else {
                // Without layoutConfigData, every view gets the defaults of a new LayoutConfigData
                // instead of keeping the margins it had.
                val defaultConfigData = LayoutConfigData()
                type3ViewHolder.title.setMarginsFromConfig(defaultConfigData)
                type3ViewHolder.subtitle1.setMarginsFromConfig(defaultConfigData)
                type3ViewHolder.subtitle2.setMarginsFromConfig(defaultConfigData)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PayTextSnippetType3Renderer.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.zpay_success_layout_text_snippet_type_3, parent, false)
        )

    /**
     * Each view is looked up once when the holder is made and stays nullable, so a layout lacking
     * an id leaves that field null.
     */
    class ViewHolder(val rootView : View) : RecyclerView.ViewHolder(rootView) {
        val separator: NitroZSeparator? = rootView.findViewById(R.id.separator_view)
        val title : ZTextView? = rootView.findViewById(R.id.title)
        val subtitle1: ZTextView? = rootView.findViewById(R.id.subtitle1)
        val subtitle2: ZTextView? = rootView.findViewById(R.id.subtitle2)
    }
}
