package app.reviews.types;

/**
 * The model of a review snippet row (ReviewSnippetBindingImpl). No code in the tree reads its
 * members.
 */
public class ReviewSnippetModel {
}
