/*
 * Holds the integer resource ID for the logo drawable.
 */
package androidx.benchmark;

public final class R$drawable {
    public static final int logo = 2131231205;
}
