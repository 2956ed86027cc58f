/*
 * Holds one participant row and renders its online status. bindOnlineStatus writes the status into
 * the held participant, if there is one, then picks one of three looks: online shows a green dot
 * and hides the read time; offline shows a grey dot and the last-seen text in grey; unknown (null)
 * hides the dot and leaves the time view as it was.
 */
package chat.ui.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.atomiclib.utils.setTextData

class ParticipantViewHolder(
    view: View, private val listener: ParticipantListener? = null
) : RecyclerView.ViewHolder(view) {
    val avatar: ZCircularImageView = view.findViewById(R.id.image_view)
    private val onlineIndicator: View? = view.findViewById(R.id.online_icon)
    val nameView: ZTextView? = view.findViewById(R.id.user_name)
    val timeView: ZTextView? = view.findViewById(R.id.read_time)
    /**
     * The item this row shows; bindOnlineStatus keeps its isOnline in step with the status last
     * drawn.
     */
    var participant: ParticipantInfoItemData? = null

    fun bindOnlineStatus(isOnline: Boolean?, latestSeenZData: TextData?) {
        // The write happens for null as well, so an unknown status also clears any value already
        // stored.
        participant?.isOnline = isOnline
        if (isOnline != null) {
            if (isOnline) {
                timeView?.visibility = View.GONE
                // Both known states share the size_8 radius and a white rim of nano spacing; only
                // the fill colour differs.
                onlineIndicator?.setRoundedStrokeBackground(
                    bgColor = ContextCompat.getColor(itemView.context, R.color.sushi_green_400),
                    radius = itemView.context.resources.getDimension(R.dimen.size_8),
                    borderColor = ContextCompat.getColor(itemView.context, R.color.sushi_white),
                    borderWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            } else {
                timeView?.visibility = View.VISIBLE
                val textData = ZTextData.create(13, latestSeenZData, colorResId = R.color.sushi_grey_600)
                // setTextData is called on the nullable view directly, so it accepts a null
                // receiver.
                timeView.setTextData(textData)
                onlineIndicator?.setRoundedStrokeBackground(
                    bgColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_500),
                    radius = itemView.context.resources.getDimension(R.dimen.size_8),
                    borderColor = ContextCompat.getColor(itemView.context, R.color.sushi_white),
                    borderWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            }
            // Shown for either known status, after its background has been set.
            onlineIndicator?.visibility = View.VISIBLE
        } else {
            onlineIndicator?.visibility = View.GONE
        }

    }


    interface ParticipantListener

}
