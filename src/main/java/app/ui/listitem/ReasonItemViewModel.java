package app.ui.listitem;

import com.zomato.ui.android.nitro.tablecell.ZListItemData;

/** One reason row of a bound reason list: its cell ([data]), its place in the list, and who hears its tap. */
public class ReasonItemViewModel extends ListItemData {

    /** Told when a reason row is tapped. */
    public interface ClickListener {
    }

    public final ClickListener listener;
    public ZListItemData data;
    public int position;

    public ReasonItemViewModel(ClickListener listener) {
        this.listener = listener;
    }
}
