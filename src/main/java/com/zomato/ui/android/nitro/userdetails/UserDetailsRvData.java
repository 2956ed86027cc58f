package com.zomato.ui.android.nitro.userdetails;

/**
 * One row of a user's details (UserDetailsViewHolder): its title, text and description, and
 * whether the row shows the tick of a verified detail.
 */
public class UserDetailsRvData {
    public String title;
    public String text;
    public String description;
    public boolean showTickIcon;
}
