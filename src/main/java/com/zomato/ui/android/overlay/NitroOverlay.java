package com.zomato.ui.android.overlay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zomato.ui.android.nocontent.NoContentViewData;

/**
 * Full-screen overlay over a screen's content: a progress spinner while loading, a no-content
 * view (title, message, retry button) on error or empty results, or a shimmer (its shimmer layout). What it
 * shows follows its {@link NitroOverlayData} (see there for the types); type 0 hides it.
 * A tap on retry calls the data's ncvRefreshClickListener and the {@link OverlayClickInterface}.
 */
public class NitroOverlay<T extends NitroOverlayData> extends FrameLayout {

    /** Told when the user asks the overlay to retry. */
    public interface OverlayClickInterface<T> {
        void onOverlayClick(T data);
    }

    private T overlayData;
    private OverlayClickInterface<T> overlayClickInterface;

    private final ProgressBar progressBar;
    private final LinearLayout ncvContainer;
    private final TextView ncvTitle;
    private final TextView ncvMessage;
    private final Button ncvRetry;
    private final FrameLayout shimmerContainer;

    public NitroOverlay(Context context) { this(context, null); }

    public NitroOverlay(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public NitroOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ncvContainer = new LinearLayout(context);
        ncvContainer.setOrientation(LinearLayout.VERTICAL);
        ncvContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        ncvTitle = new TextView(context);
        ncvTitle.setGravity(Gravity.CENTER);
        ncvMessage = new TextView(context);
        ncvMessage.setGravity(Gravity.CENTER);
        ncvRetry = new Button(context);
        ncvRetry.setText("Retry");
        ncvRetry.setOnClickListener(v -> onRetryClicked(v));
        ncvContainer.addView(ncvTitle);
        ncvContainer.addView(ncvMessage);
        ncvContainer.addView(ncvRetry);
        addView(ncvContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        shimmerContainer = new FrameLayout(context);
        addView(shimmerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyState();
    }

    public T getOverlayData() { return overlayData; }
    /** The data shown (as {@link #getOverlayData}). */
    public T getData() { return overlayData; }

    public void setOverlayClickInterface(OverlayClickInterface<T> overlayClickInterface) {
        this.overlayClickInterface = overlayClickInterface;
    }

    /** Shows what [data] says; null hides the overlay. */
    public void setItem(T data) {
        overlayData = data;
        shimmerContainer.removeAllViews();
        applyState();
    }

    public int getOverlayType() {
        return overlayData == null ? NitroOverlayData.OVERLAY_TYPE_NONE : overlayData.getOverlayType();
    }

    public void setOverlayType(int overlayType) {
        ensureData().setOverlayType(overlayType);
        applyState();
    }

    public void setSizeType(int sizeType) {
        ensureData().setSizeType(sizeType);
        applyState();
    }

    public void setShimmerLayoutID(int shimmerLayoutID) {
        ensureData().setShimmerLayoutID(shimmerLayoutID);
        shimmerContainer.removeAllViews();
        applyState();
    }

    public void showProgress() { setOverlayType(NitroOverlayData.OVERLAY_TYPE_PROGRESS); }

    public void showNoContentView() { setOverlayType(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT); }

    public void showShimmerView() { setOverlayType(NitroOverlayData.OVERLAY_TYPE_SHIMMER); }

    @SuppressWarnings("unchecked")
    private NitroOverlayData ensureData() {
        if (overlayData == null) overlayData = (T) new NitroOverlayData();
        return overlayData;
    }

    private void onRetryClicked(View v) {
        T data = overlayData;
        if (data != null && data.getNcvRefreshClickListener() != null) {
            data.getNcvRefreshClickListener().onClick(v);
        }
        if (overlayClickInterface != null) overlayClickInterface.onOverlayClick(data);
    }

    private void applyState() {
        int type = overlayData == null ? NitroOverlayData.OVERLAY_TYPE_NONE : overlayData.getOverlayType();
        setVisibility(type == NitroOverlayData.OVERLAY_TYPE_NONE ? GONE : VISIBLE);
        progressBar.setVisibility(type == NitroOverlayData.OVERLAY_TYPE_PROGRESS ? VISIBLE : GONE);
        ncvContainer.setVisibility(type == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT ? VISIBLE : GONE);
        shimmerContainer.setVisibility(type == NitroOverlayData.OVERLAY_TYPE_SHIMMER ? VISIBLE : GONE);
        if (type == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT) bindNoContent(overlayData);
        if (type == NitroOverlayData.OVERLAY_TYPE_SHIMMER) bindShimmer(overlayData);
    }

    private void bindNoContent(NitroOverlayData data) {
        NoContentViewData ncv = data.getNoContentViewData();
        int ncvType = ncv != null ? ncv.getType() : data.getNcvType();
        String title = ncv != null ? ncv.getTitle() : null;
        String message = ncv != null && ncv.getMessage() != null ? ncv.getMessage() : data.getMessage();
        if (TextUtils.isEmpty(title)) {
            title = ncvType == NoContentViewData.TYPE_NO_INTERNET ? "No internet connection"
                    : ncvType == 2 ? "Nothing here yet" : "Something went wrong";
        }
        ncvTitle.setText(title);
        ncvMessage.setText(message);
        ncvMessage.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    private void bindShimmer(NitroOverlayData data) {
        if (shimmerContainer.getChildCount() > 0) return;
        View shimmer = null;
        if (data.getShimmerLayoutID() != 0) {
            try {
                shimmer = LayoutInflater.from(getContext()).inflate(data.getShimmerLayoutID(), shimmerContainer, false);
            } catch (RuntimeException e) {
                shimmer = null;
            }
        }
        // With no shimmer layout there is nothing to draw (the scratch card page shows its card
        // under such an overlay).
        if (shimmer != null) shimmerContainer.addView(shimmer);
    }

    /** Same as {@link #setItem}: shows what [data] says; null hides the overlay. */
    public void setOverlayData(T data) { setItem(data); }
}
