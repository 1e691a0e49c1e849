/*
 * Robolectric tests of the rules Home builds on. Features reads a bundled template's face points
 * with y counted from the bottom and writes them back unchanged, and it fills in ears and voice
 * when a template lacks them. MenuSection.Builder keeps its banner and colour, and
 * ListTemplateManager still builds a section whose JSON file is gone.
 */
package com.lanvavik.talkinganimal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.lanvavik.talkinganimal.data.models.project.MenuSection
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.talking_cat.features.Features
import com.lanvavik.talkinganimal.utils.FileUtils
import com.lanvavik.talkinganimal.utils.ListTemplateManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The rules the Home jobs rest on: a bundled template's face points and a section's JSON file. */
@RunWith(RobolectricTestRunner::class)
class TemplateRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The first bundled template, parsed as the app parses it. */
    private fun bundledTemplate(): Template = context.assets.open("online_templates/a_featured_pets.json").reader()
        .use { Gson().fromJson(it, Array<Template>::class.java) }.first()

    /**
     * One getter per face point, so both round-trip checks compare all eleven points in a single
     * loop.
     */
    private val pointNames = listOf<(Template) -> String?>(
        { it.leftEyePoint }, { it.rightEyePoint }, { it.centreMouthPoint }, { it.leftMouthPoint }, { it.rightMouthPoint },
        { it.topHeadPoint }, { it.chinPoint }, { it.leftHeadPoint }, { it.rightHeadPoint }, { it.leftEarPoint }, { it.rightEarPoint })

    @Test
    fun templatePoints_countYFromTheBottom_flippedOnReadAndBackOnWrite() {
        val template = bundledTemplate()
        val features = Features(512, 512, template)

        // {189.0,244.5} in a 512 px picture is 267.5 px from the top; the face reads top to bottom on screen.
        assertEquals(189f, features.leftEye.x)
        assertEquals(267.5f, features.leftEye.y)
        // Smaller y is higher on screen, so ear above crown above eye shows that the flip applies
        // to every point, not just the eye.
        assertTrue(features.leftEar.y < features.topHead.y && features.topHead.y < features.leftEye.y)
        assertTrue(features.leftEye.y < features.centreMouth.y && features.centreMouth.y < features.chin.y)
        assertTrue(features.hasEars)
        assertEquals(6f, features.pitch)

        // Written back, every point reads as it was stored.
        val written = features.toTemplate()
        // toTemplate without the flag flips each y back, so every stored string must match
        // exactly.
        pointNames.forEach { assertEquals(it(template), it(written)) }

        // A saved pet's points are stored as shown: read and written without the flip.
        val stored = Features(512, 512, template, true)
        assertEquals(244.5f, stored.leftEye.y)
        val restored = stored.toTemplate(true)
        pointNames.forEach { assertEquals(it(template), it(restored)) }
    }

    @Test
    fun templateWithoutEarsOrVoice_getsEarsAboveTheHeadAndTheDefaultVoice() {
        // Only the left ear point is removed, which is enough for hasEars to be false.
        val template = bundledTemplate().copy(leftEarPoint = null, pitch = null, speed = null)
        val features = Features(500, 600, template)

        assertFalse(features.hasEars)
        assertEquals(features.leftHead.x, features.leftEar.x)
        // For this 500 by 600 picture, the made-up ear sits at y 50, at the head's x.
        assertEquals(50f, features.leftEar.y)
        assertEquals(features.rightHead.x, features.rightEar.x)
        assertEquals(6f, features.pitch)
        assertEquals(1f, features.speed)
        // Ears made up here are not written into the template.
        assertNull(features.toTemplate().leftEarPoint)
    }

    @Test
    fun sectionBuilder_keepsItsBannerUrlAndBackgroundColor() {
        val section = MenuSection.Builder().title("Featured Pets").bannerUrl("https://example.org/banner.png")
            .backgroundColor("#FFEECC").build()
        assertEquals("https://example.org/banner.png", section.bannerUrl)
        assertEquals("#FFEECC", section.backgroundColor)
    }

    @Test
    fun sectionWhoseFileIsMissing_isBuiltWithoutTemplates() {
        // The section is read once with its file in place, so the empty result below comes from
        // the deletion alone.
        FileUtils.copy(context, "online_templates")
        val file = File(FileUtils.onlineTemplateFolder, "c_thank_giving.json")
        assertTrue(runBlocking { ListTemplateManager.getThankGivingMenuSection() }.templates!!.isNotEmpty())

        file.delete()
        val section = runBlocking { ListTemplateManager.getThankGivingMenuSection() }
        assertEquals(emptyList<Template>(), section.templates)
        // The visible count stays 4 even when there are no templates.
        assertEquals(4, section.templatesVisible)
    }
}
