package app.ui.footer

/** The kind of footer row a list ends with; a provider turns it into the row's data. */
interface FooterType
