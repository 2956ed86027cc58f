/*
 * Holds one draft row's data for a list. setItem stores the DraftItem and calls notifyChange;
 * getColorData turns a numeric status into a color name and shade. The nested listener interface
 * carries edit and delete actions back to the screen logic, which DraftsPresenter implements.
 */
package app.review.drafts;

import app.common.ui.android.list.core.ItemListener;
import app.alert.ui.BaseItemViewHolder;
import app.consumer.main.review.drafts.model.DraftItem;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.ui.atomiclib.data.ColorData;

public class DraftTagColorItem extends BaseItemViewHolder {
    public DraftActionListener listener;
    public DraftItem draftItem;

    public DraftTagColorItem(DraftTagColorItem.DraftActionListener listener) {
        this.listener = listener;
    }

    /**
     * Statuses 1 to 5 map to fixed colors. Any other value falls back to the same red 500 as
     * status 1: for example, 4 gives green 600 and 0 gives red 500.
     */
    public final ColorData getColorData(int status) {
        switch (status) {
            case 1:
                return new ColorData("red", "500",
                        null, null, null, null);
            case 2:
                return new ColorData("red", "400",
                        null, null, null, null);
            case 3:
                return new ColorData("yellow", "600",
                        null, null, null, null);
            case 4:
                return new ColorData("green", "600",
                        null, null, null, null);
            case 5:
                return new ColorData("green", "800",
                        null, null, null, null);
            default:
                return new ColorData("red", "500",
                        null, null, null, null);
        }
    }

    @Override
    public void setItem(Object item) {
        // The cast fails for anything that is not a DraftItem.
        this.draftItem = (DraftItem) item;
        notifyChange();
    }

    public interface DraftActionListener extends ItemListener {
        void onEditDraft(Draft draft);

        void onDeleteDraft(Draft draft);
    }
}
