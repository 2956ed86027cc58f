/*
 * Turns chat messages into the UI bubble models a chat window shows, and lays them out as one flat
 * list of date section headers and bubbles. Messages from the network go through toBubbleData,
 * which picks a bubble type from the class of the message content and maps any parent message into
 * a reply preview with toReplyData. Failed local messages are rebuilt from their stored JSON
 * instead. Both paths put new bubbles into the repository's collections through
 * getOrCreateCollection. buildSectionedWindows then sorts those collections and reads them back,
 * so it must run after the inserts to see them. The repository store is the only state the methods
 * share.
 */
package chat.bubble.mapper

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentContentResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotQuestionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaStepperActionContent
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaCardItem
import com.zomato.chatsdk.chatuikit.data.ZiaCardItemContent
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildContent
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildOptions
import com.zomato.chatsdk.chatuikit.data.ZiaLabelText
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import chat.time.format.ChatDateFormatter
import app.ui.animation2.AttachmentDefaults
import chat.support.analytics.ChatErrorReporter
import chat.sdk.session.ChatSession
import java.util.Date
import chat.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import f.b.c.viewmodel.MessageEventKey

/**
 * Holds no state of its own; every list it returns is built from repo's collections, which its
 * methods both fill and sort.
 */
class MessageBubbleMapper(private val repo: ChatSDKMainActivityRepo) {
    /**
     * Returns the rows for one message just added: the bubble alone, or a date header followed by
     * the bubble when the message's collection holds exactly one chat. Example: the first message
     * of a new day gives [header, bubble]; a third message that day gives [bubble].
     */
    fun buildChatWindows(uiData: ChatCollectionData): List<ChatWindowData> {
        val finalList = ArrayList<ChatWindowData>()

        // getOrCreateCollection is called here for its result, the collection the message belongs
        // to; a null result or any chat count other than one adds no header.
        val collection = repo.getOrCreateCollection(uiData)
        if (collection?.chats?.size == 1) {
            // The header label is formatted from the start of the message's day, so all messages
            // of one day share a label.
            val startOfDayMillis = ChatDateFormatter.startOfDayMillis(Date(uiData.timestamp))
            finalList.add(
                ChatSectionHeaderData(
                    ChatDateFormatter.formatDateLabel(startOfDayMillis), false)
            )
        }

        // Both flags are set without looking at the rest of the list, since this method sees only
        // this one message.
        uiData.isLastMessageInWindow = true
        uiData.isLastMessageInCollection = true
        finalList.add(uiData)
        return finalList
    }

