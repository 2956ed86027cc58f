/*
 * Turns chat attachment and audio-recording needs into SDK data objects, taking icons and texts
 * from AttachmentDefaults. toAttachmentIconData copies the icon and icon name from the config that
 * matches the enum value. getAudioBottomSheetData builds the bottom sheet model. For each text and
 * for the button, it uses the configured value when one is set, and otherwise builds one from the
 * app's string resources.
 */
package chat.bubble.mapper

import app.ui.animation2.AttachmentDefaults
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.data.AttachmentIconData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

object ChatUiData {

    fun toAttachmentIconData(icon: AttachmentIcon): AttachmentIconData {
        // This when is used as a return expression, so it must cover every AttachmentIcon
        // constant. Adding a constant stops compilation until a branch is added here.
        return when (icon) {
            AttachmentIcon.AUDIO ->
                AttachmentIconData(
                    AttachmentIcon.AUDIO,
                    AttachmentDefaults.audioAttachmentConfig.icon,
                    AttachmentDefaults.audioAttachmentConfig.icon_name
                )

            AttachmentIcon.CAMERA ->
                AttachmentIconData(
                    AttachmentIcon.CAMERA,
                    AttachmentDefaults.cameraAttachmentConfig.icon,
                    AttachmentDefaults.cameraAttachmentConfig.icon_name
                )

            AttachmentIcon.LIBRARY ->
                AttachmentIconData(
                    AttachmentIcon.LIBRARY,
                    AttachmentDefaults.libraryAttachmentConfig.icon,
                    AttachmentDefaults.libraryAttachmentConfig.icon_name
                )

            AttachmentIcon.CONTACT ->
                AttachmentIconData(
                    AttachmentIcon.CONTACT,
                    AttachmentDefaults.contactAttachmentConfig.icon,
                    AttachmentDefaults.contactAttachmentConfig.icon_name
                )

            AttachmentIcon.LOCATION ->
                AttachmentIconData(
                    AttachmentIcon.LOCATION,
                    AttachmentDefaults.locationAttachmentConfig.icon,
                    AttachmentDefaults.locationAttachmentConfig.icon_name
                )
        }
    }

    fun getAudioBottomSheetData(): AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData {
        // The first argument is always null. Each later argument prefers the AttachmentDefaults
        // value and reads a string resource only when that value is null.
        return AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData(
            null,
            AttachmentDefaults.defaultTitleText
                ?: TextData(ChatSdk.instance.getApplication().resources.getString(R.string.audio_fragment_title)),
            AttachmentDefaults.defaultSubtitleText
                ?: TextData(ChatSdk.instance.getApplication().resources.getString(R.string.audio_fragment_subtitle)),
            AttachmentDefaults.emptyStateText
                ?: TextData(ChatSdk.instance.getApplication().resources.getString(R.string.audio_fragment_example)),
            AttachmentDefaults.retryButtonData ?: ButtonData().apply {
                // The fallback button sets only its text, so its other ButtonData fields keep
                // their defaults.
                text = ChatSdk.instance.getApplication().resources.getString(R.string.audio_fragment_button)
            }
        )
    }


}
