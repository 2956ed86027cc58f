package app.client.core.ui.home.elements.blocks.rows;

import androidx.databinding.BaseObservable;

/**
 * A row of a home block with a title, a subtitle, an icon and a separator (TextRowBinding).
 */
public class TitleSubtitleItem extends BaseObservable {
    public Data data;

    /** What the row shows. */
    public static class Data {
        public String imageUrl;
        public String title;
        public String subtitle;
        public boolean showSeparator;
    }
}
