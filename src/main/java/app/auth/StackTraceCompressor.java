/*
 * Shortens stack traces in one of two ways picked by mode, and reports maxFrames through zza while
 * zzb returns 0. Mode 2 keeps the head and tail of an over-long trace. Any other mode, including
 * the 1 set by the one-argument constructor, collapses consecutive repeats of a block of frames.
 */
package app.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;

public final class StackTraceCompressor implements IVersions, d9.StackTraceTrimmer {
    /**
     * In mode 2 this is the trace length kept; in other modes it is the most copies of one
     * repeated block kept.
     */
    public int maxFrames;
    public final int mode;

    public StackTraceCompressor(int n) {
        this.mode = 1;
        this.maxFrames = n;
    }

    @Override
    public final int zza(Context context, String str) {
        return this.maxFrames;
    }

    @Override
    public final int zzb(Context context, String str, boolean z) {
        return 0;
    }

    public StackTraceCompressor(int n, int mode) {
        this.mode = mode;
        this.maxFrames = n;
    }

    @Override
    public final StackTraceElement[] compress(StackTraceElement[] stackTrace) {
        switch (this.mode) {
            case 2:
                int length = stackTrace.length;
                int maxFrames = this.maxFrames;
                // Example: 10 frames with maxFrames 5 gives i 2 and i2 3, so the result holds
                // frames 0 to 2, then 8 and 9; an odd extra frame goes to the head.
                if (length <= maxFrames) return stackTrace;
                int i = maxFrames / 2;
                int i2 = maxFrames - i;
                StackTraceElement[] result = new StackTraceElement[maxFrames];
                System.arraycopy(stackTrace, 0, result, 0, i2);
                System.arraycopy(stackTrace, stackTrace.length - i, result, i2, i);
                return result;
            default:
                int frameLimit = this.maxFrames;
                Map<StackTraceElement, Integer> seen = new HashMap<>();
                StackTraceElement[] output = new StackTraceElement[stackTrace.length];
                int idx = 0;
                int repeatCount = 1;
                // seen maps each frame to its latest index; when a frame recurs at distance d and
                // the next d frames match the d frames from its earlier index, the block counts as
                // a repeat.
                for (int pos = 0; pos < stackTrace.length; pos++) {
                    StackTraceElement elem = stackTrace[pos];
                    Integer prev = seen.get(elem);
                    boolean advanced = false;
                    if (prev != null) {
                        int distance = pos - prev;
                        if (pos + distance <= stackTrace.length) {
                            int j = 0;
                            while (true) {
                                if (j >= distance) {
                                    advanced = true;
                                    break;
                                }
                                if (!stackTrace[prev + j].equals(stackTrace[pos + j])) {
                                    break;
                                }
                                j++;
                            }
                        }
                        if (advanced) {
                            int blockLen = pos - prev;
                            // Example with limit 2 and A B A B A B: the first A B is copied as new
                            // frames, the second as repeat 2, the third is dropped, giving A B A
                            // B.
                            if (repeatCount < frameLimit) {
                                System.arraycopy(stackTrace, pos, output, idx, blockLen);
                                idx += blockLen;
                                repeatCount++;
                            }
                            seen.put(elem, pos);
                            // With the loop's pos++, this jumps past the whole block; only the
                            // block's first frame gets a new index in seen.
                            pos += blockLen - 1;
                            continue;
                        }
                    }
                    output[idx++] = stackTrace[pos];
                    seen.put(elem, pos);
                    repeatCount = 1;
                }
                StackTraceElement[] trimmed = new StackTraceElement[idx];
                System.arraycopy(output, 0, trimmed, 0, idx);
                // When nothing was dropped, the input array itself comes back.
                return (idx < stackTrace.length) ? trimmed : stackTrace;
        }
    }
}
