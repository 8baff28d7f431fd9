/*
 * Each instance holds one kind number, set by its constructor, and every interface method switches
 * on it to decide what to return. Methods that a role does not need are empty or fall through to a
 * default branch. The static typeface, database and state helpers do not read kind at all. The
 * reflective view-flag lookup is shared by all instances through two static fields, which the
 * first setTransitionVisibility call fills.
 */
package app.compat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import androidx.emoji2.text.y_2;
import androidx.fragment.app.FragmentStateViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.internal.FlagSupplier;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zzpn;

import d1.NodeCallbacks;

import e4.StateController;
import e4.StateOwner;

import g4.DatabaseWrapper;

import kotlin.jvm.internal.Intrinsics;

import j5.Listener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

import app.listeners.SyncCallback;

import l6.ModuleLoader;
import com.google.android.gms.dynamite.DynamiteModule.LoadingException;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

import n1.TextWeight;
import n1.TypefaceFactory;
import n1.TypefaceStyles;

import n5.SharedDefaults;

import p5.ValueSource;

import androidx.lifecycle.viewmodel.CreationExtras;

import q8.RefHolder;

import r3.LoaderHolderModel;

import ra.InsertionOrderedMap;
import ra.InstanceFactory;

import app.settings.DefaultSupplier;
import app.settings.FlagRegistry;

import z3.ValueProvider;

/**
 * One class plays many small roles, and kind says which: the SyncCallback that InstallRegistrar
 * and PostSyncer are given (kind 0 prints "Finished setup" when done), and library roles such as a
 * DynamiteModule version policy, a ViewModel factory, Compose's typeface factory and a collection
 * maker.
 */
public class CompatRoles implements ValueProvider, Listener, FlagSupplier, IVersions, VersionPolicy, DefaultSupplier, ViewModelProvider.Factory, NodeCallbacks, TypefaceFactory, InstanceFactory, SyncCallback {
    /**
     * Reflective handle to View's private mViewFlags; it stays null when the lookup failed.
     */
    public static Field sViewFlagsField;
    public static boolean sViewFlagsFieldFetched;
    public int kind;

    public int getMaxLength() {
        switch (this.kind) {
            case 0:
                return 16;
            default:
                return 8;
        }
    }

    /**
     * The second argument is not stored: initKindAndFlag ends with kind 1 when the first argument
     * is 1 and kind 0 otherwise, so new CompatRoles(5, 9) gets kind 0.
     */
    public CompatRoles(int i, int i2) {
        initKindAndFlag(i, i2);
    }

    public static StateController createFromOwner(StateOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return new StateController(owner);
    }

    public static Typeface createTypeface(String str, TextWeight weight, int i) {
        Typeface create;
        String str2;
        // Fast path: no style, normal weight and no family name give the shared Typeface.DEFAULT
        // without creating anything. The string passed to the null check only labels the error.
        if ((i == 0) && Intrinsics.areEqual(weight, TextWeight.NORMAL) && (str == null || str.length() == 0)) {
            create = Typeface.DEFAULT;
            str2 = "DEFAULT";
        } else {
            // An empty but non-null family still goes to Typeface.create by name; italic is set
            // only when the style argument is 1.
            Typeface base = str == null ? Typeface.DEFAULT : Typeface.create(str, 0);
            boolean z = i == 1;
            create = Typeface.create(base, weight.weight, z);
            str2 = "create(\n            fami…ontStyle.Italic\n        )";
        }
        Intrinsics.checkNotNullExpressionValue(create, str2);
        return create;
    }

    public static Typeface createLegacyTypeface(String str, TextWeight weight, int i) {
        if ((i == 0) && Intrinsics.areEqual(weight, TextWeight.NORMAL) && (str == null || str.length() == 0)) {
            Typeface typeface = Typeface.DEFAULT;
            Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
            return typeface;
        }
        // Past the same fast path, weight and style are folded into one Android style constant,
        // which is applied to the named family or, when there is no family, to the default
        // typeface.
        int style = TypefaceStyles.getAndroidTypefaceStyle(weight, i);
        Typeface typeface;
        String str2;
        if (str == null || str.length() == 0) {
            typeface = Typeface.defaultFromStyle(style);
            str2 = "{\n            Typeface.d…le(targetStyle)\n        }";
        } else {
            typeface = Typeface.create(str, style);
            str2 = "{\n            Typeface.c…y, targetStyle)\n        }";
        }
        Intrinsics.checkNotNullExpressionValue(typeface, str2);
        return typeface;
    }

    private void initKind(int i) {
        this.kind = i;
    }

    /**
     * Keeps one DatabaseWrapper per RefHolder. It is reused while it wraps an equal database, and
     * it is replaced and stored back when the database differs or none is held yet.
     */
    public static DatabaseWrapper cachedDatabase(RefHolder refHolder, SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(refHolder, "refHolder");
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        DatabaseWrapper wrapper = (DatabaseWrapper) refHolder.value;
        if (wrapper != null && Intrinsics.areEqual(wrapper.database, sqLiteDatabase)) {
            return wrapper;
        }
        DatabaseWrapper created = new DatabaseWrapper(sqLiteDatabase);
        refHolder.value = created;
        return created;
    }

