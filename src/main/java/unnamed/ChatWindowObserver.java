/*
 * Observes boolean LiveData for the chat main window fragment, picking the handler by the kind
 * number. Kind 0 passes a connectivity flag to the fragment's banner update. Kind 1 reacts to the
 * conversation finishing loading. When true, it configures the message input from the chat config,
 * notifies the SDK, clears the unread count, scrolls to the bottom and reveals the app bar, chat
 * window and recorded banner states. When false, it hides all banners. Any throwable is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.lifecycle.Observer;

import chat.sdk.ChatConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.chat.UnifiedChatHelper;
import com.zomato.chatsdk.R;
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment;
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment;
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow;
import com.zomato.chatsdk.chatuikit.helpers.ScrollType;
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet;
import com.zomato.chatsdk.init.ChatSdk;

import java.util.Objects;

public final class ChatWindowObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    public ChatWindowObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            int i = this.kind;
            if (i != 0) {
                if (i != 1) {
                    // A kind other than 0 or 1 throws a NullPointerException.
                    throw null;
                }
                Boolean isDone = (Boolean) value;
                // A null flag fails this check and throws, so the observer expects a non-null
                // value.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isDone, "isDone");
                if (isDone) {
                    ChatMainWindowFragment fragment = (ChatMainWindowFragment) this.target;
                    com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment.Companion companion = com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment.Companion;
                    Objects.requireNonNull(fragment);
                    ChatConfig config = ChatConfig.INSTANCE;
                    // Input is disabled only when the config flag is set. Otherwise the snippet's
                    // disabled state is left as it was.
                    if (ChatConfig.disableInput) {
                        MessageInputSnippet snippet = (MessageInputSnippet) fragment.requireView().findViewById(R.id.input_snippet);
                        if (snippet != null) {
                            snippet.isInputDisabled = true;
                            snippet.refreshInputState();
                        }
                    }
                    int inputSnippetId = R.id.input_snippet;
                    // The snippet is looked up again for each step. A missing input snippet turns
                    // each step into a no-op rather than an error.
                    MessageInputSnippet snippet = (MessageInputSnippet) fragment.requireView().findViewById(inputSnippetId);
                    if (snippet != null) {
                        // The left button is shown only when any attachment is enabled.
                        snippet.setLeftButtonVisibility(AddAttachmentFragment.Companion.isAnyAttachmentEnabled());
                    }
                    MessageInputSnippet snippet2 = (MessageInputSnippet) fragment.requireView().findViewById(inputSnippetId);
                    if (snippet2 != null) {
                        // Typing indicators take the config's enable flag, its interval as the
                        // publishing throttle and its timeout as the subscription throttle.
                        boolean typingEventEnabled = ChatConfig.typingEventEnabled;
                        long typingEventInterval = ChatConfig.typingEventInterval;
                        long typingEventTimeout = ChatConfig.typingEventTimeout;
                        snippet2.setTypingFeatureEnabled(typingEventEnabled);
                        snippet2.setTypingFeaturePublishingThrottle(typingEventInterval);
                        snippet2.setTypingFeatureSubscriptionThrottle(typingEventTimeout);
                    }
                    ChatSdk.INSTANCE.onConversationLoaded();
                    // A loaded conversation resets the unread count to zero.
                    UnifiedChatHelper.INSTANCE.setUnreadCount(0);
                    ChatMainWindowFragment fragment2 = (ChatMainWindowFragment) this.target;
                    int chatWindowId = R.id.chat_window;
                    ChatWindow window = (ChatWindow) fragment2.requireView().findViewById(chatWindowId);
                    int scrollOffset = ChatWindow.SCROLL_OFFSET;
                    // The chat window is used without a null check, so a layout lacking
                    // chat_window would throw here.
                    window.scrollToBottom(ScrollType.NONE);
                    ChatMainWindowFragment fragment3 = (ChatMainWindowFragment) this.target;
                    LinearLayout layout = (AppBarLayout) fragment3.requireView().findViewById(R.id.appBarLayout);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "appBarLayout");
                    // It is set on both the app bar and the chat window.
                    layout.setVisibility(View.VISIBLE);
                    ViewGroup group = (ChatWindow) fragment3.requireView().findViewById(chatWindowId);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "chat_window");
                    group.setVisibility(View.VISIBLE);
                    // Restore the UI parts that were held back while loading
                    fragment3.setErrorStateBannerVisible(fragment3.getErrorStateBannerVisible());
                    fragment3.setInputSnippetVisible(fragment3.getInputSnippetVisible());
                    fragment3.setBottomActionBanner(fragment3.getBottomActionBannerVisible(), true);
                    // 8 is the value of View.GONE, so the loader is hidden.
                    fragment3.setLoaderVisibility(8);
                    fragment3.setTopInfoBannerVisible(fragment3.getTopInfoBannerVisible());
                    fragment3.setErrorStateProgressVisible(fragment3.getErrorStateProgressVisible());
                    fragment3.setRestartChatBannerVisible(fragment3.getRestartChatBannerVisible());
                    fragment3.setFeedbackVisible(fragment3.getFeedbackVisible());
                    ((ChatMainWindowFragment) this.target).setRetryLayoutVisible(false);
                } else {
                    ((ChatMainWindowFragment) this.target).hideAllBanners();
                }
                return;
            }
            Boolean bool = (Boolean) value;
            ChatMainWindowFragment fragment = (ChatMainWindowFragment) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
            fragment.updateConnectivityBanner(bool, false);
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave unwrapped, because sneakyThrow rethrows
            // the original object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to E a no-op, so the throwable is rethrown as is without needing a
     * throws clause. The RuntimeException return type only lets callers write throw; the method
     * never returns.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
