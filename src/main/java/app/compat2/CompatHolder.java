/*
 * Wraps one untyped value behind a kind number and implements many unrelated callback and helper
 * interfaces on top of it. Each method casts value to the one type it needs: a cascading popup,
 * toolbar, menu presenter, platform ContentInfo, coordinator layout, executor, byte buffer, set or
 * map. So a method only works on an instance built with the matching value, by the constructor for
 * that kind or by CompatHolder(Object, int). The kind is checked only by onMenuItemSelected,
 * onMenuModeChange and toString. The font methods score candidates by weight and italic flag, then
 * build a Typeface from a temporary file.
 */
package app.compat2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import actionbar.ActionMenuView;
import actionbar.Toolbar;
import androidx.appcompat.widget.g1_2;
import androidx.appcompat.widget.ActionMenuPresenterState;
import androidx.appcompat.widget.ItemHoverListener;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.work.impl.WorkDatabase;

import actionbar.ToolbarActionBarCompat;

import clipdata.NestedPayloadA;

import collection.CompactMap;

import coordinator.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import extract.FamilyStyleExtractor;

import androidx.core.graphics.TypefaceCompatUtil;

import font.StyleExtractor;
import font.TypefaceStore;

import fontres.FontFileResourceEntry;
import fontres.FontFamilyEntry;

import javax.inject.Provider;

import inputcontent.InputContentInfoApi25;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import menu.CascadingMenuPopup;
import menu.CascadingMenuInfo;
import menu.MenuItemImpl;
import menu.MenuHoverRunnable;
import menu.SubMenuContainer;

import app.net.WordIterator;

import com.android.volley.Response;

import request.HandlerExecutor;
import request.NetworkRequest;

import support.FontEntry;
import support.TaskRunnable;

import androidx.core.util.ObjectsCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import viewcompat.InsetsCompatListener;
import viewcompat.ContentInfoCompatImpl;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderBase;
import viewcompat.InsetsCompat;
import viewcompat.InsetsImpl;
import viewcompat.ViewCompatHelper;
import androidx.core.view.ViewCompat;

public class CompatHolder implements MenuBuilder.Callback, ItemHoverListener, MenuPresenter.Callback, g1_2, ContentInfoCompatImpl, StyleExtractor, InsetsCompatListener, Factory {
    public static volatile CompatHolder instance;
    public int kind;
    public Object value;

    public CompatHolder() {
        this(10, 10);
    }

