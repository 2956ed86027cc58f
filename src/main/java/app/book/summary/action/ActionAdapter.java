package app.book.summary.action;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of the booking's actions dialog: one label per action; a tap on a row goes to
 * itemClickListener.
 */
public class ActionAdapter extends ArrayAdapter<ActionItem> {

    public ItemClickListener itemClickListener;

    public ActionAdapter(Context context, int resource, List<ActionItem> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final ActionItem item = getItem(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        return view;
    }

    public interface ItemClickListener {
        void onItemClick(ActionItem item);
    }
}
