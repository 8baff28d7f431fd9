/*
 * Reacts to clicks on a rendered post, using the PostViewRenderer's activity as the context for
 * everything it shows. Action 0 lists the students the PostStore records as having attempted the
 * post. Action 1 opens the post's discussion screen when its question has a positive level id. Any
 * other code lists the attempts carried on the Post itself. Both lists use the viewer row layout,
 * green for a correct attempt and red for a wrong one, inside a scrollable dialog.
 */
package app.sync2;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import alerts.DialogBuilder;

import app.callbacks.DialogActionListener;
import app.garvatix.PostStore;

import models.Attempt;
import models.Post;
import models.Question;

import java.util.ArrayList;

import ke.co.myfuture.R;
import ke.co.myfuture.activities.PostDiscussionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostClickListener implements View.OnClickListener {
    public final int action;

    public final Post post;

    public final PostViewRenderer renderer;

    public PostClickListener(PostViewRenderer renderer, Post post, int action) {
        this.action = action;
        this.renderer = renderer;
        this.post = post;
    }

    /**
     * This two-argument constructor always selects action 1, the discussion screen.
     */
    public PostClickListener(Post post, PostViewRenderer renderer){
        this.action = 1;
        this.post = post;
        this.renderer = renderer;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action){
            case 0: {
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                Intrinsics.checkNotNullParameter(post, "$finalPost");
                DialogBuilder dialog = new DialogBuilder(renderer.activity);
                // Attempts here come from the report store, keyed by postId, and not from
                // post.attempts as in the default branch.
                PostStore postStore = PostStore.defaults.getReportDb(renderer.activity);
                LinearLayout layout = new LinearLayout(renderer.activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                ArrayList questions = postStore.getViewersOfPost(post.postId);
                // With no recorded attempts only a toast appears and no dialog is built.
                if (questions.size() == 0) {
                    Toast.makeText(renderer.activity, "No one has attempted", Toast.LENGTH_SHORT).show();
                    break;
                }
                int length = questions.size();
                // Each attempt gets its own inflated row, stacked in the vertical layout. That
                // layout is wrapped in a ScrollView so a long list can still be scrolled inside
                // the dialog.
                for (int i = 0; i < length; i++) {
                    View singleViewer = LayoutInflater.from(renderer.activity).inflate(R.layout.viewer, null);
                    Intrinsics.checkNotNullExpressionValue(singleViewer, "from(activity).inflate(R.layout.viewer, null)");
                    View nameView = singleViewer.findViewById(R.id.name);
                    Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.name)");
                    TextView name = (TextView) nameView;
                    View scoredView = singleViewer.findViewById(R.id.scored);
                    Intrinsics.checkNotNullExpressionValue(scoredView, "view.findViewById(R.id.scored)");
                    TextView scored = (TextView) scoredView;
                    name.setText(((Attempt) questions.get(i)).studentName);
                    if (((Attempt) questions.get(i)).scored) {
                        scored.setText("Got it Correct");
                        // Alpha 200 of 255 makes the green slightly translucent; wrong attempts
                        // use the matching red at the same alpha.
                        scored.setTextColor(Color.argb(200, 0, 170, 0));
                    } else {
                        scored.setTextColor(Color.argb(200, 170, 0, 0));
                        scored.setText("Got it wrong");
                    }
                    layout.addView(singleViewer);
                }
                ScrollView sc = new ScrollView(renderer.activity);
                sc.addView(layout);
                dialog.setView(sc);
                dialog.setNegativeButton(" OK ", null);
                dialog.show();
                break;
            }
            case 1:{
                Intrinsics.checkNotNullParameter(post, "$post");
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                // Throws when the post has no question. A levelId of 0 or below shows the "not yet
                // online" toast instead of opening the discussion.
                Question question = post.question;
                Intrinsics.checkNotNull(question);
                long groupId = question.levelId;
                if (groupId > 0) {
                    // The intent carries the postId and a mine flag of true. The current activity
                    // is then finished, which removes it from the back stack.
                    Intent intent = new Intent(renderer.activity, PostDiscussionActivity.class);
                    intent.putExtra("post", post.postId);
                    intent.putExtra("mine", true);
                    renderer.activity.startActivity(intent);
                    renderer.activity.finish();
                } else {
                    Toast.makeText(renderer.activity, "Post not yet online", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:{
                Intrinsics.checkNotNullParameter(renderer, "this$0");
                Intrinsics.checkNotNullParameter(post, "$post");
                DialogBuilder dialog = new DialogBuilder(renderer.activity);
                LinearLayout layout = new LinearLayout(renderer.activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                // A null or empty attempts list becomes a new empty list, so this branch still
                // opens a dialog with no rows, whereas action 0 shows a toast in that case.
                ArrayList<Attempt> questions = (post.attempts == null || post.attempts.size() <= 0) ? new ArrayList() : post.attempts;
                Intrinsics.checkNotNull(questions);
                int length = questions.size();
                for (int i = 0; i < length; i++) {
                    View singleViewer = LayoutInflater.from(renderer.activity).inflate(R.layout.viewer, null);
                    Intrinsics.checkNotNullExpressionValue(singleViewer, "from(activity).inflate(R.layout.viewer, null)");
                    View nameView = singleViewer.findViewById(R.id.name);
                    Intrinsics.checkNotNullExpressionValue(nameView, "view1.findViewById(R.id.name)");
                    TextView name = (TextView) nameView;
                    View scoredView = singleViewer.findViewById(R.id.scored);
                    Intrinsics.checkNotNullExpressionValue(scoredView, "view1.findViewById(R.id.scored)");
                    TextView scored = (TextView) scoredView;
                    name.setText(((Attempt) questions.get(i)).studentName);
                    if (((Attempt) questions.get(i)).scored) {
                        scored.setText("Got it Correct");
                        scored.setTextColor(Color.argb(200, 0, 170, 0));
                    } else {
                        scored.setTextColor(Color.argb(200, 170, 0, 0));
                        scored.setText("Got it wrong");
                    }
                    layout.addView(singleViewer);
                }
                ScrollView sc = new ScrollView(renderer.activity);
                sc.addView(layout);
                dialog.setView(sc);
                // Unlike action 0, the OK button here is given a DialogActionListener holding the
                // row layout, with code 6.
                dialog.setNegativeButton(" OK ", new DialogActionListener(layout, 6));
                dialog.show();
            }
        }
    }

}
