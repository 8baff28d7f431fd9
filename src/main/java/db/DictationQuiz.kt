/*
 * Runs a quiz dialog that loads word or capital-city data from XML assets, builds four-choice
 * spelling questions and scores the answers. The init block inflates the views, parses the asset
 * chosen by mode into a WordBuilder store and starts a NextQuestionTask. generateQuestion then
 * picks an unused node and builds a fresh WordBuilder holding the word, its meaning and misspelled
 * candidates, from which it fills options and prompt. checkAnswer grades currentQuestion, updates
 * score, percent and points, and relabels the mark button; the extensions at the end rename the
 * store's members for this game.
 */
package db

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import alerts.DialogBuilder

import app.callbacks.DialogActionListener

import quiz2.ChoiceGroup

import app.subscription.WordBuilder

import ke.co.myfuture.R

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.SAXException

import app.settings.RemoteConfigHelper

import app.task.BackgroundTask as NextQuestionTask

import app.garvatix.StudentDatabase

import validation.RandomUtil

import app.textfield.ActivityClickListener

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.regex.Pattern

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

/**
 * mode selects the asset: 1 loads capital_cities.xml, 3 loads dictation.xml, and any other value
 * loads nothing and leaves count at 0. speech may be null, in which case speak and the stop in
 * checkAnswer do nothing.
 */
