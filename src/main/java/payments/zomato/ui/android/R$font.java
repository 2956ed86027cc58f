/*
 * Gives each font resource an int id that callers read by field name; these compile-time constants
 * are copied into the classes that read them.
 */
package payments.zomato.ui.android;

public final class R$font {
    public static final int okra = 2131296256;
    public static final int okra_bold = 2131296257;
    public static final int okra_extrabold = 2131296258;
    public static final int okra_extralight = 2131296259;
    public static final int okra_light = 2131296260;
    public static final int okra_medium = 2131296261;
    public static final int okra_regular = 2131296262;
    public static final int okra_semibold = 2131296263;
    public static final int okra_thin = 2131296264;
    public static final int wasabi = 2131296265;
    /**
     * Jumps from wasabi's 2131296265 to 2131296267, so 2131296266 names no field here.
     */
    public static final int zombats_android = 2131296267;
}
