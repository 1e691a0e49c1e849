/*
 * Turns a fixed JSON string into an array of MenuSection and keeps it for the life of the process.
 * The string lists three sections, with types new_template, user_templates and default_templates
 * and order values 1 to 3; JSON fields with no match in MenuSection are skipped by Gson. Callers
 * go through getMenuSections, which returns the cached array after the first parse.
 */
package com.lanvavik.talkinganimal.data.appdata

import android.content.Context
import com.lanvavik.talkinganimal.data.models.project.MenuSection
import com.base.baselibrary.utils.getApplication
import com.google.gson.Gson

object MainMenuContentManager {
    /**
     * Set once; a parse failure stores an empty array, so parsing is never retried.
     */
    private var cachedSections: Array<MenuSection>? = null

    /**
     * The context argument is not used; the application context from getApplication() is passed on
     * instead, so null is accepted.
     */
    fun getMenuSections(context: Context?): Array<MenuSection>? = loadMenuSections(getApplication())

    private fun loadMenuSections(context: Context): Array<MenuSection>? {
        if (null == cachedSections) cachedSections = try {
            Gson().fromJson(getMenuJson(context), Array<MenuSection>::class.java)
        } catch (e: Exception) {
            arrayOf()
        }
        return cachedSections
    }

    /**
     * The context is not read; the sections come only from this literal, so changing the menu
     * means editing it here.
     */
    private fun getMenuJson(context: Context): String = """[{"title":"","type":"new_template","banner_url":"","background_color":"","template_columns":null,"title_fr":"","title_es":"","title_de":"","title_it":"","title_ja":"","title_ko":"","title_pt":"","title_ru":"","title_zh-Hans":"","title_zh-Hant":"","order":1,"public":true,"extended":true,"templates_visible":null,"_id":"5cf8e6a07f299342dc9bb32b","createdAt":"2019-06-06T10:10:40.738Z","updatedAt":"2019-06-13T08:42:32.785Z","__v":0,"id":"5cf8e6a07f299342dc9bb32b","private":false,"banner_image":null,"templates":[]},{"title":"","type":"user_templates","banner_url":"","background_color":"","template_columns":3,"title_fr":"","title_es":"","title_de":"","title_it":"","title_ja":"","title_ko":"","title_pt":"","title_ru":"","title_zh-Hans":"","title_zh-Hant":"","order":2,"public":true,"extended":false,"templates_visible":6,"_id":"5cf8f29d55e7ed51bbddcaea","createdAt":"2019-06-06T11:01:49.922Z","updatedAt":"2019-06-19T14:00:40.978Z","__v":0,"id":"5cf8f29d55e7ed51bbddcaea","private":false,"banner_image":null,"templates":[]},{"title":"","type":"default_templates","banner_url":"","background_color":"E67613","template_columns":4,"title_fr":"","title_es":"","title_de":"","title_it":"","title_ja":"","title_ko":"","title_pt":"","title_ru":"","title_zh-Hans":"","title_zh-Hant":"","order":3,"public":true,"extended":false,"templates_visible":8,"_id":"5cf8f29d55e7ed51bbddcaea","createdAt":"2019-06-06T11:01:49.922Z","updatedAt":"2019-06-19T14:00:40.978Z","__v":0,"id":"5cf8f29d55e7ed51bbddcaea","private":false,"banner_image":null,"templates":[]}]"""
}
