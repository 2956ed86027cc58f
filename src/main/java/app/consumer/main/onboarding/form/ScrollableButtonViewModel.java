package app.consumer.main.onboarding.form;

/**
 * The view model of a form's scrolling buttons (ScrollableButtonBinding). No code in the tree reads its members.
 */
public class ScrollableButtonViewModel {
}
