/*
 * RecyclerView adapter for the payment methods list, built on SexyAdapter's items list and integer
 * view types. createItemViewHolder maps view types 1, 2, 3, 5, 6, 7 and 8 to a page header,
 * section header, payment method, remove action, add-bank action, message and other-wallet row.
 * onBindViewHolder switches on the same codes and casts the item at that position to the matching
 * class. User actions reach the single PaymentAdapterListener passed to the constructor through
 * small listener objects that keep a reference to this adapter. refreshPaymentMethods rebinds
 * payment method rows of type 3 or 4 in place.
 */
package payments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.recyclerview.items.OtherWalletItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMessageItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.EvlaVik;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import payments.zomato.ui.android.sexyadapter.SexyAdapter;

import app.ui.databinding.PaymentPageHeaderBinding;
import app.ui.header.view.HeaderViewHolder;
import payments.adapter.viewholder.ActionViewClickListener;
import payments.adapter.viewholder.ActionViewHolder;
import payments.adapter.viewholder.MessageViewHolder;
import payments.adapter.viewholder.OtherWalletViewHolder;
import payments.adapter.viewholder.PaymentMethodViewHolder;
import payments.adapter.viewholder.PaymentPageHeaderViewHolder;
import payments.adapter.data.PaymentMethodData;
import payments.adapter.data.PaymentPageHeaderData;
import payments.databinding.PaymentMethodLayoutBinding;
import app.resources3.ResourceUtils;

import java.util.List;

/**
 * Custom adapter for all payment methods
 */
public class PaymentMethodsAdapter extends SexyAdapter {

    /**
     * Receives every user action. Action listeners read it through adapter.listener when clicked,
     * so replacing it also affects holders already created.
     */
    public PaymentAdapterListener listener;

