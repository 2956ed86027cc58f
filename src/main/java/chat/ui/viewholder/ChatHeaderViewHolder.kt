/*
 * Binds a chat header row: the title and subtitle become styled text, the info icon comes from the
 * header data, and the info and back buttons report taps to an optional listener. Each bind sets
 * the click listeners again, so the callbacks match the data bound last.
 */
package chat.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setTextData

class ChatHeaderViewHolder(itemView: View, private val listener: ChatHeaderListener? = null) :
    RecyclerView.ViewHolder(itemView) {
    private val title: ZTextView = itemView.findViewById(R.id.title)
    private val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    private val infoIcon: ZIconFontTextView = itemView.findViewById(R.id.info)
    private val userImage: ZCircularImageView = itemView.findViewById(R.id.user_image)
    private val backButton: ZIconFontTextView = itemView.findViewById(R.id.back)

    fun bind(headerData: ChatHeaderType1Data) {
        val zDataTitle =
            ZTextData.create(24, headerData.title, colorResId = R.color.sushi_black)
        title.setTextData(zDataTitle)
        val zDataSubTitle =
            ZTextData.create(13, headerData.subtitle, colorResId = R.color.sushi_grey_600)
        subtitle.setTextData(zDataSubTitle)
        val infoIconData = headerData.infoIcon
        infoIcon.setIconFontData(infoIconData)
        // The lambda captures this headerData, so a reused holder must be bound again before an
        // info tap reports new data.
        infoIcon.setOnClickListener {
            listener?.onInfoClicked(headerData)
        }

        backButton.setOnClickListener {
            listener?.onBackClicked()
        }

    }

    /**
     * Callbacks for header taps; taps do nothing when the holder was built without a listener.
     */
    interface ChatHeaderListener {
        fun onInfoClicked(headerData: ChatHeaderType1Data)
        fun onBackClicked()
    }
}
