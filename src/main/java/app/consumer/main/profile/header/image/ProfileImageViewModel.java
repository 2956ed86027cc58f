package app.consumer.main.profile.header.image;

/**
 * The view model of a profile header's image and name (ProfileImageBinding). No code in the tree reads its members.
 */
public class ProfileImageViewModel {
}
