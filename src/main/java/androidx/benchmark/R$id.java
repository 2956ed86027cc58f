/*
 * Holds the clock_state view ID, assigned in a static initializer.
 */
package androidx.benchmark;

public final class R$id {
    public static final int clock_state;

    static {
        clock_state = 2131362890;
    }
}
