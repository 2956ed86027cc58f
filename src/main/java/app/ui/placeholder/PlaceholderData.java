/*
 * An empty class: its instances carry no data beyond their type.
 */
package app.ui.placeholder;

public class PlaceholderData {
}
