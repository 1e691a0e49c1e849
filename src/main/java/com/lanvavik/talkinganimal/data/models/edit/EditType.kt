/*
 * Lists the three ways an edit session can be started.
 */
package com.lanvavik.talkinganimal.data.models.edit

enum class EditType {
    TypeFromListTemplate, TypeFromMyTalkingPets, TypeNew
}
