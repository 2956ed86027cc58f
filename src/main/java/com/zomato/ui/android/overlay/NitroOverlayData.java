package com.zomato.ui.android.overlay;

import android.view.View;

import com.zomato.ui.android.nocontent.NoContentViewData;

import java.io.Serializable;
import java.util.List;

/**
 * State of a {@link NitroOverlay}. overlayType: 0 hidden, 1 no-content view (with a retry),
 * 2 progress, 3 shimmer placeholder (as the app's callers set them: errors 1, loaders 2). sizeType tells the overlay how much of its parent it covers
 * (1 full screen; others are the caller's layout variants). ncvType picks the no-content message
 * (0 offline, 1 generic, 2 empty list); it is also the type of the overlay's own {@link NoContentViewData},
 * which callers fill in or replace with their own.
 */
public class NitroOverlayData implements Serializable {
    public static final int OVERLAY_TYPE_NONE = 0;
    public static final int OVERLAY_TYPE_NO_CONTENT = 1;
    public static final int OVERLAY_TYPE_PROGRESS = 2;
    public static final int OVERLAY_TYPE_SHIMMER = 3;

    private int overlayType = OVERLAY_TYPE_NONE;
    private int sizeType = 1;
    private int ncvType = 1;
    private int progressBarType;
    private int shimmerLayoutID;
    private boolean shimmerDark;
    private String message;
    private List<String> shimmerPhrasesArray;
    private NoContentViewData noContentViewData = new NoContentViewData();
    private transient View.OnClickListener ncvRefreshClickListener;

    public int getOverlayType() { return overlayType; }
    public void setOverlayType(int overlayType) { this.overlayType = overlayType; }
    public int getSizeType() { return sizeType; }
    public void setSizeType(int sizeType) { this.sizeType = sizeType; }
    public int getNcvType() { return ncvType; }
    public void setNcvType(int ncvType) { this.ncvType = ncvType; if (noContentViewData != null) noContentViewData.setType(ncvType); }
    public int getProgressBarType() { return progressBarType; }
    public void setProgressBarType(int progressBarType) { this.progressBarType = progressBarType; }
    public int getShimmerLayoutID() { return shimmerLayoutID; }
    public void setShimmerLayoutID(int shimmerLayoutID) { this.shimmerLayoutID = shimmerLayoutID; }
    public boolean isShimmerDark() { return shimmerDark; }
    public void setShimmerDark(boolean shimmerDark) { this.shimmerDark = shimmerDark; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<String> getShimmerPhrasesArray() { return shimmerPhrasesArray; }
    public void setShimmerPhrasesArray(List<String> shimmerPhrasesArray) { this.shimmerPhrasesArray = shimmerPhrasesArray; }
    public NoContentViewData getNoContentViewData() { return noContentViewData; }
    public void setNoContentViewData(NoContentViewData noContentViewData) { this.noContentViewData = noContentViewData; }
    public View.OnClickListener getNcvRefreshClickListener() { return ncvRefreshClickListener; }
    public void setNcvRefreshClickListener(View.OnClickListener ncvRefreshClickListener) { this.ncvRefreshClickListener = ncvRefreshClickListener; }

    public boolean isShowProgress() { return overlayType == OVERLAY_TYPE_PROGRESS; }
    public boolean isShowNcv() { return overlayType == OVERLAY_TYPE_NO_CONTENT; }
    public boolean isShowShimmerView() { return overlayType == OVERLAY_TYPE_SHIMMER; }

    /** Colour painted behind the overlay's content (a colour int; 0 for none). */
    private int backgroundColor;

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
}
