/*
 * Binds the review editor's views to a WriteReviewViewModel through dirty bits. setViewModel
 * registers the model as observable slot 0, so each property change reaches onFieldChange, which
 * maps the field id to one bit of mDirtyFlags. executeBindings later takes and clears those bits
 * under the object's lock and reruns only the view groups whose bit is set. Bit 1 (a new model, or
 * field 0) and bit 32 (invalidateAll) rerun every group.
 */
package app.media.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.review.write.WriteReviewViewModel;

import com.application.zomato.R;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;

/**
 * Binding of fragment_write_review. Dirty bits: 1 the view model itself, 2 its texts (title 541,
 * restaurant 513, media 347/348/349, review heading, hint and placeholder 117-120, submit text
 * 669), 4 the stars and their label (ratingValue 477, ratingLabel 144, ratingColor 466), 8 the
 * sections shown (tap to rate 590, media 587, review text 585, review section 525), 16 the submit
 * state (submitEnabled 670, canSubmit 104/675, submitting 174, empty review 38, rejected rating
 * 584), 32 a full invalidation.
 */
public class WriteReviewBindingImpl extends WriteReviewBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32, so the
     * first executeBindings reruns every group.
     */
    private long mDirtyFlags = -1;

    private WriteReviewBindingImpl(View root) {
        // There is one observable slot, the view model, and no binding component. The lookups must
        // follow the base constructor's parameter order.
        super(null, root, 1,
                (TextView) root.findViewById(R.id.write_review_restaurant),
                (TextView) root.findViewById(R.id.write_review_label),
                (LinearLayout) root.findViewById(R.id.write_review_rating_section),
                (LinearLayout) root.findViewById(R.id.write_review_stars),
                (TextView) root.findViewById(R.id.write_review_rating_label),
                (LinearLayout) root.findViewById(R.id.write_review_sections),
                (LinearLayout) root.findViewById(R.id.write_review_media_section),
                (TextView) root.findViewById(R.id.write_review_media_title),
                (TextView) root.findViewById(R.id.write_review_media_subtitle),
                (Button) root.findViewById(R.id.write_review_add_photos),
                (TextView) root.findViewById(R.id.write_review_photo_count),
                (LinearLayout) root.findViewById(R.id.write_review_text_section),
                (TextView) root.findViewById(R.id.write_review_heading),
                (TextView) root.findViewById(R.id.write_review_hint),
                (NitroTagEditText) root.findViewById(R.id.review_edit_text),
                (RecyclerView) root.findViewById(R.id.write_review_user_tags),
                (TextView) root.findViewById(R.id.write_review_error),
                (Button) root.findViewById(R.id.write_review_submit));
        // Tags the root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Wraps a view that is already inflated; each call creates a new binding with its own lookups.
     */
    public static WriteReviewBindingImpl bind(View view) {
        return new WriteReviewBindingImpl(view);
    }

    @Override
    public void setViewModel(WriteReviewViewModel viewModel) {
        // Slot 0 must match the localFieldId that onFieldChange accepts. Setting bit 1 makes the
        // next bind rerun every group for the new model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes the model whatever variableId says. A null or any other type returns false and
        // leaves the current model in place.
        if (variable instanceof WriteReviewViewModel) {
            setViewModel((WriteReviewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        long bit;
        // Example: a change of field 477 sets bit 4, so only the stars and rating label are
        // rebound, while field 0 sets bit 1 and reruns all groups. Returning true lets the base
        // binding schedule a rebind; an unlisted field returns false and changes nothing.
        switch (fieldId) {
            case 0: bit = 1; break;
            case 541: case 513: case 347: case 348: case 349: case 117: case 118: case 119: case 120: case 669: bit = 2; break;
            case 477: case 144: case 466: bit = 4; break;
            case 590: case 587: case 585: case 525: bit = 8; break;
            case 670: case 104: case 675: case 174: case 38: case 584: bit = 16; break;
            default: return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 32 alone makes every group run, so other pending
            // bits add nothing.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Reading and clearing the bits in one locked step means a change during the bind leaves
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WriteReviewViewModel vm = viewModel;
        // The flags are already cleared, so with no model the views keep what they last showed. A
        // later setViewModel sets bit 1 and binds everything again.
        if (vm == null) return;
        if ((dirty & (1 | 2 | 32)) != 0) {
            String label = vm.getRestaurantLabel();
            restaurantLabel.setText(label);
            // Hidden for null or empty, whereas ratingLabel below hides only for null.
            restaurantLabel.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
            mediaTitle.setText(vm.getMediaTitle());
            mediaSubtitle.setText(vm.getMediaSubtitle());
            // The model returns the visibility constant itself, which is passed through unchanged;
            // the same holds for the review hint.
            mediaSubtitle.setVisibility(vm.getHeaderVisibility());
            reviewHeading.setText(vm.getReviewText());
            reviewHint.setText(vm.getReviewHint());
            reviewHint.setVisibility(vm.getReviewHintVisibility());
            reviewEditText.setHint(vm.getPlaceholderText());
            submitButton.setText(vm.getSubmitText());
        }
        if ((dirty & (1 | 4 | 32)) != 0) {
            int rating = vm.getRatingValue();
            // Example: a rating of 3 with five stars selects children 0 to 2 at full opacity and
            // dims 3 and 4 to 0.4. A rating of 0 or less selects none, and a rating above the
            // child count selects all.
            for (int i = 0; i < ratingStars.getChildCount(); i++) {
                View star = ratingStars.getChildAt(i);
                star.setSelected(i < rating);
                star.setAlpha(i < rating ? 1f : 0.4f);
            }
            ratingLabel.setText(vm.getRatingLabel());
            ratingLabel.setVisibility(vm.getRatingLabel() == null ? View.GONE : View.VISIBLE);
            // A colour of 0 keeps the text colour from the previous bind or from the layout.
            if (vm.getRatingColor() != 0) ratingLabel.setTextColor(vm.getRatingColor());
        }
        if ((dirty & (1 | 8 | 32)) != 0) {
            // Each section collapses while its flag is false, so it takes no space.
            ratingSection.setVisibility(vm.isHasTapToRate() ? View.VISIBLE : View.GONE);
            mediaSection.setVisibility(vm.isHasMedia() ? View.VISIBLE : View.GONE);
            textSection.setVisibility(vm.isHasReviewText() ? View.VISIBLE : View.GONE);
        }
        if ((dirty & (1 | 16 | 32)) != 0) {
            // When submitEnabled is false the button is removed from view, not disabled.
            submitButton.setVisibility(vm.getSubmitEnabled() ? View.VISIBLE : View.GONE);
            // Submitting or a rejected rating only dims the button to half opacity; this block
            // changes neither its enabled state nor its click handling.
            submitButton.setAlpha(vm.isSubmitting() || vm.isRatingRejected() ? 0.5f : 1f);
        }
    }
}
