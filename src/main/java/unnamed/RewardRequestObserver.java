/*
 * Observes a Resource wrapping a rewards response and, on success, copies it into a new
 * EditionRewardRequestModel posted to the MediatorLiveData held as an Object. Modes 0 and 1 run
 * identical code, and any other mode throws NullPointerException. Statuses other than SUCCESS are
 * ignored, so the mediator keeps its last value.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.zomato.commons.network.Resource;
import com.zomato.library.edition.reward.EditionRewardRequestModel;
import com.zomato.library.edition.reward.EditionRewardsResponse;

public final class RewardRequestObserver<T> implements Observer {
    public final Object liveData;
    public final int mode;

    public RewardRequestObserver(int i, Object obj) {
        mode = i;
        liveData = obj;
    }

    @Override
    public final void onChanged(Object item) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            } else if (((Resource) item).getStatus() == Resource.Status.SUCCESS) {
                androidx.lifecycle.MutableLiveData mediatorLiveData = (androidx.lifecycle.MediatorLiveData) liveData;
                // A new model is built for each success, so successive emissions never share an
                // instance.
                EditionRewardRequestModel editionRewardRequestModel = new EditionRewardRequestModel();
                EditionRewardsResponse editionRewardsResponse = (EditionRewardsResponse) ((Resource) item).getData();

                // A successful resource with null data still posts a model, with both the date
                // identifier and the transaction type set to null.
                editionRewardRequestModel.setDateIdentifier(editionRewardsResponse != null ? editionRewardsResponse.getDateIdentifier() : null);
                EditionRewardsResponse editionRewardsResponse2 = (EditionRewardsResponse) ((Resource) item).getData();

                editionRewardRequestModel.setTransactionType(editionRewardsResponse2 != null ? editionRewardsResponse2.getTransactionType() : null);
                // postValue hands the value to the main thread, so it can be called from any
                // thread; if two successes arrive before the main thread runs, only the later
                // model is delivered.
                mediatorLiveData.postValue(editionRewardRequestModel);
            }
        } else if (((Resource) item).getStatus() == Resource.Status.SUCCESS) {
            // Same steps as the mode 1 branch above.
            androidx.lifecycle.MutableLiveData mediatorLiveData = (androidx.lifecycle.MediatorLiveData) liveData;
            EditionRewardRequestModel editionRewardRequestModel = new EditionRewardRequestModel();
            EditionRewardsResponse editionRewardsResponse = (EditionRewardsResponse) ((Resource) item).getData();

            editionRewardRequestModel.setDateIdentifier(editionRewardsResponse != null ? editionRewardsResponse.getDateIdentifier() : null);
            EditionRewardsResponse editionRewardsResponse2 = (EditionRewardsResponse) ((Resource) item).getData();

            editionRewardRequestModel.setTransactionType(editionRewardsResponse2 != null ? editionRewardsResponse2.getTransactionType() : null);
            mediatorLiveData.postValue(editionRewardRequestModel);
        }
    }
}
