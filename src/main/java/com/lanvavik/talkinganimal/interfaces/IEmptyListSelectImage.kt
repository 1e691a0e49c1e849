/*
 * Callback for the empty image list's single create-photo action.
 */
package com.lanvavik.talkinganimal.interfaces

interface IEmptyListSelectImage {
    fun onClickCreatePhoto()
}
