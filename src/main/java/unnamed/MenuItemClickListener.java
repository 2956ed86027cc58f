/*
 * Click handling for a menu item row's view holder; each branch reads the item from the holder's
 * view model at click time and reports through the holder's listener. Kind 0 handles taps on the
 * description: it expands and fills the text or, when the item is already expanded or the text is
 * already complete, passes the tap on, and it ends by reporting the expansion when an item exists.
 * Kind 1 logs an empty-area tap and opens the item, and kind 2 tracks and forwards the bottom
 * button's click action.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.auth.social.ListUtils;
import app.analytics.AnalyticsEvent;
import app.menu.filter.MenuItemViewHolder;
import app.tracking.analytics.AnalyticsTracker;
import com.library.zomato.ordering.menucart.rv.data.MenuItemData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class MenuItemClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        String noText = null;
        ButtonData buttonData = null;
        ActionItemData clicAction = null;
        if (i == 0) {
            // An item that is already expanded hands the tap to onMenuItemDescClicked instead of
            // changing the text.
            if (((MenuItemViewHolder) this.target).getViewModel().getItem() != null && ((MenuItemViewHolder) this.target).getViewModel().getItem().getDescriptionExpanded()) {
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) this.target;
                MenuItemData menuItem = menuItemViewHolder.getViewModel().getItem();
                if (menuItem != null) {
                    menuItemViewHolder.getListener().onMenuItemDescClicked(menuItem);
                }
            } else {
                MenuItemData menuItem2 = ((MenuItemViewHolder) this.target).getViewModel().getItem();
                if (menuItem2 != null) {
                    // Marks the item expanded first, so a later tap takes the branch above.
                    menuItem2.setDescriptionExpanded(true);
                }
                MenuItemData menuItem3 = ((MenuItemViewHolder) this.target).getViewModel().getItem();
                // A non-empty last customization takes precedence over the description as the text
                // shown.
                if (!TextUtils.isEmpty(menuItem3 != null ? menuItem3.getLastCustomization() : noText)) {
                    MenuItemViewHolder menuItemViewHolder2 = (MenuItemViewHolder) this.target;
                    TextView textView = menuItemViewHolder2.getDescription();
                    if (textView != null) {
                        MenuItemData menuItem4 = menuItemViewHolder2.getViewModel().getItem();
                        textView.setText(menuItem4 != null ? menuItem4.getLastCustomization() : noText);
                    }
                } else {
                    TextView descriptionView = ((MenuItemViewHolder) this.target).getDescription();
                    // Compares the shown text length with the full description. For a
                    // 120-character description showing 80 characters, the full text is set; when
                    // all 120 are showing, the tap opens the item instead.
                    int length = (descriptionView != null ? descriptionView.getText() : null).length();
                    MenuItemData menuItem5 = ((MenuItemViewHolder) this.target).getViewModel().getItem();
                    String desc;
                    if (menuItem5 == null || (desc = menuItem5.getDesc()) == null || length != desc.length()) {
                        MenuItemViewHolder menuItemViewHolder3 = (MenuItemViewHolder) this.target;
                        TextView textView2 = menuItemViewHolder3.getDescription();
                        if (textView2 != null) {
                            MenuItemData menuItem6 = menuItemViewHolder3.getViewModel().getItem();
                            textView2.setText(menuItem6 != null ? menuItem6.getDesc() : noText);
                        }
                    } else {
                        MenuItemData menuItem7 = ((MenuItemViewHolder) this.target).getViewModel().getItem();
                        if (menuItem7 != null) {
                            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                            builder.eventName = "menu_enhanced_tap";
                            builder.action = "menu_enhanced_tap_description";
                            builder.send();
                            ((MenuItemViewHolder) this.target).getListener().onMenuItemClicked(menuItem7, ((MenuItemViewHolder) this.target).getAdapterPosition());
                        }
                    }
                }
            }
            // Runs after every path above, so the listener hears of the expansion even when the
            // tap opened the item.
            MenuItemViewHolder menuItemViewHolder4 = (MenuItemViewHolder) this.target;
            MenuItemData menuItem8 = menuItemViewHolder4.getViewModel().getItem();
            if (menuItem8 != null) {
                menuItemViewHolder4.getListener().onMenuItemDescriptionExpanded(menuItem8);
            }
        } else if (i == 1) {
            // The analytics event is sent before the item is opened, whether or not an item
            // exists.
            AnalyticsEvent.Builder builder2 = AnalyticsEvent.builder();
            builder2.eventName = "menu_enhanced_tap";
            builder2.action = "menu_enhanced_tap_empty_area";
            builder2.send();
            MenuItemViewHolder menuItemViewHolder5 = (MenuItemViewHolder) this.target;
            MenuItemData menuItem9 = menuItemViewHolder5.getViewModel().getItem();
            if (menuItem9 != null) {
                menuItemViewHolder5.getListener().onMenuItemClicked(menuItem9, ((MenuItemViewHolder) this.target).getAdapterPosition());
            }
        } else if (i == 2) {
            MenuItemData menuItem10 = ((MenuItemViewHolder) this.target).getViewModel().getItem();
            if (menuItem10 != null) {
                // Tracking uses the bottom button of the item read first, while the forwarded
                // action is read again from the view model; a missing button gives a null action,
                // which is still forwarded.
                app.ui.utils.TrackingExtensionsKt.trackButtonClick(AnalyticsTracker.instance, menuItem10.getBottomButton());
                MenuItemViewHolder.MenuItemListener listener = ((MenuItemViewHolder) this.target).getListener();
                MenuItemData menuItem12 = ((MenuItemViewHolder) this.target).getViewModel().getItem();
                if (!(menuItem12 == null || (buttonData = menuItem12.getBottomButton()) == null)) {
                    clicAction = buttonData.getClickAction();
                }
                listener.onBottomButtonClicked(menuItem10, clicAction);
            }
        } else {
            throw null;
        }
    }

    public MenuItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
