/*
 * Handles clicks in the chat main window fragment, selecting the action by the kind number given
 * at construction. Kinds 0 and 1 both smooth-scroll the chat window to the bottom and hide the
 * clicked view. Kind 2 clears the retry layout and banners and reruns the view model's start-up
 * flow. Kind 3 logs a restart event, marks the session as loading and launches the issue-restart
 * request on the IO dispatcher.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import chat.support.analytics.ChatErrorReporter;
import com.zomato.chatsdk.R;
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment;
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse;
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow;
import com.zomato.chatsdk.chatuikit.helpers.ScrollType;
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM;
import com.zomato.chatsdk.viewmodels.RestartIssueRequestKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChatRestartClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ChatRestartClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0:
                // requireView throws if the fragment has no view, so these clicks assume the
                // fragment's view is still created.
                ChatWindow chatWindow = (ChatWindow) ((ChatMainWindowFragment) this.target).requireView().findViewById(R.id.chat_window);
                chatWindow.scrollToBottom(ScrollType.BETTER_SMOOTH);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                // The clicked button hides itself after scrolling.
                clickedView.setVisibility(View.GONE);
                return;
            case 1:
                ChatWindow chatWindow2 = (ChatWindow) ((ChatMainWindowFragment) this.target).requireView().findViewById(R.id.chat_window);
                chatWindow2.scrollToBottom(ScrollType.BETTER_SMOOTH);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                clickedView.setVisibility(View.GONE);
                return;
            case 2:
                ChatMainWindowFragment.Companion companion = ChatMainWindowFragment.Companion;
                ((ChatMainWindowFragment) this.target).setRetryLayoutVisible(false);
                ((ChatMainWindowFragment) this.target).hideAllBanners();
                // Without a view model the retry layout and banners are still hidden, but no
                // start-up flow runs.
                ChatSDKMainActivityVM mViewModel = ((ChatMainWindowFragment) this.target).viewModel;
                if (mViewModel != null) {
                    int defaultMask = ChatSDKMainActivityVM.DEFAULT_ID;
                    mViewModel.initiateStartUpFlow(null, null, null, null, null);
                    return;
                }
                return;
            case 3:
                // The restart event is tracked before the view model check, so it is logged even
                // when no request is made.
                ChatErrorReporter.INSTANCE.trackEvent("CONVERSATION_SESSION_RESTART_INITIATED", null, null, null, null);
                ChatSDKMainActivityVM mViewModel2 = ((ChatMainWindowFragment) this.target).viewModel;
                if (mViewModel2 != null) {
                    // postValue delivers the loading state to observers on the main thread. It is
                    // set before the request coroutine is launched.
                    mViewModel2.getSessionLiveData().postValue(ChatCoreBaseResponse.Companion.loading());
                    // Restart the issue in the view model's scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> RestartIssueRequestKt.restartIssueRequest(mViewModel2, continuation));
                    return;
                }
                return;
            default:
                // A kind outside 0 to 3 throws a NullPointerException.
                throw null;
        }
    }
}
