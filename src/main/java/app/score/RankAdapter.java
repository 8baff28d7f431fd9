/*
 * Binds rank entries to score_rank_item rows. Each row shows the position, the student's name, the
 * score, and the name of the student's class level, which is looked up through the GarvaTix
 * instance on every bind. The item count is read from the given list each time it is asked for.
 */
package app.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.garvatix.GarvaTix;
import models.QuestionBase;
import models.RankEntry;
import models.Student;

import kotlin.jvm.internal.Intrinsics;

public final class RankAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is kept by reference, not copied.
     */
    public final List rankList;
    public final GarvaTix examDb;

    public RankAdapter(Context context, ArrayList rankList) {
        Intrinsics.checkNotNullParameter(rankList, "rankList");
        this.rankList = rankList;
        // The GarvaTix instance is fetched once per adapter from the constructor's context.
        this.examDb = GarvaTix.helper.getInstance(context);
    }

    @Override
    public final int getItemCount() {
        return this.rankList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RankViewHolder instances.
        RankViewHolder rankViewHolder = (RankViewHolder) holder;
        RankEntry rank = (RankEntry) this.rankList.get(position);
        // Stays null when the entry has no student or no level matches classLevel. setText(null)
        // then shows an empty cell.
        String levelName = null;
        Student rankedStudent = rank.student;
        if (rankedStudent != null) {
            long levelId = rankedStudent.classLevel;
            QuestionBase level = this.examDb.getLevel(levelId);
            if (level != null) {
                levelName = level.name;
            }
        }
        rankViewHolder.classLevelView.setText(levelName);
        rankViewHolder.positionView.setText(String.valueOf(rank.position));
        Student student = rank.student;
        // String.valueOf turns a missing student into the text "null", unlike the level cell,
        // which shows empty.
        rankViewHolder.nameView.setText(String.valueOf(student != null ? student.name : null));
        rankViewHolder.scoreView.setText(String.valueOf(rank.score));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching the view; RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(ke.co.myfuture.R.layout.score_rank_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RankViewHolder(view);
    }

}
