/*
 * Click listener that forwards every click on its view to the fragment's retry().
 */
package app.aldanor

import android.view.View
import com.library.zomato.ordering.aldaNor.AldaNorParentFragment

class AldaNorRetryClickListener(val fragment: AldaNorParentFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.retry()
    }

}