    /**
     * Maps one network message to a bubble, or returns null. Content classes are tried in a fixed
     * order and the first match returns. The card and question branches return only when their
     * required fields are present; otherwise the checks go on. Text, image, audio and location
     * bubbles start expanded only when their text is at most 512 characters: 600 characters gives
     * false, and a null text counts as 0. All of them show two lines when collapsed.
     */
    fun toBubbleData(messageBody: MessageBody): ChatCollectionData? {
        val senderID = messageBody.senderInfo?.senderId
        val senderClientId = messageBody.senderInfo?.senderClientId
        val cv = ChatSession
        // A message is the user's own only when the sender id matches the API's deviceId and the
        // client id matches retryCount. The same pair is matched against events.readUsers to set
        // hasPrimaryUserRead on others' bubbles. That value is false when no read list exists and
        // null on the user's own bubbles.
        val isOwnerMessage = senderID == cv.getApi().deviceId && senderClientId == cv.getApi().retryCount
        val senderName = messageBody.senderInfo?.senderName
        val messageId = messageBody.messageId
        val timestamp = messageBody.timestamp

        // Missing sender or id fields return null before any content check, so such messages are
        // dropped without the decode-failure log below.
        if (senderClientId == null || senderName == null || senderID == null || messageId == null || timestamp == null) {
            return null
        }

        // The conversions run only after the null checks above, so both values are present here.
        val uiSenderID = senderClientId.toInt()
        val timeStamp = timestamp.toLong()
        // Shared by the text, image, audio, unsupported and location bubbles. Own messages show
        // the localized owner_you string instead of the sender's name. System, card and question
        // bubbles build their own OwnerData, which always carries the raw sender name.
        val ownerData = OwnerData(
            if (isOwnerMessage) OwnerType.SENDER else OwnerType.RECEIVER,
            uiSenderID,
            senderID,
            if (isOwnerMessage) ChatSdk.getApplicationContext().resources.getString(R.string.owner_you) else senderName
        )

        // Only own messages carry a delivery state: READ once isReadByAll is true, DELIVERED
        // otherwise, including when it is null. Others' messages get null. System, card and
        // question bubbles take no delivery state or reply.
        val senderMessageStatus = if (isOwnerMessage) {
            if (messageBody.isReadByAll == true) DeliveryStatus.READ
            else DeliveryStatus.DELIVERED
        } else null

        // the parent message becomes reply data only when it maps to a bubble
        val repliedTo = messageBody.parentMessage?.let { parentMessage ->
            (toBubbleData(parentMessage) as? BaseBubbleData)?.let { parentBubble ->
                toReplyData(parentBubble)
            }
        }

        // 1. textMessage
        (messageBody.content?.data as? TextMessageData)?.let { textMessage ->
            return TextBubbleData(
                TextData(
                    textMessage.content,
                    isSelectable = 1,
                    maxNumLines = 2,
                ),
                isExpanded = (textMessage.content?.length ?: 0) <= 512,
                messageId = messageId,
                internalMessageId = messageBody.internalMessageId,
                timestamp = timeStamp,
                owner = ownerData,
                replyData = repliedTo,
                deliveryStatus = senderMessageStatus,
                hasPrimaryUserRead = if (!isOwnerMessage) messageBody.events?.readUsers?.any { user -> user.userId == cv.getApi().deviceId && user.clientId == cv.getApi().retryCount }
                    ?: false else null
            )
        }

        // 1. imageTypeData
        (messageBody.content?.data as? ImageMessageData)?.let { imageMessage ->
            return ImageBubbleData(
                image = ImageData(
                    url = imageMessage.url ?: "",
                    height = imageMessage.height,
                    width = imageMessage.width
                ),
                imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                imageBubbleMetaData = null,
                text = TextData(
                    imageMessage.caption,
                    maxNumLines = 2,
                    isSelectable = 1,
                ),
                isExpanded = (imageMessage.caption ?: "").length <= 512,
                messageId = messageId,
                internalMessageId = messageBody.internalMessageId,
                timestamp = timeStamp,
                owner = ownerData,
                replyData = repliedTo,
                deliveryStatus = senderMessageStatus,
                hasPrimaryUserRead = if (!isOwnerMessage) messageBody.events?.readUsers?.any { user -> user.userId == cv.getApi().deviceId && user.clientId == cv.getApi().retryCount }
                    ?: false else null
            )
        }

        // 1. audioTypeData
        (messageBody.content?.data as? AudioMessageData)?.let { audioMessage ->
            return AudioBubbleData(
                audioMetaData = MediaMetaData(duration = audioMessage.audioAttributes?.duration),
                path = audioMessage.url ?: "",
                text = TextData(
                    audioMessage.caption,
                    maxNumLines = 2,
                    isSelectable = 1,
                ),
                isExpanded = (audioMessage.caption ?: "").length <= 512,
                replyData = repliedTo,
                deliveryStatus = senderMessageStatus,
                hasPrimaryUserRead = if (!isOwnerMessage) messageBody.events?.readUsers?.any { user -> user.userId == cv.getApi().deviceId && user.clientId == cv.getApi().retryCount }
                    ?: false else null,
                messageId = messageId,
                internalMessageId = messageBody.internalMessageId,
                owner = ownerData,
                timestamp = timeStamp
            )
        }

        // 2. unsupported
        (messageBody.content?.data as? UnSupportedBubbleType)?.let {_ ->
            return TextBubbleData(
                TextData(
                    text = ChatSdk.getApplicationContext().resources.getString(R.string.un_supported_message_text),
                    isSelectable = 1,
                    maxNumLines = 2,

                    ),
                isExpanded = true,
                messageId = messageId,
                internalMessageId = messageBody.internalMessageId,
                timestamp = timeStamp,
                owner = ownerData,
                replyData = repliedTo,
                deliveryStatus = senderMessageStatus,
                leftIcon = IconData("E880"),
                hasPrimaryUserRead = if (!isOwnerMessage) messageBody.events?.readUsers?.any { user -> user.userId == cv.getApi().deviceId && user.clientId == cv.getApi().retryCount }
                    ?: false else null
            )
        }

        // 3. systemText
        (messageBody.content?.data as? SystemMessageTextData)?.let { systemMessage ->
            return SystemMessageType1Data(
                message = TextData(
                    text = systemMessage.content,
                    color = ColorData("yellow", "900"),
                    maxNumLines = 2,
                    isSelectable = 1,
                ),
                messageId = messageId,
                internalMessageId = messageBody.internalMessageId,
                backgroundColor = ColorData("yellow", "100"),
                timestamp = timeStamp,
                owner = OwnerData(
                    if (isOwnerMessage) OwnerType.SENDER else OwnerType.RECEIVER,
                    uiSenderID,
                    senderID,
                    senderName
                )
            )
        }

        // 4. labelList
        (messageBody.content?.data as? ZiaBotCardResponse)?.let { labelList ->
            if (labelList.header != null && labelList.segments != null) {
                // Reached only when both header and segments exist; otherwise this block ends
                // without returning and the later checks run. The header becomes the bubble's
                // single top label.
                val labels = listOf(
                    ZiaLabelText(null, labelList.header)
                )
                val list = ArrayList<ZiaInteractiveChildData>()
                // Adds one child per segment, in segment order, including null segments: a null
                // item has a null type and so falls to the plain branch.
                labelList.segments.forEach { item ->
                    val content = item?.content
                    val type = item?.type
                    // A segment with a type and a card-content payload becomes a key/value card.
                    // One with a type and TextData becomes a text card. Anything else becomes an
                    // empty normal entry.
                    val noninteractivetype = when {
                        (type != null && content is ZiaBotCardSegmentContentResponse) -> {
                            ZiaCardNonInteractiveType(
                                cardType = type,
                                cardContent = ZiaCardItem(
                                    margin = content.margin,
                                    items = content.items?.mapNotNull { item ->
                                        if (item.key != null && item.value != null) {
                                            // Items missing a key or a value are dropped, so a
                                            // card of three items with one null value shows two.
                                            ZiaCardItemContent(
                                                key = item.key,
                                                value = item.value
                                            )
                                        } else null
                                    },
                                    content = null
                                )
                            )
                        }
                        (type != null && content is TextData) -> {
                            // Text cards carry the TextData itself and no margin or items.
                            ZiaCardNonInteractiveType(
                                cardType = type,
                                cardContent = ZiaCardItem(margin = null, items = null, content = content)
                            )
                        }
                        else -> {
                            ZiaNormalInteractiveType(
                            )
                        }
                    }

                    val options = ZiaInteractiveChildContent(
                        labels = listOf()
                    )

                    // Card children are display-only: fixed id -1 and valueId "-1", no labels and
                    // no action.
                    val child = ZiaInteractiveChildData(
                        type = noninteractivetype,
                        id = -1,
                        valueId = "-1",
                        content = options,
                        action = null
                    )
                    list.add(child)
                }
                // The card list is always visible, unlike the question list below, whose
                // visibility comes from the payload.
                val childrenList = ZiaInteractiveChildOptions(
                    visibility = true,
                    childs = list
                )

                // Card bubbles always have ttl 0 and a RECEIVER owner, even when the sender
                // matches the current user.
                return ZiaBaseChatBubbleData(
                    labels,
                    buttonsData = null,
                    interactiveChildOptions = childrenList,
                    ttl = 0,
                    owner = OwnerData(
                        OwnerType.RECEIVER,
                        uiSenderID,
                        senderID,
                        senderName
                    ),
                    timestamp = timeStamp,
                    messageId = messageId,
                    internalMessageId = messageBody.internalMessageId
                )

            }
        }
        // 5. questionList
        (messageBody.content?.data as? ZiaBotQuestionResponse)?.let { questionList ->
            if (questionList.view != null && questionList.ttl != null &&
                questionList.view.content?.labels != null &&
                questionList.view.content.optionInfo?.options != null
            ) {
                // The guards above require view, ttl, labels and options; if any is missing, the
                // block ends without returning and later checks run. ttl is widened to Long for
                // the bubble.
                val ttl = questionList.ttl.toLong()
                // The view's type is passed on unchanged as the bubble's type.
                val heading = questionList.view.type
                // Each label string becomes a top label, in payload order.
                val labels = questionList.view.content.labels.map { item ->
                    ZiaLabelText(
                        null,
                        item
                    )
                }

                // This decides only whether the option list is shown: true for the exact string
                // "visible", false for any other value or null.
                val isMultiSelect = questionList.view.content.optionInfo.view == "visible"

                val list = ArrayList<ZiaInteractiveChildData>()

                // Options lacking an id, valueId, labels or action produce null and are left out,
                // so the child list can be shorter than options, or empty.
                questionList.view.content.optionInfo.options.forEach { item ->
                    val child =
                        if (item.id != null && item.valueId != null && item.content?.labels != null && item.content?.action != null) {
                            val labels = item.content.labels.map { item ->
                                ZiaLabelText(
                                    null,
                                    item
                                )
                            }

                            val options = ZiaInteractiveChildContent(
                                labels = labels
                            )

                            // Null button labels are dropped; a missing buttons list leaves
                            // buttonsData null.
                            val actionButtons = item.content?.buttons?.mapNotNull { item ->
                                item.label
                            }

                            // Known type strings pick the control; any unknown or null type falls
                            // back to the normal control.
                            val noninteractivetype = when (item.type) {
                                "normal" -> {
                                    ZiaNormalInteractiveType()
                                }
                                "textBox" -> {
                                    ZiaTextBoxInteractiveType()
                                }
                                "stepper" -> {
                                    // A stepper needs ZiaStepperActionContent as its action
                                    // content to get a maxValue; any other content turns it into a
                                    // normal control.
                                    val data = item.content?.action?.content as? ZiaStepperActionContent
                                    if (data != null) {
                                        ZiaStepperInteractiveType(
                                           maxValue =  data.maxValue
                                        )
                                    } else {
                                        ZiaNormalInteractiveType()
                                    }
                                }
                                else -> {
                                    ZiaNormalInteractiveType()
                                }
                            }

                            // Unlike card children, question children carry the option's real id,
                            // valueId and action.
                            ZiaInteractiveChildData(
                                type = noninteractivetype,
                                id = item.id.toLong(),
                                valueId = item.valueId,
                                content = options,
                                action = item.content?.action,
                                buttonsData = actionButtons
                            )
                        } else null

                    if (child != null) {
                        list.add(child)
                    }
                }

                val childrenList = ZiaInteractiveChildOptions(
                    visibility = isMultiSelect,
                    childs = list
                )

                // Applies the same null-label filtering as the per-option buttons, here to the
                // question's own buttons.
                val buttons = questionList.view.content.buttons?.mapNotNull { item ->
                    item.label
                }

                // The owner is always RECEIVER here too, whoever sent the question.
                return ZiaBaseChatBubbleData(
                    labels,
                    buttonsData = buttons,
                    interactiveChildOptions = childrenList,
                    owner = OwnerData(
                        OwnerType.RECEIVER,
                        uiSenderID,
                        senderID,
                        senderName
                    ),
                    type = heading,
                    ttl = ttl,
                    timestamp = timeStamp,
                    messageId = messageId,
                    internalMessageId = messageBody.internalMessageId
                )
            }
        }


        /// 6. location
        (messageBody.content?.data as? LocationMessageData)?.let { locationMessage ->
            return ImageBubbleData(
                image = ImageData(url = locationMessage.url ?: ""),
                locationLatitude = locationMessage.latitude,
                locationLongitude = locationMessage.longitude,
                imageBubbleMetaData = null,
                imageNetworkState = ImageNetworkState.LOCATION,
                text = TextData(
                    text = locationMessage.content,
                    maxNumLines = 2,
                    isSelectable = 1,
                ),
                isExpanded = (locationMessage.content ?: "").length <= 512,
                messageId = messageId,
                internalMessageId = messageBody.internalMessageId,
                owner = ownerData,
                timestamp = timeStamp,
                replyData = repliedTo,
                deliveryStatus = senderMessageStatus,
                hasPrimaryUserRead = if (!isOwnerMessage) messageBody.events?.readUsers?.any { user -> user.userId == cv.getApi().deviceId && user.clientId == cv.getApi().retryCount }
                    ?: false else null
            )
        }

        // Reached when no branch returned, which includes card or question payloads that failed
        // their guards. Absent values are written as the string "null" by toString.
        ChatErrorReporter.logEvent(
            "COULD_NOT_DECODE_MESSAGE",
            mapOf(
                "type" to messageBody.contentType.toString(),
                "version" to messageBody.content?.version.toString(),
                "messageID" to messageBody.messageId.toString(),
                "internal_message_id" to messageBody.internalMessageId.toString(),
            )
        )
        // A null result makes convertBodiesToData skip the message without counting it. It also
        // leaves a reply without its preview when it comes from a parent message.
        return null
    }

