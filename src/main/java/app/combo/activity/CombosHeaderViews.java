/*
 * Looks up the combos screen's views once from a root view and keeps them in public fields for
 * other code to read. Every lookup runs in the constructor, so the fields are filled as soon as
 * the object exists; a view id missing from the layout leaves its field null.
 */
package app.combo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.resources3.ResourceUtils;
import app.uikit.overlay.BooleanCallback;

public class CombosHeaderViews {

    public BooleanCallback overlayHolder;
    public RecyclerView recyclerView;
    public MenuButton menuButton;
    public ImageView headerImage;
    public NitroTextView titleView;
    public NitroTextView subTitleView;
    public ImageView iconView;


    public Toolbar toolbar;


    public CombosHeaderViews(View rootView) {
        overlayHolder = new BooleanCallback(rootView.findViewById(R.id.overlay_viewholder));
        recyclerView = rootView.findViewById(R.id.rv_combo);
        menuButton = rootView.findViewById(R.id.bt_menu);
        headerImage = rootView.findViewById(R.id.imageview_menu_page_header_default);
        View headerView = rootView.findViewById(R.id.header_container);

        titleView = rootView.findViewById(R.id.title);
        toolbar = rootView.findViewById(R.id.toolbar);
        // Shadow radius 2 with a 1,1 offset; this call throws if the layout has no title view,
        // since findViewById then returned null.
        titleView.setShadowLayer(2, 1, 1, ResourceUtils.getColor2(com.zomato.ui.android.R.color.text_shadow));

        subTitleView = rootView.findViewById(R.id.sub_title);
        iconView = rootView.findViewById(R.id.image_icon);
    }
}
