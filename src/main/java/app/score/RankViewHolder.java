/*
 * Finds the four text views of a rank row once, at construction, so later binds only set their
 * text. Each lookup is checked, so a row layout missing position, name, score or classLevel fails
 * when the holder is created, not on bind.
 */
package app.score;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RankViewHolder extends RecyclerView.ViewHolder {

    public final TextView positionView;
    public final TextView nameView;
    public final TextView scoreView;
    public final TextView classLevelView;

    public RankViewHolder(View itemView) {
        super(itemView);

        // Each cast assumes the id refers to a TextView; any other view type throws
        // ClassCastException.
        View position = itemView.findViewById(ke.co.myfuture.R.id.position);
        Intrinsics.checkNotNullExpressionValue(position, "itemView.findViewById(R.id.position)");
        positionView = (TextView) position;

        View name = itemView.findViewById(ke.co.myfuture.R.id.name);
        Intrinsics.checkNotNullExpressionValue(name, "itemView.findViewById(R.id.name)");
        nameView = (TextView) name;

        View score = itemView.findViewById(ke.co.myfuture.R.id.score);
        Intrinsics.checkNotNullExpressionValue(score, "itemView.findViewById(R.id.score)");
        scoreView = (TextView) score;

        View classLevel = itemView.findViewById(ke.co.myfuture.R.id.classLevel);
        Intrinsics.checkNotNullExpressionValue(classLevel, "itemView.findViewById(R.id.classLevel)");
        classLevelView = (TextView) classLevel;
    }

}
