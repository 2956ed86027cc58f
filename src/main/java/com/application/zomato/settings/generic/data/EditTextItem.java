/*
 * Parcelable list item describing an editable text field: hint resource, current text, length
 * limits, input type, multiline flag and error text. It is created with row type 4, and its fields
 * travel through a Parcel after the ListItem fields.
 */
package com.application.zomato.settings.generic.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;

public class EditTextItem extends ListItem implements Parcelable {

    public int hint;

    public String text;

    public int maxLength;
    public int inputType;
    public int minLength;
    public boolean multiline;
    public String errorText;

    public EditTextItem() {
        super(4);
        // Set after super(4), so it overrides the 0 assigned in ListItem's instance initializer.
        displayFlags = 51;

        // Defaults are a maxLength of Integer.MIN_VALUE, a minLength of 1 and plain text input.
        maxLength = Integer.MIN_VALUE;
        minLength = 1;
        inputType = InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ListItem fields are written first; the Parcel constructor reads them back through
        // super(in), and the seven fields below must then be read in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(hint);
        dest.writeString(text);
        dest.writeInt(maxLength);
        dest.writeInt(inputType);
        dest.writeInt(minLength);
        // The boolean is written as the int 1 or 0 and read back as true only for 1.
        dest.writeInt(multiline ? 1 : 0);
        dest.writeString(errorText);
    }

    public static final Creator<EditTextItem> CREATOR = new Creator<EditTextItem>() {
        @Override
        public EditTextItem createFromParcel(Parcel in) {
            return new EditTextItem(in);
        }

        @Override
        public EditTextItem[] newArray(int size) {
            return new EditTextItem[size];
        }
    };

    public EditTextItem(Parcel in) {
        super(in);
        hint = in.readInt();
        text = in.readString();
        maxLength = in.readInt();
        inputType = in.readInt();
        minLength = in.readInt();
        multiline = in.readInt() == 1;
        errorText = in.readString();
    }
}