    // Picks the candidate closest to the requested weight, preferring a matching italic flag.
    public static Object selectBestMatch(Object[] candidates, int typefaceStyle, StyleExtractor targetTraits) {
        // Bit 1 of the style picks the target weight (700 when set, else 400) and bit 2 the italic
        // flag, matching Typeface.BOLD and Typeface.ITALIC.
        int targetWeight = (typefaceStyle & 1) == 0 ? 400 : 700;
        boolean targetItalic = (typefaceStyle & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        int candidate = 0;
        int candidateCount = candidates.length;
        while (candidate < candidateCount) {
            Object curr = candidates[candidate];
            // Doubling the weight gap makes any weight difference cost at least 2, so an italic
            // mismatch (cost 1) only breaks ties between equal weights; for a bold italic target,
            // a 700 upright font scores 1 and a 400 italic one scores 600.
            int score = Math.abs(targetTraits.getWeight(curr) - targetWeight) * 2 + (targetTraits.isItalic(curr) == targetItalic ? 0 : 1);
            // The strict comparison keeps the earliest candidate on equal scores; an empty array
            // returns null.
            if (best == null || bestScore > score) {
                best = curr;
                bestScore = score;
            }
            candidate += 1;
        }
        return best;
    }

    @Override
    public final void onCloseMenu(MenuBuilder window, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu before the close is forwarded to the
        // presenter's callback.
        if (window instanceof SubMenuContainer) {
            window.getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((ActionMenuPresenterState) value).e;
        if (callback != null) {
            callback.onCloseMenu(window, allMenusAreClosing);
        }
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public void c(int number) {
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder window, MenuItemImpl item) {
        ((CascadingMenuPopup) value).handler.removeCallbacksAndMessages(null);
        int index = 0;
        int size = ((CascadingMenuPopup) value).showingMenus.size();
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            // Menus are matched by identity; a window that is not among the showing menus ends the
            // method with nothing posted.
            if (window == ((CascadingMenuInfo) ((CascadingMenuPopup) value).showingMenus.get(index)).menu) {
                break;
            }
            index += 1;
        }
        if (index == -1) {
            return;
        }
        int next = index + 1;
        // The menu shown just after the hovered one, or null when the hovered menu is the last one
        // open.
        CascadingMenuInfo nextItem = next < ((CascadingMenuPopup) value).showingMenus.size() ? (CascadingMenuInfo) ((CascadingMenuPopup) value).showingMenus.get(next) : null;
        MenuHoverRunnable runnable = new MenuHoverRunnable(this, nextItem, item, window, 0);
        // The window is passed as the token, so onItemHoverExit() can cancel this hover step for that menu
        // alone. It runs 200 ms after now.
        long appearing = SystemClock.uptimeMillis() + 200;
        ((CascadingMenuPopup) value).handler.postAtTime(runnable, window, appearing);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Kind 2 never consumes a selection; every other kind forwards it to the toolbar's
        // callback when one is set.
        switch (kind) {
            case 2:
                return false;
            default: {
                MenuBuilder.Callback callback = ((Toolbar) value).f0;
                if (callback != null) {
                    return callback.onMenuItemSelected(menu, item);
                }
                return false;
            }
        }
    }

    @Override
    public final int getWeight(Object obj) {
        return ((FontEntry) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    @Override
    public final Object get() {
        // The provider must yield a Context; a null package name is turned into an exception
        // instead of being returned.
        String packageName = ((Context) ((Provider) value).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Removes only callbacks posted with this container as the token, such as the delayed step
     * from onItemHoverEnter().
     */
    @Override
    public final void onItemHoverExit(MenuBuilder container, MenuItem menuItem) {
        ((CascadingMenuPopup) value).handler.removeCallbacksAndMessages(container);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        switch (kind) {
            case 2: {
                // The panel is reported closed with feature id 108 when the presenter's check
                // returns true; otherwise it is reported opened only if onPreparePanel accepts the
                // menu.
                ActionMenuView menuView = ((ToolbarActionBarCompat) value).decorToolbar.toolbar.a;
                boolean overflowShowing;
                if (menuView != null) {
                    ActionMenuPresenterState presenter = menuView.H;
                    overflowShowing = presenter != null && presenter.g();
                } else {
                    overflowShowing = false;
                }
                if (overflowShowing) {
                    ((ToolbarActionBarCompat) value).windowCallback.onPanelClosed(108, menu);
                } else if (((ToolbarActionBarCompat) value).windowCallback.onPreparePanel(0, null, menu)) {
                    ((ToolbarActionBarCompat) value).windowCallback.onMenuOpened(108, menu);
                }
                return;
            }
            default: {
                ActionMenuPresenterState presenter = ((Toolbar) value).a.H;
                // When there is no presenter, or its check returns false, each provider in the
                // list is called; iterating a CopyOnWriteArrayList walks a snapshot, so providers
                // added or removed meanwhile do not disturb the loop.
                if (presenter == null || !presenter.g()) {
                    for (FragmentMenuProvider provider : (CopyOnWriteArrayList<FragmentMenuProvider>) ((Toolbar) value).U.c) {
                        provider.a.s();
                    }
                }
                MenuBuilder.Callback callback = ((Toolbar) value).f0;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            }
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder container) {
        // A call for the root menu itself returns false and leaves the presenter untouched; any
        // other container records its item id before forwarding.
        Object presenter = value;
        MenuBuilder rootMenu = ((ActionMenuPresenterState) presenter).c;
        if (container == rootMenu) {
            return false;
        }
        ((ActionMenuPresenterState) presenter).M = ((SubMenuContainer) container).item.id;
        MenuPresenter.Callback callback = ((ActionMenuPresenterState) presenter).e;
        return callback != null ? callback.onOpenSubMenu(container) : false;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        CoordinatorLayout coordinator = (CoordinatorLayout) value;
        // Work happens only when the insets differ from the stored ones, so a repeated dispatch of
        // equal insets triggers no relayout.
        if (!ObjectsCompat.equals(coordinator.B, insetsCompat)) {
            coordinator.B = insetsCompat;
            boolean hasTopInset = insetsCompat.getTopInset() > 0;
            coordinator.C = hasTopInset;
            // The layout skips drawing unless it has a top inset to paint or a background.
            coordinator.setWillNotDraw(!hasTopInset && coordinator.getBackground() == null);
            InsetsImpl compat = insetsCompat.impl;
            if (!compat.isConsumed()) {
                int count = coordinator.getChildCount();
                int index = 0;
                while (true) {
                    if (index >= count) {
                        break;
                    }
                    View child = coordinator.getChildAt(index);
                    WeakHashMap viewCache = ViewCompatHelper.cache;
                    if (ViewCompat.getFitsSystemWindows(child) && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && compat.isConsumed()) {
                        break;
                    }
                    index += 1;
                }
            }
            // Layout is requested for every change of insets, and the insets are returned
            // unconsumed.
            coordinator.requestLayout();
        }
        return insetsCompat;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public void n(int number) {
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) value).getSource();
    }

    public Typeface createTypefaceFromFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        // The extractor reads weight and italic from each font file entry so the shared scoring
        // can rank them.
        FamilyStyleExtractor extractor = new FamilyStyleExtractor(this, 10);
        FontFileResourceEntry best = (FontFileResourceEntry) CompatHolder.selectBestMatch(family.entries, style, extractor);
        if (best == null) {
            return null;
        }
        int index = best.resourceId;
        String filename = best.fileName;
        Typeface typeface = TypefaceStore.impl.createTypefaceFromResources(context, resources, index, filename, style);
        if (typeface != null) {
            // Cached under a key built from the resources, id, file name, a zero and the style.
            String cacheKey = TypefaceStore.createCacheKey(resources, index, filename, 0, style);
            TypefaceStore.cache.put(cacheKey, typeface);
        }
        long nativeInstance = 0L;
        if (typeface != null) {
            try {
                // The native handle is read through reflection because Typeface exposes no public
                // accessor for it.
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                nativeInstance = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException|IllegalAccessException ex) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex);
                nativeInstance = 0L;
            }
        }
        // Records the family keyed by the native handle, which needs a ConcurrentHashMap value as
        // built for kind 16.
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) value).put(nativeInstance, family);
        }
        return typeface;
    }

