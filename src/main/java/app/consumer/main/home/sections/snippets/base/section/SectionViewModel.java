package app.consumer.main.home.sections.snippets.base.section;

/**
 * The view model of a home section (SectionBinding). No code in the tree reads its members.
 */
public class SectionViewModel {
}
