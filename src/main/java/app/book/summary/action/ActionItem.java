package app.book.summary.action;

/** One action offered on a booking: its label and its id (0 modify, 1 cancel). */
public class ActionItem {
    public final String title;
    public final int id;

    public ActionItem(String title, int id) {
        this.title = title;
        this.id = id;
    }

    @Override
    public String toString() {
        return title;
    }
}
