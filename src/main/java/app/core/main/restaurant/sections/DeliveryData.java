package app.core.main.restaurant.sections;

/**
 * The data of a restaurant page's section row (its binding in app.binding). No code in the tree reads its members.
 */
public class DeliveryData {
}
