/*
 * Builds the subject list UI for one grade inside a fragment. Level queries and per-level subject
 * queries run on the IO dispatcher, one after another. For each level it builds a vertical block
 * with a bold white-on-black title and rows of inflated subject items, two per row. It appends the
 * block to the layout held by `container`.
 */
package app.score

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import ke.co.myfuture.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.callbacks.MultiClickListener
import models.Level
import models.Subject

suspend fun SoundGamesFragment.loadSubjects(container:Ref.ObjectRef<LinearLayout>,id:Long,grade:Long){
    val subjects = withContext(Dispatchers.IO, LevelQueryCoroutine(this, id, grade, null) as suspend CoroutineScope.() -> ArrayList<Level>)
    for (level in subjects) {
        val subjects = withContext(Dispatchers.IO, ResultQueryCoroutine(this, level, null) as suspend CoroutineScope.() -> ArrayList<Subject>)
        // Each query suspends, so the fragment may be detached by the time it returns. Building
        // views skips that level then, because `requireContext` throws when the fragment is not
        // attached.
        if (isAdded && isResumed) {
            val block = LinearLayout(requireContext())
            block.orientation = LinearLayout.VERTICAL
            val title = TextView(requireContext())
            title.textSize = 21f
            title.setBackgroundColor(Color.BLACK)
            title.setTextColor(Color.WHITE)
            title.setPadding(25, 3, 3, 3)
            title.text = level.name
            title.setTypeface(title.typeface, Typeface.BOLD)
            val param = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            param.setMargins(10, 15, 10, 0)
            block.addView(title, param)
            var blockRow:LinearLayout? = null
            for (x in subjects.indices) {
                // A row is created lazily after the previous one was closed.
                if (blockRow == null) blockRow = LinearLayout(requireContext())
                blockRow.orientation = LinearLayout.HORIZONTAL
                val subject = subjects[x]
                val child = LayoutInflater.from(requireContext()).inflate(R.layout.subject_item, blockRow, false)
                val tx = child.findViewById<TextView>(R.id.subjectName)
                val carrier = child.findViewById<LinearLayout>(R.id.carrier)
                tx.text = subject.name
                // Each item's click handler receives this fragment, its subject, its level and 1.
                carrier.setOnClickListener(MultiClickListener(this, subject, level, 1))
                blockRow.addView(child)
                // Two subjects per row
                if (x %2 != 0) {
                    // Odd positions close a row. With three subjects, x=1 closes the first row and
                    // x=2 opens a second row.
                    block.addView(blockRow, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT))
                    blockRow = null
                }
            }
            // With an odd subject count, the last row holds one item and is still open here.
            if (blockRow != null) block.addView(blockRow, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT))
            container.element.addView(block,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }
}
