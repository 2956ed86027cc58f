/*
 * Shows the participant list of a chat conversation and updates each row's online state from
 * incoming MQTT messages. In onViewCreated the fragment builds an activity-scoped
 * ParticipantListViewModel, registers ParticipantInfoResponseHandler on its participants LiveData,
 * fills the header from the fragment arguments and asks the view model to load participants for
 * the conversation id. The adapter field holds the rows; onMqttMessage searches it for a
 * participant by user topic and sends a partial OnlinePayload change instead of rebinding the
 * whole list. The MQTT subscriber is removed from the client holder in onDestroy.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mqtt.listener.ZMqttClientHolder
import chat.support.network.SupportApi
import f.b.c.i.callback.ChatEventListener
import chat.repository.ParticipantsRepository as ParticipationInfoRepo
import app.chat.mainwindow.handlers.ParticipantInfoBackListener
import app.chat.mainwindow.handlers.ParticipantInfoResponseHandler
import chat.adapter.delegate.ParticipantInfoDelegate
import f.b.c.viewmodel.ParticipantListViewModel
import app.base.mqtt.MqttMessageSubscriber
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.MqttLastSeenEvent
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Of the MqttMessageSubscriber callbacks, only onMqttMessage does any work; the topic and event
 * callbacks are left empty.
 */
class ParticipantInfoFragment : BaseFragment(), MqttMessageSubscriber {

    /**
     * Null until onViewCreated finds a live activity; every later use goes through a safe call, so
     * with no view model nothing loads and no last-seen text is built.
     */
    var viewModel: ParticipantListViewModel? = null
    var listener: Listener? = null
    /**
     * Created once per fragment instance and set on the RecyclerView in each onViewCreated, so the
     * same adapter instance is reused when the view is recreated.
     */
    var adapter = UniversalAdapter(listOf(ParticipantInfoDelegate()))

    interface Listener : ChatEventListener

    /**
     * The host becomes the listener only when it implements Listener; otherwise listener stays
     * null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_participant_info, container, false)
    }

    /**
     * Removes this subscriber from the activity's MQTT client holder before the fragment is
     * destroyed; the step is skipped when no activity is attached.
     */
    override fun onDestroy() {
        activity?.let {
            ZMqttClientHolder.getInstance(it).unsubscribe2(this)
        }
        super.onDestroy()
    }

    override fun onTopicsUpdated(topic: Array<out String>) {
    }

    override fun onMqttEvent(topic: String?, payload: String?) {
    }

    /**
     * Only last-seen events change anything, and other payload types are ignored. Example: with
     * items [participant topic A, participant topic B] and userTopic B, the index is 1; if a
     * non-participant item came before B, the search would end there, the index would stay -1 and
     * nothing would be updated.
     */
    override fun onMqttMessage(topic: String?, message: String?, userTopic: String?) {
        val chatData = q8.b0.a.fromJson(message, MqttMessageData::class.java)?.data
        if (chatData is MqttLastSeenEvent) {
            // The search stops at the first item that is not a participant
            var participant: Pair<Int, UniversalRvData>? = null
            for ((index, item) in adapter.items.withIndex()) {
                if (item !is ParticipantInfoItemData) break
                if (item.userTopic == userTopic) {
                    participant = Pair(index, item)
                    break
                }
            }
            val indexOfParticipant = participant?.first ?: -1
            // A status of 1 means online; any other value is treated as offline.
            val isOnline = chatData.status == 1
            // lastSeen is null when the event has no last-seen time or the view model is absent,
            // because the text is only built inside viewModel?.run.
            val lastSeen = chatData.lastSeenTime?.toLong()?.let {
                viewModel?.run {
                    q8.b0.lastSeenText(it)
                }
            }
            // Passing a payload lets the row update only its online state and last-seen text
            // rather than rebinding completely.
            if (indexOfParticipant >= 0) adapter.notifyItemChanged(
                indexOfParticipant,
                ParticipantInfoDelegate.ParticipantPayload.OnlinePayload(isOnline, lastSeen)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so other fragments of that activity get the
        // same instance. It is not created when the activity is finishing or destroyed.
        activity?.let { act ->
            act.takeUnless { it.isFinishing.or(it.isDestroyed) }?.let { actSafe ->
                val repo = ParticipationInfoRepo(RetrofitHelper.createService(SupportApi::class.java, "CHAT"))
                viewModel = ViewModelProvider(
                    actSafe,
                    ParticipantListViewModel.ParticipantListViewModelFactory(repo)
                ).get(ParticipantListViewModel::class.java)
            }
        }
        // Observed with viewLifecycleOwner, so the handler is removed when the view is destroyed
        // and added again on the next onViewCreated.
        viewModel?.participantsLiveData?.observe(viewLifecycleOwner, ParticipantInfoResponseHandler(this))
        view.findViewById<ZIconFontTextView>(R.id.back_arrow).setOnClickListener(ParticipantInfoBackListener(this))
        view.findViewById<ZIconFontTextView>(R.id.back_arrow).setIconData(
            ZIconData.create(
                iconCode = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_back_thick),
                defaultColorResId = R.color.sushi_black
            )
        )

        val data = arguments?.getSerializable(ARG_CONVERSATION)
        // The title falls back to the generic participants string when the argument is missing or
        // is not a ConversationResponse.
        val conversationName = (data as? ConversationResponse)?.conversationName

        view.findViewById<ZTextView>(R.id.title).setTextData(
            ZTextData.create(
                type = 25,
                text = conversationName
                    ?: ChatSdk.getApplicationContext().resources.getString(R.string.participants),
                color = R.color.sushi_grey_900
            )
        )
        view.findViewById<ZTextView>(R.id.page_title).setTextData(
            ZTextData.create(
                type = 36,
                text = ChatSdk.getApplicationContext().resources.getString(R.string.group_info),
                color = R.color.sushi_black
            )
        )
        val textView = view.findViewById<TextView>(R.id.number_of_participants)
        // The participant count label is always hidden on this screen.
        textView.visibility = (View.GONE)

        view.findViewById<RecyclerView>(R.id.recyclerView)
            .apply {
                layoutManager = LinearLayoutManager(this@ParticipantInfoFragment.context)
                // The qualified reference is needed because inside apply, a bare adapter would
                // refer to the RecyclerView's own property.
                adapter = this@ParticipantInfoFragment.adapter
            }

        // Participants are requested only when a conversation id argument is present and the view
        // model exists.
        arguments?.getString(ARG_CONVERSATION_ID)?.let {
            viewModel?.getParticipantInfo(it)
        }
    }

    companion object {
        /**
         * ReadReceiptsFragment reads its conversation id under this same key.
         */
        const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"
        const val ARG_CONVERSATION = "ARG_CONVERSATION"
    }
}
