/*
 * Holds one posts fragment together with one post, in final fields that are never checked for
 * null.
 */
package app.score;

import models.Post;

public final class ExamBinding {

    public final PostsFragment postsFragment;
    public final Post post;

    public ExamBinding(PostsFragment postsFragment, Post post) {
        this.postsFragment = postsFragment;
        this.post = post;
    }

}
