/*
 * Drives the review-drafts list. The constructor creates a DraftsInteractor that reports back
 * through the DraftsListener callbacks; each callback turns Draft objects into list items, a page
 * header followed by one DraftItem per draft, for the DraftsAdapter. Loader, empty and error
 * states all write one overlay object, goldMinOrderValue, so the last write wins. Row actions
 * either open the review editor, ask for login or show a delete confirmation. After onDestroy,
 * both actions return early.
 */
package app.review.drafts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.common.core.communication.holder.CommunicatorHolder;
import app.ui.dialog.AlertDialogBuilder;
import app.base.items.SearchItem;
import app.ui.recycler.ViewHolderFactory;
import app.common.ui.android.mvvm.BaseFragment2;
import app.common.ui.kit.base.recycler.adapter.UniversalAdapter2;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.cache.LoginNavigator;
import app.cache.LoginUtils;
import app.consumer.main.review.drafts.data.DraftsInteractor;
import app.consumer.main.review.drafts.data.DraftsListener;
import app.consumer.main.review.drafts.model.DraftItem;
import app.consumer.main.review.drafts.ui.DraftDeleteDialogListener;
import app.consumer.main.review.drafts.ui.DraftsAdapter;
import app.upload.store.Disposer;
import com.application.zomato.R;
import com.application.zomato.review.drafts.view.ReviewDraftsActivity;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.overlay.NitroOverlayData;

import java.util.ArrayList;
import java.util.List;

public class DraftsPresenter extends BaseFragment2 implements DraftTagColorItem.DraftActionListener, DraftsListener {

    public DraftsScreen view;
    public DraftsInteractor interactor;
    public boolean isDestroyed = false;

    /**
     * The interactor must exist before loadDrafts, because the load callbacks read
     * interactor.drafts. Later casts require view to be a ReviewDraftsActivity.
     */
    public DraftsPresenter(DraftsScreen view) {
        this.view = view;
        interactor = new DraftsInteractor(this);
        goldMinOrderValue.setSizeType(1);
        interactor.loadDrafts();
    }

    @Override
    public ViewHolderFactory createAdapter() {
        return new DraftsAdapter(this);
    }

    @Override
    public void onDraftsLoaded() {
        // An empty result has no header either, since toDraftItems adds one only for a non-empty
        // list. The overlay is then switched to ncvType 2.
        showLoader(false);
        List<? extends SearchItem> items = toDraftItems(interactor.drafts);
        ((DraftsAdapter) getAdapter()).setItems(items);
        if (ListUtils.isNullOrEmpty(items)) {
            showLoader(false);
            updateOverlay(true, 2);
        }
    }

