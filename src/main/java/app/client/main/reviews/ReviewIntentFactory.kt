package app.client.main.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.review.display.view.ReviewDisplayActivity

/** The reviews page of restaurant [resId] with the page's [bundle] as extras. */
object ReviewIntentFactory {
    @JvmStatic
    fun create(context: Context, bundle: Bundle, resId: Int): Intent =
        Intent(context, ReviewDisplayActivity::class.java).putExtras(bundle).putExtra("res_id", resId)
}
