/*
 * View model for an action button that stores its text and two click listeners, notifying
 * observers after each assignment. Label and hint stay null unless they are assigned directly.
 */
package app.ui.actionbutton;

import android.view.View;

import com.zomato.ui.atomiclib.utils.rv.ViewModel;

public class ActionButtonViewModel extends ViewModel {
    public String text;
    public String label;
    public String hint;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;

    public ActionButtonViewModel(String text,
                                 View.OnClickListener primaryClickListener,
                                 View.OnClickListener secondaryClickListener) {
        this.text = text;
        notifyPropertyChanged(462);
        this.primaryClickListener = primaryClickListener;
        notifyPropertyChanged(378);
        this.secondaryClickListener = secondaryClickListener;
        notifyPropertyChanged(444);
    }
}
