/*
 * Recycler item data built from a Params holder. The constructor copies title, description and the
 * bottom-separator flag, while secondaryText, iconUrl and iconFontSource always start null.
 * getType returns 13.
 */
package com.zomato.ui.android.nitro.detailslayout;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class DetailsLayoutRvData extends CustomRecyclerViewData {
    public String iconFontSource;
    public String iconUrl;
    public String description;
    public String secondaryText;
    public String title;
    public boolean showBottomSeparator;

    public DetailsLayoutRvData(Params params) {
        this.title = params.title;
        this.description = params.description;
        this.secondaryText = null;
        this.showBottomSeparator = params.showBottomSeparator;
        this.iconUrl = null;
        this.iconFontSource = null;
    }

    @Override
    public int getType() {
        return 13;
    }

    /**
     * Callers fill this mutable holder before building the item. Fields they leave unset arrive as
     * null or false.
     */
    public static class Params {
        public String description;
        public boolean showBottomSeparator;
        public String title;
    }
}
