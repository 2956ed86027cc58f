/*
 * Backs the seated-flow screen, holding its loading, error, step, header, buttons and reason list
 * as bindable properties. The constructor creates a presenter whose listener wraps this view
 * model. It then either fills the screen at once from a seated object passed in the bundle, or
 * asks the presenter to load the booking from the network. populate, called from here or after a
 * successful load, builds the header, title, summary link, prompt buttons and reason list from the
 * presenter's data and moves to step 0. Every setter raises a property-change notification so that
 * bound views refresh.
 */
package app.booking.seated;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.ui.actionbutton.ActionButtonViewModel;
import app.ui.action.ActionViewModel;
import app.ui.itemlist.ItemListViewModel;
import app.ui.listitem.ListItemData;
import app.ui.listitem.ReasonItemViewModel;
import app.ui.pageheader.PageHeaderViewModel;

import com.zomato.android.book.R;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.UserSeated;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class SeatedFlowViewModel extends ViewModel {
    public boolean loading; // Whether the screen is in loading state or not
    public boolean error; // Whether the screen is in error state or not
    public String title;
    /**
     * 0 is set by populate; 1 is set by NextClickListener when the reason popup should be shown.
     */
    public int step;
    public UnratedBookingsPresenter presenter; // This deals with the network calls responsible for data fetch
    public PageHeaderViewModel pageHeader;
    public View.OnClickListener summaryClickListener;
    /**
     * Cast to SeatedFlowActivity.ViewModelCallback by the summary listener and the presenter to
     * reach the activity; when null they skip opening or closing screens.
     */
    public SeatedFlowCallback callback;
    public ActionButtonViewModel buttons;
    public View.OnClickListener retryClickListener;
    public ActionViewModel banner;
    /**
     * Assigned only when the reason popup has at least one reason; otherwise it keeps its earlier
     * value.
     */
    public ItemListViewModel reasonList;

    /**
     * Marker type with no methods; it is only stored and cast.
     */
    public interface SeatedFlowCallback { }

    public SeatedFlowViewModel(Bundle arguments, SeatedFlowCallback callback) {

        // Wrapping this view model in the listener is how the presenter later reaches it to set
        // state and call populate.
        this.presenter = new UnratedBookingsPresenter(arguments, new SeatedFlowListenerImpl(this));
        this.callback = callback;

        // Register the click listeners
        this.retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the network load, which resets the error and loading flags first.
                presenter.loadBookingDetails();
            }
        };

        notifyPropertyChanged(374);

        // Hand over control to the presenter
        if (presenter.arguments != null) {
            // A seated object stored in the bundle under user_seated supplies the restaurant and
            // order id directly.
            presenter.userSeated = (UserSeated) presenter.arguments.getSerializable("user_seated");
            if (presenter.userSeated != null) {
                presenter.restaurant = presenter.userSeated.getRestaurant();
                presenter.orderId = presenter.userSeated.getOrderId();
            }
            if (presenter.userSeated == null) {
                // Without a seated object, the order id and medio flag come from the bundle, which
                // gives 0 and false for absent keys.
                presenter.orderId = presenter.arguments.getInt("order_id");
                presenter.isMedio = presenter.arguments.getBoolean("is_medio");
            }
            // The fields will be populated if the seated object is already in the bundle
            if (presenter.listener != null) {
                // The listener's view model is this instance, since the constructor wrapped this.
                SeatedFlowViewModel listenerViewModel = ((SeatedFlowListenerImpl) presenter.listener).viewModel;
                if (listenerViewModel.presenter.userSeated != null) {
                    SeatedFlowViewModel.populate(listenerViewModel);
                } else {
                    // Otherwise load the booking details from the network
                    listenerViewModel.presenter.loadBookingDetails();
                }
            }
        }
    }

    public static void populate(SeatedFlowViewModel viewModel) {
        PageHeaderItem pageHeaderItem = new PageHeaderItem();
        // The header title falls back to empty when there is no restaurant or name.
        pageHeaderItem.setPageTitle(viewModel.presenter.restaurant != null && !TextUtils.isEmpty(viewModel.presenter.restaurant.getName()) ? viewModel.presenter.restaurant.getName() : "");
        PageHeaderViewModel pageHeaderViewModel = new PageHeaderViewModel();
        pageHeaderViewModel.bindItem(pageHeaderItem);
        pageHeaderViewModel.notifyChange();
        viewModel.pageHeader = pageHeaderViewModel;
        viewModel.notifyPropertyChanged(413);

        // Uppercased with the default locale.
        viewModel.title = ResourceUtils.getString3(R.string.book_view_booking_details).toUpperCase();
        viewModel.notifyPropertyChanged(3);

        viewModel.summaryClickListener = new SummaryClickListener(viewModel);
        viewModel.notifyPropertyChanged(2);

        // Initialize buttons
        String promptString = "";
        if (viewModel.presenter.userSeated != null && viewModel.presenter.userSeated.getSeatedPrompt() != null
                && !TextUtils.isEmpty(viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackDescription())) {
            promptString = viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackDescription();
        }
        // Next and skip handlers are wired here; the prompt text falls back to empty when absent.
        ActionButtonViewModel buttons = new ActionButtonViewModel(promptString, new NextClickListener(viewModel), new SkipClickListener(viewModel));
        String nextButtonText = "";
        // The first feedback button's text becomes the buttons' hint, and the second's becomes the
        // label below; each falls back to empty.
        if (viewModel.presenter.userSeated != null && viewModel.presenter.userSeated.getSeatedPrompt() != null
                && !ListUtils.isNullOrEmpty(viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons())
                && viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons().get(0) != null
                && !TextUtils.isEmpty(viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons().get(0).getButtonText())) {
            nextButtonText = viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons().get(0).getButtonText();
        }
        buttons.hint = nextButtonText;
        buttons.notifyPropertyChanged(377);
        String skipButtonText = "";
        // The size check keeps a one-button list from reading index 1.
        if (viewModel.presenter.userSeated != null && viewModel.presenter.userSeated.getSeatedPrompt() != null
                && !ListUtils.isNullOrEmpty(viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons())
                && viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons().size() > 1
                && viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons().get(1) != null
                && !TextUtils.isEmpty(viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons().get(1).getButtonText())) {
            skipButtonText = viewModel.presenter.userSeated.getSeatedPrompt().getFeedbackButtons().get(1).getButtonText();
        }
        buttons.label = skipButtonText;
        buttons.notifyPropertyChanged(443);
        viewModel.buttons = buttons;
        viewModel.notifyPropertyChanged(460);

        // Initialize review list
        String reasonsTitle = "";
        // The list heading comes from the reason popup, or stays empty.
        if (viewModel.presenter.userSeated != null && viewModel.presenter.userSeated.getReasonPopUp() != null
                && !TextUtils.isEmpty(viewModel.presenter.userSeated.getReasonPopUp().getHeading())) {
            reasonsTitle = viewModel.presenter.userSeated.getReasonPopUp().getHeading();
        }
        List<Reason> reasons = null;
        if (viewModel.presenter.userSeated != null && viewModel.presenter.userSeated.getReasonPopUp() != null) {
            reasons = viewModel.presenter.userSeated.getReasonPopUp().getReasons();
        }
        if (!ListUtils.isNullOrEmpty(reasons)) {
            int reasonsCount = reasons.size();
            ArrayList<ListItemData> reasonVmItems = new ArrayList<>(reasonsCount);
            // Null reasons are skipped but positions keep the source index, so [a, null, b] gives
            // positions 0 and 2.
            for (int i = 0; i < reasonsCount; i++) {
                Reason reason = reasons.get(i);
                if (reason != null) {
                    ReasonItemViewModel reasonItem = new ReasonItemViewModel(new ReasonItemListener(viewModel));
                    ZListItemData reasonData = new ZListItemData();
                    reasonData.setTitleText(reason.getDescription());
                    reasonData.setShowBottomSeparator(true);
                    reasonData.setShowRightArrow(true);
                    // The same padding is applied above and below each row.
                    int padding = ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_between_padding);
                    reasonData.setBottomPadding(padding);
                    reasonData.setTopPadding(padding);
                    // Only the source index 0 gets a top separator, so if the first reason is null
                    // no row has one.
                    if (i == 0) {
                        reasonData.setShowTopSeparator(true);
                    }
                    reasonItem.data = reasonData;
                    reasonItem.notifyPropertyChanged(794);
                    reasonItem.position = i;
                    reasonVmItems.add(reasonItem);
                }
            }
            // The list holds only the non-null reasons and is built only when the list is
            // non-empty.
            viewModel.reasonList = new ItemListViewModel(reasonsTitle, reasonVmItems);
            viewModel.notifyPropertyChanged(483);
        }

        // Navigate to first step
        viewModel.setStep(0);
    }

    /**
     * A helper method to set the loading variable and notify all its listeners
     */
    public void setLoading(boolean loading) {
        // Notifies after storing so that bound views see the new value.
        this.loading = loading;
        notifyPropertyChanged(204);
    }

    /**
     * A helper method to set the error variable and notify all its listeners
     */
    public void setError(boolean error) {
        this.error = error;
        notifyPropertyChanged(608);
    }

    /**
     * Sets the visible step and notifies bound views.
     */
    public void setStep(int step) {
        this.step = step;
        notifyPropertyChanged(773);
    }

    @Override
    public void onPause() {

    }

    /**
     * Links the presenter back to this view model; the presenter casts its listener to this type
     * to reach the viewModel field.
     */
    protected static class SeatedFlowListenerImpl implements UnratedBookingsPresenter.BookingListener {
        final SeatedFlowViewModel viewModel;

        SeatedFlowListenerImpl(SeatedFlowViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }
}
