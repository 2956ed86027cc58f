/*
 * Holds one timeline data item and a click listener for binding; setItem stores the item and
 * notifies only id 139, not every property.
 */
package app.timeline.data;

import android.view.View;

import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;

import app.alert.ui.MapModel;

public class TimelineViewModel extends MapModel<BaseTimeLineData> {

    public View.OnClickListener clickListener;

    public BaseTimeLineData data;

    @Override
    public void setItem(BaseTimeLineData item) {
        this.data = item;
        notifyPropertyChanged(139);
    }
}
