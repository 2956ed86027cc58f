/*
 * Renders a chat participant row with avatar, name, online indicator and subtitle. bindView stores
 * the item on the holder and then fills each view. createViewHolder hands the optional listener to
 * the holder. rebindView handles OnlinePayload, which updates the online state and subtitle
 * without reloading the avatar or name.
 */
package chat.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.ui.viewholder.ParticipantViewHolder
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadAvatar
import com.zomato.ui.atomiclib.utils.setZTextData
import f.b.a.b.a.a.r.bind.RvRenderer

class ParticipantInfoDelegate(
        private val participantListener: ParticipantViewHolder.ParticipantListener? = null
) : RvRenderer<ParticipantInfoItemData, ParticipantViewHolder>(ParticipantInfoItemData::class.java) {

    override fun bindView(item: ParticipantInfoItemData, holder: ParticipantViewHolder?) {
        super.bindView(item, holder)
        holder?.let { participantHolder ->
            participantHolder.participant = item
            // A full bind passes null as the subtitle. The subtitle text is set on timeView below,
            // while OnlinePayload passes its own subtitle.
            participantHolder.bindOnlineStatus(item.isOnline, null)
            participantHolder.avatar.loadAvatar(item.userData.ownerPicture)
            participantHolder.nameView.setZTextData(
                ZTextData.create(
                    type = 14,
                    text = item.userData.ownerName
                ))
            // The subtitle is drawn in sushi_grey_600 regardless of the color in item.subtitle's
            // own data.
            participantHolder.timeView.setZTextData(
                    ZTextData.create(
                            type = 13,
                            textData = item.subtitle,
                            color = R.color.sushi_grey_600))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ParticipantViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_participant_info, parent, false)
        return ParticipantViewHolder(layout, participantListener)
    }

    override fun rebindView(
        item: ParticipantInfoItemData,
        holder: ParticipantViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only OnlinePayload is acted on; any other payload falls through the when unchanged.
        payloads.forEach {
            when(it) {
                is ParticipantPayload.OnlinePayload -> holder?.bindOnlineStatus(it.online, it.subtitle)
            }
        }
    }

    sealed class ParticipantPayload {
        /**
         * subtitle may be null, and it is forwarded to bindOnlineStatus as it is.
         */
        class OnlinePayload(val online: Boolean, val subtitle: TextData?) : ParticipantPayload()
    }
}
