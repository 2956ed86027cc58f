package app.media.select.viewmodel;

import app.media.select.adapter.PhotoAdapter;

/**
 * Passes adapter callbacks to the owning view model. SelectMediaViewModel.onDestroy detaches it
 * from the adapter.
 */
public class AdapterListener implements PhotoAdapter.Listener {
    public final SelectMediaViewModel viewModel;

    public AdapterListener(SelectMediaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** A tap on a photo selects it, or unselects it when it was selected. */
    @Override
    public void onPhotoClicked(com.zomato.library.mediakit.photos.photos.model.Photo photo) {
        viewModel.mediaLoader.setSelected(photo, !photo.isSelected());
    }
}
