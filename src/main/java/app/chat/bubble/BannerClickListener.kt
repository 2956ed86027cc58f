/*
 * Handles clicks on a bottom action banner by animating the clicked view, then passing the banner
 * button's action to the snippet listener, which is skipped when there is no action.
 */
package app.chat.bubble

import android.view.View
import chat.utils.StringUtils
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet

class BannerClickListener(
    val snippet: BottomActionBannerSnippet,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.let { StringUtils.animateClick(it) }
        snippet.listener?.onAction(snippet.bannerData?.actionableButton?.action ?: return)
    }
}