    public PaymentMethodsAdapter(PaymentAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // An unmatched view type, 4 among them, returns null.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case 3: {
                PaymentMethodLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.payment_method_layout, parent, false);
                viewHolder = new PaymentMethodViewHolder(binding);
                break;
            }
            // Add and remove action rows share ActionViewHolder and differ only in layout and
            // click listener.
            case 6:
                View addView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bank, parent, false);
                viewHolder = new ActionViewHolder(addView, new AddBankListener(this));
                break;

            case 5:
                View removeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zactionview_view_holder, parent, false);
                viewHolder = new ActionViewHolder(removeView, new RemoveItemListener(this));
                break;

            case 7: {
                View messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
                viewHolder = new MessageViewHolder(messageView);
                break;
            }
            case 8: {
                viewHolder = new OtherWalletViewHolder(new ZListItem(parent.getContext()));
                break;
            }
            case 2 : {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout, parent, false);
                // Header rows get the side padding at inflation, converted from the dimension
                // resource to pixels.
                int includedPadding = R.dimen.nitro_side_padding;
                view.setPadding(ResourceUtils.getDimensionPixelOffset2(includedPadding),0,ResourceUtils.getDimensionPixelOffset2(includedPadding),0);
                viewHolder = new HeaderViewHolder(view);
                break;
            }

            case 1:{
                PaymentPageHeaderBinding binding = PaymentPageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new PaymentPageHeaderViewHolder(binding);
                break;
            }
        }
        return viewHolder;
    }

    /**
     * Attaches a fresh ActionViewClickListener to the action_view child on each bind, replacing
     * whatever a recycled holder carried before.
     */
    public final void bindActionView(RecyclerView.ViewHolder holder) {
        ActionViewHolder viewHolder = (ActionViewHolder) holder;
        // set action listener on action view
        View actionView = viewHolder.view.findViewById(R.id.action_view);
        actionView.setOnClickListener(new ActionViewClickListener(viewHolder));
    }

    /**
     * Calls notifyItemChanged for each PaymentMethodItem with non-null data and type 3 or 4, so
     * RecyclerView rebinds it without rebuilding the list. indexOf matches by equals, so items
     * that are equal to each other all report the first one's index.
     */
    public void refreshPaymentMethods() {
        List<CustomRecyclerViewData> datumList = items;
        for(CustomRecyclerViewData data : datumList) {
            if(data instanceof PaymentMethodItem) {
                PaymentMethodItem item = (PaymentMethodItem) data;
                if (item != null && item.data != null) {

                    if(item.getType() == 3 || item.getType() == 4) {
                        notifyItemChanged(datumList.indexOf(item));
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type decides the casts below; an item whose class does not match its type
        // throws ClassCastException.
        int viewType = getItemViewType(position);

        CustomRecyclerViewData item = null;

        switch (viewType) {
            case 3: {
                item = items.get(position);
                // The adapter position at bind time is fixed into the click listener and is not
                // updated if rows move without a rebind.
                int pos = holder.getAdapterPosition();

                PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) holder;
                // A new PaymentMethodData is built on every bind. executePendingBindings applies
                // it immediately rather than on the next frame.
                PaymentMethodData paymentMethodData = new PaymentMethodData(new AdapterPositionListener(this, pos), (PaymentMethodItem)item);
                paymentMethodViewHolder.binding.setData(paymentMethodData);
                paymentMethodViewHolder.binding.executePendingBindings();
                break;
            }
            // Both action types bind the same way, and the item itself is not used.
            case 6:
            case 5: {
                item = items.get(position);
                bindActionView(holder);
                break;
            }
            case 7: {
                item = items.get(position);
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                PaymentMessageItem messageItem = (PaymentMessageItem)item;
                TextView messageText = messageViewHolder.view.findViewById(R.id.message);
                messageText.setText(messageItem.message);
                ((NitroTextView)messageViewHolder.view.findViewById(R.id.message)).setTextColorType(1);
                ((NitroTextView)messageViewHolder.view.findViewById(R.id.message)).updateTextColor();
                break;
            }
            case 8: {
                item = items.get(position);
                OtherWalletItem otherWalletItem = (OtherWalletItem)item;
                // A new click listener is made per bind. The holder stores the item and listener
                // and is itself the click handler for the row and its right icon.
                OtherWalletClickListener listener = new OtherWalletClickListener(this);
                OtherWalletViewHolder viewHolder = (OtherWalletViewHolder) holder;
                viewHolder.item = otherWalletItem;
                viewHolder.clickListener = listener;
                boolean expanded = otherWalletItem.expanded;
                int sidePadding = R.dimen.nitro_side_padding;
                viewHolder.listItem.setPadding(ResourceUtils.getDimensionPixelOffset2(sidePadding), 0, ResourceUtils.getDimensionPixelOffset2(sidePadding), 0);
                // title and description must be non-null, since isEmpty is called on them.
                viewHolder.listItem.setTitleText(!otherWalletItem.title.isEmpty() ? otherWalletItem.title : "");
                // Expanded rows hide the description and show an up arrow; collapsed rows show the
                // description and a down arrow.
                if (expanded) {
                    viewHolder.listItem.setDescriptionText("");
                } else {
                    viewHolder.listItem.setDescriptionText(!otherWalletItem.description.isEmpty() ? otherWalletItem.description : "");
                }
                viewHolder.listItem.setShowRightArrow(true);
                viewHolder.listItem.setRightIconFontSource(ResourceUtils.getString(expanded ? R.string.icon_thick_up : R.string.icon_thick_down));
                viewHolder.listItem.setDescriptionColor(ResourceUtils.getColor(R.color.z_grey_light_color));
                viewHolder.listItem.setOnClickListener(viewHolder);
                viewHolder.listItem.setShowBottomSeparator(true);
                ZListItem.setRightIconClickListener(viewHolder.listItem, viewHolder);
                break;
            }
            case 2: {
                item = items.get(position);
                HeaderRvData headerRvData = (HeaderRvData) item;
                ((HeaderViewHolder)holder).bind(headerRvData);
                break;
            }

            case 1: {
                item = items.get(position);
                // The page header data is wrapped anew on every bind from the
                // PaymentPageHeaderItem at that position.
                PaymentPageHeaderData pageHeaderData = new PaymentPageHeaderData((PaymentPageHeaderItem)item);
                PaymentPageHeaderViewHolder pageHeaderViewHolder = (PaymentPageHeaderViewHolder) holder;
                pageHeaderViewHolder.binding.setData(pageHeaderData);
                pageHeaderViewHolder.binding.executePendingBindings();
                break;
            }
        }
    }

    /**
     * Inject payment method listener
     */
    public interface PaymentAdapterListener {

        boolean onUpiClick(ZUpi upi, int pos);

        boolean onCardClick(View view, ZCard card, int pos);

        boolean onWalletClick(View view, EvlaVik wallet, int pos);

        boolean onUpiCollectClick(ZUPICollect collect);

        boolean onWalletRemove(EvlaVik wallet, int pos);

        boolean onCardRemove(ZCard card, int pos);

        boolean onBankRemove(ZBank bank, int pos);

        boolean onUpiOptionClick(View view, ZUpi upi, int position);

        boolean onWalletOptionClick(EvlaVik wallet, int pos);

        boolean onBankItemOptionClick(View view, ZBank bank, int pos);

        boolean onBankOptionClick(View view, ZBank bank);

        boolean onUpiCollectOptionClick(View view, ZUPICollect zupiCollect);

        boolean onBankClick(ZBank bank);

        boolean onBankAccountClick(BankAccountDetail bankAccountDetail);

        /**
         * AddBankListener and RemoveItemListener call these two methods, ignore the returned
         * boolean and report the click as handled themselves.
         */
        boolean onAddNewClick();

        boolean onItemRemove(int position);

        boolean onSubtypeClick(Subtype subtype, int position);

        boolean onBankAccountOptionClick(View view, BankAccountDetail accountDetail);
    }
}
