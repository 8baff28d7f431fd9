/*
 * Runs SavedQuizLoader on the IO dispatcher, stores its result on the fragment, then replaces the
 * revision scroll view's content with a fresh RevisionListView built from that list.
 */
package app.score

import android.widget.ScrollView

import java.util.ArrayList

import ke.co.myfuture.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import widgets.RevisionListView

/** Loads the saved quizzes on the IO dispatcher and shows them in the revision list of [fragment]. */
class RevisionLoader(
    val fragment: RecentQuizzesFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        fragment.savedQuizzes =
            withContext(Dispatchers.IO, SavedQuizLoader(fragment, null) as suspend CoroutineScope.() -> Any?) as ArrayList<Any>?
        val adapter = RevisionListView(fragment.requireActivity())
        val cardView = fragment.mainView!!.findViewById<ScrollView>(R.id.lstRevision)
        // A ScrollView holds one direct child, so the old list is removed before the new one is
        // added.
        cardView.removeAllViews()

        println(fragment.savedQuizzes!!.size)

        // The clear button is only ever enabled here, never disabled, so an empty result leaves it
        // as it was.
        if (fragment.savedQuizzes!!.size > 0) {
            fragment.clearButton.isEnabled = true
        }
        adapter.setAllData(fragment.savedQuizzes)
        cardView.addView(adapter)
    }
}