    public Typeface createTypefaceFromUris(Context context, FontEntry[] fonts, int style) {
        // An empty font list yields null before any resolver work.
        if (fonts.length < 1) {
            return null;
        }
        FontEntry selected = selectBestFont(style, fonts);
        InputStream inputStream = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            inputStream = resolver.openInputStream(selected.uri);
            // A failure to open or read the URI yields null, and the stream is passed to
            // closeQuietly on every exit.
            return createTypefaceFromStream(context, inputStream);
        } catch (IOException ex) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(inputStream);
        }
    }

    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File activeFile;
        // Typeface.createFromFile needs a path, so the stream is copied into a temporary file
        // first; no temp file means no typeface.
        if ((activeFile = TypefaceCompatUtil.getTempFile(context)) == null) {
            return null;
        }
        try {
            // A failed copy falls through to return null; a RuntimeException from parsing the file
            // also yields null.
            boolean isSuccess = TypefaceCompatUtil.copyToFile(activeFile, inputStream);
            if (isSuccess) return Typeface.createFromFile(activeFile.getPath());
        } catch (RuntimeException ex) {
            return null;
        } finally {
            // The temp file is deleted on every exit from the try, after the typeface has been
            // built from it.
            activeFile.delete();
        }
        return null;
    }

    public Typeface createTypefaceFromResources(Context context, Resources resources, int resId, String path, int style) {
        File activeFile;
        if ((activeFile = TypefaceCompatUtil.getTempFile(context)) == null) {
            return null;
        }
        try {
            // Same temp-file route as the stream variant, but the bytes come from the raw resource
            // id.
            boolean isSuccess = TypefaceCompatUtil.copyToFile(activeFile, resources, resId);
            if (isSuccess) return Typeface.createFromFile(activeFile.getPath());
        } catch (RuntimeException ex) {
            return null;
        } finally {
            activeFile.delete();
        }
        return null;
    }

    @Override
    public final String toString() {
        // Only kind 17, which wraps a ContentInfo, prints the wrapped object; other kinds use the
        // Object form.
        switch (kind) {
            case 17:
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            default:
                return super.toString();
        }
    }

    public FontEntry selectBestFont(int style, FontEntry[] fonts) {
        // A kind-15 holder serves as the extractor; its getWeight and isItalic read the FontEntry
        // fields.
        return (FontEntry) CompatHolder.selectBestMatch(fonts, style, new CompatHolder(this, 15));
    }

    public final CompactMap getHolder() {
        return (CompactMap) value;
    }

    public final Set getUnmodifiableSet() {
        // Locks the set while wrapping it; the result is a read-only view that still reflects
        // later changes to the set.
        synchronized ((Set) value) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    public final void deliverResponse(NetworkRequest responseHandler, Response response, Runnable callback) {
        // The delivered flag is set under the request's lock before the response task is handed to
        // the executor.
        synchronized (responseHandler.lock) {
            responseHandler.responseDelivered = true;
        }
        responseHandler.addMarker("post-response");
        ((Executor) value).execute(new TaskRunnable(responseHandler, response, callback, 7, 0));
    }

    public final long readUnsignedInt() {
        // Masking keeps the 32 bits unsigned, so bytes FF FF FF FF read as -1 become 4294967295.
        return ((ByteBuffer) value).getInt() & 4294967295L;
    }

    public final void skipBytes(int n) {
        ByteBuffer buffer = (ByteBuffer) value;
        ((Buffer) buffer).position(buffer.position() + n);
    }

    // The stored value depends on the kind of holder requested.
    public CompatHolder(int kind) {
        this.kind = kind;
        // Kinds not listed get a HashSet; kind 27 leaves value at its default null and kind 28
        // sets null explicitly.
        switch (kind) {
            case 1:
                value = new ArrayDeque<>();
                return;
            case 11:
                value = new CompactMap();
                return;
            case 16:
                value = new ConcurrentHashMap<>();
                return;
            case 18: {
                int sdk = Build.VERSION.SDK_INT;
                // SDK 30 and up gets the API 30 builder, SDK 29 the API 29 builder, and older
                // versions the base builder.
                value = sdk >= 30 ? new InsetsBuilderApi30() : sdk >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase();
                return;
            }
            case 27:
                return;
            case 28:
                value = null;
                return;
            default:
                value = new HashSet<>();
        }
    }

    /**
     * The second argument is the kind: kind 10 stores a SparseArray with initial capacity i, and
     * any other kind an AtomicInteger starting at i.
     */
    public CompatHolder(int i, int i2) {
        this.kind = i2;
        if (i2 != 10) {
            value = new AtomicInteger(i);
            return;
        }
        value = new SparseArray<>(i);
    }

    public CompatHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 20;
        // SDK 25 and up uses the API 25 content info; older versions store the three values in
        // NestedPayloadA.
        this.value = Build.VERSION.SDK_INT >= 25 ? new InputContentInfoApi25(uri, clipDescription, uri2) : new NestedPayloadA(uri, clipDescription, uri2, 10);
    }

    public CompatHolder(Handler handler) {
        this.kind = 26;
        this.value = new HandlerExecutor(handler);
    }

    public CompatHolder(ContentInfo contentInfo) {
        this.kind = 17;
        // A null ContentInfo fails here, so the ContentInfo getters never see a null value.
        Objects.requireNonNull(contentInfo);
        this.value = contentInfo;
    }

    public CompatHolder(WorkDatabase workdatabase) {
        this.kind = 25;
        Intrinsics.checkNotNull(workdatabase, "workDatabase");
        this.value = workdatabase;
    }

    public CompatHolder(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    public CompatHolder(ByteBuffer byteBuffer) {
        this.kind = 23;
        this.value = byteBuffer;
        // Forces big-endian order on the caller's buffer, so multi-byte reads take the most
        // significant byte first.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public CompatHolder(final Locale locale, final CharSequence charSequence) {
        this.kind = 13;
        // The iterator covers the whole sequence, from 0 to its full length.
        this.value = new WordIterator(charSequence, charSequence.length(), locale);
    }
}
