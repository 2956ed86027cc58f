package app.restaurant.sections;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.application.zomato.newRestaurant.models.UserRecommendationData;

/**
 * A recommendation row of the restaurant page (RecommendationItemBinding): the recommendation, its
 * two icon-font icons with their colours, and what a tap on either does.
 */
public class RecommendationItem extends BaseObservable {
    public UserRecommendationData item;
    public String primaryIcon;
    public int iconTextColor;
    public String secondaryIcon;
    public int secondaryIconTextColor;
    public View.OnClickListener clickListener;
}
