// Stand-in for Play services vision's Detector (play-services-vision is not served from Maven Central).
// Only the members the app calls: a detector hands what it finds to its processor.
package com.google.android.gms.vision;

public abstract class Detector<T> {

    /** Receives what a detector found. */
    public interface Processor<T> {
        void receiveDetection(T item);

        void release();
    }

    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Whether the detector's engine is available on the device; without Play services it is not. */
    public abstract boolean isOperational();

    /** Runs detection on a camera frame; the detection engine is not here, so it finds nothing. */
    public void receiveFrame(Frame frame) {
    }

    /** Hands [item] to the processor (no-op without one). */
    public void deliver(T item) {
        if (processor != null) {
            processor.receiveDetection(item);
        }
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }
}
