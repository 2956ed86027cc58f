/*
 * Runnable that sets a LoaderViewModel's loaderMessage to one of the messages in the payment
 * data's transaction data, with the message chosen by mode.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import app.payments.vsc.LoaderViewModel;
import payments.zomato.paymentkit.visasingleclick.models.VSCInfo;
import payments.zomato.paymentkit.visasingleclick.models.VSCTransactionData;

public final class VscMessageUpdater implements Runnable {
    // 0 posts the second transaction message, 1 the third
    public final int mode;
    public final Object viewModel;

    public VscMessageUpdater(int i, Object obj) {
        this.mode = i;
        this.viewModel = obj;
    }

    @Override
    public final void run() {
        VSCTransactionData vscTransactionData;
        VSCTransactionData vscTransactionData2;
        String str = null;
        int mode = this.mode;
        if (mode == 0) {
            MutableLiveData<String> mutableLiveData = ((LoaderViewModel) this.viewModel).loaderMessage;
            VSCInfo vscInfo = ((LoaderViewModel) this.viewModel).paymentsData.getVscInfo();
            // With no info or no transaction data, str stays null and the loader message is set to
            // null rather than left unchanged.
            if (!(vscInfo == null || (vscTransactionData = vscInfo.getVscTransactionData()) == null)) {
                str = vscTransactionData.getMessage2();
            }
            // setValue, unlike postValue, must be called on the main thread, so this runnable has
            // to run there.
            mutableLiveData.setValue(str);
        } else if (mode == 1) {
            MutableLiveData<String> mutableLiveData2 = ((LoaderViewModel) this.viewModel).loaderMessage;
            VSCInfo vscInfo2 = ((LoaderViewModel) this.viewModel).paymentsData.getVscInfo();
            if (!(vscInfo2 == null || (vscTransactionData2 = vscInfo2.getVscTransactionData()) == null)) {
                str = vscTransactionData2.getMessage3();
            }
            mutableLiveData2.setValue(str);
        } else {
            // Modes other than 0 and 1 throw a NullPointerException through throw null.
            throw null;
        }
    }
}
