/*
 * Shows who has read one chat message: the message rendered as a bubble, its time, and a list of
 * readers. onCreate takes the bubble data from the arguments, builds an activity-scoped
 * ReadReceiptsViewModel and registers ReadReceiptsCallback on its LiveData; when there is no
 * bubble data, it reports an error and pops the back stack instead. onViewCreated then draws the
 * header and the bubble, attaches the adapter and asks the view model for the read list, using the
 * message id and the conversation id argument. onCreate must run first, because onViewCreated
 * relies on the bubble data, message id and view model that it sets.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.support.analytics.ChatErrorReporter
import chat.support.network.SupportApi
import f.b.c.i.callback.ChatEventListener
import chat.bubble.mapper.ChatUiDefaults
import chat.repository.ReadReceiptsRepository as ReadReceiptsRepo
import app.chat.mainwindow.handlers.ReadReceiptsBackListener
import app.chat.mainwindow.handlers.ReadReceiptsCallback
import app.chat.bubble.AudioPlayerBubble
import app.chat.bubble.ImageBubbleView
import app.chat.bubble.TextBubbleView
import chat.adapter.delegate.ParticipantInfoDelegate
import chat.time.format.ChatDateFormatter
import f.b.c.viewmodel.ReadReceiptsViewModel
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatSdkAudioPlayerViewModel
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

class ReadReceiptsFragment : BaseFragment() {

    var viewModel: ReadReceiptsViewModel? = null
    var listener: Listener? = null
    /**
     * Set only in onCreate from the MESSAGE_DATA argument; its concrete subtype decides which
     * bubble view is shown.
     */
    private var bubbleData: BaseBubbleData? = null
    /**
     * Copied from the bubble's internalMessageId and sent as the message key in the read-list
     * request.
     */
    var messageId: String? = null
    var adapter = UniversalAdapter(listOf(ParticipantInfoDelegate()))

    interface Listener : ChatEventListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and an argument of another type are both treated as absent and take
        // the error branch.
        val data = (arguments?.getSerializable(MESSAGE_DATA) as? BaseBubbleData)
        if(data!=null) {
            bubbleData = data
            activity?.let { act ->
                act.takeUnless { it.isFinishing.or(it.isDestroyed) }?.let { actSafe ->
                    val repo = ReadReceiptsRepo(RetrofitHelper.createService(SupportApi::class.java, "CHAT"))
                    // Scoped to the activity and not created when the activity is finishing or
                    // destroyed. In that case the LiveData is never observed and no request is
                    // sent.
                    viewModel = ViewModelProvider(
                        actSafe,
                        ReadReceiptsViewModel.ReadReceiptsViewModelFactory(
                            repo,
                            ChatUiDefaults
                        )
                    ).get(ReadReceiptsViewModel::class.java)
                }
            }
            messageId = bubbleData?.internalMessageId
            // The fragment itself is the lifecycle owner here, so the callback stays registered
            // until the fragment is destroyed, not just while its view exists.
            viewModel?.readReceiptsLiveData?.observe(this, ReadReceiptsCallback<Any?>(this))
        } else {
            // The failure is reported first, so it is logged even when the back-stack pop below is
            // skipped.
            ChatErrorReporter.logException(Exception("Message id passed null, closing.."), true)
            // Popping the back stack closes this screen; the pop is skipped if the activity is
            // already finishing or destroyed.
            activity?.let { act ->
                act.takeIf { it.isFinishing.or(it.isDestroyed).not() }?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_read_receipts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ZIconFontTextView>(R.id.back_arrow).setOnClickListener(ReadReceiptsBackListener(this))
        view.findViewById<ZIconFontTextView>(R.id.back_arrow).setIconData(
            ZIconData.create(
                iconCode = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_back_thick),
                defaultColorResId = R.color.sushi_black
            )
        )
        view.findViewById<ZTextView>(R.id.title).setTextData(
            ZTextData.create(
                type = 25,
                text = getString(R.string.message_info_fragment_title),
                color = R.color.sushi_grey_900
            )
        )

        val bubbleDataSafe = bubbleData
        if (bubbleDataSafe != null) {
            // Inside run, this is the Context used to build the bubble views; with no context,
            // neither the header time nor the bubble is set.
            context?.run {
                // The bubble's timestamp, in milliseconds, is formatted for the header line above
                // the message.
                val bubbleTime = ChatDateFormatter.fromMillisToIndianFormat(bubbleDataSafe.timestamp)
                view.findViewById<ZTextView>(R.id.header_title).setTextData(
                    ZTextData.create(
                        type = 22,
                        text = bubbleTime,
                        color = com.zomato.chatsdk.chatuikit.R.color.sushi_grey_600
                    )
                )
                // Text, image and audio bubbles each get their own view class; any other subtype
                // gives null, and the holder stays empty.
                val bubbleView = when (bubbleDataSafe) {
                    is TextBubbleData -> TextBubbleView(this)
                    is ImageBubbleData -> ImageBubbleView(this)
                    is AudioBubbleData -> {
                        // The audio player view model is scoped to this fragment, not the
                        // activity, so it is cleared when this fragment is destroyed.
                        val model = ViewModelProvider(
                            this@ReadReceiptsFragment,
                            ChatSdkAudioPlayerViewModel.Factory(false)
                        ).get(ChatSdkAudioPlayerViewModel::class.java)
                        AudioPlayerBubble(this, null, 0, 0, model, this@ReadReceiptsFragment)
                    }
                    else -> null
                }?.apply {
                    // setData is called once on the new view, before the view is added to the
                    // holder.
                    setData(bubbleDataSafe)
                }
                if (bubbleView != null) {
                    view.findViewById<LinearLayout>(R.id.chat_holder).addView(bubbleView)
                }
            }
        } else {
            val chatHolder = view.findViewById<LinearLayout>(R.id.chat_holder)
            // Without bubble data, the message preview area is hidden.
            chatHolder.visibility = View.GONE
        }

        view.findViewById<ZIconFontTextView>(R.id.read_icon).setIconData(
            ZIconData.create(
                iconCode = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_double_tick),
                defaultColorResId = R.color.sushi_blue_500
            )
        )

        view.findViewById<ZTextView>(R.id.read_status_text).setTextData(
            ZTextData.create(
                type = 24,
                text = getString(R.string.read_by),
                color = R.color.sushi_grey_800
            )
        )

        view.findViewById<RecyclerView>(R.id.recyclerView)
            .apply {
                layoutManager = LinearLayoutManager(this@ReadReceiptsFragment.context)
                // The qualified reference is needed because inside apply, a bare adapter would
                // refer to the RecyclerView's own property.
                adapter = this@ReadReceiptsFragment.adapter
            }

        // No request is made without a view model or a conversation id argument; a null message id
        // is sent as an empty string.
        viewModel?.let { viewModelSafe ->
            val msgId = messageId.orEmpty()

            // The conversation id uses ParticipantInfoFragment's key, so callers must put it under
            // that key for this fragment too.
            arguments?.getString(ParticipantInfoFragment.ARG_CONVERSATION_ID)?.let { conversationId ->
                viewModelSafe.getReadListForMessage(msgId, conversationId)
            }

        }
    }

    companion object {
        /**
         * Callers must store a Serializable BaseBubbleData under this key, because onCreate casts
         * the value back to that type.
         */
        const val MESSAGE_DATA = "base_bubble_data_key"
    }
}