    /**
     * Builds the reply preview for a bubble from its internal id, its owner, an icon, a text line
     * and, for images, a thumbnail. The internal id becomes an empty string when absent. For
     * bubble types it does not handle, it logs and returns null.
     */
    fun toReplyData(replyTo: BaseBubbleData): ReplyData? {
        // Assigned only in the image branch; the card and audio branches declare their own local
        // text.
        val text: TextData
        when (replyTo) {
            is TextBubbleData -> {
                // Text replies reuse the bubble's own left icon and text, so a reply to an
                // unsupported message keeps its icon and notice text.
                return ReplyData(
                    replyTo.internalMessageId ?: "",
                    replyTo.owner,
                    replyTo.leftIcon,
                    replyTo.text,
                    null
                )
            }

            is ImageBubbleData -> {
                // An image or location without a caption shows a localized word instead: location
                // for the LOCATION state, photo for any other state.
                if (replyTo.text.text.isNullOrEmpty()) {
                    text = TextData(
                        ChatSdk.getApplicationContext().resources.getString(
                            if (replyTo.imageNetworkState == ImageNetworkState.LOCATION) R.string.location
                            else R.string.photo
                        ),
                        isSelectable = 1,
                        maxNumLines = 2,
                    )
                } else {
                    text = replyTo.text
                }
                // The icon code also follows the LOCATION state, and the image data is passed as
                // the thumbnail for both kinds.
                return ReplyData(
                    replyTo.internalMessageId ?: "",
                    replyTo.owner,
                    IconData(
                        if (replyTo.imageNetworkState == ImageNetworkState.LOCATION) "E92B" else "E94D"
                    ),
                    text,
                    replyTo.image,
                )
            }

            is ZiaBaseChatBubbleData -> {
                // The first top-level message gives the text; a bubble with none gets an empty
                // TextData, so the preview always has a text.
                val text = replyTo.topLevelMessages.getOrNull(0)?.textData ?: TextData("")
                return ReplyData(
                    replyTo.internalMessageId ?: "",
                    replyTo.owner,
                    null,
                    text,
                    null
                )
            }

            is AudioBubbleData -> {
                // An audio without a caption shows its formatted duration instead; a null duration
                // is formatted as 0.
                val text: TextData = if (replyTo.text.text.isNullOrEmpty()) {
                    TextData(
                        ChatDateFormatter.formatDuration((replyTo.audioMetaData?.duration ?: 0).toLong()),
                        isSelectable = 1,
                        maxNumLines = 2,
                    )
                } else {
                    replyTo.text
                }
                return ReplyData(
                    replyTo.internalMessageId ?: "",
                    replyTo.owner,
                    IconData("E967"),
                    text,
                    null
                )
            }

            else -> {
                // Logs the bubble's toString so the unhandled type shows in the report.
                ChatErrorReporter.logEventWithContext(
                    "REPLY_PARSING_FAILED",
                    message = replyTo.toString()
                )
                return null
            }
        }
    }

