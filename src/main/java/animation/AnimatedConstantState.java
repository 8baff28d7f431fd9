/*
 * Holds the constant state shared by AnimatedDrawable instances: a long-keyed transition table and
 * an int-keyed state id table. Building from an existing state shares both tables by reference, so
 * a drawable must call mutate before editing them or it changes every drawable built from that
 * state.
 */
package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

public final class AnimatedConstantState extends AnimatableConstantBase {
    public static final int NONE = 0;
    public LongSparseArray<Long> transitions;
    public SparseArrayCompat<Integer> stateIds;

    public  AnimatedConstantState(AnimatedConstantState orig, AnimatedDrawable owner, Resources res) {
        super((AnimatableConstantBase)orig, owner, res);
        SparseArrayCompat<Integer> ids;
        if (orig != null) {
            this.transitions = orig.transitions;
            ids = orig.stateIds;
        } else {
            this.transitions = new LongSparseArray<>();
            ids = new SparseArrayCompat<>();
        }

        this.stateIds = ids;
    }

    @Override
    public final void mutate() {
        // Cloning detaches both tables from any state they were shared with; the boxed values are
        // immutable, so a shallow copy is enough.
        this.transitions =  this.transitions.clone();
        this.stateIds = this.stateIds.clone();
    }

    @Override
    public final Drawable newDrawable() {
        return (Drawable)(new AnimatedDrawable(this, (Resources)null));
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return (Drawable)(new AnimatedDrawable((AnimatedConstantState)this, res));
    }

}
