/*
 * Robolectric tests of the Home screen run from MainActivity's launch: the splash handing over to
 * Home, bundled files copied again after a partial copy, template sections with their pictures and
 * see-more toggle, the saved-pets page, and the double back press to leave. Saved pets go through
 * the app's one database, so each test empties it afterwards, and pictures are compared by the
 * pixel at (1, 1) of the shown bitmap and of the source file.
 */
package com.lanvavik.talkinganimal

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lanvavik.talkinganimal.adapters.AdapterListMenuSection
import com.lanvavik.talkinganimal.adapters.AdapterMyTalkingPets
import com.lanvavik.talkinganimal.data.AppDatabase
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.databinding.ItemMenuSectionTemplateBinding
import com.lanvavik.talkinganimal.ui.home.HomeFragment
import com.lanvavik.talkinganimal.ui.home.page_list_template.PageListTemplateFragment
import com.lanvavik.talkinganimal.ui.home.page_my_talking_pets.PageMyTalkingPetsFragment
import com.lanvavik.talkinganimal.utils.FileUtils
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel
import com.base.baselibrary.adapter.viewholder.ViewHolderBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.time.Duration

/** The Home jobs of issue 2, run as a user runs them: MainActivity from its start, through the splash to Home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Read through AppDatabase.getInstance on each use, the database the app itself writes to.
     */
    private val dao get() = AppDatabase.getInstance(context).myTalkingPetDao()
    /**
     * Relative path, so screenshots land under the working directory the tests run in.
     */
    private val shots = File("target/screens/issue2")

    /** The saved pets live in the app's one database; a test leaves it as it found it: empty. */
    @After
    fun clearSavedPets() = clearPets()

    /**
     * first() takes the list the flow holds now, and each pet in it is deleted; pets added later
     * are not seen.
     */
    private fun clearPets() = runBlocking { dao.getMyTalkingPets().first().forEach { dao.deleteMyTalkingPet(it) } }

    private val AppDriver.home get() = currentFragment as HomeFragment
    /**
     * ViewPager2's adapter tags its page fragments f plus the item id, here the position: f1 is
     * the templates page, f0 the pets page.
     */
    private val AppDriver.listPage get() = activity.supportFragmentManager.findFragmentByTag("f1") as PageListTemplateFragment
    private val AppDriver.petsPage get() = activity.supportFragmentManager.findFragmentByTag("f0") as PageMyTalkingPetsFragment

    /** The first pixel of a picture: the placeholders are solid-backed, so a shown picture keeps it when scaled. */
    private fun View.picture(): Int? =
        (findViewById<ImageView>(R.id.seeMoreBar)!!.drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1)
    /**
     * The source file's pixel at (1, 1), decoded at full size, to match against picture().
     */
    private fun cornerOf(file: File): Int = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(1, 1)

    /** Scrolls the list to [position] and returns its row once laid out. */
    private fun AppDriver.rowAt(list: RecyclerView, position: Int): ViewHolderBase {
        list.scrollToPosition(position)
        // The idle lets the list lay the row out; the cast throws if it still has no holder at
        // that position.
        idle(300)
        return list.findViewHolderForAdapterPosition(position) as ViewHolderBase
    }

    @Test
    fun start_splashPassesToHomeWithTabBarAndAPage() {
        val app = AppDriver()
        // Right after setup the splash is the destination, before its wait ends.
        assertEquals(R.id.splashFragment, app.nav.currentDestination?.id)
        app.screenshot(File(shots, "start-splash.png"))
        app.toHome()
        app.screenshot(File(shots, "start-home.png"))

        val tabs = app.home.binding.tabs
        assertEquals(listOf(app.activity.getString(R.string.my_talking_pets), app.activity.getString(R.string.list_template)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(tabs.isShown)
        // The page fragment tag is f plus the pager's current item, so the shown page must exist
        // and be visible.
        val shownPage = app.activity.supportFragmentManager.findFragmentByTag("f${app.home.binding.viewPager.currentItem}")
        assertTrue(shownPage!!.requireView().isShown)
        assertEquals(tabs.selectedTabPosition, app.home.binding.viewPager.currentItem)
    }

    @Test
    fun start_turnedDuringTheSplash_stillPassesToHome() {
        val app = AppDriver()
        val templates = ViewModelProvider(app.activity)[ActivityViewModel::class.java].listTemplateLocal
        check(app.waitFor { !templates.value.isNullOrEmpty() })
        app.idle(500)
        // The splash's wait has begun; turning the phone makes a new activity and splash. An exception no one
        // catches would end the app on a phone.
        val crashes = CopyOnWriteArrayList<Throwable>()
        val platformHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Every uncaught exception on any thread is collected instead of ending the run; the
        // finally restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            app.controller.recreate()
            app.toHome()
            // 7 s outlasts the splash's 6 s delay, so whatever the first splash left scheduled
            // runs while crashes are still collected.
            app.idle(7000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platformHandler)
        }
        // Compared with an empty list so a failure prints the collected exceptions.
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(R.id.homeFragment, app.nav.currentDestination?.id)
    }

    @Test
    fun start_afterAnInterruptedCopy_copiesTheRestOfTheBundledFiles() {
        // The files dir holds only the first bundled file of each folder, as a copy stopped after it leaves it.
        val folders = listOf("voice_clips", "online_templates", "default_templates", "model", "model_image")
        for (folder in folders) {
            // first() of the asset listing; writing only it leaves the rest of each folder to the
            // start-up copy.
            val first = context.assets.list(folder)!!.first()
            File(context.filesDir, folder).apply { mkdirs() }.resolve(first).writeBytes(context.assets.open("$folder/$first").readBytes())
        }
        AppDriver().toHome()
        // Set equality: every bundled file must be present after start-up, and nothing extra.
        for (folder in folders) assertEquals(context.assets.list(folder)!!.toSet(), File(context.filesDir, folder).list()!!.toSet())
    }

    @Test
    fun browseTemplates_sectionsInCodeOrderWithPictures_seeMoreOpensAndCloses() {
        val app = AppDriver().toHome()
        val list = app.listPage.binding.rcv
        val sections = (list.adapter as AdapterListMenuSection).data!!
        app.screenshot(File(shots, "templates.png"))

        // The sections follow the code: the online files a_ to o_, then the default templates.
        val online = FileUtils.onlineTemplateFolder
        // Sorted json names of online_templates, then the default templates.json last, in the
        // order the sections are expected.
        val files = context.assets.list("online_templates")!!.filter { it.endsWith(".json") }.sorted()
            .map { File(online, it) } + File(FileUtils.defaultTemplateFolder, "templates.json")
        assertEquals(16, sections.size)
        sections.forEachIndexed { i, section ->
            val bundled = JsonParser.parseString(files[i].readText()).asJsonArray.map { it.asJsonObject["image"].asString }
            // Each section lists the images of its file in file order, compared by file name only.
            assertEquals(bundled, section.templates!!.map { File(Uri.parse(it.image).path!!).name })

            // On screen: the section's title and each shown template's own picture.
            val row = app.rowAt(list, i).binding as ItemMenuSectionTemplateBinding
            assertEquals(section.title, row.titleText.text.toString())
            val grid = row.recyclerGrid
            // Pictures load in the background, so wait until every laid-out cell has a bitmap.
            assertTrue(app.waitFor(5000) { (0 until grid.childCount).all { grid.getChildAt(it).picture() != null } })
            for (c in 0 until grid.childCount) {
                // getChildAdapterPosition maps each laid-out cell back to its template rather than
                // trusting child order.
                val template = section.templates!![grid.getChildAdapterPosition(grid.getChildAt(c))]
                assertEquals(cornerOf(File(Uri.parse(template.image).path!!)), grid.getChildAt(c).picture())
            }
            // See more shows only when the section has more templates than it shows by default.
            assertEquals(if (section.templates!!.size > section.templatesVisible!!) View.VISIBLE else View.GONE, row.txtSeeMore.visibility)
        }

        // "See more" opens a section to all its templates; a second tap closes it.
        val index = sections.indexOfFirst { it.templates!!.size > it.templatesVisible!! }
        assertTrue("a bundled section has more templates than it shows", index >= 0)
        val section = sections[index]
        var row = app.rowAt(list, index).binding as ItemMenuSectionTemplateBinding
        // The grid is told which templates come and go: those past the ones the section shows.
        val changes = mutableListOf<String>()
        // Registered on the adapter bound now; a rebound row gets a new adapter this observer does
        // not see.
        row.recyclerGrid.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "+$positionStart,$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "-$positionStart,$itemCount" }
        })
        row.txtSeeMore.performClick()
        app.idle(500)
        app.screenshot(File(shots, "templates-see-more.png"))
        assertEquals(section.templates!!.size, row.recyclerGrid.adapter!!.itemCount)
        assertEquals(section.templates!!.size, row.recyclerGrid.childCount)

        row.txtSeeMore.performClick()
        app.idle(500)
        assertEquals(section.templatesVisible, row.recyclerGrid.adapter!!.itemCount)
        assertEquals(section.templatesVisible, row.recyclerGrid.childCount)
        val hidden = section.templates!!.size - section.templatesVisible!!
        // Example: templatesVisible 4 and 10 templates give +4,6 on opening and -4,6 on closing,
        // nothing else.
        assertEquals(listOf("+${section.templatesVisible},$hidden", "-${section.templatesVisible},$hidden"), changes)

        // An opened section stays open when its row is bound again: swiped to the end of the list and back.
        row.txtSeeMore.performClick()
        app.idle(300)
        val boundBefore = row.recyclerGrid.adapter
        // Scrolling to the end and back recycles the row, so it is bound again; the assert on a
        // new adapter proves that.
        while (list.canScrollVertically(1)) list.scrollBy(0, 300)
        while (list.canScrollVertically(-1)) list.scrollBy(0, -300)
        row = app.rowAt(list, index).binding as ItemMenuSectionTemplateBinding
        assertTrue(row.recyclerGrid.adapter !== boundBefore)
        // The rebound grid still shows every template, so the open state outlives the row's
        // adapter.
        assertEquals(section.templates!!.size, row.recyclerGrid.childCount)
        row.txtSeeMore.performClick()
        app.idle(300)
        assertEquals(section.templatesVisible, row.recyclerGrid.adapter!!.itemCount)
    }

    @Test
    fun browseTemplates_aSectionFileShorterThanItsSection_showsJustItsTemplates() {
        // An earlier install left the Thanksgiving file with two templates, where the section shows four.
        val bundled = JsonParser.parseString(context.assets.open("online_templates/c_thank_giving.json").reader().readText()).asJsonArray
        // Written before start-up; the later asserts show the copy keeps this file rather than
        // restoring the bundled one.
        File(context.filesDir, "online_templates").apply { mkdirs() }.resolve("c_thank_giving.json")
            .writeText(JsonArray().apply { add(bundled[0]); add(bundled[1]) }.toString())
        val app = AppDriver().toHome()
        val list = app.listPage.binding.rcv
        // Found by its two templates, not by position.
        val index = (list.adapter as AdapterListMenuSection).data!!.indexOfFirst { it.templates!!.size == 2 }
        val grid = (app.rowAt(list, index).binding as ItemMenuSectionTemplateBinding).recyclerGrid
        // The section still wants 4, but the grid shows only the 2 the file holds.
        assertEquals(4, (list.adapter as AdapterListMenuSection).data!![index].templatesVisible)
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals(2, grid.childCount)
    }

    @Test
    fun myTalkingPets_noSavedPet_homeShowsTemplatesTab_petsPageShowsEmptyState() {
        // Cleared first as well, since @After only cleans up after a test.
        clearPets()
        val app = AppDriver().toHome()
        val home = app.home.binding
        // With no saved pet, Home opens on tab 1, the templates.
        assertEquals(1, home.viewPager.currentItem)
        assertEquals(1, home.tabs.selectedTabPosition)
        assertFalse(home.emptyHomeLayout.root.isShown)

        home.tabs.getTabAt(0)!!.view.performClick()
        app.idle(500)
        app.screenshot(File(shots, "pets-empty.png"))
        assertEquals(0, home.viewPager.currentItem)
        // The pets list is taken as the first child of the page's root.
        assertEquals(0, app.petsPage.binding.root.let { ((it as ViewGroup).getChildAt(0) as RecyclerView).adapter!!.itemCount })
        assertTrue(home.emptyHomeLayout.root.isShown)
    }

    @Test
    fun myTalkingPets_savedPetsListedNewestFirst() {
        // Three saved pets, inserted as the editor's save does, with the newest in the middle.
        val assets = context.assets
        val folder = File(FileUtils.userTemplateVideoImageFolder)
        val pictures = listOf("a_featured_pets_1.png", "b_valentine_day_1.png", "c_thank_giving_1.png").map { name ->
            File(folder, name).also { f -> assets.open("online_templates/$name").use { i -> f.outputStream().use { i.copyTo(it) } } }
        }
        val now = System.currentTimeMillis()
        runBlocking {
            // Dates by insert order: now − 2000, now, now − 4000; newest first puts picture 1,
            // then 0, then 2.
            listOf(now - 2000, now, now - 4000).forEachIndexed { i, added ->
                dao.insertMyTalkingPet(MyTalkingPet(Template(image = pictures[i].path), EditObject(pictures[i].path, true, true),
                    pictures[i].path, null, pictures[i].path, added))
            }
        }

        val app = AppDriver().toHome()
        val home = app.home.binding
        app.screenshot(File(shots, "pets-listed.png"))
        // With saved pets, Home opens on tab 0 instead.
        assertEquals(0, home.viewPager.currentItem)
        assertFalse(home.emptyHomeLayout.root.isShown)

        val list = (app.petsPage.binding.root as ViewGroup).getChildAt(0) as RecyclerView
        val shown = (list.adapter as AdapterMyTalkingPets).data!!
        assertEquals(listOf(now, now - 2000, now - 4000), shown.map { it.dateAdded })
        // Only the first three children are read, so all three rows must be laid out.
        assertTrue(app.waitFor(5000) { (0 until 3).all { list.getChildAt(it).picture() != null } })
        assertEquals(listOf(pictures[1], pictures[0], pictures[2]).map { cornerOf(it) },
            (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.picture() })
    }

    @Test
    fun leaveFromHome_backOnceShowsHint_backTwiceLeaves() {
        val app = AppDriver().toHome()
        // Looper steps are taken by hand here so the 2 s window can be crossed exactly.
        val looper = shadowOf(Looper.getMainLooper())

        app.activity.onBackPressedDispatcher.onBackPressed()
        looper.idle()
        // The text is compared as a literal string, not read from resources.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(app.activity.isFinishing)

        // The hint lasts 2 s: a later press counts as a first press again.
        looper.idleFor(Duration.ofMillis(2100))
        app.activity.onBackPressedDispatcher.onBackPressed()
        looper.idle()
        assertFalse(app.activity.isFinishing)

        app.activity.onBackPressedDispatcher.onBackPressed()
        // A second press inside the window finishes the activity at once, with no idle needed.
        assertTrue(app.activity.isFinishing)
    }
}
