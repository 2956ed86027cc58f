/*
 * Holds the view_tree_lifecycle_owner view ID, set in a static initializer.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = 2131367536;
    }
}
