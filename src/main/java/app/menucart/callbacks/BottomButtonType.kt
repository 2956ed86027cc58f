package app.menucart.callbacks

/**
 * Which of the menu's bottom buttons a cart message belongs to (the first half of the pair the
 * menu page's cart message event carries, the message being the second). The first commit names
 * no kinds.
 */
enum class BottomButtonType
