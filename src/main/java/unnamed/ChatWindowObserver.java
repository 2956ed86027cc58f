package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Observes Boolean values for the chat main window. Kind 0 updates the connectivity banner, and
 * kind 1 reacts to the conversation having loaded.
 */
public final class ChatWindowObserver<T> implements q8.r.t {
    public final int kind;
    public final Object target;

    public ChatWindowObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void Jm(Object value) {
        // Every throwable is rethrown unchanged through sneakyThrow, so checked exceptions pass
        // through without being declared.
        try {
            int i = this.kind;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                Boolean isDone = (Boolean) value;
                pa.v.b.o.h(isDone, "isDone");
                // On true the window is revealed and the held-back data is applied. On false only
                // the banners are hidden.
                if (isDone) {
                    ChatMainWindowFragment fragment = (ChatMainWindowFragment) this.target;
                    ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                    Objects.requireNonNull(fragment);
                    ChatConfig config = ChatConfig.INSTANCE;
                    // Input is disabled only when ChatConfig asks for it. Otherwise the snippet's
                    // input state is left as it is.
                    if (ChatConfig.disableInput) {
                        MessageInputSnippet snippet = (MessageInputSnippet) fragment._$_findCachedViewById(R.id.input_snippet);
                        if (snippet != null) {
                            snippet.isInputDisabled = true;
                            snippet.refreshInputState();
                        }
                    }
                    int inputSnippetId = R.id.input_snippet;
                    MessageInputSnippet snippet = (MessageInputSnippet) fragment._$_findCachedViewById(inputSnippetId);
                    if (snippet != null) {
                        snippet.setLeftButtonVisibility(AddAttachmentFragment.Companion.isAttachmentEnabled());
                    }
                    MessageInputSnippet snippet2 = (MessageInputSnippet) fragment._$_findCachedViewById(inputSnippetId);
                    if (snippet2 != null) {
                        // The typing settings are copied as values when loading ends. Later
                        // changes to ChatConfig do not reach this snippet.
                        boolean typingEventEnabled = ChatConfig.typingEventEnabled;
                        long typingEventInterval = ChatConfig.typingEventInterval;
                        long typingEventTimeout = ChatConfig.typingEventTimeout;
                        snippet2.typingEventEnabled = typingEventEnabled;
                        snippet2.typingEventInterval = typingEventInterval;
                        snippet2.typingEventTimeout = typingEventTimeout;
                    }
                    ChatSdk.INSTANCE.onConversationLoaded();
                    // A loaded conversation resets the unread count to zero.
                    UnifiedChatHelper.INSTANCE.setUnreadCount(0);
                    ChatMainWindowFragment fragment2 = (ChatMainWindowFragment) this.target;
                    int chatWindowId = R.id.chat_window;
                    // The chat window must exist at this point. A null lookup throws a
                    // NullPointerException on the next line.
                    ChatWindow window = (ChatWindow) fragment2._$_findCachedViewById(chatWindowId);
                    int scrollOffset = ChatWindow.SCROLL_OFFSET;
                    window.scrollToBottom(ScrollType.NONE);
                    ChatMainWindowFragment fragment3 = (ChatMainWindowFragment) this.target;
                    LinearLayout layout = (AppBarLayout) fragment3._$_findCachedViewById(R.id.appBarLayout);
                    pa.v.b.o.h(layout, "appBarLayout");
                    // 0 is View.VISIBLE, and it is set on both the app bar and the chat window.
                    layout.setVisibility(0);
                    ViewGroup group = (ChatWindow) fragment3._$_findCachedViewById(chatWindowId);
                    pa.v.b.o.h(group, "chat_window");
                    group.setVisibility(0);
                    // Restore the UI parts that were held back while loading
                    fragment3.setToolbarData(fragment3.toolbarData);
                    fragment3.setInputSnippetData(fragment3.inputSnippetData);
                    fragment3.setBottomContainerData(fragment3.bottomContainerData);
                    // 8 is View.GONE, which hides the loader once the stored data has been
                    // applied.
                    fragment3.setLoaderVisibility(8);
                    fragment3.setTopBannerData(fragment3.topBannerData);
                    fragment3.setStatusBannerData(fragment3.statusBannerData);
                    fragment3.setBlockerData(fragment3.blockerData, true);
                    fragment3.setFooterData(fragment3.footerData);
                    ((ChatMainWindowFragment) this.target).setRetryLayoutVisible(false);
                } else {
                    ((ChatMainWindowFragment) this.target).hideAllBanners();
                }
                return;
            }
            Boolean bool = (Boolean) value;
            ChatMainWindowFragment fragment = (ChatMainWindowFragment) this.target;
            pa.v.b.o.h(bool, "it");
            ChatMainWindowFragment.updateConnectivityBanner$default(fragment, bool, false, 2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to E is erased, so the original throwable is thrown as it is. The RuntimeException
     * return type only lets callers write "throw".
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
