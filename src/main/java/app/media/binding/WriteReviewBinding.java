/*
 * Declares the view handles of the review editor layout and the slot for its view model. The
 * constructor receives every view already looked up and keeps each in a final field, so the views
 * never change after construction. Only viewModel is reassigned, through setViewModel.
 * WriteReviewBindingImpl passes one observable slot to this class and rebinds these views from the
 * model.
 */
package app.media.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.review.write.WriteReviewViewModel;

import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;

/**
 * Holds the views of the review editor (fragment_write_review) and the bound view model:
 * the restaurant, the stars, the tag questions, the photos, the review text with its user-tag
 * suggestions, the refusal message and the submit button.
 */
public abstract class WriteReviewBinding extends ViewDataBinding {
    /**
     * Written by setViewModel in the subclass after it registers the model for changes; it is null
     * until then, and executeBindings does nothing while it is null.
     */
    public WriteReviewViewModel viewModel;
    public final TextView restaurantName;
    public final TextView restaurantLabel;
    public final LinearLayout ratingSection;
    /**
     * Each child counts as one star in order: executeBindings selects the children below the
     * rating value and dims the rest.
     */
    public final LinearLayout ratingStars;
    public final TextView ratingLabel;
    public final LinearLayout tagsContainer;
    public final LinearLayout mediaSection;
    public final TextView mediaTitle;
    public final TextView mediaSubtitle;
    public final Button addPhotosButton;
    public final TextView photoCount;
    public final LinearLayout textSection;
    public final TextView reviewHeading;
    public final TextView reviewHint;
    public final NitroTagEditText reviewEditText;
    public final RecyclerView userTagList;
    public final TextView errorText;
    public final Button submitButton;

    /**
     * The subclass must pass the views in exactly this parameter order. localFieldCount is the
     * number of observable slots the base binding tracks; WriteReviewBindingImpl passes one.
     */
    public WriteReviewBinding(Object bindingComponent, View root, int localFieldCount, TextView restaurantName, TextView restaurantLabel,
                              LinearLayout ratingSection, LinearLayout ratingStars, TextView ratingLabel, LinearLayout tagsContainer,
                              LinearLayout mediaSection, TextView mediaTitle, TextView mediaSubtitle, Button addPhotosButton, TextView photoCount,
                              LinearLayout textSection, TextView reviewHeading, TextView reviewHint, NitroTagEditText reviewEditText,
                              RecyclerView userTagList, TextView errorText, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.restaurantName = restaurantName;
        this.restaurantLabel = restaurantLabel;
        this.ratingSection = ratingSection;
        this.ratingStars = ratingStars;
        this.ratingLabel = ratingLabel;
        this.tagsContainer = tagsContainer;
        this.mediaSection = mediaSection;
        this.mediaTitle = mediaTitle;
        this.mediaSubtitle = mediaSubtitle;
        this.addPhotosButton = addPhotosButton;
        this.photoCount = photoCount;
        this.textSection = textSection;
        this.reviewHeading = reviewHeading;
        this.reviewHint = reviewHint;
        this.reviewEditText = reviewEditText;
        this.userTagList = userTagList;
        this.errorText = errorText;
        this.submitButton = submitButton;
    }

    /** Binds [viewModel] and follows its changes. */
    public abstract void setViewModel(WriteReviewViewModel viewModel);
}
