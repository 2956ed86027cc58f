/*
 * Holds the logo drawable resource ID for this package.
 */
package androidx.benchmark.junit4;

public final class R$drawable {
    public static final int logo = 2131231205;
}
