/*
 * Holds a single shared string constant named TAG.
 */
package unnamed;

public final class ModuleTags
{
    public static final String TAG = "nb";
}
