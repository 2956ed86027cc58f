package app.restaurant.sections;

/**
 * The view model of a restaurant section's button (ButtonBinding). No code in the tree reads its members.
 */
public class ButtonViewModel {
}
