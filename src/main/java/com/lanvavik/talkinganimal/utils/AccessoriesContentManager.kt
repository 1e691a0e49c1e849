/*
 * Loads the accessory catalogue from a bundled JSON asset, parses it with Gson into Accessory
 * objects and fills in each one's local thumbnail and model paths. getSpecificAccessories maps an
 * overlay part to a type string and keeps only the accessories with that type. Each call re-reads
 * and re-parses the asset, and no result is cached.
 */
package com.lanvavik.talkinganimal.utils

import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory
import com.base.baselibrary.utils.application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import info.garrevo.mytalkingpet.ndk.MTPJNILib
import java.lang.reflect.Type

object AccessoriesContentManager {
    fun getListAccessories(): MutableList<Accessory> {
        // A parameterized type token is needed because Gson cannot recover the List element type
        // from List::class alone.
        val listType: Type =
            TypeToken.getParameterized(List::class.java, Accessory::class.java).type
        val jsonAccessories =
            Utils.getJsonDataFromAsset(application, "accessory/accessories.json")
        val listAccessories: MutableList<Accessory> =
            Gson().fromJson(jsonAccessories, listType)
        for (accessory in listAccessories) {
            // The hash and extension are joined with no separator between them, so a hash "a1" and
            // ext ".png" give "<folder>/a1.png".
            accessory.thumbnail.url =
                "${FileUtils.imageStickerModelFolder}/${accessory.thumbnail.hash}${accessory.thumbnail.ext}"
            accessory.model.url =
                "${FileUtils.stickerModelFolder}/${accessory.model.fileName}"
        }
        return listAccessories
    }

    fun getSpecificAccessories(type: MTPJNILib.OverlayPart): MutableList<Accessory> {
        val typeName = when (type) {
            MTPJNILib.OverlayPart.Hat -> {
                "hat"
            }
            MTPJNILib.OverlayPart.Eyes -> {
                "eyes"
            }
            MTPJNILib.OverlayPart.Neck -> {
                "neck"
            }
            MTPJNILib.OverlayPart.Moustache -> {
                "moustache"
            }
            else -> {
                // Any other overlay part maps to null, so the filter below keeps only accessories
                // whose type is also null.
                null
            }
        }

        val allAccessories = getListAccessories()
        val matchingAccessories = mutableListOf<Accessory>()

        for (accessory in allAccessories) {
            if (accessory.type == typeName) {
                matchingAccessories.add(accessory)
            }
        }

        return matchingAccessories
    }
}
