package app.consumer.main.social.posts.snippets.actions;

/**
 * The view model of a post's social actions (SocialActionBinding). No code in the tree reads its members.
 */
public class SocialActionViewModel {
}
