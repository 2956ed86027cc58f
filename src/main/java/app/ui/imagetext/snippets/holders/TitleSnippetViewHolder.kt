package app.ui.imagetext.snippets.holders

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.snippet.callbacks.TitleButtonCallback
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Holder of a title row (layout_title_vr): a tap on the right button goes to [interaction] with the
 * bound row, and the row's hideRightButtonLD hides that button while it holds true.
 */
class TitleSnippetViewHolder(itemView: View, private val interaction: TitleButtonCallback?) :
    RecyclerView.ViewHolder(itemView) {

    /** The row bound now; set by the presenter on each bind. */
    var titleData: TitleRvData? = null

    private val seeAllButton: ZButton? = itemView.findViewById(R.id.seeAllTV)

    /** Hides the right button while the bound row's hideRightButtonLD is true. */
    val titleObserver: Observer<Boolean> = Observer { hide ->
        if (hide == true) seeAllButton?.visibility = View.GONE
        else if (titleData?.buttonData != null) seeAllButton?.visibility = View.VISIBLE
    }

    init {
        seeAllButton?.setOnClickListener {
            titleData?.let { interaction?.titleButtonClicked(it) }
        }
    }
}
