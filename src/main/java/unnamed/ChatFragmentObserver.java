/*
 * LiveData observer that updates a chat window fragment: type 0 passes each count to the
 * fragment's listener, and type 1 reacts to connection updates by showing the retry layout and
 * choosing a retry state. The type-1 path reads the view model's connection flag, the device's
 * active network and the fragment's pendingCount. It increments that count across calls, so enough
 * repeated updates make it pass true to setRetryState.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.lifecycle.Observer;

import app.ui.animation2.AttachmentDefaults;
import chat.support.analytics.ChatErrorReporter;
import com.zomato.chatsdk.R;
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment;
import com.zomato.chatsdk.init.ChatSdk;
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public final class ChatFragmentObserver<T> implements Observer {
    // 0 forwards the unread count, 1 handles a connection retry state.
    public final int type;
    public final Object fragment;

    public ChatFragmentObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        if (i != 0) {
            // Starts as true and is cleared only when the count stays within the limit.
            boolean z = true;
            if (i == 1) {
                Integer num = (Integer) value;
                ChatMainWindowFragment chatMainWindowFragment = (ChatMainWindowFragment) this.fragment;
                int intValue = num.intValue();
                ChatSDKMainActivityVM chatSDKMainActivityVM = chatMainWindowFragment.viewModel;
                // A missing view model counts as disconnected; when connected, the update is
                // ignored.
                if (chatSDKMainActivityVM == null || !chatSDKMainActivityVM.isMqttConnected()) {
                    chatMainWindowFragment.setRetryLayoutVisible(true);
                    // 8 is View.GONE, hiding the loader while the retry layout shows.
                    chatMainWindowFragment.setLoaderVisibility(8);
                    // Only a value of -1 triggers the network check; any other value goes straight
                    // to the counter.
                    if (intValue == -1) {
                        boolean z2 = false;
                        NetworkInfo networkInfo = null;
                        try {
                            Object systemService = ChatSdk.INSTANCE.getApplicationContext().getSystemService("connectivity");
                            // A service of another type is treated like no service, leaving the
                            // network as not connected.
                            if (!(systemService instanceof ConnectivityManager)) {
                                systemService = null;
                            }
                            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                            if (connectivityManager != null) {
                                networkInfo = connectivityManager.getActiveNetworkInfo();
                            }
                            if (networkInfo != null && networkInfo.isConnected()) {
                                z2 = true;
                            }
                        } catch (Exception e) {
                            ChatErrorReporter.INSTANCE.logException(e, true);
                        }
                        // Without a network connection only the retry text is shown.
                        if (!z2) {
                            ZTextView zTextView = (ZTextView) chatMainWindowFragment.requireView().findViewById(R.id.retry_text_view);
                            if (zTextView != null) {
                                int i2 = R.string.no_internet_retry_text;
                                String string = ChatSdk.INSTANCE.getApplicationContext().getResources().getString(i2);
                                ViewUtilsKt.setMarkdownOrTextData(zTextView, ZTextData.create(24, new TextData(string, new ColorData("black", null, null, null, 0.0, 1.0))), 0, false, 1, null, false, false);
                            }
                            // Returning here skips the counter, so offline updates never count
                            // toward the limit.
                            return;
                        }
                    }
                    // pendingCount lives on the fragment, so the count survives between updates.
                    // If maxConcurrentUploads were 3, the first three counted updates pass false
                    // to setRetryState and the fourth passes true.
                    int i3 = chatMainWindowFragment.pendingCount + 1;
                    chatMainWindowFragment.pendingCount = i3;
                    AttachmentDefaults attachmentDefaults = AttachmentDefaults.INSTANCE;
                    if (i3 <= AttachmentDefaults.maxConcurrentUploads) {
                        z = false;
                    }
                    chatMainWindowFragment.setRetryState(z);
                    return;
                }
                return;
            }
            throw null;
        }
        Integer num2 = (Integer) value;
        ChatMainWindowFragment.ChatWindowListener chatWindowListener = ((ChatMainWindowFragment) this.fragment).listener;
        // Without a listener the count is dropped.
        if (chatWindowListener != null) {
            chatWindowListener.updateUnreadCount(num2.intValue());
        }
    }
}
