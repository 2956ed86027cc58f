package lib.base.android.commons.resources

import android.content.Context
import chat.kit.core.ChatUiKit

/**
 * The application context for code without a view or activity at hand (the chat kit's
 * application, set by ChatSdk.init).
 */
object AppContextHolder {
    val context: Context
        get() = ChatUiKit.getContext()
}
