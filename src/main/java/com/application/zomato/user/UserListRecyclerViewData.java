/*
 * Holds one row of a follow list: the user's id, name, image and follow details. Rows are matched
 * by userId, and when a row is refreshed only followStatus, followersCount and isVerified are
 * replaced.
 */
package com.application.zomato.user;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.userModals.Follow;

public class UserListRecyclerViewData extends CustomRecyclerViewData {
    public int followStatus;
    public int followersCount;
    /**
     * Not set by the constructor, so isFollowing and isSelected start false.
     */
    public boolean isFollowing;
    public boolean isSelected;
    public boolean isVerified;

    public int userId;
    public String userName;
    public Follow.ProfileImage profileImage;

    public UserListRecyclerViewData(int userId, String userName, int followStatus, int followersCount, boolean isVerified, Follow.ProfileImage profileImage) {
        this.userId = userId;
        this.userName = userName;
        this.followStatus = followStatus;
        this.followersCount = followersCount;
        this.isVerified = isVerified;
        this.profileImage = profileImage;
    }
}
