// Stand-in for Anko's support-v4 Fragment.startActivity<T>(vararg pairs): starts activity T from a
// support Fragment with the pairs as Intent extras.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.support.v4.app.Fragment
import org.jetbrains.anko.createAnkoIntent

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(createAnkoIntent(requireActivity(), T::class.java, params))
}
