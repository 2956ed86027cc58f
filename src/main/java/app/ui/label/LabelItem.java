/*
 * Plain data holder for a checkable label. The check state is read and written through the
 * interface, the title comes back as an empty string when unset, and no image is ever offered.
 */
package app.ui.label;

import android.text.TextUtils;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class LabelItem implements ZCheckLabel.LabelData {
    public Integer badgeCount;
    public boolean checked;
    public boolean emphasized;
    public CharSequence title;
    public boolean showSeparator = false;

    @Override
    public boolean isShowSeparator() {
        return this.showSeparator;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        CharSequence charSequence = this.title;
        // Null or empty titles become "" so callers can set text without a null check.
        return !TextUtils.isEmpty(charSequence) ? charSequence : "";
    }

    @Override
    public CharSequence getSubTitle() {
        // There is no subtitle, so this always ends up as an empty string
        CharSequence charSequence = null;
        return !TextUtils.isEmpty(charSequence) ? charSequence : "";
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
