package u8;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for Material's MotionUtils (newer than the material 1.4.0 in the build), under the
 * obfuscated name app.textfield.ClearTextEndIconDelegate calls: b0 = resolveThemeDuration (the
 * theme's integer for the attribute, else the default), c0 = resolveThemeInterpolator (the
 * interpolator resource the theme gives the attribute, else the default).
 */
public final class g_2 {
    private g_2() {
    }

    public static int b0(Context context, int attrResId, int defaultDuration) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, value, true)
                && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultDuration;
    }

    public static TimeInterpolator c0(Context context, int attrResId, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, value, true) && value.resourceId != 0
                && "interpolator".equals(context.getResources().getResourceTypeName(value.resourceId))) {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return defaultInterpolator;
    }
}