    @Override
    public void done() {
        switch (this.kind) {
            case 0:
                System.out.println("Finished setup");
                return;
            default:
                return;
        }
    }

    @Override
    public SelectionResult selectModule(Context context, String str, IVersions versions) throws LoadingException {
        switch (this.kind) {
            // Kind 23 asks only for the remote version, without the flag the default branch
            // passes. It picks remote (1) when a remote version exists and none (0) otherwise.
            case 23: {
                SelectionResult selection = new SelectionResult();
                selection.remoteVersion = versions.zzb(context, str, false);
                selection.selection = selection.remoteVersion == 0 ? 0 : 1;
                return selection;
            }
            default: {
                SelectionResult selection = new SelectionResult();
                selection.localVersion = versions.zza(context, str);
                int g = versions.zzb(context, str, true);
                selection.remoteVersion = g;
                int i = selection.localVersion;
                // Both missing gives 0; a remote older than the local gives -1 (local); anything
                // else gives 1 (remote), so a tie goes to remote. Example: local 5 and remote 3
                // give -1, local 2 and remote 2 give 1, local 0 and remote 4 give 1.
                if (i == 0 && g == 0) {
                    selection.selection = 0;
                } else if (g < i) {
                    selection.selection = -1;
                } else {
                    selection.selection = 1;
                }
                return selection;
            }
        }
    }

    /**
     * Both versions come from ModuleLoader, so an instance can serve as the IVersions argument of
     * its own selectModule.
     */
    @Override
    public int zza(Context context, String str) {
        return ModuleLoader.lookupLocalVersion(context, str);
    }

    @Override
    public int zzb(Context context, String str, boolean z) {
        return ModuleLoader.lookupRemoteVersion(context, str, z);
    }

    public CompatRoles(long j, int i, y_2 source) {
        this.kind = i;
    }

    /**
     * The requested class is ignored: kind 0 always yields a FragmentStateViewModel and any other
     * kind a LoaderHolderModel, so callers must ask for the class that matches the kind.
     */
    @Override
    public ViewModel create(Class clz) {
        switch (this.kind) {
            case 0:
                return new FragmentStateViewModel(true);
            default:
                return new LoaderHolderModel();
        }
    }

    public CompatRoles(int i) {
        initKind(i);
    }

    /**
     * Each call returns a new, empty collection, so callers never share one; kinds above 3 and
     * negative kinds all get an ArrayList.
     */
    @Override
    public Object createCollection() {
        switch (this.kind) {
            case 0:
                return new ConcurrentSkipListMap();
            case 1:
                return new TreeMap();
            case 2:
                return new InsertionOrderedMap();
            case 3:
                return new LinkedHashSet();
            default:
                return new ArrayList();
        }
    }

    @Override
    public ViewModel create(Class clz, CreationExtras extras) {
        switch (this.kind) {
            case 0:
                return create(clz);
            default:
                return create(clz);
        }
    }

    /**
     * Kind 19 returns the same SharedDefaults.instance on every call; any other kind gets a fresh
     * ValueSource(0) each time.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 19:
                return SharedDefaults.instance;
            default:
                return new ValueSource(0);
        }
    }

    /**
     * These callbacks, like the setters below, have no effect in this class.
     */
    @Override
    public void onSetValue(int i, Object obj) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCleared() {
    }

    public void setAutoSizeEnabled(boolean z) {
    }

    public void setPaddingEnabled(boolean z) {
    }

    private void initKindAndFlag(int i, int i2) {
        this.kind = i;
        if (i != 1) {
            initKind(0);
        } else {
            initKind(1);
        }
    }

    public InputFilter[] applyInputFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    public void setTransitionVisibility(View view, int i) {
        Field field;
        // The lookup is not repeated once it has run. The fetched flag is set even when the field
        // is missing, so later calls skip reflection and leave views untouched.
        if (!sViewFlagsFieldFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                sViewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            sViewFlagsFieldFetched = true;
        }
        if (!(sViewFlagsField == null || (field = sViewFlagsField) == null)) {
            try {
                // -13 is ~12, so bits 4 and 8, where View keeps VISIBLE 0, INVISIBLE 4 and GONE 8,
                // are cleared before i is ORed in. For example, flags 0x18 with i = 4 become 0x10
                // | 4 = 0x14. An access failure leaves the view unchanged.
                field.setInt(view, i | (field.getInt(view) & -13));
            } catch (IllegalAccessException e) {
            }
        }
    }

    /**
     * Every branch reads FlagRegistry.flags before fetching its value; kinds 26, 27 and 28 each
     * have their own source and all other kinds share the default one.
     */
    @Override
    public Object zza() {
        switch (this.kind) {
            case 26: {
                // reading the list makes sure its class is initialized
                List flags = FlagRegistry.flags;
                return zzns.zza();
            }
            case 27: {
                List flags = FlagRegistry.flags;
                return zzpn.zzf();
            }
            case 28: {
                List flags = FlagRegistry.flags;
                return zzpn.zzh();
            }
            default: {
                List flags = FlagRegistry.flags;
                return zznr.zzd();
            }
        }
    }

}
