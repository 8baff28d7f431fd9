package u8;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for Material's MotionUtils (newer than the material 1.4.0 in the build), as
 * app.textfield.ClearTextEndIconDelegate calls it: resolveThemeDuration gives the theme's integer
 * for the attribute, else the default; resolveThemeInterpolator the interpolator resource the theme
 * gives the attribute, else the default.
 */
public final class MotionUtils {
    private MotionUtils() {
    }

    public static int resolveThemeDuration(Context context, int attrResId, int defaultDuration) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, value, true)
                && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultDuration;
    }

    public static TimeInterpolator resolveThemeInterpolator(Context context, int attrResId, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, value, true) && value.resourceId != 0
                && "interpolator".equals(context.getResources().getResourceTypeName(value.resourceId))) {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return defaultInterpolator;
    }
}
