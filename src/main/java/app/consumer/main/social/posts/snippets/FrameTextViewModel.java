package app.consumer.main.social.posts.snippets;

/**
 * The view model of a post's framed text (FrameTextBinding). No code in the tree reads its members.
 */
public class FrameTextViewModel {
}
