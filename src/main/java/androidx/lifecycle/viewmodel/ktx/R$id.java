/*
 * Holds the view_tree_view_model_store_owner view ID as a constant.
 */
package androidx.lifecycle.viewmodel.ktx;

public final class R$id {
    public static final int view_tree_view_model_store_owner = 2131367538;
}