    /**
     * Flattens a reply preview into its stored form: the message text, only the thumbnail's URL,
     * the owner fields and the icon's raw code. An absent thumbnail or icon becomes null.
     */
    fun toReplyMessageData(replyData: ReplyData): ReplyMessageData {
        return ReplyMessageData(
            internalMessageId = replyData.internalMessageId,
            text = replyData.message.text,
            thumbImage = replyData.thumbImage?.url,
            ownerClientId = replyData.sender.ownerClientId,
            ownerName = replyData.sender.ownerName,
            ownerId = replyData.sender.ownerId,
            leftIconCode = replyData.leftIcon?._code
        )
    }

    /**
     * Rebuilds the whole window list from every collection in the repository: a header per
     * collection followed by its chats, then the grouping flags on each bubble. The collections
     * are first sorted in place as DayBucket values, so their order is DayBucket's natural order,
     * and the loop below reads that same sorted list.
     */
    fun buildSectionedWindows(): List<ChatWindowData> {
        (repo.getCollections() as MutableList<app.chat.window.listeners.DayBucket>).sort()
        val finalList = ArrayList<ChatWindowData>()

        for ((index, collection) in repo.getCollections().withIndex()) {
            // The second argument is true only for the header of the first collection.
            val chatSection = ChatSectionHeaderData(
                ChatDateFormatter.formatDateLabel(collection.startTimeMillis),
                index == 0
            )
            finalList.add(chatSection)
            // Chats are added in the order the collection stores them.
            finalList.addAll(collection.chats)
        }
        // This second pass needs the finished list because each flag depends on the entry after
        // it.
        finalList.forEachIndexed { index, baseBubbleData ->
            if (baseBubbleData is BaseBubbleData) {
                // A bubble ends its group when the next entry is a header, a bubble whose owner is
                // not equal, or absent. Example: [header, A, A, B, header, A] marks the four A, A,
                // B, A bubbles false, true, true, true.
                baseBubbleData.isLastMessageInCollection = finalList.getOrNull(index + 1) !is BaseBubbleData
                        || finalList.getOrNull(index + 1)?.let {
                    it as? BaseBubbleData
                }?.owner != baseBubbleData.owner ||
                        index == finalList.size - 1
                // Only the very last entry of the list is last in the window.
                baseBubbleData.isLastMessageInWindow =
                    index == finalList.size - 1
            }
        }
        return finalList
    }

