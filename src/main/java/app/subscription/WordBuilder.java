/*
 * Five untyped fields whose meaning depends on the constructor used: fragment animation cancel
 * state, a word list, a reCAPTCHA task cache, a set tracker with a callback, or the Room DAO for
 * study subscriptions; build assembles an Execution from them. Each method casts the fields to the
 * types its own constructor stored, so it works only on an instance built that way.
 */
package app.subscription;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.AnimationInfo;
import androidx.room.RoomDatabase;

import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.settings.RecaptchaFallback;
import app.settings.RecaptchaExecuteContinuation;

import x8.ApplicationExitInfo;
import x8.Execution;
import x8.ExceptionInfo;
import x8.Signal;

public final class WordBuilder implements CancellationSignal.OnCancelListener, SubscriptionDao {
    public Object wordSet;
    public Object wordList;
    public Object listener;
    public Object testWord;
    public Object word;

    /**
     * Animation cancel setup: the view goes in testWord, its container in word, the animation info
     * in wordSet and the operation in wordList, which is where onCancel reads them.
     */
    public WordBuilder(View view, ViewGroup viewGroup, AnimationInfo animationInfo, DefaultSpecialEffectsController controller, SpecialEffectsController.Operation operation) {
        this.listener = controller;
        this.testWord = view;
        this.word = viewGroup;
        this.wordSet = animationInfo;
        this.wordList = operation;
    }

    /**
     * A null testWord raises Kotlin's uninitialized-property exception; the throw null after that
     * call is never reached.
     */
    public final String getTestWord() {
        String value = (String) this.testWord;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("testWord");
        throw null;
    }

