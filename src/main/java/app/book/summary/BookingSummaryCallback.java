/*
 * Fills the booking summary view model from the booking data and tracks loading and error state
 * around the load. onDataLoaded derives each display string from the restaurant and booking
 * details, writes it to a public view model field, and raises that field's numeric property change
 * so bound views refresh. It also builds the page header and the two timeline child models,
 * attaching listeners that open the menu, the action dialog, the map and sharing. onLoadStarted
 * and onLoadFailed toggle the error and loading flags, and onDataLoaded ends by clearing loading.
 */
package app.book.summary;

import android.text.TextUtils;

import com.zomato.android.book.R;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.models.LayoutData;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import app.base.listener.BookingSummaryListener;
import app.resources3.ResourceUtils;
import app.timeline.data.TimelineViewModel;
import app.ui.pageheader.PageHeaderViewModel;
import booking.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class BookingSummaryCallback implements BookingSummaryListener {

    private final BookingSummaryViewModel viewModel;

    public BookingSummaryCallback(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Expects both restaurant and booking details to be set. Several reads below dereference them
     * without a null check, even though some fields do check booking details first.
     */
    @Override
    public void onDataLoaded() {

        //Create data object for page header
        String restName = viewModel.bookingData.restaurant.getName();
        PageHeaderItem headerItem = new PageHeaderItem(restName);
        // The subtitle falls back to an empty string when the locality text is empty.
        headerItem.setPageSubtitle(viewModel.bookingData.restaurant != null && !TextUtils.isEmpty(viewModel.bookingData.restaurant.getLocalityVerbose()) ? viewModel.bookingData.restaurant.getLocalityVerbose() : "");
        PageHeaderViewModel headerViewModel = new PageHeaderViewModel();
        // bindItem followed by notifyChange refreshes all header bindings. The click listener is
        // assigned afterwards, so it is announced with its own property change.
        headerViewModel.bindItem(headerItem);
        headerViewModel.notifyChange();
        headerViewModel.clickListener = new ResMenuCartClickListener(viewModel);
        headerViewModel.notifyPropertyChanged(327);
        viewModel.pageHeader = headerViewModel;
        viewModel.notifyPropertyChanged(414);

        //Format the date string
        String date = DateFormatter.format(viewModel.bookingData.bookingDetails);
        viewModel.bookingDate = date;
        viewModel.notifyPropertyChanged(42);

        // The party size becomes text, for example 4 gives "4". It is empty when there are no
        // booking details.
        String partySize = viewModel.bookingData.bookingDetails != null ?
                String.valueOf(viewModel.bookingData.bookingDetails.getPartySize()) : "";
        viewModel.partySize = partySize;
        viewModel.notifyPropertyChanged(234);

        // Plain string concatenation turns a null first or last name into the text "null" next to
        // the other part.
        String dinerName = viewModel.bookingData.bookingDetails != null ?
                viewModel.bookingData.bookingDetails.getDinerFirstName() + " "
                        + viewModel.bookingData.bookingDetails.getDinerLastName() : "";
        viewModel.dinerName = dinerName;
        viewModel.notifyPropertyChanged(230);

        String dinerPhone = (viewModel.bookingData.bookingDetails != null &&
                !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getDinerPhone())) ?
                viewModel.bookingData.bookingDetails.getDinerPhone() : "";
        viewModel.dinerPhone = dinerPhone;
        viewModel.notifyPropertyChanged(232);

        String bookPref = viewModel.bookingData.bookingDetails != null &&
                !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getBookingPreferences()) ?
                viewModel.bookingData.bookingDetails.getBookingPreferences() : "";
        viewModel.bookingPreferences = bookPref;
        viewModel.notifyPropertyChanged(547);

        String notes = viewModel.bookingData.bookingDetails != null &&
                !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getNotes()) ?
                viewModel.bookingData.bookingDetails.getNotes() : "";
        viewModel.notes = notes;
        viewModel.notifyPropertyChanged(390);

        String address = viewModel.bookingData.restaurant.getAddress();
        viewModel.address = address;
        viewModel.notifyPropertyChanged(489);

        // Two property changes follow this single assignment, so both bindings that read the phone
        // list refresh.
        String phoneList = viewModel.bookingData.restaurant.getCuratedPhoneList();
        viewModel.curatedPhoneList = phoneList;
        viewModel.notifyPropertyChanged(498);
        viewModel.notifyPropertyChanged(497);

        //Booking Request Status
        String bookReqStatus = "";
        // From here on, booking details are dereferenced without the null check used above.
        if (viewModel.bookingData.bookingDetails.getBookingRequestStatus() != null && !(TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusText()))) {
            bookReqStatus = viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusText();
        }
        String bookReqStatusDesc = "";
        if (viewModel.bookingData.bookingDetails.getBookingRequestStatus() != null && !(TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusDesc()))) {
            bookReqStatusDesc = viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusDesc();
        }
        // Without a request status the icon type falls to the last branch
        int requestStatusIconType = viewModel.bookingData.bookingDetails.getBookingRequestStatus() != null ? viewModel.bookingData.bookingDetails.getBookingRequestStatus().getRequestStatusIconType() : 0;

        // Remaps the server's icon type: 2 becomes 4, 1 becomes 2, and anything else, including
        // the default 0, becomes 1. For example, a request status of type 1 is drawn with icon
        // type 2.
        if (requestStatusIconType == 2) {
            requestStatusIconType = 4;
        } else if (requestStatusIconType == 1) {
            requestStatusIconType = 2;
        } else {
            requestStatusIconType = 1;
        }

        BaseTimeLineData requestTimelineData = new BaseTimeLineData(bookReqStatus, bookReqStatusDesc,
                null, requestStatusIconType, true, false, 1, null, false, null);
        TimelineViewModel requestStatus = new TimelineViewModel();
        requestStatus.data = requestTimelineData;
        requestStatus.notifyPropertyChanged(139);
        viewModel.requestStatusTimeline = requestStatus;
        viewModel.notifyPropertyChanged(296);



        //Prepare status strings for the Timeline - Status block
        int statusIcon = viewModel.bookingData.getStatusType();
        int statusIconType;
        if (statusIcon == 2 || statusIcon == 4)
            statusIconType = 4;
        else if (statusIcon == 3) statusIconType = 2;
        else statusIconType = 1;

        // The non-short-circuit | calls both checks. The booking counts as editable if either
        // modifying or cancelling is allowed.
        boolean isEditable = viewModel.bookingData.canModify() | viewModel.bookingData.canCancel();
        // The action text exists only for an editable booking; otherwise it is null.
        String actionText = isEditable ? ResourceUtils.getString(R.string.book_edit_booking) : null;

        BaseTimeLineData statusTimelineData = new BaseTimeLineData(viewModel.bookingData.bookingDetails.getStatus(),
                viewModel.bookingData.bookingDetails.getStatusDescription(),
                null, statusIconType, false, true, 1, actionText, isEditable, null);
        TimelineViewModel statusTimeline = new TimelineViewModel();
        statusTimeline.data = statusTimelineData;
        statusTimeline.notifyPropertyChanged(139);
        // Tapping the status block opens the modify and cancel dialog built by
        // BookingActionsClickListener.
        statusTimeline.clickListener = new BookingActionsClickListener(viewModel);
        statusTimeline.notifyPropertyChanged(2);
        viewModel.statusTimeline = statusTimeline;
        viewModel.notifyPropertyChanged(713);


        // The map image URL is empty when the restaurant has no location or the URL is empty.
        String mapUrl = viewModel.bookingData.restaurant.getLocation() != null &&
                !TextUtils.isEmpty(viewModel.bookingData.restaurant.getLocation().getMapImageUrlWithoutSize()) ?
                viewModel.bookingData.restaurant.getLocation().getMapImageUrlWithoutSize() : "";
        viewModel.mapImageUrl = mapUrl;
        viewModel.notifyPropertyChanged(337);

        viewModel.bookingData.canModify();
        viewModel.notifyPropertyChanged(45);
        viewModel.bookingData.canCancel();
        viewModel.notifyPropertyChanged(41);
        // Reads the address and mapImageUrl fields assigned above, so it must stay after them. The
        // last argument is true only when the curated phone list is not empty.
        viewModel.mapModel = new MapModel(viewModel.address, viewModel.mapImageUrl, new MapOpenListener(viewModel),
                !TextUtils.isEmpty(viewModel.curatedPhoneList));
        viewModel.notifyPropertyChanged(490);

        //Message from the restaurant, signed with its name
        String teamMessage = "";
        if (viewModel.bookingData.bookingDetails != null) {
            String message = viewModel.bookingData.bookingDetails.getMessageFromRestaurant();
            String name = viewModel.bookingData.restaurant.getName();
            if (!TextUtils.isEmpty(message)) {
                // Trims the message and the name and joins them with a platform line separator.
                // For example, " Welcome " from "Cafe" becomes "Welcome", a new line, then "- the
                // Cafe team". The name is trimmed without a null check.
                teamMessage = String.format("%s%n- the %s team", message.trim(), name.trim());
            }
        }
        viewModel.restaurantMessage = teamMessage;
        viewModel.notifyPropertyChanged(352);

        String shareText = "";
        // The share button text stays empty unless share details carry non-empty button text.
        if (viewModel.bookingData.bookingDetails.getShareDetailsData() != null
                && !TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getShareDetailsData().getButtonText())) {
            shareText = viewModel.bookingData.bookingDetails.getShareDetailsData().getButtonText();
        }
        viewModel.shareButtonText = shareText;
        viewModel.notifyPropertyChanged(573);

        viewModel.shareClickListener = new ShareClickListener(viewModel);
        viewModel.notifyPropertyChanged(571);

        //Post the first item of each leading image text type 13 snippet
        List<SnippetResponseData> orderSnippetsList = viewModel.bookingData.bookingDetails.getBookingSnippetsList();
        if (orderSnippetsList != null && !orderSnippetsList.isEmpty()) {
            if (orderSnippetsList != null && orderSnippetsList.size() != 0) {
                // Walks the snippets in order and stops at the first one that is not a type 13
                // item list, so only a leading run is used. postValue may be called off the main
                // thread; if several posts land before dispatch, observers see only the last.
                for (SnippetResponseData snippetResponseData : orderSnippetsList) {
                    Object snippetData = snippetResponseData.getSnippetData();
                    LayoutData layoutData = snippetResponseData.getLayoutData();
                    if (!(layoutData != null && snippetData instanceof SnippetItemListResponse
                            && layoutData.getSnippetType() != null && layoutData.getSnippetType()
                            .equals("image_text_snippet_type_13"))) {
                        break;
                    }

                    List typeList = ((SnippetItemListResponse) snippetData).getItemList();
                    if (typeList != null && typeList.size() > 0) {
                        // Assumes the first item of a type 13 list is ImageTextSnippetDataType13;
                        // any other item type throws ClassCastException.
                        ImageTextSnippetDataType13 data = (ImageTextSnippetDataType13) typeList.get(0);
                        viewModel.snippetLiveData.postValue(data);
                    }
                }
            }
        }

        String providerUrl = TextUtils.isEmpty(viewModel.bookingData.bookingDetails.getBookingProviderImage())? "" : viewModel.bookingData.bookingDetails.getBookingProviderImage();
        viewModel.providerImage = providerUrl;
        viewModel.notifyPropertyChanged(459);

        // Each occasion flag counts only when it equals exactly 1.
        boolean isBday = viewModel.bookingData.bookingDetails.getIsBirthday() == 1;
        boolean isAnniv = viewModel.bookingData.bookingDetails.getIsAnniversary() == 1;
        boolean isFirsttime = viewModel.bookingData.bookingDetails.getIsFirsttime() == 1;

        List<String> occasionText = new ArrayList<>(3);
        if (isBday) occasionText.add(ResourceUtils.getString(R.string.birthday));
        if (isAnniv) occasionText.add(ResourceUtils.getString(R.string.anniversary));
        if (isFirsttime) occasionText.add(ResourceUtils.getString(R.string.first_visit));

        // Joins the occasions with ", ". Entries A and B give "A, B", one entry gives itself, and
        // none gives an empty string.
        int size = occasionText.size();
        String finalText = "";
        if (size != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i=0; i<size-1; i++) {
                builder.append(occasionText.get(i)).append(", ");
            }
            builder.append(occasionText.get(size-1));
            finalText = builder.toString();
        }

        viewModel.occasionText = finalText;
        viewModel.notifyPropertyChanged(642);

        // Loading is cleared last, after every field has been set.
        viewModel.setLoading(false);
    }

    @Override
    public void onLoadStarted() {
        // Clears the error flag before showing loading, so a retry hides an earlier error.
        viewModel.hasError = false;
        viewModel.notifyPropertyChanged(608);
        viewModel.setLoading(true);
    }

    @Override
    public void onLoadFailed(String message) {
        // Turns loading off, then raises the error flag. The message argument is not read.
        viewModel.setLoading(false);
        viewModel.hasError = true;
        viewModel.notifyPropertyChanged(608);
    }
}
