package app.score

import androidx.compose.runtime.Composer
import app.garvatix.GarvaTix
import app.models.Subject
import app.models.Topic
import app.ui.compose.c_2
import kotlin.jvm.functions.Function4

internal class SubjectItemsBlock(
    private val fragment: SoundGamesFragment,
    private val subjects: ArrayList<Subject>,
    private val garvaTix: GarvaTix
) : Function4<c_2, Int, Composer?, Int, Unit> {

    override fun invoke(
        itemScope: c_2,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // Compose change tracking for the index argument; skip when nothing changed
        var changed2 = changed
        if ((changed2 and 0x70) == 0) {
            changed2 = changed2 or (if (composer!!.changed(index)) 32 else 16)
        }
        if ((changed2 and 0x2d1) == 0x90 && composer!!.skipping){
            composer.skipToGroupEnd()
            return
        }

        val subject = subjects[index]
        val lvlId = fragment.level.id
        val subjectId = subjects[index].id

        val topics: ArrayList<Topic> = arrayListOf()
        val query = "SELECT * FROM topic_table WHERE level_id = $lvlId AND subject_id = $subjectId AND parent = 0"
        val cursor = garvaTix.reader.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            do {
                val topic = GarvaTix.readTopic(cursor)
                topics.add(topic)
            } while (cursor.moveToNext())
        }
        cursor.close()
        fragment.showComposeContent(
            subject = subject, topics = topics, index = index, compose = composer,
            changed = (changed2 shl 3) and 0x380 or 0x1040
        )
    }
}
