/*
 * Launches OrderForSomeOneActivity for a result, passing the given bundle plus the fragment's
 * contact_id argument.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity

class OrderForSomeOneLauncher(private val fragment: CrystalFragmentV2): (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        // The caller's bundle is changed in place, and a missing argument stores null under
        // contact_id.
        data.putString("contact_id",fragment.arguments?.getString("contact_id"))
        val intent = Intent(fragment.activity, OrderForSomeOneActivity::class.java)
        intent.putExtras(data)
        // Because it is started from the fragment, the result with code 301 goes to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 301)
    }
}