    /**
     * Adds the fetched messages not yet in the store and answers how many were new, with the
     * whole sectioned window list.
     */
    fun convertBodiesToData(messages: List<MessageBody>?, older: Boolean): Pair<Int, List<ChatWindowData>> {
        var added = 0
        // A null list counts as empty and returns 0 with the current windows.
        messages.orEmpty().forEach { body ->
            val data = toBubbleData(body) ?: return@forEach
            // Bodies that map to null are skipped without counting. So are those whose messageId
            // is already in the store, so re-fetching a page adds nothing. Example: five bodies,
            // one unmappable and one duplicate, give 3.
            if (!repo.containsMessage(data.messageId)) {
                // The call adds the bubble to its collection; the returned collection is not
                // needed here.
                repo.getOrCreateCollection(data)
                added++
            }
        }
        // The count covers only this batch, while the list is the whole rebuilt window.
        return Pair(added, buildSectionedWindows())
    }

    /**
     * Puts the locally stored messages that failed to send back into the store as failed bubbles
     * of the current user, and answers how many were added, with the sectioned window list.
     * Runs on the main thread, where the store takes every other change: the start-up flow calls
     * this on IO right after the first page was posted to the main thread, so reading the store
     * there could miss that page and answer an empty list, which clears the window.
     */
    suspend fun convertFailedMessageEntityToData(failedMessages: List<FailedMessageEntity>?): Pair<Int, List<ChatWindowData>> =
        withContext(Dispatchers.Main) { addFailedMessages(failedMessages) }

