/*
 * Holds the clock_state view ID as a constant.
 */
package androidx.benchmark.junit4;

public final class R$id {
    public static final int clock_state = 2131362890;
}
