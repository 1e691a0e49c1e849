/*
 * A tab's identity is one of two enum constants, kept apart from the title shown for it.
 */
package com.lanvavik.talkinganimal.data.models

/**
 * A tab of the home screen: which page it is and its title.
 */
data class ProjectTab(
    val id: Ids,
    val name: String
) {
    enum class Ids {
        ID_PROJECT_TAB_MY_TALKING_PETS,
        ID_PROJECT_TAB_LIST_TEMPLATE
    }
}
