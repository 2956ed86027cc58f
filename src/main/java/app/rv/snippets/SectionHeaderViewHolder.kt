/*
 * Holder for a section header row. It inflates the header layout itself, resolves its optional
 * child views, and routes taps on the right image and the bottom button to a
 * SectionHeaderListener. The bound data lives in a mutable field, so click handlers report
 * whatever was bound last.
 */
package app.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeView
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class SectionHeaderViewHolder(group: ViewGroup, val listener: SectionHeaderListener?) :
    RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.layout_section_header, group, false)) {

    val title: ZTextView? = itemView.findViewById(R.id.title)
    val subTitle: ZTextView? = itemView.findViewById(R.id.subTitle)
    val subTitle2: ZTextView? = itemView.findViewById(R.id.subTitle2)
    val rightImage: ZRoundedImageView? = itemView.findViewById(R.id.rightImage)
    val bottomButton: ZButton? = itemView.findViewById(R.id.bottom_button)
    val pancakeView: PancakeView? = itemView.findViewById(R.id.pancake_view)
    val titleSubtitleContainer: LinearLayout? = itemView.findViewById(R.id.title_subtitle_container)
    val topContainerStub: ViewStub? = itemView.findViewById(R.id.topContainerStub)

    /**
     * These are assigned outside the constructor; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tag: ZTag
    lateinit var ratingSnippet: RatingSnippetItem
    lateinit var iconFontText: ZIconFontTextView
    lateinit var flowLayout: FlowLayout
    var data: SectionHeaderVR.Data? = null

    init {
        // The lambda reads data at click time rather than capturing it here, so rebinding only
        // needs to update the data field; before any bind it passes null.
        rightImage?.setOnClickListener {
            listener?.onRightActionClicked(data)
        }
    }

    /**
     * Both callbacks receive the holder's data, which may be null; onBottomButtonClicked is
     * reached through BottomButtonClickListener.
     */
    interface SectionHeaderListener {
        fun onRightActionClicked(data: SectionHeaderVR.Data?)
        fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    }
}
