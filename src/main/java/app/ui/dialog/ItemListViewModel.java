/*
 * Binding model holding two lists of TimingViewModel sections and a header text.
 */
package app.ui.dialog;

import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;

import java.util.List;

public class ItemListViewModel extends ViewModel {

    public List<TimingViewModel> firstSections;
    public List<TimingViewModel> secondSections;
    public TextData header;

    public ItemListViewModel(List<TimingViewModel> firstSections, List<TimingViewModel> secondSections,
                             TextData header)
    {
        this.firstSections = firstSections;
        this.secondSections = secondSections;
        this.header = header;
        // Called after all three fields are set, so observers see the complete state.
        notifyChange();
    }

}
