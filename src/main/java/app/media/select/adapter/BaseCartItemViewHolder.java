package app.media.select.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.photos.model.Photo;

import app.media.select.viewmodel.PhotoItemViewModel;

/**
 * One cell of the media picker's grid: the photo, and a check mark while it is selected. Its
 * bound model is a PhotoItemViewModel (its caption is not edited in the grid).
 */
public class BaseCartItemViewHolder extends RecyclerView.ViewHolder {
    public final PhotoItemViewModel viewModel = new PhotoItemViewModel(false);
    private final ImageView image;
    private final View check;

    public BaseCartItemViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.select_photo_image);
        check = itemView.findViewById(R.id.select_photo_check);
    }

    public void bind(Photo photo) {
        viewModel.setItem(photo);
        image.setImageBitmap(thumbnail(photo.getImageUri()));
        image.setContentDescription(photo.getImageUri());
        check.setVisibility(photo.isSelected() ? View.VISIBLE : View.GONE);
    }

    /** The photo at [uri], read at an eighth of its size (a grid cell needs no more); null when it can't be read. */
    private Bitmap thumbnail(String uri) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        try (InputStream in = itemView.getContext().getContentResolver().openInputStream(Uri.parse(uri))) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Edits a photo's caption (where a page lets the user caption the picked photos). */
    public interface CaptionEditor {
    }
}
