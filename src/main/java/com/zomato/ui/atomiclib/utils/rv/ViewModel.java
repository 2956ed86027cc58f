/*
 * Base view model for recycler items: an observable data-binding object with lifecycle hooks that
 * do nothing unless overridden, and a parcelable State that writes and reads no data.
 */
package com.zomato.ui.atomiclib.utils.rv;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewModel extends androidx.databinding.BaseObservable {

    /**
     * The passed State is neither stored nor read here.
     */
    public ViewModel(State state) {
    }

    public ViewModel() {
    }

    public static class State implements Parcelable {

        public State() {
        }

        // Parcelling part
        public State(Parcel in) {
        }

        @Override
        public int describeContents() {

            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void onStart() {

    }

}
