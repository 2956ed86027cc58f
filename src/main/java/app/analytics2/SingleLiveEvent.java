/*
 * LiveData that delivers each value at most once. setValue raises the pending flag, and each
 * observer is wrapped so that only the first wrapper to clear the flag passes the value on.
 */
package app.analytics2;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    // Set for every new value and cleared once an observer has received it
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // A wrapper added after the value was consumed finds the flag false, so observing
                // again does not replay the last value.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }
}