    /**
     * Does the work of convertFailedMessageEntityToData on whatever thread calls it.
     */
    private fun addFailedMessages(failedMessages: List<FailedMessageEntity>?): Pair<Int, List<ChatWindowData>> {
        var added = 0
        // Entities whose messageId is already in the store are skipped before their JSON is read,
        // and are not counted.
        failedMessages.orEmpty().forEach { entity ->
            if (repo.containsMessage(entity.messageId)) return@forEach
            // Every restored bubble belongs to the current user and shows the localized owner_you
            // name.
            val owner = OwnerData(
                OwnerType.SENDER,
                entity.clientId,
                entity.userId,
                ChatSdk.getApplicationContext().resources.getString(R.string.owner_you)
            )
            // The stored message_type picks the JSON shape to read. Any other type, or a null
            // parse result, gives no bubble and is not counted.
            val data: ChatCollectionData? = when (entity.message_type) {
                "text_message" -> StringUtils.fromJson(entity.message, TextMessageQueueData::class.java)?.let {
                    // Restored bubbles have no internal id, no reply and a FAILED state. They use
                    // the same 512-character expansion rule as network messages.
                    TextBubbleData(
                        TextData(it.text, isSelectable = 1, maxNumLines = 2),
                        isExpanded = (it.text?.length ?: 0) <= 512,
                        messageId = entity.messageId,
                        internalMessageId = null,
                        timestamp = entity.timestamp,
                        owner = owner,
                        replyData = null,
                        deliveryStatus = DeliveryStatus.FAILED,
                        hasPrimaryUserRead = null
                    )
                }
                "location" -> StringUtils.fromJson(entity.message, LocationMessageQueueData::class.java)?.let {
                    // Location entries get back their stored image URL and coordinates, with the
                    // LOCATION state.
                    ImageBubbleData(
                        image = ImageData(it.imageUrl ?: ""),
                        imageNetworkState = ImageNetworkState.LOCATION,
                        text = TextData(it.caption, isSelectable = 1, maxNumLines = 2),
                        isExpanded = (it.caption?.length ?: 0) <= 512,
                        messageId = entity.messageId,
                        internalMessageId = null,
                        timestamp = entity.timestamp,
                        owner = owner,
                        replyData = null,
                        deliveryStatus = DeliveryStatus.FAILED,
                        imageBubbleMetaData = null,
                        hasPrimaryUserRead = null,
                        locationLatitude = it.latitude,
                        locationLongitude = it.longitude
                    )
                }
                "media_message" -> StringUtils.fromJson(entity.message, MediaMessageQueueData::class.java)?.let {
                    // A media entry is audio only when its contentType equals the AUDIO value.
                    // Every other media type is restored as an image waiting to be uploaded.
                    if (it.contentType == SupportedContentTypes.AUDIO.value) {
                        AudioBubbleData(
                            audioMetaData = it.metadata,
                            path = it.mediaUri ?: "",
                            text = TextData(it.caption, isSelectable = 1, maxNumLines = 2),
                            isExpanded = (it.caption?.length ?: 0) <= 512,
                            replyData = null,
                            deliveryStatus = DeliveryStatus.FAILED,
                            hasPrimaryUserRead = null,
                            messageId = entity.messageId,
                            internalMessageId = null,
                            owner = owner,
                            timestamp = entity.timestamp
                        )
                    } else {
                        // The local media URI is used as the image URL, and the stored metadata
                        // goes into imageBubbleMetaData.
                        ImageBubbleData(
                            image = ImageData(it.mediaUri ?: ""),
                            imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
                            text = TextData(it.caption, isSelectable = 1, maxNumLines = 2),
                            isExpanded = (it.caption?.length ?: 0) <= 512,
                            messageId = entity.messageId,
                            internalMessageId = null,
                            timestamp = entity.timestamp,
                            owner = owner,
                            replyData = null,
                            deliveryStatus = DeliveryStatus.FAILED,
                            imageBubbleMetaData = it.metadata,
                            hasPrimaryUserRead = null
                        )
                    }
                }
                else -> null
            }
            if (data != null) {
                // As in convertBodiesToData, bubbles go into the store before the windows are
                // rebuilt, so they appear in the returned list.
                repo.getOrCreateCollection(data)
                added++
            }
        }
        return Pair(added, buildSectionedWindows())
    }

    /** Groups buffered message events by event name: {"read": [internal message ids]}. */
    fun getConversationEventMap(events: List<MessageEventKey>): Map<String, List<String>> {
        // A LinkedHashMap keeps event names in the order they are first seen.
        val map = LinkedHashMap<String, MutableList<String>>()
        // Only read events are kept; other event kinds are ignored, and an empty input gives an
        // empty map.
        events.forEach { event ->
            if (event is MessageEventKey.ReadMessageKey) {
                // Ids are appended in event order, and repeats are kept.
                map.getOrPut(event.key) { mutableListOf() }.add(event.internalMessageId)
            }
        }
        return map
    }
}
