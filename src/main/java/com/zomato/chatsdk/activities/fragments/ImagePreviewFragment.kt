/*
 * Shows camera or library images in a full-size pager with a thumbnail strip below it, lets the
 * user add or remove images and type a caption, and hands the list to the host activity on send.
 * show packs the source, limits, initial URIs, text and reply into arguments, and onCreate reads
 * them back. onViewCreated wires both adapters and the input snippet, then runs the initial list
 * through onImagesPicked. Every add, remove, swipe or thumbnail tap goes through showImageAt,
 * which moves currentIndex, recolours the plus and send icons against the limits and rebuilds both
 * adapters' items from imageUris. An empty result, a denied permission, close or send pops the
 * fragment.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatuikit.R as ChatUiKitR
import com.zomato.chatsdk.chatuikit.data.LocalImageItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import chat.adapter.delegate.LocalImageDelegate
import chat.ui.viewholder.LocalImageViewHolder.LocalImageListener
import app.chat.imagepreview.LocalImagePreviewBinder
import app.ui.rv.DiffCallback
import app.ui.animation2.AttachmentDefaults
import app.ui.animation2.ChatMediaUtils
import chat.support.analytics.ChatErrorReporter
import common.utils.getColorFromResource
import common.utils.setTextColorFromResource
import common.utils.showToast
import java.util.ArrayList

class ImagePreviewFragment : ImagePreviewBaseFragment(), MessageInputSnippet.Interaction {

    companion object {
        const val ARG_SOURCE = "image_source"
        const val ARG_MAX = "max_images"
        const val ARG_MIN = "min_images"
        const val ARG_LIST = "initial_image_list"
        const val INITIAL_TEXT = "initial_text"
        const val ARG_REPLY = "initial_reply_data"
        const val ARG_TYPING_TOPIC = "ARG_TYPING_TOPIC"

        /** Opens the preview of picked images over the chat window (back closes it). */
        fun show(
            context: androidx.fragment.app.FragmentActivity,
            imageSource: ImageSource,
            minImages: Int,
            maxImages: Int,
            selectedImages: ArrayList<String>,
            replyData: ReplyData?,
            initialText: String,
            typingTopic: String?
        ) {
            val fragment = ImagePreviewFragment().apply {
                arguments = Bundle().apply {
                    // The source is stored as its ordinal, and onCreate indexes
                    // ImageSource.values() with it, so reordering the enum changes how stored
                    // arguments decode.
                    putInt(ARG_SOURCE, imageSource.ordinal)
                    // The attachment panel hands no limits (0): the chat's configured maximum and one image then apply.
                    putInt(ARG_MAX, if (maxImages > 0) maxImages else chat.sdk.ChatConfig.maxNumberOfImageSelectable)
                    putInt(ARG_MIN, if (minImages > 0) minImages else 1)
                    putStringArrayList(ARG_LIST, selectedImages)
                    putString(INITIAL_TEXT, initialText)
                    // ReplyData goes in as Serializable and is read back with a safe cast, so a
                    // null reply stays null.
                    putSerializable(ARG_REPLY, replyData)
                    putString(ARG_TYPING_TOPIC, typingTopic)
                }
            }
            // The fragment is added on top of the container's content and put on the back stack,
            // so each popBackStack call in this class removes it.
            context.supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    enum class ImageSource { CAMERA, LIBRARY }

    /**
     * The host activity implements this, and onAttach picks it up only then; otherwise send just
     * closes the preview.
     */
    interface ImageSendListener {
        fun onImagesSubmitted(imageUris: ArrayList<String>, text: String, replyData: ReplyData?)
    }

    private var listener: ImageSendListener? = null
    /**
     * Thumbnail strip adapter: tapping a thumbnail moves the pager to that image, and the remove
     * action drops it from imageUris.
     */
    private var photosAdapter: UniversalAdapter = UniversalAdapter(
        listOf(
            LocalImageDelegate(object : LocalImageListener {
                override fun onImageSelected(localImageData: LocalImageItemData) {
                    showImageAt(imageUris.indexOf(localImageData.localImageUri))
                }

                override fun onImageRemoved(localImageData: LocalImageItemData) {
                    // This keeps the last index that matches, so with a duplicated URI the later
                    // copy is removed.
                    var rmIndex = -1
                    imageUris.forEachIndexed { index, item ->
                        if (item == localImageData.localImageUri) rmIndex = index
                    }
                    if (rmIndex != -1) {
                        // Removing an image before the current one shifts it left, so currentIndex
                        // drops to keep the same image on screen; with three images, current 2 and
                        // index 0 removed, current becomes 1.
                        if (rmIndex < currentIndex) currentIndex--
                        if (rmIndex >= 0 && imageUris.size > rmIndex) {
                            imageUris.removeAt(rmIndex)
                            // If the removed image was the last one and also current, currentIndex
                            // equals the new size and is clamped to lastIndex. Removing the only
                            // image gives -1, which showImageAt ignores.
                            showImageAt(if (currentIndex >= imageUris.size) imageUris.lastIndex else currentIndex)
                        }
                    }
                }
            })
        )
    )

    /**
     * Full-size pager adapter; onViewCreated gives it the same PreviewDiffCallback as the strip.
     */
    private var previewAdapter: UniversalAdapter = UniversalAdapter(
        listOf(
            LocalImagePreviewBinder()
        )
    )

    private var imageSource: ImageSource = ImageSource.CAMERA
    private val imageUris = ArrayList<String>()
    /**
     * These defaults apply only when the arguments lack the key, and show always writes both
     * limits.
     */
    private var maxImages: Int = 30
    private var minImages: Int = 1
    private var initialInputText: String = ""
    private var replyData: ReplyData? = null
    /**
     * Index of the image on screen. showImageAt updates it, and PreviewLayoutRunnable and the diff
     * payload read it.
     */
    var currentIndex: Int = 0

    /**
     * A null or empty capture closes the preview only when nothing is shown yet; otherwise it is
     * ignored.
     */
    override fun onCameraImageCaptured(imageUri: String?) {
        if (imageUris.isEmpty() && imageUri.isNullOrEmpty()) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.supportFragmentManager?.popBackStack()
        } else if (!imageUri.isNullOrEmpty()) {
            imageUris.add(imageUri)
            // indexOf returns the first match, so a URI already in the list selects its earlier
            // copy.
            val index = imageUris.indexOf(imageUri)
            showImageAt(index)
        }
    }

    /**
     * New picks are merged and URIs already present are skipped. onViewCreated passes imageUris
     * itself, so every entry is present and the call only draws the views.
     */
    override fun onImagesPicked(imagesUris: ArrayList<String>) {
        imagesUris.forEach {
            if (!imageUris.contains(it)) {
                imageUris.add(it)
            }
        }
        // Nothing to preview, close the fragment
        if (imageUris.isEmpty()) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.supportFragmentManager?.popBackStack()
        } else {
            showImageAt(imageUris.lastIndex)
            // The strip scrolls to its end so the newest image is visible.
            requireView().findViewById<RecyclerView>(R.id.photos_recyclerview).scrollToPosition(photosAdapter.itemCount - 1)
            // The list may exceed the maximum with only this warning; onSendClicked blocks sending
            // until images are removed.
            if(imageUris.size > maxImages){
                activity?.showToast(resources.getString(R.string.max_allowed_reached, maxImages))
            }
        }
    }

    override fun onPermissionDenied() {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.supportFragmentManager?.popBackStack()
    }

    /**
     * Out-of-range indexes, including -1 from an empty list, are ignored.
     */
    fun showImageAt(index: Int) {
        if (index >= 0 && index < imageUris.size) {
            currentIndex = index
            // With maxImages 5, four images keep the plus usable and five disable it.
            val isPlusEnabled = imageUris.size < maxImages
            requireView().findViewById<MessageInputSnippet>(R.id.input_snippet).let {
                it.leftIcon?.isEnabled = isPlusEnabled
                // The plain plus icon uses red or grey, and any other left icon uses blue or grey,
                // for the same enabled state.
                if (it.leftIconType == MessageInputSnippet.LeftIconTypes.PLUS_ICON) {
                    it.leftIcon?.setTextColor(
                        it.context.getColorFromResource(
                            if (isPlusEnabled) ChatUiKitR.color.sushi_red_500 else ChatUiKitR.color.sushi_grey_300
                        )
                    )
                } else {
                    it.leftIcon.setTextColorFromResource(
                        if (isPlusEnabled) ChatUiKitR.color.sushi_blue_300 else ChatUiKitR.color.sushi_grey_300
                    )
                }
            }
            // Send is coloured active only when the count is within minImages..maxImages. The icon
            // stays enabled, so a tap still reaches onSendClicked, which shows the limit toast.
            val isSendEnabled = minImages <= imageUris.size && maxImages >= imageUris.size
            requireView().findViewById<MessageInputSnippet>(R.id.input_snippet).let {
                it.rightIcon.setTextColorFromResource(
                    if (isSendEnabled) ChatUiKitR.color.sushi_red_500 else ChatUiKitR.color.sushi_grey_300
                )
                it.rightIcon?.isEnabled = true
            }
            // Both adapters get one list with the selected flag set at currentIndex, and
            // PreviewDiffCallback compares that flag.
            val items = ArrayList<UniversalRvData>()
            imageUris.forEachIndexed { i, s ->
                items.add(LocalImageItemData(s, i == currentIndex))
            }
            previewAdapter.updateItems(items)
            requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(currentIndex, true)
            // With one image the strip is hidden and not updated, so it keeps its previous items
            // until a second image arrives.
            if (imageUris.size <= 1) {
                requireView().findViewById<RecyclerView>(R.id.photos_recyclerview).visibility = View.GONE
            } else {
                photosAdapter.updateItems(items)
                requireView().findViewById<RecyclerView>(R.id.photos_recyclerview).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Typing events are sent only when the arguments carry a topic.
     */
    override fun onTypingStatusChanged(status: MessageInputSnippet.TypingStatus) {
        arguments?.getString(ARG_TYPING_TOPIC)?.let {
            ChatMediaUtils.sendTypingEvent(status, it)
        }
    }

    override fun onLeftButtonClicked(textMessage: String?, data: ReplyData?) {
        when (imageSource) {
            ImageSource.CAMERA -> {
                // The file name is the current time in milliseconds, so each capture gets a new
                // name.
                openCamera("${System.currentTimeMillis()}.jpeg")
            }
            ImageSource.LIBRARY -> {
                pickImageFromGallery()
            }
        }
    }

    override fun onSendClicked(
        textMessage: String,
        replyData: ReplyData?,
        iconType: MessageInputSnippet.RightIconTypes
    ) {
        // Only the send icon submits; other right icon types do nothing.
        when (iconType) {
            MessageInputSnippet.RightIconTypes.SEND_ICON -> {
                if(imageUris.size > maxImages){
                    activity?.showToast(resources.getString(R.string.max_allowed_reached, maxImages))
                    return
                }
                if(imageUris.size < minImages){
                    activity?.showToast(resources.getString(R.string.min_allowed_reached, minImages))
                    return
                }
                // The fragment pops before the listener runs, and the listener gets the fragment's
                // own imageUris object.
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.supportFragmentManager?.popBackStack()
                listener?.onImagesSubmitted(imageUris, textMessage, replyData)
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImageSendListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageSource =
                ImageSource.values()[it.getInt(ARG_SOURCE, imageSource.ordinal)]
            maxImages = it.getInt(ARG_MAX, maxImages)
            minImages = it.getInt(ARG_MIN, minImages)
            val initialPhotoList = it.getStringArrayList(ARG_LIST)
            if (initialPhotoList != null) {
                imageUris.clear()
                imageUris.addAll(initialPhotoList)
                // The last initial image starts selected. An empty list gives -1, and
                // onImagesPicked then pops the fragment.
                currentIndex = initialPhotoList.lastIndex
            }
            // A missing or null value keeps the current text.
            initialInputText = it.getString(INITIAL_TEXT, initialInputText)
            replyData = it.getSerializable(ARG_REPLY) as? ReplyData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_preview, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Logs on each resume, with the current image count as the value.
        ChatErrorReporter.logEvent(
            "IMAGE_PREVIEW_DIALOG",
            null,
            imageUris.size.toString()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIcon = requireView().findViewById<ZIconFontTextView>(R.id.close_icon)
        // Posted so it runs after layout, when the close icon has a measured height to subtract.
        closeIcon?.post(PreviewLayoutRunnable(PreviewLayoutRunnable.Companion.TYPE.CLOSE, this))

        val previewDiffCallback = PreviewDiffCallback()
        previewAdapter.diffCallback = previewDiffCallback
        requireView().findViewById<ViewPager2>(R.id.view_pager).let {
            it.adapter = previewAdapter
            // After layout, the pager jumps without animation to currentIndex.
            it.post(PreviewLayoutRunnable(PreviewLayoutRunnable.Companion.TYPE.IMAGE_PAGER, this))
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Swipes feed showImageAt. When showImageAt moves the pager itself, this fires
                // again with the same index and redraws the same state.
                override fun onPageSelected(position: Int) {
                    showImageAt(position)
                }
            })
        }

        requireView().findViewById<MessageInputSnippet>(R.id.input_snippet).let {
            it.setReplyContainer(replyData)
            it.setText(initialInputText)
            // The left icon matches what onLeftButtonClicked opens: the camera or the gallery.
            it.setLeftIconType(
                when (imageSource) {
                    ImageSource.CAMERA -> MessageInputSnippet.LeftIconTypes.CAMERA_ICON_WITH_BACKGROUND
                    ImageSource.LIBRARY -> MessageInputSnippet.LeftIconTypes.PLUS_ICON_WITH_BACKGROUND
                }
            )
            it.setMessageInputSnippetInteraction(this)
            it.typingFeatureEnabled = chat.sdk.ChatConfig.typingFeatureEnabled
            it.typingFeaturePublishingThrottle = chat.sdk.ChatConfig.typingFeaturePublishingThrottle
            it.typingFeatureSubscriptionThrottle = chat.sdk.ChatConfig.typingFeatureSubscriptionThrottle
        }

        closeIcon.setOnClickListener {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.supportFragmentManager?.popBackStack()
        }

        requireView().findViewById<RecyclerView>(R.id.photos_recyclerview).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The strip reuses the pager's diff callback, so both compare by URI and selection.
            photosAdapter.diffCallback = previewDiffCallback
            it.adapter = photosAdapter
        }
        // Runs the initial list through the pick path to draw it, scroll the strip, and close the
        // preview if the list is empty.
        onImagesPicked(imageUris)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Items count as the same image when their URIs match, and their content differs only in the
     * selected flag.
     */
    inner class PreviewDiffCallback : DiffCallback<UniversalRvData>() {
        override fun areItemsTheSame(
            oldItem: UniversalRvData,
            newItem: UniversalRvData
        ): Boolean {
            return if (oldItem is LocalImageItemData && newItem is LocalImageItemData) {
                oldItem.localImageUri == newItem.localImageUri
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: UniversalRvData,
            newItem: UniversalRvData
        ): Boolean {
            return if (oldItem is LocalImageItemData && newItem is LocalImageItemData) {
                oldItem.isSelected == newItem.isSelected
            } else {
                // Non-image items never count as the same item, so their contents are never
                // compared.
                true
            }
        }

        /**
         * The payload is built from currentIndex when the diff runs, and it marks only the current
         * position as selected.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return LocalImageDelegate.LocalImagePayload.SelectionPayload(
                currentIndex == newItemPosition
            )
        }
    }
}
