/*
 * Builds menu sections of pet templates from JSON files kept on device storage. Each public
 * suspend getter moves to Dispatchers.IO and calls a private fetcher that pairs one JSON file name
 * with its folder. The fetcher parses that file into Template objects with
 * readListTemplateFromJSON, then passes them to fetchListTemplate, which turns each image name
 * into a file URI under the same folder. The finished list goes into MenuSection.Builder with a
 * title, a type string, a column count and a visible count. The object keeps no state, so getters
 * can run in any order, and every call reads its file again.
 */
package com.lanvavik.talkinganimal.utils

import android.net.Uri
import com.lanvavik.talkinganimal.data.models.project.MenuSection
import com.lanvavik.talkinganimal.data.models.project.Template
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fifteen sections read from FileUtils.onlineTemplateFolder and one reads from
 * FileUtils.defaultTemplateFolder; each getter calls exactly one private fetcher.
 */
object ListTemplateManager {

    // Read list template from json
    private fun fetchListFeaturedPets(): List<Template> {
        // The same folder is passed for both the JSON and the images, so image names inside the
        // JSON are taken as relative to FileUtils.onlineTemplateFolder.
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "a_featured_pets.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListValentineDay(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "b_valentine_day.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListThankGiving(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "c_thank_giving.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    /**
     * To add a collection, copy this pair of lines with a new file name and add a matching getter;
     * a file that does not exist just gives an empty list.
     */
    private fun fetchListNovemberPets(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "d_november_pet.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListBirthdayPets(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "e_birthday_pets.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListHalloweenPets(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "f_halloween_pets.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListChristmasPets(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "g_christmas_pets.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListPetsOfTheMonth(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "h_pets_of_the_month.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    /**
     * Each fetcher follows the same two steps, parsing the file and then resolving images; only
     * the file name changes.
     */
    private fun fetchListItsSpringTime(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "i_its_spring_time.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListSummerVibes(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "j_summer_vibes.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListTalkingDogs(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "k_talking_dogs.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListTalkingCats(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "l_talking_cats.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListSmallerTalkingPets(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "m_smaller_talking_pets.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListLargerTalkingPets(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "n_larger_talking_pets.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }

    private fun fetchListExoticTalkingPets(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.onlineTemplateFolder, "o_exotic_talking_pets.json")
        return fetchListTemplate(list, FileUtils.onlineTemplateFolder )
    }


    /**
     * This is the only fetcher that uses FileUtils.defaultTemplateFolder, for both the JSON and
     * its images.
     */
    private fun fetchListDefaultTemplate(): List<Template> {
        val list = readListTemplateFromJSON(FileUtils.defaultTemplateFolder, "templates.json")
        return fetchListTemplate(list, FileUtils.defaultTemplateFolder )
    }


    // Resolves each template's image to a file URI inside imageDir; any failure yields an empty list
    private fun fetchListTemplate(listFromJson: List<Template>, imageDir: String): List<Template> {
        return try {
            // 100 is only the starting capacity of the ArrayList; longer lists still grow and are
            // returned whole.
            val list: MutableList<Template> = ArrayList(100)

            for (i in listFromJson.indices) {
                // The early return below leaves the whole function, not just the loop. One entry
                // that throws drops every template in this section, including those already added.
                try {
                    val template = listFromJson[i]
                    template.image =
                        Uri.fromFile(File(imageDir, template.image ?: "")).toString()
                    list.add(template)
                } catch (e: Exception) {
                    return ArrayList()
                }
            }

            list
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Returns the entries in the order they appear in the JSON array; the order of the section is
     * set by the file.
     */
    private fun readListTemplateFromJSON(fileDir: String, fileJsonName: String): List<Template> {
        val file = File(fileDir, fileJsonName)
        // A file that does not exist is not an error. The section is still built, with no
        // templates, so the menu can show a section before its JSON has been stored.
        if (!file.exists()) {
            return ArrayList()
        }

        val stringJson = FileUtils.readTextJson(file)
        val gson = Gson()
        // Gson expects the JSON to be a top-level array of Template objects. Malformed JSON throws
        // a JsonSyntaxException, which is not caught here or in the fetchers, so it reaches the
        // caller of the getter.
        val templates = gson.fromJson(stringJson, Array<Template>::class.java)
        return templates.toList()
    }

    /**
     * All online getters pass type "template_collection" and 3 columns; they differ only in title,
     * visible count and source file.
     */
    suspend fun getFeaturedMenuSection(): MenuSection {
        // withContext(Dispatchers.IO) runs the file read, the Gson parse and the URI building off
        // the caller's thread, and the built MenuSection is handed back when the work ends.
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Featured Pets")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListFeaturedPets())
                .build()
        }
    }

    suspend fun getValentineDayMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Valentine's Day \u2764\uD83C\uDF39")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListValentineDay())
                .build()
        }
    }

    /**
     * Visible count is 4 here, not 6; this value only goes to the builder, so any limit it places
     * on how many templates show is set by MenuSection.
     */
    suspend fun getThankGivingMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Thanksgiving \uD83E\uDD83")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(4)
                .templates(fetchListThankGiving())
                .build()
        }
    }

    suspend fun getNovemberPetsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("November Pets \uD83C\uDF41")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(4)
                .templates(fetchListNovemberPets())
                .build()
        }
    }

    /**
     * Birthday is the only section that passes 5 as its visible count.
     */
    suspend fun getBirthdayPetsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Birthday Pets \uD83C\uDF82")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(5)
                .templates(fetchListBirthdayPets())
                .build()
        }
    }

    suspend fun getHalloweenPetsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Halloween Pets \uD83C\uDF83")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(4)
                .templates(fetchListHalloweenPets())
                .build()
        }
    }

    suspend fun getChristmasPetsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Christmas Pets \uD83C\uDF84")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(4)
                .templates(fetchListChristmasPets())
                .build()
        }
    }

    /**
     * Visible count 6 with 3 columns, matching the featured section.
     */
    suspend fun getPetsOfTheMonthMenuSection() : MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Pets of the month \uD83E\uDD47")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListPetsOfTheMonth())
                .build()
        }
    }

    suspend fun getSpringTimeMenuSection() : MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("\uD83C\uDF38It's Spring time \uD83C\uDF38")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListItsSpringTime())
                .build()
        }
    }

    suspend fun getSummerVibesMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("\uD83C\uDF49Summer vibes \uD83C\uDF49")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListSummerVibes())
                .build()
        }
    }

    suspend fun getTalkingDogsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Talking Dogs \uD83D\uDC36")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListTalkingDogs())
                .build()
        }
    }

    suspend fun getTalkingCatsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Talking Cats \uD83D\uDE38")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListTalkingCats())
                .build()
        }
    }

    suspend fun getSmallerTalkingPetsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Smaller Talking Pets \uD83D\uDC28")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListSmallerTalkingPets())
                .build()
        }
    }

    suspend fun getLargerTalkingPetsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Larger Talking Pets \uD83D\uDC34")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListLargerTalkingPets())
                .build()
        }
    }

    /**
     * This is the last of the online sections; it reads the exotic pets file through the same
     * fetch and resolve path.
     */
    suspend fun getExoticTalkingPetsMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Exotic Talking Pets \uD83D\uDC20")
                .type("template_collection")
                .templateColumns(3)
                .templatesVisible(6)
                .templates(fetchListExoticTalkingPets())
                .build()
        }
    }


    /**
     * This local section differs from the online ones in type "default_templates", in a visible
     * count of 9, and in reading templates.json from the default folder.
     */
    suspend fun getLocalMenuSection(): MenuSection {
        return withContext(Dispatchers.IO) {
            MenuSection.Builder()
                .title("Default Section")
                .type("default_templates")
                .templateColumns(3)
                .templatesVisible(9)
                .templates(fetchListDefaultTemplate())
                .build()
        }
    }
}