    @Override
    public void onDraftsChanged() {
        // On an empty list the adapter keeps its old items and only the overlay is shown.
        // Otherwise the items are replaced and the overlay hidden.
        List<? extends SearchItem> items = toDraftItems(interactor.drafts);
        if (ListUtils.isNullOrEmpty(items)) {
            showLoader(false);
            updateOverlay(true, 2);
        } else {
            ((DraftsAdapter) getAdapter()).setItems(items);
            showLoader(false);
            updateOverlay(false, 2);
        }
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onDraftUpdated(Draft draft) {
        // Finds the first adapter entry equal to a fresh DraftItem for this draft, swaps it in and
        // refreshes that position. With no match, nothing changes.
        DraftsAdapter adapter = (DraftsAdapter) getAdapter();
        SearchItem searchItem = toDraftItem(draft);
        if (searchItem != null && adapter.getItems() != null) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (searchItem.equals(adapter.getItems().get(i))) {
                    adapter.getItems().set(i, searchItem);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onDraftAdded(Draft draft) {
        UniversalAdapter2.addItem((DraftsAdapter) getAdapter(), toDraftItem(draft), 0, 2, null);
    }

    @Override
    public void onDraftRemoved(Draft draft) {
        // Removes the first matching entry. The count check below includes the header row: a
        // header plus one draft gives 2, and removing that draft leaves 1, which finishes the
        // activity.
        DraftsAdapter adapter = (DraftsAdapter) getAdapter();
        SearchItem searchItem = toDraftItem(draft);
        if (searchItem != null && adapter.getItems() != null) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (searchItem.equals(adapter.getItems().get(i))) {
                    adapter.getItems().remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }

        // Close activity if the draft count is Zero
        if (((DraftsAdapter) getAdapter()).getItemCount() <= 1) {
            ((ReviewDraftsActivity) view).finish();
        }
    }

    @Override
    public void onDraftsLoadFailed(String errorMessage) {
        // Hide loader and show the error overlay
        showLoader(false);
        // The empty-list paths pass ncvType 2; this error path passes 1.
        updateOverlay(true, 1);
    }

    @Override
    public void onDraftsLoading() {
        showLoader(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The interactor is flagged as destroyed before being released, and isDestroyed makes
        // later row actions return early.
        isDestroyed = true;
        DraftsInteractor interactor = this.interactor;
        interactor.destroyed = true;
        Disposer.release(interactor);
    }

    public final void updateOverlay(final boolean showOverlay, final int ncvType) {
        NitroOverlayData data = goldMinOrderValue;
        // overlayType 1 shows the overlay and 0 hides it. showLoader writes the same field with 2.
        // This method raises no property change itself: in onDraftsLoadFailed, showLoader notifies
        // with type 0, then this sets type 1.
        data.setOverlayType(showOverlay ? 1 : 0);
        data.setNcvType(ncvType);
    }

    public final void showLoader(boolean show) {
        NitroOverlayData data = goldMinOrderValue;
        // Type 2 while loading and 0 otherwise. notifyPropertyChanged tells bound views to re-read
        // the overlay data.
        data.setOverlayType(show ? 2 : 0);
        goldMinOrderValue = data;
        notifyPropertyChanged(408);
    }

    /**
     * Helper methods
     */
    public static List<? extends SearchItem> toDraftItems(List<Draft> drafts) {
        // Null or empty input gives an empty list with no header. Example: [d1, null, d2] gives
        // [header, item d1, item d2], three entries, because null drafts are skipped.
        ArrayList<SearchItem> items = new ArrayList<>();

        if (ListUtils.isNullOrEmpty(drafts)) return items;

        // Add header instance
        items.add(new PageHeaderItem(ResourceUtils.getString(R.string.draft_header_text)));

        for (Draft draft : drafts) {
            if (draft == null) continue;
            items.add(toDraftItem(draft));
        }

        return items;
    }

    public static SearchItem toDraftItem(Draft draft) {
        return new DraftItem(draft);
    }

    @Override
    public void onEditDraft(Draft draft) {
        // Ignore actions after the view model is destroyed
        if (isDestroyed) return;
        // A finishing activity or a null draft ends the action.
        if (view == null) return;
        DraftsScreen draftsScreen = view;
        Activity activity = ((ReviewDraftsActivity) draftsScreen);
        if (activity.isFinishing() || draft == null) return;
        LoginNavigator navigationViewModel = (LoginNavigator) CommunicatorHolder.communicator;
        // Logged-in users go to WriteReviewActivity with the draft, its experience and the trigger
        // page as extras. Others are sent to login through the communicator cast to
        // LoginNavigator.
        if (LoginUtils.isLoggedIn()) {
            Intent in = new Intent(activity, WriteReviewActivity.class);
            in.putExtra("draft", draft);
            in.putExtra("experience_type", draft.getExperience());
            in.putExtra("trigger_page", "draft_page");
            activity.startActivity(in);
        } else {
            navigationViewModel.openLogin(activity);
        }
    }

    @Override
    public void onDeleteDraft(Draft draft) {
        // Ignore actions after the view model is destroyed
        if (isDestroyed) return;

        if (view == null) return;

        ReviewDraftsActivity activity = (ReviewDraftsActivity) view;

        AlertDialogBuilder dialog = activity.dialog;
        // Closes any dialog still showing, so at most one confirmation stays open.
        if (dialog != null && dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(activity);
        builder.title = ResourceUtils.getString(2131820831);
        builder.positiveButtonText = ResourceUtils.getString(2131824308);
        builder.negativeButtonText = ResourceUtils.getString(2131822764);
        // DraftDeleteDialogListener receives the dialog's button actions for this activity and
        // draft. The shown dialog is kept on the activity so the next call can dismiss it.
        builder.actionListener = new DraftDeleteDialogListener(activity, draft);
        activity.dialog = builder.show();
    }

    /**
     * Has no methods. The presenter casts it to ReviewDraftsActivity wherever it needs the
     * activity.
     */
    public interface DraftsScreen {

    }
}
