/*
 * Routes snippet clicks on the cart page to the cart view model. It extends
 * SnippetInteractionProvider, passing the activity and an empty string when no page source is
 * given, and overrides the click hooks for image-text snippet types 14, 15, 29 and 37. Most hooks
 * pass an ActionItemData to handleActionItemClick; a type 29 click that carries dessert add-on
 * data instead stores it in the shared model and notifies the cart helper.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import androidx.fragment.app.FragmentActivity

class CartSnippetInteractionProvider(
    private val cartView: CartView,
    activity: FragmentActivity,
    pageSource: String?
) : SnippetInteractionProvider(activity, pageSource ?: "") {

    /**
     * A null snippet or click action skips the call entirely.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        data?.clickAction?.let {
            cartView.getCartViewModel()?.handleActionItemClick(it)
        }
    }

    /**
     * Unlike the main action hook, a null snippet or button still reaches handleActionItemClick as
     * null.
     */
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        cartView.getCartViewModel()?.handleActionItemClick(
            data?.bottomButton?.clickAction
        )
    }

    /**
     * The whole snippet, possibly null, goes to the view model's own right-action handler.
     */
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        cartView.getCartViewModel()?.onImageTextType15V2RightActionClick(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        cartView.getCartViewModel()?.handleActionItemClick(
            data?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        cartView.getCartViewModel()?.handleActionItemClick(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        if (data != null) {
            // Plain let, so the block runs even when actionData is null; null fails the type check
            // and goes to handleActionItemClick.
            data.clickAction?.actionData.let {
                if (it is DessertSuperAddOnData) {
                    cartView.getCartViewModel()?.cartRepo?.sharedModel?.dessertSuperAddOnData =
                        data.clickAction?.actionData as? DessertSuperAddOnData
                    // Called after the shared model is set, and even when the view model is
                    // missing, since the helper is not reached through it.
                    cartView.getCartHelper().onDessertSuperAddOnChanged()
                } else cartView.getCartViewModel()?.handleActionItemClick(data.clickAction)
            }
        }
    }
}
