/*
 * Groups many small, unrelated helpers into one class whose two untyped fields, value and extra,
 * are cast differently depending on which constructor built the holder and on kind. Callers must
 * only invoke methods that match that construction: the run-token methods expect value to be a
 * lock object and extra a map from WorkGenerationalId to RunToken, as kind 7 sets up, while get
 * under kind 2 expects value to be an AtomicReference to a ThreadMap. Per-thread values are read
 * without locking through that reference and written under the extra lock. Other roles wrap an
 * EditText's emoji helper, run Room queries and inserts on a database held in value, parse a
 * question passage from XML text and build kind-specific strings.
 */
package app.core2;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.parcel.PublicKeyCredentialCreationOptions;

import app.settings.SettingsHost;
import app.settings.TimedValue;

import models.ChoiceGroupList;
import models.Passage;
import models.Question;
import models.QuestionBase;

import kotlin.jvm.internal.Intrinsics;

import backend.BackendRegistry;
import backend.ContextFactory;
import chain.ChainLink;
import kotlin.collections.CollectionsKt;
import config.ConfigSource;
import crash.MarkerFileStore;
import app.rollout.RandomUtil;
import descriptor.FieldInfo;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import androidx.core.graphics.Insets;
import javax.inject.Provider;
import json.ObjectFactory;
import options.OptionPair;
import pool.ObjectPool;
import com.google.firebase.encoders.proto.Protobuf;
import proto.ProtobufImpl;
import range.RangeBound;
import res.StyleableArrays;
import sink.Sink;
import store.ValueStore;
import tasks.TaskCallback;
import text.StringFormat;
import threads.ThreadMap;
import threads.ThreadMaps;
import work.RunToken;

public final class TaggedHolder implements Factory, com.google.android.gms.common.api.internal.RemoteCall, ObjectFactory {
    // Selects which of the roles below this holder plays.
    public final int kind;
    /**
     * Its type depends on the role, and each method casts value and extra to what its role
     * expects.
     */
    public Object value;
    public Object extra;

    /**
     * Emoji role (kind 1): value is the EditText and extra the EmojiEditTextHelper that
     * wrapKeyListener, readAttributes and wrapInputConnection use.
     */
    public TaggedHolder(EditText a) {
        this.kind = 1;
        this.value = a;
        this.extra = new EmojiEditTextHelper(a, false);
    }

    /**
     * Kind 6 pairs the database with an identity-based set. Any other kind pairs it with an
     * adapter built on this holder, which runInTransaction casts to EntityInsertionAdapter.
     */
    public TaggedHolder(RoomDatabase a, int i){
        this.kind = i;
        switch (i) {
            case 6: {
                Intrinsics.checkNotNullParameter(a, "database");
                this.value = a;
                // Identity semantics mean two equal but distinct objects are both kept.
                this.extra = Collections.newSetFromMap(new IdentityHashMap());
                Intrinsics.checkNotNullExpressionValue(extra, "newSetFromMap(IdentityHashMap())");
                break;
            }
            default: {
                this.value = a;
                this.extra = new RowInsertAdapter(this, a, 1);
            }
        }
    }

    public TaggedHolder(int i, Object a, Object b){
        this.kind = i;
        this.value = a;
        this.extra = b;
    }

    /**
     * Leaves extra null. build treats a null map as empty, and putValue creates the map on first
     * use.
     */
    public TaggedHolder(Object extra, int i){
        this.kind = i;
        this.value = extra;
        this.extra = null;
    }

