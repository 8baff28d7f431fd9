/*
 * Runs one of three background jobs on its own thread, picked by the task type given at
 * construction. Type 0 sends a GET ping built from a string map and only logs the outcome. Type 1
 * sleeps for the activity's delay and then posts message 1 to its background handler. Any other
 * type fills the next question of a DictationQuiz and posts an empty message to the quiz's
 * handler. The payload is cast to the type each job expects, so the type and payload must match,
 * or run throws ClassCastException on this thread.
 */
package app.task;

import android.net.TrafficStats;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.subscription.WordBuilder;
import app.settings.RemoteConfigHelper;
import models.Question;
import db.VerseData;
import db.DictationQuiz;
import db.MathQuestion;
import text.StringFormat;
import validation.RandomUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ke.co.myfuture.activities.EntryActivity;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class BackgroundTask extends Thread {
    /**
     * Selects the job in run: 0 is the ping, 1 is the delayed signal, and any other value builds a
     * quiz question.
     */
    public final int taskType;
    public final Object payload;

    public BackgroundTask(Object payload, int type) {
        super();
        this.taskType = type;
        this.payload = payload;
    }

    /**
     * Shortcut for the ping job. Every key and value of the map must be a String, because run
     * casts both when it builds the query.
     */
    public BackgroundTask(HashMap map) {
        super();
        this.taskType = 0;
        this.payload = map;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        // Starts at 1 and is reused by the option loops in the math and country branches. Those
        // loops begin at slot 1 because slot 0 holds the correct answer.
        int i = 1;
        switch (this.taskType) {
            case 0: {
                // Pings the ad endpoint with the given parameters; failures are only logged
                Map map = (Map) payload;
                Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                for (String key : (Set<String>) map.keySet()) {
                    // appendQueryParameter encodes each key and value, so values with spaces or
                    // ampersands stay intact.
                    builder.appendQueryParameter(key, (String) map.get(key));
                }
                String url = builder.build().toString();
                try {
                    // Tags this thread's sockets so the traffic counts under that tag. The finally
                    // below clears the tag even when the request fails.
                    TrafficStats.setThreadStatsTag(263);
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // getResponseCode sends the request. The body is never read; only the
                        // status matters.
                        int code = connection.getResponseCode();
                        // Any status outside 200 to 299 logs a warning. For example, 204 is
                        // silent, while 199 and 404 each log one line. Nothing is retried or
                        // returned.
                        if (code >= 200) {
                            if (!(code < 300)) {
                                String tag = "HttpUrlPinger";
                                String string = new StringBuilder(65 + (String.valueOf(url).length())).append("Received non-success response code ").append(code).append(" from pinging URL: ").append(url).toString();
                                Log.w(tag, string);
                            }
                        } else {
                            String tag = "HttpUrlPinger";
                            String string = new StringBuilder(65 + (String.valueOf(url).length())).append("Received non-success response code ").append(code).append(" from pinging URL: ").append(url).toString();
                            Log.w(tag, string);
                        }
                    } finally {
                        // Runs whether reading the status succeeded or threw, so the connection is
                        // released before the outer catches log.
                        connection.disconnect();
                    }
                } catch (IndexOutOfBoundsException ex) {
                    // Each failure kind is logged with the URL and its message and then swallowed,
                    // so a failed ping never ends run with an exception.
                    String message = ex.getMessage();
                    Log.w("HttpUrlPinger", new StringBuilder(32 + (String.valueOf(url).length()) + (String.valueOf(message).length())).append("Error while parsing ping URL: ").append(url).append(". ").append(message).toString(), ex);
                } catch (IOException ex) {
                    String message = ex.getMessage();
                    Log.w("HttpUrlPinger", new StringBuilder(27 + (String.valueOf(url).length()) + (String.valueOf(message).length())).append("Error while pinging URL: ").append(url).append(". ").append(message).toString(), ex);
                } catch (RuntimeException ex) {
                    String message = ex.getMessage();
                    Log.w("HttpUrlPinger", new StringBuilder(27 + (String.valueOf(url).length()) + (String.valueOf(message).length())).append("Error while pinging URL: ").append(url).append(". ").append(message).toString(), ex);
                } finally {
                    TrafficStats.clearThreadStatsTag();
                }
                return;
            }
            case 1:
                try {
                    System.out.println("In thread");
                    // Blocks this worker thread, not the caller, for delayMillis before
                    // signalling.
                    Thread.sleep((long) (((EntryActivity) payload).delayMillis));
                    Handler handler = ((EntryActivity) payload).backgroundHandler;
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    // After an interrupt the message is never sent, so the activity gets no
                    // signal.
                    e.printStackTrace();
                }
                return;
            default: {
                DictationQuiz dictationQuiz = (DictationQuiz) payload;
                // Default time limit. The math branch raises it to 40 seconds and the XML-question
                // branch to 90, while the country and mode 3 branches keep 30.
                dictationQuiz.timeLeft = 30;
                int mode = dictationQuiz.mode;
                int optionIndex = 2;
                if (mode == 2) {
                    dictationQuiz.timeLeft = 40;
                    MathQuestion mathQuestion = new MathQuestion();
                    // Maps 1 to addition, 2 to division, 3 to subtraction and 4 to multiplication.
                    // Any other return leaves the question unset.
                    int kind = RandomUtil.random(1, 4);
                    if (kind != 1) {
                        if (kind != 2) {
                            if (kind != 3) {
                                if (kind == 4) {
                                    mathQuestion.multiplication();
                                }
                            } else {
                                mathQuestion.subtraction();
                            }
                        } else {
                            mathQuestion.division();
                        }
                    } else {
                        mathQuestion.addition();
                    }
                    dictationQuiz.meaning = StringFormat.concat("  ", mathQuestion.expression);
                    String[] options = {"", "", "", ""};
                    boolean[] correctFlags = new boolean[4];
                    boolean[] selectedFlags = new boolean[4];
                    // The correct answer sits in slot 0, and choices[0..2] fill slots 1 to 3. This
                    // code does not reorder the slots.
                    options[0] = "" + mathQuestion.answer;
                    correctFlags[0] = true;
                    for (; i < 4; i++) {
                        options[i] = "" + mathQuestion.choices[i - 1];
                        correctFlags[i] = false;
                    }
                    // The three parallel arrays pair each option text with its correct flag and
                    // with a selected flag that starts false.
                    dictationQuiz.options = RemoteConfigHelper.buildChoices(options, correctFlags, selectedFlags);
                    dictationQuiz.prompt = mathQuestion.first + " " + mathQuestion.operation + " " + mathQuestion.second;
                } else if (mode == 1) {
                    WordBuilder wordBuilder = dictationQuiz.builder;
                    ArrayList cities = new ArrayList<>();
                    ArrayList allCities = (ArrayList) wordBuilder.wordSet;
                    // cities is a copy, so removing the country's own capital below leaves wordSet
                    // unchanged for later questions.
                    for (String city : (ArrayList<String>) allCities) {
                        cities.add(city);
                    }
                    if (((DictationQuiz) wordBuilder.listener).usedIndices.size() == ((DictationQuiz) wordBuilder.listener).count) {
                        ((DictationQuiz) wordBuilder.listener).usedIndices.clear(); // every country has been asked: start a new round
                    }
                    // Pick a country whose index has not been used yet
                    long index;
                    do {
                        // Indices are Long values, so the contains check on the next line compares
                        // them against the Longs stored in usedIndices.
                        index = RandomUtil.randomLong(((DictationQuiz) wordBuilder.listener).count - 1L);
                    } while (((DictationQuiz) wordBuilder.listener).usedIndices.contains(index));
                    ((DictationQuiz) wordBuilder.listener).usedIndices.add(index);
                    ArrayList countries = (ArrayList) wordBuilder.wordList;
                    int countryIndex = (int) index;
                    VerseData country = (VerseData) countries.get(countryIndex);
                    // Removes the entry at the country's index from the copied city list, so the
                    // country's own capital cannot be drawn as a wrong option. This relies on
                    // wordSet and wordList sharing one order.
                    cities.remove(countryIndex);
                    int size = cities.size();
                    String[] options = {"", "", "", ""};
                    // options is stored on the builder before it is filled, so words below and
                    // choices in the later read all refer to this same array.
                    wordBuilder.word = options;
                    options[0] = country.source;
                    ArrayList otherCities = country.entries;
                    // If the country has alternatives, slot 1 gets one random entry and the random
                    // fill covers slots 2 and 3. With none, the fill starts at slot 1 and supplies
                    // three cities.
                    if (otherCities.size() != 0) {
                        String[] words = (String[]) wordBuilder.word;
                        Object otherCity = otherCities.get(RandomUtil.random(0, otherCities.size() - 1));
                        words[1] = (String) otherCity;
                    } else {
                        optionIndex = 1;
                    }
                    // Fill the remaining options with distinct random cities
                    ArrayList usedCities = new ArrayList<>();
                    for (; optionIndex < 4; optionIndex++) {
                        int cityIndex;
                        do {
                            // Redraws until the city text is new. This needs at least as many
                            // distinct remaining cities as there are slots to fill, otherwise the
                            // loop does not end.
                            cityIndex = RandomUtil.random(0, size - 1);
                        } while (usedCities.contains(cities.get(cityIndex)));
                        String[] words = (String[]) wordBuilder.word;
                        Object city = cities.get(cityIndex);
                        words[optionIndex] = (String) city;
                        usedCities.add(cities.get(cityIndex));
                    }
                    boolean[] correctFlags = new boolean[4];
                    boolean[] selectedFlags = new boolean[4];
                    WordBuilder currentBuilder = dictationQuiz.builder;
                    String[] choices = (String[]) currentBuilder.word;
                    correctFlags[0] = true;
                    for (; i < 4; i++) {
                        correctFlags[i] = false;
                    }
                    dictationQuiz.options = RemoteConfigHelper.buildChoices(choices, correctFlags, selectedFlags);
                    dictationQuiz.meaning = StringFormat.concat("The capital city of ", country.text, " is:");
                    dictationQuiz.prompt = StringFormat.concat("The capital city of ", country.text, " is?");
                } else if (mode == 3) {
                    // Mode 3 builds its own question inside DictationQuiz, and the handler message
                    // below is still sent afterwards.
                    dictationQuiz.generateQuestion();
                } else {
                    dictationQuiz.timeLeft = 90;
                    WordBuilder wordBuilder = dictationQuiz.builder;
                    Question question;
                    try {
                        question = new Question();
                        System.out.println("[][][][][][]]][][[][][][][[][][][][][]]]][][][][][][][][[][][][][][][][][][][][][][][][][][][][][][][][][][]");
                        int index;
                        ArrayList usedIndices;
                        long usedKey;
                        do {
                            index = RandomUtil.random(0, (int) ((DictationQuiz) wordBuilder.listener).count - 1);
                            usedIndices = ((DictationQuiz) wordBuilder.listener).usedIndices;
                            // Widened to long so that contains finds the Long values added at the
                            // next step; an Integer would never equal a stored Long.
                            usedKey = index;
                        } while (usedIndices.contains(usedKey));
                        ((DictationQuiz) wordBuilder.listener).usedIndices.add(Long.valueOf(usedKey));
                        NodeList elements = (NodeList) wordBuilder.testWord;
                        Node node = elements.item(index);
                        // A node that is not an element, such as text between tags, leaves the
                        // question empty. The quiz still receives its empty text and choices.
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            Element element = (Element) node;
                            String[] texts = {"", "", "", ""};
                            boolean[] correctFlags = new boolean[4];
                            boolean[] selectedFlags = new boolean[4];
                            question.text = WordBuilder.readElementText("question", element);
                            texts[0] = WordBuilder.readElementText("right", element);
                            correctFlags[0] = true;
                            // Each question element needs at least three wrong children. For a
                            // missing one, item returns null, and that null is passed to
                            // getNodeText.
                            Node wrong1 = element.getElementsByTagName("wrong").item(0);
                            texts[1] = wordBuilder.getNodeText(wrong1);
                            Node wrong2 = element.getElementsByTagName("wrong").item(1);
                            texts[2] = wordBuilder.getNodeText(wrong2);
                            Node wrong3 = element.getElementsByTagName("wrong").item(2);
                            texts[3] = wordBuilder.getNodeText(wrong3);
                            for (int j = 0; j < 4; j++) {
                                selectedFlags[j] = false;
                                if (j != 0) {
                                    correctFlags[j] = false;
                                }
                            }
                            question.choices = RemoteConfigHelper.buildChoices(texts, correctFlags, selectedFlags);
                        }
                    } catch (Exception e) {
                        // Any failure while reading, such as a bad index or a null node, is
                        // printed and replaced by an empty Question.
                        e.printStackTrace();
                        question = new Question(); // nothing read: an empty question goes out, so the game goes on
                    }
                    dictationQuiz.options = question.getChoices();
                    dictationQuiz.prompt = dictationQuiz.meaning = question.text;
                }
                // Posting to the quiz's handler hands the filled fields over to that handler's
                // thread. Every branch of the default job ends here.
                Handler handler = dictationQuiz.handler;
                // new Message() carries what 0 and no data, so the receiver must read the quiz
                // fields directly.
                handler.sendMessage(new Message());
                return;
            }
        }
    }
}
