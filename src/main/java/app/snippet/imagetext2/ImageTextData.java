/*
 * Plain list item holding a text, an image URL and a type code, which getType reports.
 */
package app.snippet.imagetext2;

import app.base.items.SearchItem;

public class ImageTextData implements SearchItem {
    /**
     * Defaults are empty strings and zero, so an item built with no arguments never has null text
     * or URL.
     */
    public String text = "";
    public String imageUrl = "";
    public int type = 0;

    public ImageTextData() {
    }

    public ImageTextData(String text, String imageUrl, int type) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
