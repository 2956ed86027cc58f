/*
 * Holds the isolation_activity layout ID as a constant.
 */
package androidx.benchmark.junit4;

public final class R$layout {
    public static final int isolation_activity = 2131558969;
}
