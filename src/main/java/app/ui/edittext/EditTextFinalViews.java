/*
 * Groups the child views of one edit-text widget, found by id inside the given container, so
 * callers read them as fields instead of repeating lookups. Every lookup happens once, in the
 * constructor, and nothing is inflated or changed here.
 */
package app.ui.edittext;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.android.nitro.editText.ZTextInputLayout;
import com.zomato.ui.android.progressView.ZProgressView;

public class EditTextFinalViews {
    public TextView errorText;
    public ZTextButton rightActionButton;
    public ImageView rightImage;
    public IconFont iconFont;
    public View divider;
    public ZTextInputEditText editText;
    public ZTextInputLayout inputLayout;
    public View leftContainer;
    public IconFont leftIconFont;
    public ZProgressView progressView;
    public View rightContainer;

    /**
     * Each field is null if the container has no view with that id, and a view whose class does
     * not match the field type makes the assignment throw ClassCastException. The container must
     * already hold the inflated layout, or every field comes back null.
     */
    public EditTextFinalViews(ViewGroup viewGroup) {
        editText = viewGroup.findViewById(R.id.et_final);
        inputLayout = viewGroup.findViewById(R.id.et_final_container);
        divider = viewGroup.findViewById(R.id.divider_edit_text_final);
        iconFont = viewGroup.findViewById(R.id.icon_font_edit_text_final);
        errorText = viewGroup.findViewById(R.id.tv_nitro_edit_text_error);
        rightActionButton = viewGroup.findViewById(R.id.tv_right_action_edit_text_final);
        rightImage = viewGroup.findViewById(R.id.iv_right_edit_text_final);
        leftContainer = viewGroup.findViewById(R.id.container_left);
        leftIconFont = viewGroup.findViewById(R.id.icon_font_left_edit_text_final);
        progressView = viewGroup.findViewById(R.id.progress);
        rightContainer = viewGroup.findViewById(R.id.container_right_action);
    }
}
