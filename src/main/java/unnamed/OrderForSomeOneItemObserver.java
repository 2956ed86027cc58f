/*
 * Observer that edits an OrderForSomeOneFragment's UniversalAdapter list from UniversalRvData
 * values. Kind 0 inserts, kind 1 updates and kind 2 removes the given item. Null values and a
 * missing adapter are ignored, and any other kind throws a NullPointerException. An insert places
 * the new item right after the last ContactSectionItem in the adapter's items, or at the end when
 * there is none.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem;
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.ArrayList;
import java.util.ListIterator;

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

public final class OrderForSomeOneItemObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            UniversalRvData universalRvData = (UniversalRvData) obj;
            if (universalRvData != null) {
                UniversalAdapter itemListAdapter = ((OrderForSomeOneFragment) this.target).adapter;
                if (itemListAdapter != null) {
                    ArrayList arrayList = itemListAdapter.items;
                    // The iterator starts past the last element, so the scan walks backward and
                    // stops at the last match.
                    ListIterator listIterator = arrayList.listIterator(arrayList.size());
                    // find the index of the last contact section item, -1 if there is none
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            i = -1;
                            break;
                        } else if (((UniversalRvData) listIterator.previous()) instanceof ContactSectionItem) {
                            // After previous(), nextIndex() is the index of the element just
                            // returned, which is the matching item.
                            i = listIterator.nextIndex();
                            break;
                        }
                    }
                    // The insert position is one past the match, so a last contact item at index 2
                    // gives 3. With no match i is -1, i + 1 is 0, and the item is appended at
                    // size() instead.
                    itemListAdapter.addItem(i + 1 == 0 ? arrayList.size() : i + 1, universalRvData);
                }
            }
        } else if (i == 1) {
            UniversalRvData universalRvData2 = (UniversalRvData) obj;
            if (universalRvData2 != null) {
                UniversalAdapter itemListAdapter2 = ((OrderForSomeOneFragment) this.target).adapter;
                if (itemListAdapter2 != null) {
                    // updateItem and removeItem receive the item itself, not a position.
                    itemListAdapter2.updateItem(universalRvData2);
                }
            }
        } else if (i == 2) {
            UniversalRvData universalRvData3 = (UniversalRvData) obj;
            if (universalRvData3 != null) {
                UniversalAdapter itemListAdapter3 = ((OrderForSomeOneFragment) this.target).adapter;
                if (itemListAdapter3 != null) {
                    itemListAdapter3.removeItem(universalRvData3);
                }
            }
        } else {
            throw null;
        }
    }

    public OrderForSomeOneItemObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