    /**
     * Needs word to hold the current String and wordList to be an ArrayList. A candidate equal to
     * the current word or already listed is dropped, then checked again once trimmed, so only new
     * trimmed words are appended.
     */
    public final void addWord(String candidate) {
        boolean isBlank;
        String currentWord = (String) this.word;
        if (currentWord != null) {
            if (!currentWord.contentEquals(candidate) && !((ArrayList) this.wordList).contains(candidate)) {
                ArrayList words = (ArrayList) this.wordList;
                // Trim leading and trailing characters up to and including the space.
                int length = candidate.length() - 1;
                // i moves forward, and then length moves back, past characters at or below code
                // 32. For "  ab " this ends at i = 2 and length = 3, giving "ab".
                int i = 0;
                boolean startFound = false;
                while (i <= length) {
                    if (Intrinsics.compare(candidate.charAt(!startFound ? i : length), 32) <= 0) {
                        isBlank = true;
                    } else {
                        isBlank = false;
                    }
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            i++;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        length--;
                    }
                }
                String trimmed = candidate.subSequence(i, length + 1).toString();
                // the word is stored trimmed, so it is checked trimmed as well
                if (!currentWord.contentEquals(trimmed) && !words.contains(trimmed)) {
                    words.add(trimmed);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wordd");
            throw null;
        }
    }

    /**
     * Clears the view's animation, ends its container's transition for that view, and then marks
     * the special effect complete.
     */
    @Override
    public final void onCancel() {
        ((View) this.testWord).clearAnimation();
        ((ViewGroup) this.word).endViewTransition((View) this.testWord);
        ((AnimationInfo) this.wordSet).completeSpecialEffect();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + ((SpecialEffectsController.Operation) this.wordList) + " has been cancelled.");
        }
    }

    /**
     * testWord maps keys to cached Tasks, and the key becomes "*" when zzah.zzc(key) holds. A
     * cached task is reused unless forceRefresh is true; otherwise a new one is requested from the
     * FirebaseAuth in wordList and chained through RecaptchaConfigContinuation. Either way,
     * RecaptchaExecuteContinuation runs the action next. forceRefresh is unboxed, so it must not
     * be null.
     */
    public final Task getRecaptchaTask(String key, Boolean forceRefresh, RecaptchaAction recaptchaAction) {
        if (zzah.zzc(key)) {
            key = "*";
        }
        Task task = (Task) ((Map) this.testWord).get(key);
        if (forceRefresh.booleanValue() || task == null) {
            if (zzah.zzc(key)) {
                key = "*";
            }
            if (forceRefresh.booleanValue() || (task = (Task) ((Map) this.testWord).get(key)) == null) {
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.wordList;
                task = firebaseAuth.e.zza(firebaseAuth.i, "RECAPTCHA_ENTERPRISE").continueWithTask(new n8.RecaptchaConfigContinuation(this, key));
            }
        }
        return task.continueWithTask(new RecaptchaExecuteContinuation(recaptchaAction));
    }

    /**
     * Prints and returns the value of the first child of the first matching element; both the
     * element and that child must exist.
     */
    public static String readElementText(String elementName, Element parentElement) {
        String value = parentElement.getElementsByTagName(elementName).item(0).getChildNodes().item(0).getNodeValue();
        System.out.println((Object) value);
        return value;
    }

    public final String getNodeText(Node node) {
        String value = node.getChildNodes().item(0).getNodeValue();
        return value;
    }

    /**
     * Fires the testWord callback with listener only when the add is new and the three sets
     * together then hold exactly one item. Starting from all empty, the first add fires, a second
     * add does not, and a duplicate add never fires.
     */
    public final void addAndNotify(Set tasks, Object task) {
        if (tasks.add(task) && ((Set) this.wordSet).size() + ((Set) this.word).size() + ((Set) this.wordList).size() == 1) {
            ((Function1) this.testWord).invoke((Function0) this.listener);
        }
    }

    /**
     * Only signal (wordList) and binaries (listener) are required; when both are null the message
     * ends in " signal binaries".
     */
    public final Execution build() {
        Signal wordList = (Signal) this.wordList;
        if (wordList != null) {
            List binaries = (List) this.listener;
            if (binaries != null) {
                return new Execution((List) this.testWord, (ExceptionInfo) this.word, (ApplicationExitInfo) this.wordSet, (Signal) wordList, (List) binaries);
            }
        }
        StringBuilder sb = new StringBuilder();
        if (((Signal) this.wordList) == null) {
            sb.append(" signal");
        }
        if (((List) this.listener) == null) {
            sb.append(" binaries");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }

    /**
     * Set-tracker setup: the callback goes in testWord and three insertion-ordered sets go in
     * word, wordSet and wordList.
     */
    public WordBuilder(Function1 owner) {
        this.testWord = owner;
        this.word = new LinkedHashSet<>();
        this.wordSet = new LinkedHashSet<>();
        this.wordList = new LinkedHashSet<>();
        this.listener = new p.d_2(this, 8);
    }

    /**
     * Room setup: the database goes in testWord, the converters in wordSet, and the insert, update
     * and delete adapters in word, wordList and listener; SubscriptionTask reads testWord, word
     * and wordList.
     */
    public WordBuilder(RoomDatabase database) {
        this.wordSet = new SubscriptionConverters();
        this.testWord = database;
        this.word = new SubscriptionInsertAdapter(this, database);
        this.wordList = new SubscriptionUpdateAdapter(this, database);
        this.listener = new SubscriptionDeleteAdapter(this, database);
    }

    /**
     * Mode 9 stores a four-slot String array in word; any other mode stores an empty ArrayList in
     * wordList for addWord. The other fields stay null.
     */
    public WordBuilder(db.DictationQuiz owner, int mode) {
        if (mode != 9) {
            this.listener = owner;
            this.wordList = new ArrayList<>();
            return;
        }
        this.listener = owner;
        this.word = new String[]{"", "", "", ""};
    }

    /**
     * reCAPTCHA setup: an empty task map goes in testWord, the source app in wordSet and the
     * FirebaseAuth in wordList.
     */
    public WordBuilder(e8.FirebaseApp source, FirebaseAuth firebaseAuth) {
        RecaptchaFallback fallback = new RecaptchaFallback(6);
        this.testWord = new HashMap<>();
        this.wordSet = source;
        this.wordList = firebaseAuth;
        this.listener = fallback;
    }

    // Room DAO of study_subscriptions: the statements of SubscriptionTask run off the main thread
    @Override
    public final Object insert(StudySubscription subscription, Continuation continuation) {
        // Operation 0 selects the transactional insert.
        return SubscriptionDaoKt.runSubscriptionTask(new SubscriptionTask(this, subscription, 0), continuation);
    }

    @Override
    public final Object update(StudySubscription subscription, Continuation continuation) {
        // Operation 1 selects the update.
        return SubscriptionDaoKt.runSubscriptionTask(new SubscriptionTask(this, subscription, 1), continuation);
    }
}
