/*
 * Fragment extension properties for the fragment_chat_main layout, using the chat SDK's R. Each
 * read calls requireView() and then findViewById, so it throws IllegalStateException while the
 * fragment has no view. It also runs the search again every time. Nothing is cached, so after a
 * new onCreateView the next read finds the new view. Every property has a non-null type, which
 * means each id is expected in the inflated layout.
 */
package kotlinx.android.synthetic.main.fragment_chat_main

import com.zomato.chatsdk.R

/**
 * Views of layout fragment_chat_main by id, in place of the synthetic-view plugin (findViewById).
 */

val androidx.fragment.app.Fragment.appBarLayout: com.google.android.material.appbar.AppBarLayout
    get() = requireView().findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)

/**
 * This property and ziaErrorToast below are both BottomActionBannerSnippet. Only the id tells them
 * apart, so swapping the ids would still compile but drive the wrong banner.
 */
val androidx.fragment.app.Fragment.bottom_action_banner: com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
    get() = requireView().findViewById<com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet>(R.id.bottom_action_banner)

val androidx.fragment.app.Fragment.chat_window: com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
    get() = requireView().findViewById<com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow>(R.id.chat_window)

/**
 * The icon and the layout around it have separate ids. The icon is found from the fragment's root
 * view, not from inside drop_down_icon_layout.
 */
val androidx.fragment.app.Fragment.drop_down_icon: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.drop_down_icon)

val androidx.fragment.app.Fragment.drop_down_icon_layout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.drop_down_icon_layout)

val androidx.fragment.app.Fragment.error_state_banner: com.zomato.chatsdk.views.ErrorStateBannerView
    get() = requireView().findViewById<com.zomato.chatsdk.views.ErrorStateBannerView>(R.id.error_state_banner)

val androidx.fragment.app.Fragment.feedbackLayout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.feedbackLayout)

val androidx.fragment.app.Fragment.feedbackRateView: com.zomato.chatsdk.views.FeedbackRateView
    get() = requireView().findViewById<com.zomato.chatsdk.views.FeedbackRateView>(R.id.feedbackRateView)

val androidx.fragment.app.Fragment.input_snippet: com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
    get() = requireView().findViewById<com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet>(R.id.input_snippet)

val androidx.fragment.app.Fragment.new_message_icon: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.new_message_icon)

val androidx.fragment.app.Fragment.new_message_layout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.new_message_layout)

/**
 * The layout has three progress bars: this one, error_state_banner_progress_bar and
 * restart_chat_progress_bar. All three have the ProgressBar type, so only the id decides which one
 * a caller shows or hides.
 */
val androidx.fragment.app.Fragment.progress_bar: android.widget.ProgressBar
    get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progress_bar)

val androidx.fragment.app.Fragment.restart_chat_banner: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.restart_chat_banner)

val androidx.fragment.app.Fragment.restart_chat_link: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.restart_chat_link)

/**
 * retry_layout has the type ChatSDKNoContentView. retry_button, retry_image and retry_text_view
 * are found by their own ids from the fragment's root view, not through this view.
 */
val androidx.fragment.app.Fragment.retry_layout: com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
    get() = requireView().findViewById<com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView>(R.id.retry_layout)

val androidx.fragment.app.Fragment.topInfoBanner: com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
    get() = requireView().findViewById<com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet>(R.id.topInfoBanner)

val androidx.fragment.app.Fragment.ziaErrorToast: com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
    get() = requireView().findViewById<com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet>(R.id.ziaErrorToast)

/**
 * appbarlayout_tool_bar is a FrameLayout. It is a different view from appBarLayout above, which
 * has the Material AppBarLayout type.
 */
val androidx.fragment.app.Fragment.appbarlayout_tool_bar: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.appbarlayout_tool_bar)

val androidx.fragment.app.Fragment.error_state_banner_progress_bar: android.widget.ProgressBar
    get() = requireView().findViewById<android.widget.ProgressBar>(R.id.error_state_banner_progress_bar)

val androidx.fragment.app.Fragment.restart_chat_progress_bar: android.widget.ProgressBar
    get() = requireView().findViewById<android.widget.ProgressBar>(R.id.restart_chat_progress_bar)

val androidx.fragment.app.Fragment.retry_button: com.zomato.ui.atomiclib.atom.ZButton
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.retry_button)

val androidx.fragment.app.Fragment.retry_image: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.retry_image)

/**
 * retry_text_view has the framework TextView type, not the ZTextView used for restart_chat_link.
 */
val androidx.fragment.app.Fragment.retry_text_view: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.retry_text_view)