class DictationQuiz(activity: FragmentActivity, @JvmField val mode: Int, @JvmField val speech: TextToSpeech?)
    : DialogBuilder(activity) {

    @JvmField val activity: Activity = activity

    /**
     * The inflated dialog layout; the private setter means only init assigns it.
     */
    lateinit var view: View
        private set
    lateinit var optionGroup: FrameLayout
    lateinit var txtScore: TextView
    private lateinit var txtPoints: TextView
    /**
     * Java callers see this getter as getMarkButton; checkAnswer relabels the button to "Next >>"
     * and recolours it once an answer is graded.
     */
    @get:JvmName("getMarkButton") lateinit var btnMark: Button
    lateinit var questionView: TextView
    lateinit var timerView: TextView
    /**
     * Only assigned inside checkAnswer, so reading it before the first grading throws
     * UninitializedPropertyAccessException.
     */
    lateinit var answerView: TextView
    /**
     * When true, speak skips both the speech and its log line.
     */
    @JvmField var muted : Boolean = false

/**
 * Set in init to the number of parsed nodes; generateQuestion passes count - 1 to
 * RandomUtil.nextLong as the bound for the node index.
 */
@JvmField var count: Long = 0 // No of questions
    @JvmField var timeLeft = 20

    /**
     * score sums the points returned by checkAnswers; percent is that sum as a whole-number
     * percentage of totalQuestions.
     */
    @JvmField var score: Int = 0
    @JvmField var percent: Int = 0
    /**
     * Set by checkAnswer; nothing in this class resets it.
     */
    @JvmField var answered = false

    @JvmField var player : BackgroundTask? = null

    @JvmField var builder: WordBuilder? = null
    @JvmField var currentQuestion: ChoiceGroup? = null
    /**
     * Created first in init on the calling thread's Looper, so the quiz must be built on a thread
     * that has one, such as the main thread.
     */
    lateinit var handler : QuizHandler

    /**
     * Requires currentQuestion to be set and totalQuestions to be above zero, otherwise it throws
     * a NullPointerException or an ArithmeticException.
     */
    fun checkAnswer() {
        answered = true
        speech?.let {
            if (it.isSpeaking){
                speech!!.stop()
            }
        }

        // Any non-zero return counts as correct, both for the spoken verdict and for the database
        // update.
        val earned = currentQuestion!!.checkAnswers()

        speak( if (earned!=0) "Correct!!" else "wroong!")

        score += earned
        // Integer division truncates: score 7 of 9 questions gives 700 / 9 = 77.
        percent = 100 * score / totalQuestions
        txtScore.text = "Score: $score/$totalQuestions, $percent%"
        // Points shown are twice the score, and the database receives earned * 2, so the stored
        // total grows by the same amount the label does.
        txtPoints.setText("Points: "+score*2)

        if (earned != 0) StudentDatabase.getInstance(context).addScore(earned * 2)
        val answer = currentQuestion!!.correct
        btnMark.setText("Next >>")

        btnMark.setBackgroundColor(context.resources.getColor(R.color.colorAccent))
        btnMark.setTextColor(Color.BLACK)
        // Looked up again on every call rather than once in init.
        answerView = view.findViewById<View>(R.id.txtAnswer) as TextView
        answerView.setText("Answer: $answer") // Show Answer
    }

    /**
     * Filled by generateQuestion from RemoteConfigHelper.buildChoices.
     */
    lateinit var options: ArrayList<*>
    lateinit var prompt: String
    @JvmField var totalQuestions: Int = 0
    @JvmField var meaning: String = ""
    /**
     * Node indices already asked in the current round; cleared once its size equals the node
     * count, so no word repeats until all have been used.
     */
    @JvmField val usedIndices = ArrayList<Long>()
    /**
     * Shared scratch: init walks the countries through it and generateQuestion stores the chosen
     * word node in it.
     */
    var currentNode: Node? = null


    /**
     * Reads the pool (node list, count, usedIndices) through the store's owner and writes meaning,
     * options and prompt on this instance. The new builder must end up with at least three wrong
     * candidates, since the options take the first three.
     */
    fun generateQuestion() {

        val store: WordBuilder = builder!!
        // The cast requires the store's owner to be a DictationQuiz; anything else throws
        // ClassCastException.
        val quiz = store.owner as DictationQuiz
        var dictation = WordBuilder(quiz, 8)

        // With 10 nodes, the call after the tenth distinct word clears the list and starts a new
        // round.
        if (quiz.usedIndices.size == (store.data as NodeList?)!!.length) {
            quiz.usedIndices.clear() // every word has been used: start a new round
        }

        lateinit var current: String //  Current word

        while (true) {
            try {
                val random = RandomUtil.nextLong( quiz.count - 1 )
                if (!quiz.usedIndices.contains( random )) {
                    // A new builder per draw, so candidates from an abandoned draw never leak into
                    // the question.
                    dictation = WordBuilder(quiz, 8)
                    quiz.currentNode = (store.data as NodeList?)!!.item(random.toInt())

                    // Only element nodes are read; the word and meaning come from the first "word"
                    // and "meaning" child of the node.
                    if (quiz.currentNode != null && quiz.currentNode!!.getNodeType() == Node.ELEMENT_NODE) {
                        val element: Element = quiz.currentNode as Element
                        current = store.readText( element.getElementsByTagName("word").item(0))
                        dictation.data = current
                        dictation.word = current

                        println("$current")
                        dictation.meaning = store.readText( element.getElementsByTagName("meaning").item(0))
                    }
                }

                //Store the word index in an array to avoid repetition

                if (quiz.usedIndices.contains( random )) continue
                // A repeated index loops back for another draw; a new one is recorded and ends the
                // loop. An exception is printed and also ends the loop, leaving the builder with
                // whatever it had read so far.
                quiz.usedIndices.add( random )

            } catch (e: Exception) {
                e.printStackTrace()
            }
            break
        }


        // From here on every candidate is derived from the builder's word, not from the node.
        current = dictation.current

/*
 * Generate possible wrong words
 * with disjoint combination of vowels
*/

// Finding CCV pattern (two consonants followed by a vowel or the word end)

        lateinit var phoneme: String
        // Positions and first letters of each pair of non-vowels that is followed by a vowel or
        // ends the word.
        val occurLeft = ArrayList<Int>()

        val cPatLeft = ArrayList<String>()

        var found = false
        for (i in 0 until current.length - 1) {
            val c = current[i]
            val n = current[i + 1]

            // A vowel or the end of the word must follow the pair

            val vowelFollows: Boolean
            // When the pair is the last two letters there is no third letter to test, so the pair
            // counts as followed by the word end.
            vowelFollows = if (i + 2 <= current.length - 1) RandomUtil.isVowel(current[i + 2]) else true

            // With a, e, i, o, u counted as vowels, "string" matches at 1 (t r before i) and at 4
            // (n g at the end), but not at 0, where s t is followed by r.
            if (RandomUtil.isVowel(c) == false && RandomUtil.isVowel(n) == false && vowelFollows == true) {
                // First consonant
                phoneme = "" + c // char to string
                occurLeft.add(i)
                cPatLeft.add(phoneme)
                found = true
            }
        }

        if (found == true) {

            var shift = 0
            for (i in occurLeft.indices) {
                val l = cPatLeft[i]
                val lt = l[0]
                val lt2 = current[occurLeft[i] + 1]
                // The index passed for each occurrence is its position plus the number of earlier
                // occurrences. Three candidates pass replaceAt the pair and, in turn, its second
                // letter alone, its first letter alone and the pair reversed: for t r these are r,
                // t and rt.
                val index = occurLeft[i] + shift


                // candidate1
                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt$lt2".toString(), lt2.toString() + ""))


                // candidate2

                dictation.addCandidate(RandomUtil.replaceAt( current, index, "$lt$lt2".toString(), lt.toString() + "" ))


                // candidate3

                     dictation.addCandidate(RandomUtil.replaceAt( current, index, "$lt$lt2".toString(), "$lt2$lt".toString() + "" ))

                shift++
            }
        }

        // Re-read before each scan so every pattern is matched against the word itself, not
        // against a candidate.
        current = dictation.current // Fetch last word

        // CCC pattern

        var occurMiddle = ArrayList<Int>()
        // Positions and letters of each non-vowel whose two neighbours are also non-vowels;
        // "street" matches once, at 1, with s t r.
        var cPatMiddle = ArrayList<String>()

        var first = false
        for (i in 1 until current.length - 1) {
            val p = current[i - 1]
            val c = current[i]
            val n = current[i + 1]

            if (RandomUtil.isVowel(p) == false && RandomUtil.isVowel(n) == false && RandomUtil.isVowel(c) == false) {

                // Middle consonant
                occurMiddle.add(i)
                cPatMiddle.add(c.toString() + "")
                first = true
            }

        }

        if (first == true) {
            var shift = 0
            for (i in occurMiddle.indices) {
                val l = cPatMiddle[i]
                val lt = l[0]
                val lt2 = current[occurMiddle[i] - 1]
                val lt3 = current[occurMiddle[i] + 1]
                // Eleven candidates replace the three letters with each of the six ordered pairs
                // of two of them and with the five other orders of all three; for s t r these
                // include sr, rs, tsr and rts.
                val index = occurMiddle[i] + shift

                // candidate 1

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3".toString(), "$lt2$lt3".toString() + ""))

                // candidate 2

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3".toString(), "$lt3$lt2".toString() + ""))

                // candidate 3

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3".toString(), "$lt2$lt".toString() + ""))

                // candidate 4

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3".toString(), "$lt$lt2".toString() + ""))

                // candidate 5

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3".toString(), "$lt3$lt".toString() + ""))

                // candidate 6

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3".toString(), "$lt$lt3".toString() + ""))

                // candidate 7

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3", lt2.toString() + lt3.toString() + lt))

                // candidate 8

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3", lt.toString() + lt2.toString() + lt3.toString()))

                // candidate 9

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3", lt.toString() + lt3.toString() + lt2.toString()))

                // candidate 10

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3", lt3.toString() + lt.toString() + lt2.toString()))

                // candidate 11

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$lt2$lt$lt3", lt3.toString() + lt2.toString() + lt.toString()))
                shift++

            }
        }

        current = dictation.current

        // Pattern VVV
        var occurVowels = ArrayList<Int>()
        // Positions and letters of each vowel with vowels on both sides; "queue" matches at 2 (u e
        // u) and 3 (e u e).
        var centerVowels = ArrayList<String>()

        var foundVowels = false
        for (i in 1 until current.length - 1) {
            val left = current[i - 1]
            val c = current[i]
            val right = current[i + 1]

            if (RandomUtil.isVowel(left) == true && RandomUtil.isVowel(right) == true && RandomUtil.isVowel(c) == true) {
                // center vowel
                occurVowels.add(i)
                centerVowels.add(c.toString() + "")
                foundVowels = true
            }
        }

        if (foundVowels == true) {
            var shift = 0
            for (i in occurVowels.indices ) {
                val center = centerVowels[i]
                val middle = center[0]
                val left = current[occurVowels[i] - 1]
                val right = current[occurVowels[i] + 1]
                // Two candidates: the middle vowel dropped, and the outer pair alone in reversed
                // order.
                val index = occurVowels[i] + shift

                // candidate 1

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$left$middle$right", "$left$right".toString() + ""))


                // candidate 2

                dictation.addCandidate(RandomUtil.replaceAt(current, index, "$left$middle$right", right.toString() + left.toString() + ""))

                shift++
            }
        }

        current = dictation.current
        //Fetch last word

        // Pattern VCV
        val occurBetweenVowels = ArrayList<Int>()
        // Positions and letters of each non-vowel that sits between two vowels.
        val middleConsonants = ArrayList<String>()
        var foundBetweenVowels = false
        for (i in 1 until current.length - 1) {
            val left = current[i - 1]
            val c = current[i]
            val right = current[i + 1]
            if (RandomUtil.isVowel(left) == true && RandomUtil.isVowel(right) == true && RandomUtil.isVowel(c) == false) {
                // consonant between two vowels
                occurBetweenVowels.add(i)
                middleConsonants.add("" + c)
                foundBetweenVowels = true
            }
        }

        if (foundBetweenVowels == true) {
            var shift = 0
            for (i in occurBetweenVowels.indices) {
                val c = middleConsonants[i]
                val ct = c[0]
                // current itself is rewritten, so each candidate keeps the earlier doublings, and
                // shift moves the index right by one per doubling already made. "potato" yields
                // "pottato", then "pottatto" at 4 + 1 = 5.
                val index = occurBetweenVowels[i] + shift

                // candidate 1: double the consonant, keeping earlier doublings

                val doubled = ct.toString() + ct
                current = RandomUtil.replaceAt(current, index, "" + ct, doubled)
                dictation.addCandidate(current)
                shift++
            }


        }

        // Restores the word, dropping the accumulated doublings before the letter rules below.
        current = dictation.current



        // Each rule tests the restored word, not the previous rule's result. These patterns are
        // plain letters, so the regex matches them literally and replaceFirst changes only the
        // first match.
        if (current.contains("uou")) {
            val regex = "uou"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("ou")
            dictation.addCandidate(result)
        }

        // "house" becomes "huouse".
        if (current.contains("ou")) {
            val regex = "ou"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("uou")
            dictation.addCandidate(result)
        }

        if (current.contains("eau")) {
            val regex = "eau"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("eu")
            dictation.addCandidate(result)
        }
        // "nation" becomes "nasion"; the sion rule below turns "vision" into "vitiion"... only
        // where the word holds sion, giving the reverse swap.
        if (current.contains("tion")) {
            val regex = "tion"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("sion")
            dictation.addCandidate(result)
        }

        if (current.contains("sion")) {
            val regex = "sion"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("tion")
            dictation.addCandidate(result)
        }
//                -E replace with I


        if (current.contains("e")) {
            // Only the first e changes: "tree" becomes "trie", while the ee rule below gives
            // "tri".
            val regex = "e"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("i")
            dictation.addCandidate(result)
        }

        //-EE replace with I

        if (current.contains("ee")) {
            val regex = "ee"

            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("i")
            dictation.addCandidate(result)
        }

        // Replace the first U with A
        if (current.contains("u")) {
            val regex = "u"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("a")
            dictation.addCandidate(result)
        }

        //Replace the first OO with U
        if (current.contains("oo")) {
            val regex = "oo"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("u")
            dictation.addCandidate(result)
        }

        //Replace the first I with EE
        if (current.contains("i")) {
            val regex = "i"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("ee")
            dictation.addCandidate(result)
        }

        // Replace the first L with LL

        if (current.contains("l")) {
            val regex = "l"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("ll")
            dictation.addCandidate(result)
        }

        //Replace C with K

        if (current.contains("c")) {
            val regex = "c"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("k")
            dictation.addCandidate(result)
        }

        // Replace F to V and v to f

        if (current.contains("f")) {
            // First f only; the v rule below uses String.replace, which changes every v.
            val regex = "f"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(current)
            val result = matcher.replaceFirst("v")
            dictation.addCandidate(result)
        }

        if (current.contains("v")) {

            // From here on String.replace substitutes every occurrence: "valve" becomes "falfe".
            val result = current.replace( "v", "f" )
            dictation.addCandidate(result)
        }


        if (current.contains("b")) {
            // Every b gains an m before it, and below every g gains an n.
            val result = current.replace( "b", "mb" )
            dictation.addCandidate(result)
        }

        if (current.contains("g")) {
            val result = current.replace( "g", "ng" )
            dictation.addCandidate(result)
        }

        if (current.contains("r")) {

            // Every r becomes l and, in the next rule, every l becomes r: "little" gives "rittre".
            val result = current.replace( "r", "l" )
            dictation.addCandidate(result)
        }

        if (current.contains("l")) {
            val result = current.replace( "l", "r" )
            dictation.addCandidate(result)
        }

        if (current.contains("p")) {
            val result = current.replace( "p", "b" )
            dictation.addCandidate(result)
        }

        if (current.contains("b")) {
            val result = current.replace( "b", "p" )
            dictation.addCandidate(result)
        }

        if (current.contains("t")) {
            // Every t becomes d ("little" gives "liddle") and below every d becomes t.
            val result = current.replace( "t", "d" )
            dictation.addCandidate(result)
        }

        if (current.contains("d")) {
            val result = current.replace( "d", "t" )
            dictation.addCandidate(result)
        }
        // When fewer than eight candidates exist, more are made by swapping two letters of the
        // same kind, both vowels or both non-vowels.
        if ((dictation.wrongs as ArrayList<*>).size < 8) {

// Generate fallacies by swapping two letters of the same kind
            val length = dictation.current.length
            var k = 0
            val vowels = dictation.current.count { RandomUtil.isVowel(it) }
            // A word such as "ab" has one vowel and one non-vowel, so no valid pair exists and the
            // loop is skipped; "cat" still allows swapping c and t.
            if (vowels < 2 && length - vowels < 2) k = length // no two letters of one kind: nothing to swap
            while (k < length) {
                val account = dictation.current.toCharArray()

                var x: Int
                var y: Int
                var holding: Char
                var exhausted: Boolean
                do {
                    // x is drawn with RandomUtil.nextInt(0, length - 1); the partner y is drawn
                    // the same way.
                    x = RandomUtil.nextInt( 0, length - 1 )
                    holding = account[x]

                    // Retry the partner up to nine times, then pick a new first letter
                    var attempts = 0
                    var retry: Boolean
                    do {
                        y = RandomUtil.nextInt( 0, length - 1 )
                        val partner = account[y]

                        // A partner is accepted only at a different position and of the same kind
                        // as the letter at x.
                        if ((x != y) && ((RandomUtil.isVowel(holding) && RandomUtil.isVowel(partner)) || (!RandomUtil.isVowel(holding) && !RandomUtil.isVowel(partner))))  retry = false

                        else  retry = true

                        // After nine draws of y the inner loop gives up and the outer loop picks a
                        // new x.
                        if ( ++attempts >= 9 ) {
                            exhausted = true
                            retry = false
                        } else {
                            exhausted = false
                        }
                    } while (retry)
                } while (exhausted)

                // Swaps the two letters in a copy of the word; the word in the builder is
                // unchanged.
                account[x] = account[y]
                account[y] = holding

                dictation.addCandidate(String(account))

                // Stops as soon as more than five candidates exist.
                if ((dictation.wrongs as ArrayList<*>).size > 5) break

                // At the last pass with fewer than four candidates, k is held back so the loop
                // keeps swapping.
                if (k == length - 1 && (dictation.wrongs as ArrayList<*>).size < 4) k--
                k++
            }
        }

        // The correct word always goes in slot 0 and the first three candidates in insertion order
        // fill slots 1 to 3, so pattern candidates are used before swaps.
        var words = arrayOf("", "", "", "")
        var truth  = BooleanArray(4)
        var status = BooleanArray(4)
        words[0] = dictation.current
        truth[0] = true
        meaning = dictation.meaning as String
        for (i in 1..3) { // Build the options
            words[i] = (dictation.wrongs as ArrayList<*>)[i - 1] as String
            truth[i] = false
        }
        // All status flags start false.
        options = RemoteConfigHelper.buildChoices(words, truth, status)
        val sentence = dictation.current
        val word = dictation.meaning as String
        val paraphrase = sentence + "... which means " + word

        prompt = paraphrase
        // Replaces the plain paraphrase so the word and its meaning are said three times, e.g.
        // "cat... which means animal. Repeating. cat... which means animal. Once more. ...".
        prompt = "$paraphrase. Repeating. $paraphrase. Once more. $paraphrase"
    }

    /**
     * QUEUE_FLUSH cuts off anything already playing or queued, so the latest call always wins.
     */
    fun speak(string: String){
        if (!muted) {
            speech?.speak(string, TextToSpeech.QUEUE_FLUSH, null)
            println("Speaking: $string")
        }
    }

    /**
     * Order matters: the views are found before setView, and builder and count are in place before
     * the next-question task starts at the end.
     */
    init {

        handler = QuizHandler(this, Looper.myLooper()!!, 1)
        // Inflated with no parent; the dialog receives it through setView.
        view = LayoutInflater.from(activity).inflate( R.layout.capital_cities_activity, null )
        optionGroup = view.findViewById<View>(R.id.radioGroup) as FrameLayout
        btnMark = view.findViewById<View>(R.id.btnMark) as Button
        txtPoints = view.findViewById<View>( R.id.txtPoints ) as TextView
        txtScore = view.findViewById<View>(R.id.txtScore) as TextView
        txtPoints.text = "Points: ${0}"
        questionView = view.findViewById<View>(R.id.txtQuestion) as TextView
        timerView = view.findViewById<View>(R.id.txtTime) as TextView
        setView( view )
        // The Finish button's listener is created with this quiz and the id 1.
        setNegativeButton(" Finish ", DialogActionListener(this, 1))
        applyDefaults()
        // The store keeps the parsed node list and, in mode 1, the parallel country lists.
        val store = WordBuilder(this, 9)
        builder = store
        when (mode) {
            1 -> {
                // In mode 1 the store's meaning holds the capitals and wrongs holds one VerseData
                // per country, added together, so index i in each refers to the same country.
                store.meaning = ArrayList<String>()
                try {

                    val inputStream: InputStream = activity.assets.open("capital_cities.xml")
                    val documentBuilder: DocumentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    val document: Document = documentBuilder.parse( inputStream )
                    document.getDocumentElement().normalize()
                    val nodes = document.getElementsByTagName("country")
                    store.data = nodes
                    // getElementsByTagName returns a list even when no element matches, in which
                    // case count is 0.
                    count = nodes?.length!!.toLong()
store.wrongs = ArrayList<VerseData>()
                    val allCountries = count

                    var p = 0L
                    while ( p < allCountries ) {
                        currentNode = (store.data as NodeList?)?.item(p.toInt())
                        val data = VerseData()
                        val alternatives = ArrayList<String>()

                        if (currentNode != null && currentNode!!.getNodeType() == Node.ELEMENT_NODE) {
                            val countryNode: Element = currentNode as Element
                            // Name and capital are the text of the first child; a missing element
                            // or empty text throws NullPointerException, which none of the catches
                            // below handle, so it leaves init.
                            val name = countryNode.getElementsByTagName("name").item(0).childNodes.item(0).nodeValue
                            val capital = countryNode.getElementsByTagName("capital").item(0).childNodes.item(0).nodeValue
                            // The others block is optional; without it the country's alternatives
                            // list stays empty.
                            if (countryNode.getElementsByTagName("others").length != 0) {
                                val others = countryNode.getElementsByTagName("others").item(0) as Element
                                val c = others.getElementsByTagName("other").length
                                val otherNodes = others.getElementsByTagName("other")

                                for (o in 0 until c) {
                                    alternatives.add(otherNodes.item(o).childNodes.item(0).nodeValue)
                                }
                            }
                            // text holds the country name, source its capital and entries the
                            // alternative answers.
                            data.text = name
                            data.source = capital
                            (store.meaning as ArrayList<String>).add(capital )
                            data.entries = alternatives
                            (store.wrongs as ArrayList<VerseData>).add(data)
                        }

                        p++
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: ParserConfigurationException) {
                    e.printStackTrace()
                } catch (e: SAXException) {
                    e.printStackTrace()
                }
            }

            // Mode 3 only stores the nodes and their count; each word and meaning is read per
            // question in generateQuestion.
            3 -> try {
                val inputStream: InputStream = activity.assets.open("dictation.xml")
                val documentBuilder: DocumentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                val document: Document = documentBuilder.parse(inputStream)
                document.documentElement.normalize()
                val nodes = document.getElementsByTagName("dictation")
                store.data = nodes
                count = nodes?.length!!.toLong()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ParserConfigurationException) {
                e.printStackTrace()
            } catch (e: SAXException) {
                e.printStackTrace()
            }
        }
        // The mark button's listener is created with this quiz and the id 10.
        btnMark.setOnClickListener(ActivityClickListener( this, 10))

        // Started last, after the store, count and views have been set up.
        NextQuestionTask(this, 2).start()
    }
}

// The word store's members under the names this game uses
private var WordBuilder.owner: Any? get() = listener; set(value) { listener = value }
/**
 * Holds the node list on the store and the chosen word on each per-question builder.
 */
private var WordBuilder.data: Any? get() = testWord; set(value) { testWord = value }
/**
 * generateQuestion reads the word back through this getter after setting data.
 */
private val WordBuilder.current: String get() = getTestWord()
/**
 * Holds the list of capitals on the mode 1 store and a single meaning on a per-question builder,
 * which generateQuestion casts to String.
 */
private var WordBuilder.meaning: Any? get() = wordSet; set(value) { wordSet = value }
/**
 * Holds VerseData entries on the mode 1 store; on a per-question builder generateQuestion casts it
 * to an ArrayList of candidate strings.
 */
private var WordBuilder.wrongs: Any? get() = wordList; set(value) { wordList = value }
private fun WordBuilder.readText(node: Node): String = getNodeText(node)
/**
 * generateQuestion sends every misspelling through this call, in the order the pattern blocks
 * produce them.
 */
private fun WordBuilder.addCandidate(candidate: String) = addWord(candidate)
