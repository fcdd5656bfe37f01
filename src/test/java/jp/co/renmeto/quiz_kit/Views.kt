package jp.co.renmeto.quiz_kit

import android.view.View
import android.view.ViewGroup

/** Every view under [root], depth first. */
fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
