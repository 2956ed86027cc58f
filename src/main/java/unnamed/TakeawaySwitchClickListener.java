/*
 * Handles the two buttons of the confirmation shown before a menu's order type is switched. First,
 * if the check box is checked, both variants record in SessionPrefs that the confirmation was
 * shown for the type of the switch at switchIndex. Variant 0 then dismisses the dialog, maps the
 * positive button's action type to an OrderType, stores it in the view holder's data and reports
 * that order type to the listener. Variant 1 maps the negative button's action type to a switch
 * index, rebuilds the switch with that selection, selects it in the view holder and then dismisses
 * the dialog. The last two Object fields swap roles between the variants.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.actions.api.OrderUtils;
import app.menu.filter.TakeawaySwitchViewHolder;
import app.sdk.util.SessionPrefs;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderTypeSwitch;
import com.library.zomato.ordering.data.TooltipData;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.atom.ZTvSwitch;
import com.zomato.ui.lib.data.ZTvSwitchData;

import java.util.ArrayList;
import java.util.List;

public final class TakeawaySwitchClickListener implements View.OnClickListener {
    /** 0 handles the positive tooltip button, 1 the negative one. */
    public final int variant;
    /**
     * Position in the data's list of order type switches whose type is recorded. List.get throws
     * if the position is outside that list.
     */
    public final int switchIndex;
    /**
     * The TakeawaySwitchViewHolder whose data, listener and itemView are read on each click.
     */
    public final Object viewHolder;
    /**
     * The ZCheckBox whose checked state decides whether the confirmation is recorded as shown.
     */
    public final Object checkBox;
    /**
     * For variant 0, the Dialog dismissed first; for variant 1, the TooltipData whose negative
     * button is read.
     */
    public final Object tooltipOrDialog;
    /**
     * For variant 0, the TooltipData whose positive button is read; for variant 1, the Dialog
     * dismissed at the end.
     */
    public final Object dialogOrTooltip;

    public TakeawaySwitchClickListener(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.variant = i;
        this.switchIndex = i2;
        this.viewHolder = obj;
        this.checkBox = obj2;
        this.tooltipOrDialog = obj3;
        this.dialogOrTooltip = obj4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        // Stays null when the data or its switch list is null, and is then passed to the switch as
        // null titles.
        ArrayList list = null;
        OrderType orderType = null;
        if (i == 0) {
            if (((ZCheckBox) this.checkBox).isChecked()) {
                TakeawayOnMenuData takeawayOnMenuData = ((TakeawaySwitchViewHolder) this.viewHolder).data;
                List<OrderTypeSwitch> orderTypeSwitches;
                OrderTypeSwitch orderTypeSwitch;
                String switchType;
                // A null data, switch list or entry still records the flag, but with a null type
                // instead of skipping the write.
                if (takeawayOnMenuData != null && (orderTypeSwitches = takeawayOnMenuData.getOrderTypeSwitches()) != null
                        && (orderTypeSwitch = orderTypeSwitches.get(this.switchIndex)) != null) {
                    switchType = orderTypeSwitch.getType();
                } else {
                    switchType = null;
                }
                SessionPrefs.setOrderToggleConfirmationShown(true, switchType);
            }
            ((Dialog) this.tooltipOrDialog).dismiss();
            // The dialog is already dismissed at this point. A null tooltip, or any null along the
            // button, action and action type, ends the click here.
            TooltipData tooltipData = (TooltipData) this.dialogOrTooltip;
            if (tooltipData != null) {
                ButtonData positiveActionBtnData = tooltipData.getPositiveActionBtnData();
                if (positiveActionBtnData != null) {
                    ActionItemData clickAction = positiveActionBtnData.getClickAction();
                    if (clickAction != null) {
                        String actionType = clickAction.getActionType();
                        if (actionType != null) {
                            // An action type that getOrderTypeFromMode cannot map leaves the
                            // stored order type as it was, but the listener is still told the
                            // current one.
                            OrderType selectedType = OrderUtils.getOrderTypeFromMode(actionType);
                            if (selectedType != null) {
                                TakeawayOnMenuData takeawayOnMenuData2 = ((TakeawaySwitchViewHolder) this.viewHolder).data;
                                if (takeawayOnMenuData2 != null) {
                                    takeawayOnMenuData2.setOrderType(selectedType);
                                }
                            }
                            TakeawaySwitchViewHolder takeawaySwitchViewHolder = (TakeawaySwitchViewHolder) this.viewHolder;
                            TakeawaySwitchViewHolder.Listener listener = takeawaySwitchViewHolder.listener;
                            if (listener != null) {
                                TakeawayOnMenuData takeawayOnMenuData3 = takeawaySwitchViewHolder.data;
                                if (takeawayOnMenuData3 != null) {
                                    orderType = takeawayOnMenuData3.getOrderType();
                                }
                                // checkNotNull throws a NullPointerException when the data or its
                                // order type is null, so the listener only ever gets a non-null
                                // type.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(orderType);
                                listener.onOrderFlowChanged(orderType);
                            }
                        }
                    }
                }
            }
        } else if (i == 1) {
            if (((ZCheckBox) this.checkBox).isChecked()) {
                TakeawayOnMenuData takeawayOnMenuData = ((TakeawaySwitchViewHolder) this.viewHolder).data;
                List<OrderTypeSwitch> orderTypeSwitches;
                OrderTypeSwitch orderTypeSwitch;
                String switchType;
                if (takeawayOnMenuData != null && (orderTypeSwitches = takeawayOnMenuData.getOrderTypeSwitches()) != null
                        && (orderTypeSwitch = orderTypeSwitches.get(this.switchIndex)) != null) {
                    switchType = orderTypeSwitch.getType();
                } else {
                    switchType = null;
                }
                SessionPrefs.setOrderToggleConfirmationShown(true, switchType);
            }
            TooltipData tooltipData = (TooltipData) this.tooltipOrDialog;
            if (tooltipData != null) {
                ButtonData negativeActionBtnData = tooltipData.getNegativeActionBtnData();
                if (negativeActionBtnData != null) {
                    ActionItemData clickAction = negativeActionBtnData.getClickAction();
                    if (clickAction != null) {
                        String actionType = clickAction.getActionType();
                        if (actionType != null) {
                            TakeawaySwitchViewHolder takeawaySwitchViewHolder = (TakeawaySwitchViewHolder) this.viewHolder;
                            int defaultIndex = TakeawaySwitchViewHolder.defaultIndex;
                            // The view holder maps the negative action's type to the index of the
                            // switch to select.
                            int index = takeawaySwitchViewHolder.getSwitchIndex(actionType);
                            View itemView = ((TakeawaySwitchViewHolder) this.viewHolder).itemView;
                            ZTvSwitch zTvSwitch = (ZTvSwitch) itemView.findViewById(R.id.take_away_switch);
                            if (zTvSwitch != null) {
                                TakeawayOnMenuData takeawayOnMenuData2 = ((TakeawaySwitchViewHolder) this.viewHolder).data;
                                if (takeawayOnMenuData2 != null) {
                                    Iterable switches = takeawayOnMenuData2.getOrderTypeSwitches();
                                    if (switches != null) {
                                        // Titles are copied in switch order, with null for a null
                                        // entry. The initial capacity is the collection's size, or
                                        // 10 if it is not a Collection.
                                        list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(switches, 10));
                                        for (OrderTypeSwitch switchItem : (Iterable<OrderTypeSwitch>) switches) {
                                            list.add(switchItem != null ? switchItem.getTitle() : null);
                                        }
                                    }
                                }
                                // For example, switches titled A and B with index 1 give
                                // ZTvSwitchData(1, [A, B]). The switch view is only updated if
                                // itemView contains it, but selectSwitch below runs either way.
                                zTvSwitch.setData(new ZTvSwitchData(index, list));
                            }
                            ((TakeawaySwitchViewHolder) this.viewHolder).selectSwitch(index);
                        }
                    }
                }
            }
            ((Dialog) this.dialogOrTooltip).dismiss();
        } else {
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
