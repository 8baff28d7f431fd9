package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

public final class AnimatedConstantState extends AnimatableConstantBase {
    public static final int NONE = 0;
    public LongSparseArray<Long> shapeState;
    public SparseArrayCompat<Integer> animState;

    public  AnimatedConstantState(AnimatedConstantState orig, AnimatedDrawable _context, Resources res) {
        super((AnimatableConstantBase)orig, _context, res);
        SparseArrayCompat<Integer> var10001;
        if (orig != null) {
            this.shapeState = orig.shapeState;
            var10001 = orig.animState;
        } else {
            this.shapeState = new LongSparseArray<>();
            var10001 = new SparseArrayCompat<>();
        }

        this.animState = var10001;
    }

    @Override
    public final void mutate() {
        this.shapeState =  this.shapeState.clone();
        this.animState = this.animState.clone();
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
