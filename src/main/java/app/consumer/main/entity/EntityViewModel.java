package app.consumer.main.entity;

/**
 * The view model of an entity row (EntityBinding). No code in the tree reads its members.
 */
public class EntityViewModel {
}
