package app.consumer.main.home.feed.data.cells.text;

/**
 * The view model of a feed's text cell (TextCellBinding). No code in the tree reads its members.
 */
public class TextCellViewModel {
}
