package animation;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Stand-in for appcompat-resources' AnimatedStateListDrawableCompat.FrameInterpolator (private in the
 * library): maps the animator's fraction to the frame index fraction, each frame holding for its own
 * duration; duration is the frames' total.
 */
public final class FrameInterpolator implements TimeInterpolator {
    public int[] frameTimes;
    public int frames;
    public int duration;

    public FrameInterpolator(AnimationDrawable drawable, boolean reversed) {
        int frameCount = drawable.getNumberOfFrames();
        frames = frameCount;
        frameTimes = new int[frameCount];
        int total = 0;
        for (int i = 0; i < frameCount; i++) {
            int time = drawable.getDuration(reversed ? frameCount - i - 1 : i);
            frameTimes[i] = time;
            total += time;
        }
        duration = total;
    }

    @Override
    public float getInterpolation(float input) {
        int remaining = (int) (input * duration + 0.5f);
        int i = 0;
        while (i < frames && remaining >= frameTimes[i]) {
            remaining -= frameTimes[i];
            i++;
        }
        float frameElapsed = i < frames ? remaining / (float) duration : 0;
        return i / (float) frames + frameElapsed;
    }
}
