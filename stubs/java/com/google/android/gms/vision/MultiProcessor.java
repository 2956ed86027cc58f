// Stand-in for Play services vision's MultiProcessor (play-services-vision is not served from Maven Central).
// Each detected item gets a tracker from the factory, which is told of the item.
package com.google.android.gms.vision;

public class MultiProcessor<T> implements Detector.Processor<T> {

    /** Makes the tracker of a newly detected item. */
    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    private final Factory<T> factory;
    private int nextId = 0;

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public void receiveDetection(T item) {
        Tracker<T> tracker = factory.create(item);
        if (tracker != null) {
            tracker.onNewItem(nextId++, item);
        }
    }

    @Override
    public void release() {
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }
}
