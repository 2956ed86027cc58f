package app.consumer.main.social.posts.snippets;

/**
 * The view model of a post snippet (SnippetBinding). No code in the tree reads its members.
 */
public class SnippetViewModel {
}
