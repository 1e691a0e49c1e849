/*
 * Builds the navigation requests that leave the home screen for three destinations, each reached
 * through a factory in the companion object that returns a NavDirections. The select-image request
 * carries only an action id. The edit and view-template requests are private data classes that
 * hold typed values and write them into a fresh Bundle each time the navigation library reads
 * their arguments. Template goes under "template", EditObject under "edit_object" and MyTalkingPet
 * under "myTalkingPet".
 */
package com.lanvavik.talkinganimal.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.data.models.project.Template
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers use only the companion factories.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two requests with equal template and editObject compare equal and hash alike.
   */
  private data class ActionHomeFragmentToEditFragment(
    public val template: Template,
    public val editObject: EditObject
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_editFragment

    /**
     * Each read builds a new Bundle. Parcelable is tested before Serializable, so a type that
     * implements both is stored as Parcelable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class, not the runtime value, so for a given type the same
        // branch is taken on every call.
        if (Parcelable::class.java.isAssignableFrom(Template::class.java)) {
          result.putParcelable("template", this.template as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Template::class.java)) {
          result.putSerializable("template", this.template as Serializable)
        } else {
          // This is thrown when the arguments are read, not when the request is created.
          throw UnsupportedOperationException(Template::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EditObject::class.java)) {
          result.putParcelable("edit_object", this.editObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditObject::class.java)) {
          result.putSerializable("edit_object", this.editObject as Serializable)
        } else {
          throw UnsupportedOperationException(EditObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionHomeFragmentToViewUserTemplateFragment(
    public val myTalkingPet: MyTalkingPet
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_viewUserTemplateFragment

    /**
     * Same scheme as the edit request, with MyTalkingPet as the single value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyTalkingPet::class.java)) {
          result.putParcelable("myTalkingPet", this.myTalkingPet as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyTalkingPet::class.java)) {
          result.putSerializable("myTalkingPet", this.myTalkingPet as Serializable)
        } else {
          throw UnsupportedOperationException(MyTalkingPet::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections gives an empty argument Bundle, so the destination receives no
     * values from this call.
     */
    public fun actionHomeFragmentToSelectImageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_selectImageFragment)

    public fun actionHomeFragmentToEditFragment(template: Template, editObject: EditObject):
        NavDirections = ActionHomeFragmentToEditFragment(template, editObject)

    public fun actionHomeFragmentToViewUserTemplateFragment(myTalkingPet: MyTalkingPet):
        NavDirections = ActionHomeFragmentToViewUserTemplateFragment(myTalkingPet)
  }
}
