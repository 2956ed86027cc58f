/*
 * View model for a page header with a title, subtitle, subtitle color, image URL and click
 * listener, filled either from a PageHeaderItem or from three strings.
 */
package app.ui.pageheader;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

import app.alert.ui.MapModel;
import app.resources3.ResourceUtils;

public class PageHeaderViewModel extends MapModel {
    public String title;
    public String subtitle;
    /**
     * Starts as the theme's secondary text color. bindItem overwrites it, while the three-string
     * constructor keeps it.
     */
    public int subtitleColor = ResourceUtils.getThemeColor(android.R.attr.textColorSecondary);
    public String imageUrl;
    public View.OnClickListener clickListener;

    public PageHeaderViewModel() {
        // side padding is looked up but not stored
        ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
    }

    public PageHeaderViewModel(PageHeaderItem data) {
        ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        bindItem(data);
    }

    public PageHeaderViewModel(String title, String subtitle, String imageUrl) {
        ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }

    /**
     * The item must be a PageHeaderItem. notifyChange afterwards refreshes every bound property at
     * once, since bindItem itself notifies nothing.
     */
    @Override
    public void setItem(Object item) {
        PageHeaderItem data = (PageHeaderItem) item;
        bindItem(data);
        notifyChange();
    }

    /**
     * Declared final, so the constructor's call can never reach a subclass override.
     */
    public final void bindItem(PageHeaderItem data) {
        title = data.getPageTitle();
        subtitle = data.getPageSubtitle();
        imageUrl = data.getImageUrl();
        subtitleColor = data.getSubtitleColor();
        data.getSidePadding();
    }

    /**
     * Returns GONE for a null or empty subtitle and VISIBLE otherwise.
     */
    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE;
    }
}