    /**
     * The arguments are swapped: the first becomes extra and the second becomes value.
     */
    public TaggedHolder(Object a, Object b, int i){
        this.kind = i;
        this.value = b;
        this.extra = a;
    }

    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 4: {
                this.value = new ObjectPool();
                this.extra = new ValueStore();
                break;
            }
            case 11: {
                this.value = Boolean.FALSE;
                break;
            }
            // Run-token registry: value is the lock object, and extra is the LinkedHashMap used by
            // getOrCreate, removeById, removeByWorkSpecId and containsKey2.
            case 7: {
                this.value = new Object();
                this.extra = new LinkedHashMap();
                break;
            }
            case 8:
            case 9:
            case 19: {
                // these kinds start with both fields empty
                break;
            }
            // Any other kind, kind 2 included, becomes a per-thread store: value is an
            // AtomicReference starting at ThreadMaps.EMPTY, and extra is the lock that
            // setThreadValue takes.
            default: {
                this.value = new AtomicReference<>(ThreadMaps.EMPTY);
                this.extra = new Object();
            }
        }
    }

    /**
     * Kind 12 is a toString helper. extra is the described object, whose simple class name leads
     * the output, and value collects the strings added by addPair.
     */
    public TaggedHolder(Object object) {
        this.kind = 12;

        // A null object is rejected before any field is set.
        Preconditions.checkNotNull(object);
        this.extra = object;
        this.value = new ArrayList();
    }

    public TaggedHolder(ChainLink a, Sink b) {
        this.kind = 3;
        this.value = a;
        this.extra = b;
    }

    public TaggedHolder(OptionPair a){
        this.kind = 11;
        this.value = Boolean.FALSE;
        OptionPair defaults = OptionPair.DEFAULT;
        // getClass() throws NullPointerException on a null pair before its fields are read.
        a.getClass();
        this.value = a.first;
        this.extra = a.second;
    }

    public TaggedHolder(RangeBound a, RangeBound b) {
        this.kind = 15;
        // Both getClass() calls act as null checks on the bounds.
        a.getClass();
        b.getClass();
        boolean z = 0.0f <= 0.0f;
        if(!z) throw new IllegalArgumentException();
        this.value = a;
        this.extra = b;
    }

    public TaggedHolder(ConfigSource a){
        this.kind = 21;
        // A synchronized HashMap lets several threads use extra without outside locking.
        this.extra = Collections.synchronizedMap(new HashMap());
        value = a;
    }

    /**
     * Appends "name=value" to the kind 12 list, in call order and keeping duplicates. For example,
     * addPair(3, "size") adds "size=3", and a null object is rendered as "null".
     */
    public final void addPair(Object object, String str){
        String s = str + "=" + String.valueOf(object);
        ((List<String>) this.value).add(s);
    }

    @Override
    public final void accept(Object object, Object object2){
        com.google.android.gms.common.internal.GmsClient client = (zzp) object;
        TaskCompletionSource source = (TaskCompletionSource) object2;
        TaskCallback callback = new TaskCallback(source);
        ((zzs) client.getService()).zzc(callback, (PublicKeyCredentialCreationOptions) extra);
    }

    /**
     * Copies extra into a fresh unmodifiable map, so later changes to extra do not reach the built
     * FieldInfo. A null extra yields an empty map.
     */
    public final FieldInfo build() {
        return new FieldInfo(
                (String) value,
                (((Map) extra) == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>((Map) extra)))
        );
    }


    /**
     * Runs under the same value lock that every other token-map method takes.
     */
    public final boolean containsKey2(WorkGenerationalId key) {
        boolean containsKey;
        synchronized (value) {
            containsKey = ((Map) this.extra).containsKey(key);
        }
        return containsKey;
    }

    /**
     * Creates an empty file named by value inside the store's rootDir. An existing file is left as
     * it is, and I/O errors are logged rather than thrown.
     */
    public final void createMarkerFile() {
        try {
            MarkerFileStore store = (MarkerFileStore) this.extra;
            String name = (String) this.value;
            store.getClass();
            new File((File) store.rootDir, name).createNewFile();
        } catch (final IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) this.value, e);
        }
    }

    /**
     * Number key listeners are returned unchanged; any other listener is wrapped by the emoji
     * helper.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener instanceof NumberKeyListener ? keyListener : ((EmojiEditTextHelper) this.extra).getKeyListener(keyListener);
    }

    /**
     * Returns the long_value stored for key, or null when no row matches or the column holds null.
     */
    public final Long getLongPreference(String key) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        ((RoomDatabase) value).assertNotMainThread();
        final Cursor cursor = RandomUtil.query((RoomDatabase) value, query);
        try {
            Long result = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getLong(0);
            }
            return result;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the value of the node's first child, which for an element holding plain text is that
     * text.
     */
    public final String getNodeText(Node node) {
        return node.getChildNodes().item(0).getNodeValue();
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2 : {
                ThreadMap map = ((ThreadMap)((AtomicReference)this.value).get());
                long l = Thread.currentThread().getId();
                final int index = map.indexOf(l);
                return index >= 0 ? map.values[index] : null;
            }
            default : {
                return new BackendRegistry((Context) ((Provider) this.value).get(), (ContextFactory) ((Provider) this.extra).get());
            }
        }
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 22 : throw new json.JsonIOException((String) value);
            default : {
                Type type2 = (Type) this.value;
                if (!(type2 instanceof ParameterizedType)) {
                    throw new json.JsonIOException("Invalid EnumSet type: " + ((Type) this.value).toString());
                }
                type2 = ((ParameterizedType) type2).getActualTypeArguments()[0];
                if (!(type2 instanceof Class)) {
                    throw new json.JsonIOException("Invalid EnumSet type: " + ((Type) this.value).toString());
                }
                return EnumSet.noneOf((Class) type2);
            }
        }
    }

    /**
     * Reads boolean attribute 14 of StyleableArrays.editText, defaulting to true when it is
     * absent, and passes it to the helper's setEnabled.
     */
    public final void readAttributes(AttributeSet attributeSet, int i) {
        final EditText editText = (EditText) this.value;
        final TypedArray obtainStyledAttributes = editText.getContext().obtainStyledAttributes(attributeSet, StyleableArrays.editText, i, 0);
        boolean b = true;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                b = obtainStyledAttributes.getBoolean(14, true);
            }
        }
        finally {
            // Recycling in finally returns the TypedArray even if reading fails, and does so
            // before the helper is touched.
            obtainStyledAttributes.recycle();
        }
        ((EmojiEditTextHelper) this.extra).setEnabled(b);
    }

    /**
     * A null connection passes through as null; any other connection is wrapped by the helper.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper b = (EmojiEditTextHelper) this.extra;
        return (inputConnection == null) ? null : b.onCreateInputConnection(inputConnection, editorInfo);
    }

    /**
     * Parses value as XML. The first comprehension element's text becomes the passage text, and
     * each element child of the first questions element becomes a question with four choices. Any
     * failure, including a missing tag, is printed and returns null instead of throwing.
     */
    public final Passage parseQuestions() {
        try {
            final InputSource inputSource = new InputSource(new StringReader((String) this.value));
            final DocumentBuilderFactory instance = DocumentBuilderFactory.newInstance();
            try {
                // Turning off external entities stops the parser from loading outside resources
                // named in the text.
                instance.setFeature("http://xml.org/sax/features/external-general-entities", false);
                instance.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (final ParserConfigurationException ignored) {
                // the parser may not support these features
            }
            DocumentBuilder documentBuilder = instance.newDocumentBuilder();
            final Document parse = documentBuilder.parse(inputSource);
            final Element documentElement = parse.getDocumentElement();
            documentElement.normalize();
            final String text = getNodeText(documentElement.getElementsByTagName("comprehension").item(0));
            final NodeList childNodes = documentElement.getElementsByTagName("questions").item(0).getChildNodes();
            final ArrayList list = new ArrayList();
            for (int i = 0; i < childNodes.getLength(); ++i) {
                final Node item = childNodes.item(i);
                // Type 1 is Node.ELEMENT_NODE, so whitespace text between question elements is
                // skipped.
                if (item.getNodeType() == 1) {
                    final Element element = (Element) item;
                    final QuestionBase question = new Question();
                    // The arrays are parallel by index: choices[j] pairs with answers[j], which
                    // marks the correct choice, and with matched[j].
                    String[] choices = new String[4];
                    boolean[] answers = new boolean[4];
                    boolean[] matched = new boolean[4];
                    question.text = getNodeText(element.getElementsByTagName("quest").item(0));
                    // The right answer always lands at index 0, followed by the first three wrong
                    // entries.
                    choices[0] = getNodeText(element.getElementsByTagName("right").item(0));
                    answers[0] = true;
                    choices[1] = getNodeText(element.getElementsByTagName("wrong").item(0));
                    choices[2] = getNodeText(element.getElementsByTagName("wrong").item(1));
                    choices[3] = getNodeText(element.getElementsByTagName("wrong").item(2));
                    // Only index 0 stays marked correct, and every matched flag starts false.
                    for (int j = 0; j < 4; ++j) {
                        matched[j] = false;
                        if(j != 0) answers[j] = false;
                    }
                    ((Question) question).choices = new ChoiceGroupList(choices, answers, matched);
                    list.add(question);
                }
            }
            return new Passage(text, list);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Finds the tokens for every generation of this work spec id, removes them and returns them in
     * map order; an id with no tokens gives an empty list. Matches are gathered first and removed
     * afterwards, because removing while iterating a map such as kind 7's LinkedHashMap throws
     * ConcurrentModificationException.
     */
    public final List removeByWorkSpecId(String s) {
        Intrinsics.checkNotNullParameter((Object) s, "workSpecId");
        final List result;
        synchronized (value) {
            final Map tokens = (Map) this.extra;
            final LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (final Map.Entry entry : (Set<Map.Entry>) tokens.entrySet()) {
                if (Intrinsics.areEqual(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), s)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (final WorkGenerationalId key : (Set<WorkGenerationalId>) linkedHashMap.keySet()) {
                ((Map) this.extra).remove(key);
            }
            result = CollectionsKt.toList((Iterable) linkedHashMap.values());
        }
        return result;
    }

    /**
     * Removes and returns the token for this exact id and generation, or null when none was
     * registered.
     */
    public final RunToken removeById(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter((Object) id, "id");
        synchronized (value) {
            return (RunToken)((Map)this.extra).remove(id);
        }
    }

    /**
     * Inserts the preference inside a transaction. setTransactionSuccessful is reached only if
     * insert returns normally, so a failed insert is rolled back when endTransaction runs.
     */
    public final void runInTransaction(Preference ex) {
        ((RoomDatabase)value).assertNotMainThread();
        ((RoomDatabase)value).beginTransaction();
        try {
            ((EntityInsertionAdapter)this.extra).insert(ex);
            ((RoomDatabase)value).setTransactionSuccessful();
        }
        finally {
            ((RoomDatabase)value).endTransaction();
        }
    }

    /**
     * Writers serialize on the extra lock while get reads without it. An existing entry for this
     * thread is overwritten in place; otherwise the map returned by plus, extended with this
     * thread's entry, replaces the old one.
     */
    public final void setThreadValue(Object o) {
        final long id = Thread.currentThread().getId();
        synchronized (extra) {
            final ThreadMap map = (ThreadMap) ((AtomicReference) this.value).get();
            final int index = map.indexOf(id);
            boolean threadValue = true;
            if (index >= 0) {
                map.values[index] = o;
                threadValue = false;
            }
            if (threadValue) {
                ((AtomicReference) this.value).set(map.plus((Object) o, id));
            }
        }
    }

    /**
     * Returns the token already registered for id, or registers a new one. Checking and inserting
     * under one lock means two threads asking for the same id get the same token.
     */
    public final RunToken getOrCreate(WorkGenerationalId id) {
        synchronized (value) {
            final Map tokens = (Map) this.extra;
            RunToken token = (RunToken) tokens.get(id);
            if (token == null) {
                token = new RunToken(id);
                tokens.put(id, token);
            }
            return token;
        }
    }

    /**
     * The map is created on first use. Keyed by Protobuf.class, so a second call replaces the
     * first value.
     */
    public final void putValue(ProtobufImpl d) {
        if (((Map) this.extra) == null) {
            this.extra = new HashMap();
        }
        ((Map<Class<?>, ProtobufImpl>) this.extra).put(Protobuf.class, d);
    }

    /**
     * Read-modify-write: loads the current array from settings, puts the TimedValue's value under
     * its key (replacing any earlier entry for that key) and writes the whole array back.
     */
    public final void updateSparseArray() {
        SparseArray array = ((SettingsHost) this.extra).settings().readArray();
        array.put(((TimedValue)value).key, ((TimedValue)value).value);
        ((SettingsHost) extra).settings().writeArray(array);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5 : {
                return "Bounds{lower=" + ((Insets) this.value) + " upper=" + ((Insets) this.extra) + "}";
            }
            case 12 : {
                StringBuilder sb = new StringBuilder(100);
                sb.append(((Object) this.extra).getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.value).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String)((List) this.value).get(i));
                    // A separator goes only between entries, never after the last, so an empty
                    // list gives Foo{}.
                    if (i < (size - 1)) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            }
            default : {
                return super.toString();
            }
        }
    }
}
