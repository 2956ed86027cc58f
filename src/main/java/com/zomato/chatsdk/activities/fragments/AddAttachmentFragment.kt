/*
 * Shows a panel of attachment choices over the chat screen and reports the user's choice, or the
 * images it yields, back to the host activity. show() passes the typed text and the reply through
 * fragment arguments; onCreate reads them into fields, and every listener callback forwards them
 * unchanged. The host becomes the listener in onAttach only if it implements
 * AttachmentSelectionListener; otherwise each callback does nothing. Camera and gallery requests
 * go through the base class, whose results arrive in onCameraImageCaptured and onImagesPicked, and
 * each exit path pops the panel off the back stack. The status bar is darkened while the view
 * exists and restored in onDestroyView.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatuikit.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.snippets.AttachmentContainer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import chat.support.analytics.ChatErrorReporter
import app.ui.animation2.AttachmentDefaults
import chat.bubble.mapper.ChatUiData

class AddAttachmentFragment : ImagePreviewBaseFragment(), AttachmentContainer.InteractionListener {

    /**
     * Stays null unless onAttach finds a host implementing the interface, so every callback below
     * uses a safe call.
     */
    private var listener: AttachmentSelectionListener? = null
    /**
     * Empty until onCreate copies the text from the arguments.
     */
    private var initialInputText: String = ""

    companion object {
        /**
         * True when at least one of the five flags that onViewCreated checks is set, so false
         * means the panel would build no icons and close itself at once.
         */
        fun isAnyAttachmentEnabled(): Boolean {
            return AttachmentDefaults.enableReadReceipts ||
                    AttachmentDefaults.enableTypingIndicator ||
                    AttachmentDefaults.enableVoiceMessages ||
                    AttachmentDefaults.enableLocationSharing ||
                    AttachmentDefaults.enableContactSharing
        }

        /**
         * Opens the attachment panel over the chat window (back closes it) with the typed text
         * and the reply being composed.
         */
        fun show(activity: androidx.fragment.app.FragmentActivity, inputText: String, replyData: ReplyData?) {
            // These keys must match the ones read in onCreate.
            val fragment = AddAttachmentFragment().apply {
                arguments = Bundle().apply {
                    putString("initial_input_text", inputText)
                    putSerializable("initial_reply_data", replyData)
                }
            }
            // add keeps the chat fragment underneath, and the back-stack entry is what every
            // popBackStack call in this class removes.
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    interface AttachmentSelectionListener {
        fun onImagesSelected(
            imageSource: ImagePreviewFragment.ImageSource?,
            maxPictures: Int,
            maxVideos: Int,
            picturesUris: ArrayList<String?>,
            initialInputText: String?,
            replyData: ReplyData?
        )

        fun onAttachmentIconSelected(
            attachmentIcon: AttachmentIcon?,
            inputText: String?,
            replyData: ReplyData?
        )
    }

    private var replyData: ReplyData? = null

    /**
     * Camera and library start a flow and keep the panel open until its result arrives; any other
     * icon closes the panel at once. In every case the listener then hears of the icon with the
     * saved text and reply.
     */
    override fun onIconClicked(attachmentIcon: AttachmentIcon) {
        when (attachmentIcon) {
            // The file name comes from the current time in milliseconds, for example "12345.jpeg".
            AttachmentIcon.CAMERA -> openCamera(System.currentTimeMillis().toString() + ".jpeg")
            AttachmentIcon.LIBRARY -> pickImageFromGallery()
            else -> {
                val activity = activity
                // The pop is skipped when there is no activity or it is closing, as in every other
                // exit path.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.supportFragmentManager.popBackStack()
                }
            }
        }
        ChatErrorReporter.logInteraction("CLICKED_ATTACHMENT_TYPE", null, attachmentIcon.toString(), null, null)
        listener?.onAttachmentIconSelected(attachmentIcon, initialInputText, replyData)
    }

    override fun onCameraImageCaptured(cameraImageUri: String?) {
        val activity = activity
        // The panel closes first, so a null URI closes it without reporting any image.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.supportFragmentManager.popBackStack()
        }
        if (cameraImageUri != null) {
            val picturesUris = ArrayList<String?>()
            picturesUris.add(cameraImageUri)
            listener?.onImagesSelected(ImagePreviewFragment.ImageSource.CAMERA, 0, 0, picturesUris, initialInputText, replyData)
        }
    }

    override fun onImagesPicked(imagesUris: ArrayList<String>) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.supportFragmentManager.popBackStack()
        }
        if (imagesUris.isNotEmpty()) {
            // The picked URIs are copied into a list of nullable strings to fit the listener's
            // parameter type; an empty pick only closes the panel.
            listener?.onImagesSelected(ImagePreviewFragment.ImageSource.LIBRARY, 0, 0, ArrayList<String?>(imagesUris), initialInputText, replyData)
        }
    }

    override fun onPermissionDenied() {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.supportFragmentManager.popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AttachmentSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The current empty value is the default, so a missing key leaves the text empty.
            initialInputText = it.getString("initial_input_text", initialInputText)
            // as? yields null when the entry is missing or is not a ReplyData.
            replyData = it.getSerializable("initial_reply_data") as? ReplyData
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_add_attachment, container, false)
        val attachmentContainer = rootView.findViewById<FrameLayout>(R.id.attachment_container)
        // Swallow clicks on the container so they are not treated as background clicks
        attachmentContainer.setOnClickListener { }
        val activity = activity
        // The status bar is darkened only when the host is ChatSDKMainActivity, the same check
        // onDestroyView uses to restore it.
        if (activity is ChatSDKMainActivity) {
            activity.applyStatusBarColor(R.color.color_black_alpha_fifty)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity
        if (activity is ChatSDKMainActivity) {
            activity.applyStatusBarColor(R.color.sushi_color_bg_grey_2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside the container closes the panel, while the container's empty click
        // handler in onCreateView keeps taps on it from reaching this area.
        view.findViewById<FrameLayout>(R.id.background_area).setOnClickListener {
            val activity = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.supportFragmentManager.popBackStack()
            }
        }
        val data = ArrayList<UniversalRvData>()

        // The order of these checks sets the icon order: camera, library, audio, location,
        // contact.
        if (AttachmentDefaults.enableReadReceipts) {
            data.add(ChatUiData.toAttachmentIconData(AttachmentIcon.CAMERA))
        }
        if (AttachmentDefaults.enableTypingIndicator) {
            data.add(ChatUiData.toAttachmentIconData(AttachmentIcon.LIBRARY))
        }
        if (AttachmentDefaults.enableVoiceMessages) {
            data.add(ChatUiData.toAttachmentIconData(AttachmentIcon.AUDIO))
        }
        if (AttachmentDefaults.enableLocationSharing) {
            data.add(ChatUiData.toAttachmentIconData(AttachmentIcon.LOCATION))
        }
        if (AttachmentDefaults.enableContactSharing) {
            data.add(ChatUiData.toAttachmentIconData(AttachmentIcon.CONTACT))
        }

        // With no icons the panel removes itself, but the code below still runs and hands an empty
        // list to the adapter.
        if (data.isEmpty()) {
            val activity = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.supportFragmentManager.popBackStack()
            }
        }

        val attachmentContainer = view.findViewById<AttachmentContainer>(R.id.attachment_container)

        attachmentContainer.adapter.addItems(data)
        // Registers this fragment so icon taps arrive at onIconClicked.
        attachmentContainer.setInteraction(this)
    }
}
