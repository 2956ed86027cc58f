/*
 * Drives a three-column photo picker. It builds the adapter, restores the media repository from
 * the arguments and observes it, so each change the repository posts refreshes the grid items,
 * title and selection count. Taps go from the adapter's listener into the repository's selection,
 * whose notification reaches update(), which recounts the selection. Each bound field is followed
 * by notifyPropertyChanged so data binding re-reads it, and onDestroy detaches the observer and
 * the adapter listener.
 */
package app.media.select.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;
import com.zomato.ui.android.utils.ViewUtils;

import app.media.select.adapter.PhotoAdapter;
import app.ui.reviews.common.media.gallery.repo.MediaRepository;
import app.resources3.ResourceUtils;
import app.ui.recyclerview.ScrollListenerWrapper;
import userlogin.events.ClickListener;

import java.util.Observable;
import java.util.Observer;

public class SelectMediaViewModel extends RecyclerViewViewModel implements Observer {
    public PhotoAdapter adapter;
    public MediaRepository mediaLoader;

    public String title;
    public SelectMediaActivity.Callback host;
    public Bundle arguments;
    public String actionLabel;
    public final boolean showPreview;

    public Context context;
    public int itemWidth;

    // vertical scroll offset of the media grid
    public int scrollOffset;
    public boolean hasSelectedMedia;
    public int selectedCount;
    public boolean previewEnabled;
    public ClickListener doneClickListener;
    public View.OnTouchListener touchListener;

    public SelectMediaViewModel(Context context, SelectMediaActivity.Callback activity, Bundle args) {
        super();
        host = activity;
        arguments = args;
        this.context = context;

        // three columns with side padding around and between them
        itemWidth = (ViewUtils.getScreenWidth() - (ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 4)) / 3;

        // data-binding property ids
        notifyPropertyChanged(90);

        // The adapter must exist before addObserver(this) below, since update() calls it on any
        // posted change.
        adapter = new PhotoAdapter();
        // Example: a 1080 px screen with 24 px padding gives (1080 - 96) / 3 = 328; integer
        // division drops the remainder, so a 1081 px screen also gives 328.
        adapter.itemWidth = itemWidth;
        adapter.listener = new AdapterListener(this);

        mediaLoader = MediaRepository.create(context, null);
        // State is restored before observing starts, and the title is read only after the restore.
        mediaLoader.restoreState(args);
        mediaLoader.addObserver(this);
        title = mediaLoader.getTitle();
        notifyPropertyChanged(16);

        // A missing SHOW_PREVIEW key counts as false; the flag also picks the action label.
        showPreview = args.getBoolean("SHOW_PREVIEW", false);
        actionLabel = ResourceUtils.getString(showPreview ? R.string.done : R.string.selected_media_preview);
        notifyPropertyChanged(3);

        // Uses the activity constructor argument rather than host, so clearing host in onDestroy
        // does not affect it; the cast throws ClassCastException unless that activity is a
        // SelectMediaActivity.CallbackImpl.
        doneClickListener = new ClickListener() {
            @Override
            public void onClick(View view) {
                ((SelectMediaActivity.CallbackImpl) activity).onDone(false);
            }
        };

        // Dims the view to 65% opacity while pressed or dragged and restores it on release or
        // cancel; other actions leave the alpha as it is.
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.65f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1.0f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1.0f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setAlpha(0.65f);
                        break;
                }

                // Not consuming the event lets the view's own click handling still run.
                return false;
            }
        };
    }

    @Override
    public RecyclerView.OnScrollListener createScrollListener() {
        return ScrollListenerWrapper.wrap(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the grid's total vertical offset, not the per-call dy; the local shadows
                // the field, hence the qualified assignment.
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                SelectMediaViewModel.this.scrollOffset = scrollOffset;
                notifyPropertyChanged(91);
            }
        });
    }

    public void registerMediaObserver() {
        mediaLoader.setActive(false);
        // With notifyForDescendants true, changes reported on the image collection URI or on any
        // item URI under it reach the repository's observer.
        mediaLoader.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaLoader.contentObserver);
    }

    public final SelectMediaSource getSource() {
        SelectMediaSource source = (SelectMediaSource) arguments.getSerializable("source");
        // Arguments without a source entry fall back to PHOTO_UPLOAD.
        return source == null ? SelectMediaSource.PHOTO_UPLOAD : source;
    }

    public final boolean isEditOrChatSource() {
        return getSource() == SelectMediaSource.EDIT_PROFILE || getSource() == SelectMediaSource.CHAT;
    }

    /**
     * Returns whether the host was given the selection. CHAT with forAction false submits it
     * directly, WRITE_REVIEW always opens the preview, and EDIT_PROFILE opens it only when
     * forAction is false. CHAT or EDIT_PROFILE with forAction true, and PHOTO_UPLOAD, return false
     * and do nothing.
     */
    public boolean submitSelection(boolean forAction) {
        SelectMediaSource source = getSource();
        if (source == SelectMediaSource.CHAT && !forAction) {
            ((SelectMediaActivity.CallbackImpl) host).submitSelection(mediaLoader.getSelectedPhotos());
            return true;
        } else if (source == SelectMediaSource.WRITE_REVIEW
                || (source == SelectMediaSource.EDIT_PROFILE && !forAction)) {
            ((SelectMediaActivity.CallbackImpl) host).showPreview(mediaLoader.getSelectedPhotos());
            return true;
        }

        return false;
    }

    public void setPreviewEnabled(boolean en) {
        this.previewEnabled = en;
        notifyPropertyChanged(423);
    }

    public void updateSelectionState() {
        // true while at least one media item is selected
        selectedCount = mediaLoader.getSelectedPhotos().size();
        notifyPropertyChanged(563);
        // Follows the count just read, so 3 selected photos give true and 0 give false.
        hasSelectedMedia = selectedCount != 0;
        notifyPropertyChanged(447);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Three spans, matching the divisor used for itemWidth.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public void onDestroy() {
        host = null;
        mediaLoader.deleteObserver(this);
        adapter.listener = null;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Null or non-Integer arguments return early, skipping the selection recount.
        if (arg == null || !(arg instanceof Integer)) {
            return;
        }

        // change type posted by the media repository
        int type = (Integer) arg;
        // 4 refreshes title and items, 2 only items, and 1 fills items only while the adapter is
        // empty; any other integer leaves items alone. Every Integer argument then recounts the
        // selection.
        switch (type) {
            case 4:
                title = mediaLoader.getTitle();
                notifyPropertyChanged(16);
                adapter.setItems(mediaLoader.getPhotos());
                break;
            case 2:
                adapter.setItems(mediaLoader.getPhotos());
                break;
            case 1:
                if (adapter.getItemCount() == 0) {
                    adapter.setItems(mediaLoader.getPhotos());
                }
                break;
        }

        updateSelectionState();
    }
}
