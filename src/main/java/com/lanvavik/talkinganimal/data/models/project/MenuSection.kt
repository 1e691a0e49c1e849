/*
 * Holds one menu section as read from JSON with Gson: its id, title, type, banner, background
 * colour, column and visible-template counts, per-language titles and flags, and its list of
 * templates. Each JSON key is mapped by its SerializedName. A nested Builder creates sections in
 * code, filling only the core fields and leaving every localised or flag field null. The isOpened
 * field carries open or closed state for data binding and is the one property without Expose.
 */
package com.lanvavik.talkinganimal.data.models.project

import androidx.databinding.ObservableBoolean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * fields absent from the JSON keep their defaults. When Gson is set to honour Expose, isOpened is
 * neither read nor written and stays a fresh ObservableBoolean(false). Because isOpened is in the
 * primary constructor, it counts in equals, hashCode and toString. copy() passes the same
 * ObservableBoolean reference, so toggling a copy toggles the original.
 */
data class MenuSection(

        @Expose
        @SerializedName("id")
        var id: String? = null,

        @Expose
        @SerializedName("title")
        var title: String? = null,

        @Expose
        @SerializedName("type")
        var type: String? = null,

        @Expose
        @SerializedName("banner_url")
        var bannerUrl: String? = null,

        @Expose
        @SerializedName("background_color")
        var backgroundColor: String? = null,

        @Expose
        @SerializedName("template_columns")
        var templateColumns: Int? = null,

        @Expose
        @SerializedName("title_fr")
        var titleFr: String? = null,

        @Expose
        @SerializedName("title_es")
        var titleEs: String? = null,

        @Expose
        @SerializedName("title_de")
        var titleDe: String? = null,

        @Expose
        @SerializedName("title_it")
        var titleIt: String? = null,

        @Expose
        @SerializedName("title_ja")
        var titleJa: String? = null,

        @Expose
        @SerializedName("title_ko")
        var titleKo: String? = null,

        @Expose
        @SerializedName("title_pt")
        var titlePt: String? = null,

        @Expose
        @SerializedName("title_ru")
        var titleRu: String? = null,

        @Expose
        @SerializedName("title_zh-Hans")
        var titleZhHans: String? = null,

        @Expose
        @SerializedName("title_zh-Hant")
        var titleZhHant: String? = null,

        @Expose
        @SerializedName("public")
        var isPublic: Boolean? = null,

        @Expose
        @SerializedName("extended")
        var isExtended: Boolean? = null,

        @Expose
        @SerializedName("templates_visible")
        var templatesVisible: Int? = null,

        @Expose
        @SerializedName("language")
        var language: String? = null,

        @Expose
        @SerializedName("locale")
        var locale: String? = null,

        @Expose
        @SerializedName("banner_tracking_key")
        var bannerTrackingKey: String? = null,

        @Expose
        @SerializedName("random_template_order")
        var randomTemplateOrder: Boolean? = null,

        @Expose
        @SerializedName("removeable_by_subscription")
        var isRemovableBySubscription: Boolean? = null,

        @Expose
        @SerializedName("banner_image")
        var bannerImage: Image? = null,

        @Expose
        @SerializedName("templates")
        var templates: List<Template>? = null,

        var isOpened: ObservableBoolean = ObservableBoolean(false)

) {

    // Chained setters that each return this, so calls can come in any order and the last call for
    // a field wins. Each call to build() creates a new MenuSection.
    class Builder {
        /**
         * The string fields start as empty strings, not null, so a built section always has
         * non-null id, title, type, bannerUrl and backgroundColor. For example,
         * Builder().id("a").build() gives title "" and bannerUrl "".
         */
        private var id: String = ""
        private var title: String = ""
        private var type: String = ""
        private var bannerUrl: String = ""
        private var backgroundColor: String = ""
        /**
         * Unset counts become 0. For example, a section built without templateColumns(3) gets
         * templateColumns 0, not null.
         */
        private var templateColumns: Int = 0
        private var templatesVisible: Int = 0
        /**
         * Unlike the other builder fields, this one may stay null, and build() passes null
         * straight through.
         */
        private var templates: List<Template>? = null

        fun id(id: String): Builder {
            this.id = id
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun type(type: String): Builder {
            this.type = type
            return this
        }

        fun bannerUrl(bannerUrl: String): Builder {
            this.bannerUrl = bannerUrl
            return this
        }

        fun backgroundColor(backgroundColor: String): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun templateColumns(templateColumns: Int): Builder {
            this.templateColumns = templateColumns
            return this
        }

        fun templatesVisible(templatesVisible: Int): Builder {
            this.templatesVisible = templatesVisible
            return this
        }

        /**
         * Stores the given list reference as is, so later changes to a mutable list passed here
         * show in the built section.
         */
        fun templates(templates: List<Template>?): Builder {
            this.templates = templates
            return this
        }

        /**
         * Only the eight builder fields are carried over. Every other field is set explicitly to
         * null, and isOpened takes its default, so a new false ObservableBoolean is made on each
         * build.
         */
        fun build(): MenuSection {
            return MenuSection(
                    id = this.id,
                    title = this.title,
                    type = this.type,
                    bannerUrl = this.bannerUrl,
                    backgroundColor = this.backgroundColor,
                    templateColumns = this.templateColumns,
                    titleFr = null,
                    titleEs = null,
                    titleDe = null,
                    titleIt = null,
                    titleJa = null,
                    titleKo = null,
                    titlePt = null,
                    titleRu = null,
                    titleZhHans = null,
                    titleZhHant = null,
                    isPublic = null,
                    isExtended = null,
                    templatesVisible = this.templatesVisible,
                    language = null,
                    locale = null,
                    bannerTrackingKey = null,
                    randomTemplateOrder = null,
                    isRemovableBySubscription = null,
                    bannerImage = null,
                    templates = this.templates
            )
        }

    }

}
