/*
 * Observes participant-list responses and drives the participant info screen from the status
 * ordinal. Ordinal 0 shows the progress bar, 2 hides it, and 3 notifies the fragment's listener.
 * Ordinal 1 hides the bar, rebuilds the adapter rows and the member-count header from the payload,
 * and subscribes to presence topics. Row building runs only when the fragment has a view model.
 * The subscription step runs regardless of the view model, but it needs MqttAuthData under
 * ARG_MQTT_AUTH_DATA in the fragment arguments and a live activity.
 */
package app.chat.mainwindow.handlers

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.base.mqtt.ConnectOptions2 as ConnectOptions
import app.base.mqtt.MqttSubscription
import app.mqtt.listener.ZMqttClientHolder
import chat.sdk.session.ChatSession
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import q8.b0.lastSeenText

class ParticipantInfoResponseHandler(private val fragment: ParticipantInfoFragment) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        val participantsInfoResponse = response as ChatCoreBaseResponse<*>
        // dispatch on the ordinal of the response status
        when (participantsInfoResponse.status.ordinal) {
            0 -> {
                val progressBar = fragment.requireView().findViewById<ProgressBar>(R.id.progress_bar)
                progressBar.visibility = View.VISIBLE
            }
            1 -> {
                val progressBar = fragment.requireView().findViewById<ProgressBar>(R.id.progress_bar)
                progressBar.visibility = View.GONE
                fragment.viewModel?.apply {
                    val participants = participantsInfoResponse.data as ParticipantList?
                    var list: ArrayList<ParticipantInfoItemData>? = null
                    participants?.let { resp ->
                        list = ArrayList<ParticipantInfoItemData>()
                        list?.apply {
                            resp.participants?.forEach {
                                var presenceTextData:TextData? = null
                                // Last-seen text is built only when the status is not 1 and the
                                // last-seen time is neither null nor 0. A null status counts as
                                // not 1 here.
                                if (it.presence?.currentStatus?.status != 1) {
                                    val lastSeenTime = it.presence?.currentStatus?.lastSeenTime
                                    if(lastSeenTime != null && lastSeenTime != 0L) {
                                        presenceTextData = lastSeenText(lastSeenTime)
                                    }
                                }

                                val chatSession = ChatSession


                                val userId = it.userId
                                val user_image = it.photoUrl
                                val user_name = it.name
                                val clientId = it.clientId

                                // A participant missing any of user id, photo, name or client id
                                // gets no row, but its presence topic is still subscribed below.
                                if (userId != null && user_image != null && user_name != null && clientId != null) {
                                    val id = clientId.toInt()
                                    val owner_id = it.userId
                                    val client_id = it.clientId

                                    // A row is marked as sender only when both its user id and its
                                    // client id match the current ChatSession, so the same user on
                                    // another client shows as a receiver.
                                    val isOwnerSelf =
                                        (owner_id == chatSession.getUserId()) && (client_id == chatSession.getClientId())


                                    val type: OwnerType =
                                        if (isOwnerSelf) OwnerType.SENDER else OwnerType.RECEIVER
                                    val ownerData = OwnerData(
                                        type, id, userId,
                                        user_name,
                                        ImageData(user_image)
                                    )

                                    val isUserOnline =
                                        it.presence?.currentStatus?.status == 1
                                    // A participant with status 1, or with no usable last-seen
                                    // time, gets a TextData with null text. Each row also carries
                                    // its presence topic.
                                    add(
                                        ParticipantInfoItemData(ownerData,
                                            presenceTextData?:TextData(null),
                                            isUserOnline,
                                        it.presence?.presencePubsubInfo?.topic)
                                    )
                                }
                            }
                        }
                    }
                    list?.apply participantItems@{
                        // Clearing before adding replaces the whole adapter content rather than
                        // merging with it.
                        fragment.adapter.clearItems()
                        fragment.adapter.addItems(this)

                        fragment.requireView().findViewById<ZTextView>(R.id.number_of_participants).apply {
                            // The members string uses the row count, so dropped participants are
                            // not counted: 5 participants with one missing a name show 4.
                            setTextData(
                                ZTextData.create(
                                    24,
                                    text = ChatSdk.getApplicationContext().resources.getString(
                                        R.string.members,
                                        this@participantItems.size
                                    ),
                                    color = R.color.sushi_grey_800
                                )
                            )
                        }
                        // The header is made visible only after a list has been built.
                        fragment.requireView().findViewById<TextView>(R.id.number_of_participants).visibility = View.VISIBLE
                    }
                }

                // The payload is read again outside the view model block, so subscriptions are
                // collected even when viewModel is null.
                val participants = participantsInfoResponse.data as ParticipantList?
                val pubSubList = participants?.participants?.map {
                    it.presence?.presencePubsubInfo
                }

                // A missing argument, or one that is not MqttAuthData, skips the subscription
                // entirely.
                fragment.arguments?.getSerializable("ARG_MQTT_AUTH_DATA")
                    ?.let { mqttInfo ->
                        (mqttInfo as? MqttAuthData)?.let { mqttAuthData ->
                            val list = arrayListOf<MqttSubscription>()
                            pubSubList?.forEach { pubsubInfo ->
                                val topic = pubsubInfo?.topic
                                val qos = pubsubInfo?.qos
                                // Entries lacking a topic or a qos are left out, and qos is
                                // converted with toInt.
                                if (topic != null && qos != null) {
                                    list.add(MqttSubscription(topic, qos.toInt()))
                                }
                            }

                            fragment.activity?.apply {
                                // A finishing or destroyed activity gets no call. Otherwise the
                                // list, possibly empty, goes out with connection options built
                                // from the auth user name, password and keep-alive.
                                if (!isFinishing && !isDestroyed)
                                    ZMqttClientHolder.getInstance(this).subscribeDiff(
                                        list,
                                        fragment,
                                        ConnectOptions(
                                            mqttAuthData.mqttUserName,
                                            mqttAuthData.mqttPassword,
                                            mqttAuthData.keepAliveTime
                                        )
                                    )
                            }
                        }
                    }
            }
            2 -> {
                val progressBar = fragment.requireView().findViewById<ProgressBar>(R.id.progress_bar)
                // Only the progress bar is hidden here, and any existing rows stay.
                progressBar.visibility = View.GONE
            }
            3 -> {
                fragment.listener?.onEvent()
            }
        }
    }
}
