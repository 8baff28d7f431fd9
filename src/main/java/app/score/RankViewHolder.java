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

        View positionView2 = itemView.findViewById(ke.co.myfuture.R.id.position);
        Intrinsics.checkNotNullExpressionValue(positionView2, "itemView.findViewById(R.id.position)");
        positionView = (TextView) positionView2;

        View nameView2 = itemView.findViewById(ke.co.myfuture.R.id.name);
        Intrinsics.checkNotNullExpressionValue(nameView2, "itemView.findViewById(R.id.name)");
        nameView = (TextView) nameView2;

        View scoreView2 = itemView.findViewById(ke.co.myfuture.R.id.score);
        Intrinsics.checkNotNullExpressionValue(scoreView2, "itemView.findViewById(R.id.score)");
        scoreView = (TextView) scoreView2;

        View classLevelView2 = itemView.findViewById(ke.co.myfuture.R.id.classLevel);
        Intrinsics.checkNotNullExpressionValue(classLevelView2, "itemView.findViewById(R.id.classLevel)");
        classLevelView = (TextView) classLevelView2;
    }

}
