/*
 * Drives the rate-booking screen as a data-bound view model. The constructor builds a
 * RateBookingPresenter whose view callbacks land here, then asks it to load the bundle. A booking
 * carried in the bundle is rendered at once by populate; otherwise it is fetched and rendered when
 * UnratedBookingsCallback reports back, with the loading and error flags shown in the meantime.
 * populate builds the header, the visit and not-visited buttons, the rating input and the reason
 * group, and wires the listeners that feed the presenter's selection lists and submit. onDestroy
 * cuts these links so that late callbacks and clicks do nothing.
 */
package app.booking.feedback;

import app.adapter.CheckLabelAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.R;
import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import app.auth.token.NetworkUtils;
import app.resources3.KeyboardPaddingHelper;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.ui.actionbutton.ActionButtonViewModel;
import app.ui.checkboxgroup.CheckboxGroupViewModel;
import app.ui.pageheader.PageHeaderViewModel;
import app.ui.ratinginput.RatingInputViewModel;
import app.ui.label.LabelItem;
import app.booking.feedback.api.UnratedBookingsApi;

import java.util.ArrayList;

public class RateBookingViewModel extends ViewModel {

    public RateBookingPresenter presenter;

    public PageHeaderViewModel headerItem;
    public String title;
    public boolean loading;
    public boolean error;
    public RatingInputViewModel visitedRatingItem;
    public ActionButtonViewModel visitButtonItem;
    public CheckboxGroupViewModel notVisitedRatingItem;

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(204);
    }

    public void setError(boolean error) {
        this.error = error;
        notifyPropertyChanged(608);
    }

    public View.OnClickListener summaryClickListener;
    public View.OnClickListener retryClickListener;

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        notifyPropertyChanged(672);
    }

    public boolean submitEnabled;

    public View.OnClickListener submitClickListener;


    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
        notifyPropertyChanged(773);
    }

    /**
     * populate sets this to 0 or 1 and the buttons set it to 1 or 2; SubmitClickListener submits
     * only for 1 or 2.
     */
    public int selectedOption;
    /**
     * This is the hosting activity; the summary and submit listeners cast it to
     * RateBookingActivity and do nothing once it is null.
     */
    public RateBookingListener listener;

    public RateBookingViewModel(final Bundle bundle, final RateBookingListener listener) {
        // The presenter field is assigned only after this constructor call returns, so
        // loadUnratedBooking must run afterwards. onBundleLoaded reads the field and would see
        // null if it were called from inside the presenter constructor.
        presenter = new RateBookingPresenter(bundle, new RateBookingPresenter.RateBookingView() {

            @Override
            public void onBundleLoaded() {
                RateBookingPresenter presenter = RateBookingViewModel.this.presenter;
                if (presenter.unratedBooking != null) {
                    populate(RateBookingViewModel.this);
                } else {
                    // presenter.view is null after onDestroy; the flags are then left alone, but
                    // the fetch is still queued.
                    if (presenter.view != null) {
                        setError(false);
                        setLoading(true);
                    }
                    // Fetches the booking by order id, with the Medio flag sent as 1 or 0. The
                    // callback stores the booking in the presenter and then calls
                    // onUnratedBookingLoaded or onInvalidResponse.
                    RetrofitHelper.createService(UnratedBookingsApi.class).fetchUnratedBookings(presenter.orderId, presenter.isMedio ? 1 : 0,
                            NetworkUtils.getCommonParams()).enqueue(new UnratedBookingsCallback(presenter));
                }
            }

            @Override
            public void onUnratedBookingLoaded() {
                setError(false);
                setLoading(false);
                populate(RateBookingViewModel.this);
            }

            @Override
            public void onInvalidResponse() {
                setLoading(false);
                setError(true);
            }

            @Override
            public void onRatingSubmitted() {
                // Uses the listener captured at construction time
                if (listener != null) {
                    Activity activity = (RateBookingActivity) listener;
                    KeyboardPaddingHelper.hideKeyboard(activity);
                    activity.finish();
                }
            }
        });
        this.listener = listener;
        presenter.loadUnratedBooking();
        // Retry reruns the whole bundle load; for a fetched booking this repeats the network fetch
        // and clears the error flag first.
        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadUnratedBooking();
            }
        };
        notifyPropertyChanged(374);
    }

    /**
     * Adds a reason to the presenter's lists only if it is absent, so two callbacks for one item
     * leave a single entry. title must be a String at runtime, or the cast below throws
     * ClassCastException.
     */
    public static void addSelection(RateBookingViewModel viewModel, Integer badgeCount, CharSequence title) {
        if(viewModel.presenter.selectedIds != null) {
            if(!viewModel.presenter.selectedIds.contains(badgeCount)) {
                viewModel.presenter.selectedIds.add(badgeCount);
            }
        }

        String name = (String) title;
        if(viewModel.presenter.selectedNames != null) {
            if(!viewModel.presenter.selectedNames.contains(name)) {
                viewModel.presenter.selectedNames.add(name);
            }
        }
    }

    /**
     * Submit is enabled exactly when at least one reason id is selected; the selected titles play
     * no part.
     */
    public static void updateSubmitState(RateBookingViewModel viewModel) {
        viewModel.setSubmitEnabled(!ListUtils.isNullOrEmpty(viewModel.presenter.selectedIds));
    }

    /**
     * badgeCount is an Integer, so ArrayList.remove(Object) removes the matching value and not an
     * index: removing 7 from [4, 7] leaves [4]. A value that is absent leaves the lists unchanged.
     */
    public static void removeSelection(RateBookingViewModel viewModel, Integer badgeCount, CharSequence title) {
        if(!ListUtils.isNullOrEmpty(viewModel.presenter.selectedIds)) {
            viewModel.presenter.selectedIds.remove(badgeCount);
        }

        String name = (String) title;
        if(!ListUtils.isNullOrEmpty(viewModel.presenter.selectedNames)) {
            viewModel.presenter.selectedNames.remove(name);
        }
    }

    /**
     * Rebuilds every child view model from the presenter's booking and restaurant. Booking parts
     * that are missing fall back to empty text, a string resource or an empty list. Each built
     * item is followed by a property change so that bound views rebind.
     */
    public static void populate(final RateBookingViewModel viewModel) {

        // showFirstPopup true selects option 0; false selects option 1, the same value the
        // not-visited button sets.
        if(viewModel.presenter.showFirstPopup) {
            viewModel.setSelectedOption(0);
        } else {
            viewModel.setSelectedOption(1);
        }

        PageHeaderItem pageHeaderData = new PageHeaderItem();
        String titleString = "";
        if (viewModel.presenter.restaurant != null) {
            if (!TextUtils.isEmpty(viewModel.presenter.restaurant.getName())) {
                titleString = viewModel.presenter.restaurant.getName();
            }
        }
        pageHeaderData.setPageTitle(titleString);
        viewModel.headerItem = new PageHeaderViewModel(pageHeaderData);
        viewModel.notifyPropertyChanged(413);

        viewModel.title = ResourceUtils.getString(R.string.book_view_booking_details);
        viewModel.notifyPropertyChanged(3);

        viewModel.summaryClickListener = new BookingSummaryClickListener(viewModel);
        viewModel.notifyPropertyChanged(2);

        String visitText = "";
        if (viewModel.presenter.unratedBooking != null && viewModel.presenter.unratedBooking.getPreRatingPopDetails() != null && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getPreRatingPopDetails().getFeedbackDescription())) {
            visitText = viewModel.presenter.unratedBooking.getPreRatingPopDetails().getFeedbackDescription();
        }
        // Falls back to the visit_the_restaurant string when the booking gives no pre-rating
        // description.
        if (TextUtils.isEmpty(visitText)) {
            visitText = ResourceUtils.getString(R.string.visit_the_restaurant);
        }

        viewModel.visitButtonItem = new ActionButtonViewModel(visitText,
                new VisitRestaurantClickListener(viewModel),
                new NotVisitedClickListener(viewModel));
        viewModel.notifyPropertyChanged(460);

        String rateText = ResourceUtils.getString(R.string.book_rate_your_experience);

        String description = "";
        if(viewModel.presenter.unratedBooking != null && viewModel.presenter.unratedBooking.getVisitedRatingDetails() != null && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getVisitedRatingDetails().getFeedbackDescription())) {
            description = viewModel.presenter.unratedBooking.getVisitedRatingDetails().getFeedbackDescription();
        }
        // The rating input starts disabled, with an empty optional checkbox group;
        // SubmitClickListener sends that group's text for option 1.
        RatingInputViewModel ratingViewModel = new RatingInputViewModel(rateText, description,false);
        ratingViewModel.minLength = 8;
        ratingViewModel.notifyPropertyChanged(501);
        ratingViewModel.ratingListener = new RatingChangeListener(viewModel, ratingViewModel);
        ratingViewModel.notifyPropertyChanged(145);

        CheckboxGroupViewModel checkboxModel = new CheckboxGroupViewModel();
        checkboxModel.setRequired(false);

        ratingViewModel.checkboxGroup = checkboxModel;
        ratingViewModel.notifyPropertyChanged(502);
        ratingViewModel.setEnabled(false);

        viewModel.visitedRatingItem = ratingViewModel;
        viewModel.notifyPropertyChanged(469);

        viewModel.setSubmitEnabled(false);

        String ratingFeedbackQuestion = "";
        if(viewModel.presenter.unratedBooking != null && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails() != null && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getRatingFeedbackQuestion())) {
            ratingFeedbackQuestion = viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getRatingFeedbackQuestion();
        }

        ArrayList<FeedbackReasons> feedbackReasons = null;
        if(viewModel.presenter.unratedBooking != null && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails() != null) {
            feedbackReasons = viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getFeedbackReasons();
        }

        ArrayList<LabelItem> feedbackItems;
        boolean errorIfEmpty = false;
        // Each reason becomes a LabelItem with its description as title, its reason id in
        // badgeCount and isReasonTypeNormal as emphasized. The selection helpers store badgeCount,
        // and the selection listeners use emphasized to toggle multi-select. With no reasons the
        // list is empty and errorIfEmpty is set.
        if(!ListUtils.isNullOrEmpty(feedbackReasons)) {
            feedbackItems = new ArrayList<>(feedbackReasons.size());
            for (int i = 0; i < feedbackReasons.size(); i++) {
                LabelItem feedbackItem = new LabelItem();
                feedbackItem.title = feedbackReasons.get(i).getReasonDescription();
                feedbackItem.badgeCount = feedbackReasons.get(i).getReasonId();
                feedbackItem.emphasized = feedbackReasons.get(i).isReasonTypeNormal();
                feedbackItems.add(feedbackItem);
            }
        } else {
            feedbackItems = new ArrayList<>(0);
            errorIfEmpty = true;
        }

        // The group allows multi-select only when the not-visited details exist and ask for
        // multiple selection.
        boolean isMultiSelect = viewModel.presenter.unratedBooking != null && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails() != null && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getMultipleSelection();

        CheckboxGroupViewModel checkboxGroupViewModel = new CheckboxGroupViewModel(ratingFeedbackQuestion, feedbackItems, isMultiSelect, null, errorIfEmpty, null);
        checkboxGroupViewModel.itemListener = new ReasonCheckboxListener(viewModel, checkboxGroupViewModel);
        checkboxGroupViewModel.notifyPropertyChanged(106);
        checkboxGroupViewModel.adapter = new CheckLabelAdapter<>(null);
        checkboxGroupViewModel.notifyPropertyChanged(304);
        checkboxGroupViewModel.setRequired(false);

        // The booking's feedback placeholder becomes the group's error text; it is empty when
        // absent.
        String errorText = "";
        if(viewModel.presenter.unratedBooking != null && viewModel.presenter.unratedBooking.getNotVisitedRatingDetails() != null && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getFeedbackPlaceholder())) {
            errorText = viewModel.presenter.unratedBooking.getNotVisitedRatingDetails().getFeedbackPlaceholder();
        }

        checkboxGroupViewModel.setErrorText(errorText);
        viewModel.notVisitedRatingItem = checkboxGroupViewModel;
        viewModel.notifyPropertyChanged(502);

        // Submit stays disabled until a reason is selected through updateSubmitState.
        viewModel.setSubmitEnabled(false);

        viewModel.submitClickListener = new SubmitClickListener(viewModel);
        viewModel.notifyPropertyChanged(671);
    }

    /**
     * Clearing presenter.view makes UnratedBookingsCallback and RateBookingResponseCallback skip
     * their view calls. Clearing listener makes the summary and submit listeners do nothing.
     */
    @Override
    public void onDestroy() {
        RateBookingPresenter presenter = this.presenter;
        presenter.baseView = null;
        presenter.view = null;
        listener = null;
    }

    /**
     * This is a marker for the hosting activity; the code casts it to RateBookingActivity wherever
     * it needs an activity.
     */
    public interface RateBookingListener {

    }
}
