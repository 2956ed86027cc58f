package app.main.core.user;

import android.os.Bundle;

import app.main.core.user.network.UserFollowApi;
import app.user.profile.edit.UserFollowRepository;
import com.zomato.commons.network.retrofit.RetrofitHelper;

/**
 * A follow list's requests, made from the page's arguments: "type" (1 followers, 2 following, 3
 * mutual followers, 4 foodies to follow, 5 likes) and "USERID" (the user whose lists they are).
 */
public abstract class FollowRequest extends UserFollowRepository {
    public final int type;
    public final int userId;
    public final UserFollowApi api = RetrofitHelper.createService(UserFollowApi.class);

    public FollowRequest(Bundle arguments) {
        this.type = arguments != null ? arguments.getInt("type") : 0;
        this.userId = arguments != null ? arguments.getInt("USERID", 0) : 0;
    }
}
