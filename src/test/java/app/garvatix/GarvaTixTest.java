/*
 * Builds a small catalogue through the same import path the app uses, then queries it through
 * GarvaTix. The @Before method passes JSON to ResponseImporter for curriculums, levels, subjects
 * and subject-level links. It then calls run() directly on two SyncThread objects, one for topics
 * and one for a page of questions with choices, so both imports finish before any test starts. The
 * tests check the catalogue lookups, check that a random draw stays within one subject and level
 * and counts how often each question was asked, and check that the list of levels for a student
 * follows the imported numbering.
 */
package app.garvatix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import app.score.LevelQueryCoroutine;
import app.score.SoundGamesFragment;
import app.sync2.ResponseImporter;
import app.sync2.SyncThread;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;

import models.Choice;
import models.Curriculum;
import models.Level;
import models.Question;
import models.QuestionBase;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GarvaTixTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private GarvaTix garvaTix;

    @Before
    public void importCatalogue() throws ReflectiveOperationException, JSONException {
        // Reset first, so that getInstance opens GarvaTix on this test's fresh database.
        TestDatabases.reset();
        garvaTix = GarvaTix.getInstance(context);
        // The catalogue as SetupActivity and the sync store it: ResponseImporter, then SyncThread
        ResponseImporter importer = new ResponseImporter(garvaTix);
        importer.saveCurriculums(json("{result:1,details:[{id:1,name:'8-4-4',fullname:'Eight Four Four'},"
                + "{id:2,name:'CBC',fullname:'Competency Based Curriculum'}]}"));
        importer.saveLevels(json("{result:1,details:[{id:1,curriculum:1,name:'Class 7',numbering:7,updated_at:'2024-01-01 00:00:00'},"
                + "{id:2,curriculum:1,name:'Class 8',numbering:8,updated_at:'2024-01-01 00:00:00'},"
                + "{id:3,curriculum:1,name:'Form 1',numbering:9,updated_at:'2024-01-01 00:00:00'}]}"));
        importer.saveSubjects(json("{result:1,details:[{id:1,name:'Mathematics',updated_at:'2024-01-01 00:00:00'},"
                + "{id:2,name:'English',updated_at:'2024-01-01 00:00:00'}]}"));
        // The links give level 2 Mathematics and English and give level 1 only Mathematics, which
        // is what the getSubjectsByLevel assertions expect.
        importer.saveSubjectLevels(json("{result:1,details:[{curri_level:2,subject:1,created_at:'2024-01-01 00:00:00'},"
                + "{curri_level:2,subject:2,created_at:'2024-01-01 00:00:00'},{curri_level:1,subject:1,created_at:'2024-01-01 00:00:00'}]}"));
        // The handler is created on the main looper only to be handed to SyncThread. Because run()
        // is called on the current thread, each import completes before the next statement.
        Handler handler = new Handler(Looper.getMainLooper());
        // topics 1 (a subtopic 2 under it) and 3 at level 2, Maths and English; topic 4 is level 1 Maths
        new SyncThread(importer, json("{result:1,details:["
                + "{id:1,parent:null,name:'Fractions',curri_level:2,subject:1,numbering:1,deleted:0,updated_at:'2024-01-01 00:00:00'},"
                + "{id:2,parent:1,name:'Adding fractions',curri_level:2,subject:1,numbering:1,deleted:0,updated_at:'2024-01-01 00:00:00'},"
                + "{id:3,parent:null,name:'Tenses',curri_level:2,subject:2,numbering:1,deleted:0,updated_at:'2024-01-01 00:00:00'},"
                + "{id:4,parent:null,name:'Numbers',curri_level:1,subject:1,numbering:1,deleted:0,updated_at:'2024-01-01 00:00:00'}]}"),
                handler, 1).run();
        // a question page: question n is on topic n - 10, its choices n*10+1 (right) and n*10+2
        String questions = "", choices = "";
        // For n from 11 to 14, question n sits on topic n - 10. Question 13 is on English topic 3
        // and question 14 is on level 1 topic 4, so only 11 and 12 belong to level 2 Mathematics.
        // Choice n*10+1 is right and n*10+2 is wrong, so question 11 gets 111 (right) and 112
        // (wrong).
        for (int n = 11; n <= 14; n++) {
            // The comma is left off the first element so that the joined text is valid JSON.
            questions += (n > 11 ? "," : "") + "{id:" + n + ",string:'Question " + n + "',subtopic:" + (n - 10)
                    + ",cgroup:2,image_level:0,updated_at:'2024-01-01 00:00:00'}";
            choices += (n > 11 ? "," : "") + "{id:" + (n * 10 + 1) + ",type:'right',question:" + n + ",value:'Right " + n + "',image:null},"
                    + "{id:" + (n * 10 + 2) + ",type:'wrong',question:" + n + ",value:'Wrong " + n + "',image:null}";
        }
        new SyncThread(importer, json("{questions:[" + questions + "],choices:[" + choices + "]}"), handler, 0).run();
    }

    private static JSONObject json(String text) throws JSONException {
        return new JSONObject(text);
    }

    /**
     * The TreeSet sorts and de-duplicates, so assertions do not depend on the order of the query
     * results. Catalogue items are named by name, and questions, which have no name, are named by
     * text.
     */
    private static String names(List<? extends QuestionBase> items) {
        TreeSet<String> names = new TreeSet<>();
        for (QuestionBase item : items) {
            names.add(item.name != null ? item.name : item.text);
        }
        return names.toString();
    }

    @Test
    public void theCatalogueIsReadBackAndAQuizDrawsOnlyItsSubjectAndLevel() {
        ArrayList<Curriculum> curriculums = garvaTix.getCurriculums();
        assertEquals("8-4-4", curriculums.get(0).name);
        assertEquals("Eight Four Four", curriculums.get(0).fullName);
        assertEquals("[English, Mathematics]", names(garvaTix.getSubjectsByLevel(2)));
        assertEquals("[Mathematics]", names(garvaTix.getSubjectsByLevel(1)));
        // Only the top-level Fractions is expected: the subtopic "Adding fractions", the English
        // topic and level 1's "Numbers" are left out.
        assertEquals("[Fractions]", names(garvaTix.getTopics(1, 2)));

        // level 2 Maths: the topic's question and its subtopic's, each with its own choices
        ArrayList<Question> drawn = garvaTix.getRandomQuestions(10, 1, 2);
        assertEquals("[Question 11, Question 12]", names(drawn));
        for (Question question : drawn) {
            assertEquals(2, question.getChoices().size());
            for (Choice choice : question.getChoices()) {
                assertEquals(question.id, choice.questionId);
                assertEquals(choice.text.startsWith("Right"), choice.isCorrect);
            }
            // This checks the mapping from the page: question 12 must carry topic 2, its subtopic,
            // and not the parent topic 1.
            assertEquals(question.id - 10, question.topic.id);
        }
        // A limit of 1 caps the draw even though 2 questions qualify.
        assertEquals(1, garvaTix.getRandomQuestions(1, 1, 2).size());

        // each draw counts how often a question was asked
        Cursor asked = garvaTix.getReader().rawQuery("SELECT COUNT(*), SUM(counts_asked) FROM student_question_table", null);
        asked.moveToFirst();
        assertEquals("2 questions asked 3 times", asked.getInt(0) + " questions asked " + asked.getInt(1) + " times");
        asked.close();
    }

    // The level choice lists the levels up to the student's by their imported numbering
    @Test
    public void levelsUpToAStudentsLevelFollowTheirNumbering() {
        SoundGamesFragment fragment = new SoundGamesFragment();
        // The fragment is handed this GarvaTix so that the coroutine queries the imported
        // catalogue.
        fragment.setNormalGarvaTix(garvaTix);
        @SuppressWarnings("unchecked")
        ArrayList<Level> levels = (ArrayList<Level>) new LevelQueryCoroutine(fragment, 1, 2, null).invokeSuspend(Unit.INSTANCE);
        assertEquals("[Class 7, Class 8]", names(levels));
    }
}
