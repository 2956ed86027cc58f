/*
 * Holds the isolation_activity layout ID, assigned in a static initializer.
 */
package androidx.benchmark;

public final class R$layout {
    public static final int isolation_activity;

    static {
        isolation_activity = 2131558969;
    }
}
