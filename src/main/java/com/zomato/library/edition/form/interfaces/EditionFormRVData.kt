package com.zomato.library.edition.form.interfaces

/**
 * Group tags of a form row: the group it belongs to, the group that revealed it, and whether it
 * is such a revealed (child) row. Selecting another option in a group removes the rows of its
 * children.
 */
interface EditionFormRVData {
    var isChild: Boolean
    var parentGroupID: String?
    var groupID: String?
}
