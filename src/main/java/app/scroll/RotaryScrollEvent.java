/*
 * Immutable value holding one rotary scroll's vertical and horizontal pixel amounts and its
 * uptime, with value-based equality, hashing and a readable string.
 */
package app.scroll;

import hashing.HashCodes;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof RotaryScrollEvent) {
            RotaryScrollEvent that = (RotaryScrollEvent) other;
            // Floats compare with ==, so a NaN field never equals itself and 0.0 equals -0.0.
            return ((that.verticalScrollPixels == this.verticalScrollPixels)) &&
                    ((that.horizontalScrollPixels == this.horizontalScrollPixels)) &&
                    (that.uptimeMillis == this.uptimeMillis);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded in turn: the vertical bit pattern times 31, then horizontal through
        // HashCodes.mixHash, then the uptime's two 32-bit halves XORed and added.
        int result = Float.floatToIntBits(verticalScrollPixels) * 31;
        int mixed = HashCodes.mixHash(horizontalScrollPixels, result, 31);
        return mixed + (int)(uptimeMillis ^ (uptimeMillis >>> 32));
    }

    @Override
    public String toString() {
        return "RotaryScrollEvent(" +
            "verticalScrollPixels=" + this.verticalScrollPixels + "," +
            "horizontalScrollPixels=" + this.horizontalScrollPixels + "," +
            "uptimeMillis=" + this.uptimeMillis + ")";
    }
}
