/*
 * Robolectric tests that open the editor from Home's first template and check what a user sees:
 * the sticker page, the photo and face points reaching the PetRenderer, accessories put on and
 * off, gestures, reset, rotation and the exit dialog. No EGL thread runs, so frames are drawn by
 * hand with drawFrame and the renderer's slots are read by reflection; touch helpers build
 * multi-finger MotionEvents on a private clock.
 */
package com.lanvavik.talkinganimal

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanvavik.talkinganimal.adapters.AdapterAccessory
import com.lanvavik.talkinganimal.adapters.AdapterListTemplate
import com.lanvavik.talkinganimal.adapters.EditViewPagerFragmentAdapter
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.talking_cat.crop.ImageCropActivity
import com.lanvavik.talkinganimal.talking_cat.features.Point
import com.lanvavik.talkinganimal.talking_cat.opengl.PetRenderer
import com.lanvavik.talkinganimal.talking_cat.shared.FileUtils2
import com.lanvavik.talkinganimal.ui.edit.EditFragment
import com.lanvavik.talkinganimal.ui.edit.page.sticker.PageStickerEditFragment
import com.lanvavik.talkinganimal.utils.AccessoriesContentManager
import com.lanvavik.talkinganimal.utils.FileUtils
import com.yarolegovich.discretescrollview.DiscreteScrollView
import info.garrevo.mytalkingpet.ndk.MTPJNILib.MaterialMode
import info.garrevo.mytalkingpet.ndk.MTPJNILib.OverlayPart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Issue 3: the editor opened from a template on Home, as a user runs it. Native graphics: the editor
 * shows its photo through ImageView.setImageURI, which needs Robolectric's real ImageDecoder.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorFromTemplateTest {

    /**
     * Robolectric keeps static fields from one test to the next while it restarts the clock, so the
     * global click debounce would drop the first clicks of a later test. A new process starts at -1.
     */
    @Before
    fun newProcessClickDebounce() {
        // The field is static, so setLong gets null as its owner; isAccessible lets the write
        // through whatever its declared visibility.
        Class.forName("com.base.baselibrary.utils.ClickUtils").getDeclaredField("lastGlobalClick")
            .apply { isAccessible = true }.setLong(null, -1L)
    }

    @Test
    fun tappingATemplateOpensTheEditorOnItsStickerPage() {
        val app = AppDriver().toHome()
        val (edit, template) = openTemplate(app)

        // The editor's view model must hold the very template whose grid cell was tapped, matched
        // by its image path, and flag the edit as coming from a template.
        assertEquals(template.image, edit.editViewModel.template?.value?.image)
        assertEquals(true, edit.editViewModel.editObject?.value?.isFromTemplate)
        val b = edit.binding
        assertEquals(2, b.tabs.tabCount) // sticker and voice, no setup-point tab
        assertEquals(0, b.tabs.selectedTabPosition)
        assertEquals(View.VISIBLE, b.vpEdit.visibility)
        assertEquals(EditViewPagerFragmentAdapter.ID_PAGE_ADD_STICKER, b.vpEdit.currentItem)
        // isShown needs the view and every ancestor visible, so this also proves the sticker page
        // is the one on screen.
        assertTrue(stickerPage(app).binding.tabsSticker.isShown)
    }

    @Test
    fun thePreviewGetsTheTemplatePhotoAndFacePointsAndTheLoadingViewIsGone() {
        val app = AppDriver().toHome()
        val (edit, template) = openTemplate(app)
        val b = edit.binding

        assertEquals(View.VISIBLE, b.surfaceView.visibility)
        assertEquals(View.INVISIBLE, b.imgPreview.visibility)
        // The renderer's square fills the pet's frame, neither clipped nor short.
        assertEquals(b.surfaceViewContainer.width.toFloat(), b.surfaceView.width.toFloat(), 1f)
        assertEquals(b.surfaceViewContainer.height.toFloat(), b.surfaceView.height.toFloat(), 1f)
        assertEquals(View.GONE, b.viewLoading.root.visibility)
        // The template's points (pixels of its photo, counted from the bottom) reach the renderer in
        // pixels of the square canvas, counted from the top.
        val size = ImageCropActivity.getImageSize(app.activity)
        val photoWidth = FileUtils2.getImageWidth(Uri.parse(template.image)).toFloat()
        val eye = Point(template.leftEyePoint)
        val features = edit.features!!
        // Worked case: a 1080 px canvas, a 540 px wide photo and an eye at (100, 200) give x = 100
        // × 1080 / 540 = 200 and y = (540 − 200) × 2 = 680; the photo width also serves as its
        // height in the flip.
        assertEquals(eye.x * size / photoWidth, features.leftEye.x, 0.5f)
        assertEquals((photoWidth - eye.y) * size / photoWidth, features.leftEye.y, 0.5f)
        assertTrue(features.hasEars)
        // The first frame loads the photo into a texture (it throws if the photo can't be read),
        // sets the renderer up and draws.
        val renderer = b.surfaceView.petRenderer
        drawFrame(renderer, size)
        assertTrue(b.surfaceView.isRendered)
    }

    @Test
    fun choosingAnAccessoryPutsItOnItsPartAndNoneTakesItOff() {
        val app = AppDriver().toHome()
        val (edit, _) = openTemplate(app)
        val renderer = edit.binding.surfaceView.petRenderer
        val page = stickerPage(app).binding
        val size = ImageCropActivity.getImageSize(app.activity)
        // After this first frame the renderer reports isRendered, so later drawFrame calls only
        // draw and never run surface setup again.
        drawFrame(renderer, size)
        // Four sticker tabs; tab 0 shows the hat carousel and tab 1 the eyes carousel, as the
        // steps below rely on.
        assertEquals(4, page.tabsSticker.tabCount)
        assertEquals(View.VISIBLE, page.hatCarousel.visibility)

        // The item right of "none" is the first hat of the accessory list.
        val hat = AccessoriesContentManager.getSpecificAccessories(OverlayPart.Hat)[0]
        tapItem(app, page.hatCarousel, 1)
        // The view model takes the choice at once, but the renderer's slot is checked only after
        // this frame has run.
        drawFrame(renderer, size)
        assertEquals(hat.title, edit.editViewModel.template?.value?.hat?.title)
        assertNotNull(modelHandle(renderer, OverlayPart.Hat))
        // The slot's pending request names the hat's model file as its texture path, and carries
        // the material mode its render mode maps to.
        assertEquals(hat.model.url, request(renderer, OverlayPart.Hat, "texturePath"))
        assertEquals(MaterialMode.alphaMap, request(renderer, OverlayPart.Hat, "filterMode")) // "AlphaMap"

        // The glasses tab shows its own carousel; a pair goes on the eyes, "none" takes it off.
        page.tabsSticker.getTabAt(1)!!.view.performClick()
        app.idle(300)
        assertEquals(View.VISIBLE, page.eyesCarousel.visibility)
        assertEquals(View.INVISIBLE, page.hatCarousel.visibility)
        tapItem(app, page.eyesCarousel, 1)
        drawFrame(renderer, size)
        assertNotNull(edit.editViewModel.template?.value?.eyes)
        assertNotNull(modelHandle(renderer, OverlayPart.Eyes))
        // The earlier tap made the chosen pair the current item, so offset -1 is the none item to
        // its left.
        tapItem(app, page.eyesCarousel, -1)
        drawFrame(renderer, size)
        assertNull(edit.editViewModel.template?.value?.eyes)
        assertNull(modelHandle(renderer, OverlayPart.Eyes))
        assertNotNull(modelHandle(renderer, OverlayPart.Hat))

        // Away to the voice page and back: the chosen hat is still the selected item.
        edit.binding.tabs.getTabAt(1)!!.view.performClick()
        app.idle(300)
        edit.binding.tabs.getTabAt(0)!!.view.performClick()
        // The sticker page's own tab row is set back to hats before the hat carousel is read.
        page.tabsSticker.getTabAt(0)!!.view.performClick()
        app.idle(300)
        // The cast throws if the current position is not laid out as an accessory holder, failing
        // the test there.
        val holder = page.hatCarousel.findViewHolderForAdapterPosition(page.hatCarousel.currentItem) as AdapterAccessory.AccessoryViewHolder
        assertEquals(hat.title, holder.accessory?.title)
        assertEquals(View.VISIBLE, holder.btnCancelAccessory.visibility)

        // Away from the app and back: the paused preview drops its models, the resumed editor
        // gives the chosen hat back to the renderer.
        val controller = field(shadowOf(app.activity), "controller") as ActivityController<*>
        controller.pause().stop()
        app.idle(500)
        drawFrame(renderer, size)
        assertNull(modelHandle(renderer, OverlayPart.Hat))
        controller.restart().resume()
        app.idle(1000)
        drawFrame(renderer, size)
        assertNotNull(modelHandle(renderer, OverlayPart.Hat))
        assertEquals(hat.model.url, request(renderer, OverlayPart.Hat, "texturePath"))

        // Away and back at once, before the paused preview would stop: the hat stays on.
        controller.pause().resume()
        app.idle(1000)
        drawFrame(renderer, size)
        assertNotNull(modelHandle(renderer, OverlayPart.Hat))
    }

    @Test
    fun afterARotationTheRestoredPagesStillWorkTheEditor() {
        val app = AppDriver().toHome()
        openTemplate(app)
        // recreate() destroys the activity and builds a new one as a rotation does; activity, nav
        // and currentFragment then read the new one.
        app.controller.recreate()
        app.idle(1500)
        val edit = app.currentFragment as EditFragment
        drawFrame(edit.binding.surfaceView.petRenderer, ImageCropActivity.getImageSize(app.activity))

        // The sticker page the pager got back still puts a chosen hat on, and gestures still move it.
        tapItem(app, stickerPage(app).binding.hatCarousel, 1)
        assertEquals(AccessoriesContentManager.getSpecificAccessories(OverlayPart.Hat)[0].title, edit.editViewModel.template?.value?.hat?.title)
        // A drag from (10, 10) moving 180 px right and down; x of the hat's transform rising above
        // 0 shows the gesture reached it.
        drag(edit.binding.surfaceViewContainer, 10f, 10f, 180f, 180f)
        assertTrue(edit.editViewModel.template!!.value!!.getTransform(OverlayPart.Hat)!!.x!! > 0f)
    }

    @Test
    fun gesturesMoveScaleAndTurnTheChosenAccessoryAndResetPutsItBack() {
        val app = AppDriver().toHome()
        val (edit, _) = openTemplate(app)
        val renderer = edit.binding.surfaceView.petRenderer
        val page = stickerPage(app).binding
        val size = ImageCropActivity.getImageSize(app.activity)
        drawFrame(renderer, size)
        tapItem(app, page.hatCarousel, 1)
        val pet = edit.binding.surfaceViewContainer
        val transform = { edit.editViewModel.template!!.value!!.getTransform(OverlayPart.Hat)!! }

        // A drag right and down moves the hat right and down (clip y points up), up to the edge.
        repeat(5) { drag(pet, 10f, 10f, 180f, 180f) }
        assertEquals(1f, transform().x!!, 0f)
        assertEquals(-1f, transform().y!!, 0f)
        // A pinch scales it, between 0.33 and 2.5.
        pinch(pet, 20f, 200f)
        assertEquals(2.5f, transform().scale!!, 0f)
        // Each pinch cuts the span tenfold; three in a row from 2.5 still end at exactly 0.33, the
        // lower bound.
        repeat(3) { pinch(pet, 200f, 20f) }
        assertEquals(0.33f, transform().scale!!, 0f)
        // A twist turns it; turns add up.
        twist(pet)
        val once = transform().rotationZ!!
        assertTrue(once != 0f)
        twist(pet)
        // A second twist must double the angle, within 0.01, so rotation adds up rather than
        // restarting.
        assertEquals(2 * once, transform().rotationZ!!, 0.01f)

        // On the voice page the same gestures leave the accessory alone.
        edit.binding.tabs.getTabAt(1)!!.view.performClick()
        app.idle(300)
        // A drag back up and left on the voice page; x stays at 1 because gestures only act while
        // the sticker page is shown.
        drag(pet, 190f, 190f, -180f, -180f)
        assertEquals(1f, transform().x!!, 0f)
        edit.binding.tabs.getTabAt(0)!!.view.performClick()
        app.idle(300)

        // Reset takes the accessories off and the transforms back to where the template had them.
        (page.btnPlay.parent as ViewGroup).getChildAt(1).performClick()
        app.idle(1000)
        drawFrame(renderer, size)
        assertNull(edit.editViewModel.template?.value?.hat)
        assertEquals(listOf(0f, 0f, 0f, 1f), transform().let { listOf(it.x, it.y, it.rotationZ, it.scale) })
        assertNull(modelHandle(renderer, OverlayPart.Hat))
        // getRealPosition maps the carousel's endless position to a list index; 0 is the none item
        // before the first hat.
        assertEquals(0, (page.hatCarousel.adapter as com.yarolegovich.discretescrollview.InfiniteScrollAdapter<*>)
            .getRealPosition(page.hatCarousel.currentItem))
        assertEquals(false, edit.editViewModel.isEditSticker.value)
    }

    @Test
    fun leavingTheEditorAsksOnlyAfterChanges() {
        val app = AppDriver().toHome()
        // Untouched: back leaves at once.
        openTemplate(app)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle(500)
        assertEquals(R.id.homeFragment, app.nav.currentDestination?.id)

        // With a hat on: the toolbar's Cancel asks; the dialog's Cancel stays in the editor.
        val (edit, _) = openTemplate(app)
        tapItem(app, stickerPage(app).binding.hatCarousel, 1)
        // The toolbar's Cancel is taken as the first child of rlToolBar and cast to TextView; a
        // different first child breaks the test here.
        val toolbarCancel = edit.binding.root.findViewById<ViewGroup>(R.id.rlToolBar)!!.getChildAt(0) as TextView
        toolbarCancel.performClick()
        app.idle(500)
        val dialog = edit.dialogExitEdit!!
        assertTrue(dialog.dialog!!.isShowing)
        dialog.binding.btnCancel.performClick()
        app.idle(500)
        assertFalse(dialog.isAdded)
        assertEquals(R.id.editFragment, app.nav.currentDestination?.id)

        // Back asks again; Exit (after the interstitial) leaves to Home.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle(500)
        edit.dialogExitEdit!!.binding.btnExit.performClick()
        app.idle(1000)
        assertEquals(R.id.homeFragment, app.nav.currentDestination?.id)
    }

    @Test
    fun accessoriesJsonGivesEachPartItsModelAndThumbnailFiles() {
        AppDriver().toHome() // start-up copies the model and thumbnail assets into the files dir
        for (part in listOf(OverlayPart.Hat, OverlayPart.Eyes, OverlayPart.Moustache, OverlayPart.Neck)) {
            val accessories = AccessoriesContentManager.getSpecificAccessories(part)
            assertTrue("$part", accessories.size >= 2)
            for (a in accessories) {
                assertEquals(File(FileUtils.stickerModelFolder, a.model.name + ".obj").path, a.model.url)
                assertTrue(a.model.url, File(a.model.url).isFile)
                assertEquals(FileUtils.imageStickerModelFolder + "/" + a.thumbnail.hash + a.thumbnail.ext, a.thumbnail.url)
                assertTrue(a.thumbnail.url, File(a.thumbnail.url).isFile)
                assertEquals(if (a.renderMode == "AlphaMap") MaterialMode.alphaMap else MaterialMode.notSet, a.renderModeType)
            }
        }
        // The two other modes of the list are drawn as notSet.
        val modes = AccessoriesContentManager.getListAccessories().map { it.renderMode }.toSet()
        assertTrue(modes.containsAll(listOf("AlphaMap", "ShineMap", "AlphaMapNoDepth")))
    }

    // ---- helpers ----

    /** Home's Templates tab, then the first template of the first section; waits for the editor. */
    private fun openTemplate(app: AppDriver): Pair<EditFragment, Template> {
        val root = app.activity.window.decorView
        // The first TabLayout with id tabs in the whole tree; tab 1 is Templates.
        views(root, TabLayout::class.java).first { it.id == R.id.tabs }.getTabAt(1)!!.view.performClick()
        app.idle(500)
        // Each section has its own grid with the same id; only a shown grid that already has
        // children can be tapped.
        val grid = views(root, RecyclerView::class.java).first { it.id == R.id.recyclerGrid && it.isShown && it.childCount > 0 }
        val template = (grid.adapter as AdapterListTemplate).data!![0]
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Checks both the nav destination and the type of the shown fragment, and fails the test
        // after 10 s.
        check(app.waitFor(10000) { app.nav.currentDestination?.id == R.id.editFragment && app.currentFragment is EditFragment })
        app.idle(1000)
        return app.currentFragment as EditFragment to template
    }

    private fun stickerPage(app: AppDriver): PageStickerEditFragment =
        (app.currentFragment as EditFragment).childFragmentManager.fragments.filterIsInstance<PageStickerEditFragment>().single()

    private fun <T : View> views(root: View, cls: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            // Pre-order depth-first walk that includes root itself; matches come out in tree
            // order, which the callers' first { } relies on.
            if (cls.isInstance(v)) out.add(cls.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the carousel item [offset] places from the current one and lets it settle. */
    private fun tapItem(app: AppDriver, carousel: DiscreteScrollView, offset: Int) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, and the cast
        // then throws.
        val holder = carousel.findViewHolderForAdapterPosition(carousel.currentItem + offset) as AdapterAccessory.AccessoryViewHolder
        holder.clBgItemAccessory.performClick()
        app.idle(1000)
    }

    /**
     * Robolectric has no EGL, so GLSurfaceView's thread never gets a surface: the test draws a frame
     * as that thread would (surface created and sized once, then onDrawFrame).
     */
    private fun drawFrame(renderer: PetRenderer, size: Int) {
        // Surface setup runs only until the renderer reports isRendered, as GLSurfaceView creates
        // and sizes a surface once.
        if (!renderer.isRendered) {
            renderer.onSurfaceCreated(null, null)
            renderer.onSurfaceChanged(null, size, size)
        }
        renderer.onDrawFrame(null)
    }

    /** The renderer's slot for [part]: the model handle MTPJNILib.addModel returned, null when none. */
    private fun modelHandle(renderer: PetRenderer, part: OverlayPart): Int? = field(slot(renderer, part), "modelHandle") as Int?

    private fun request(renderer: PetRenderer, part: OverlayPart, name: String): Any? =
        field(field(slot(renderer, part), "currentRequest")!!, name)

    /**
     * slots is indexed by OverlayPart.ordinal, so its order must follow the enum's order.
     */
    private fun slot(renderer: PetRenderer, part: OverlayPart): Any = (field(renderer, "slots") as Array<*>)[part.ordinal]!!

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /**
     * Event time shared by all gestures in a test; it rises at least 16 ms per event.
     */
    private var clock = 0L

    private fun touch(view: View, action: Int, vararg points: Pair<Float, Float>) {
        // Example: clock 0 and uptime 5000 give 5000; a next event at the same uptime gets 5016,
        // so times never repeat or go back.
        clock = maxOf(clock + 16, SystemClock.uptimeMillis())
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().also { it.id = i; it.toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().also { it.x = points[i].first; it.y = points[i].second; it.pressure = 1f; it.size = 1f } }
        val event = MotionEvent.obtain(clock, clock, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Pointer-down for pointer index 1: action code 5 with the index shifted into bits 8 and up
     * gives 261.
     */
    private val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
    private val secondUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)

    /** One finger moving across the pet from (x, y) by (dx, dy), in steps of 10 px. */
    private fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        // Example: dx = 180 gives 18 moves of 10 px; a move under 10 px gives 0 steps, so only
        // down and up are sent.
        val steps = (maxOf(Math.abs(dx), Math.abs(dy)) / 10).toInt()
        touch(view, MotionEvent.ACTION_DOWN, x to y)
        for (i in 1..steps) touch(view, MotionEvent.ACTION_MOVE, (x + dx * i / steps) to (y + dy * i / steps))
        touch(view, MotionEvent.ACTION_UP, (x + dx) to (y + dy))
    }

    /** Two fingers on a horizontal line, their distance going from [from] to [to]. */
    private fun pinch(view: View, from: Float, to: Float) {
        // Two points on y = 110, centred on x = 110: span 20 gives (100, 110) and (120, 110).
        val at = { span: Float -> arrayOf((110f - span / 2) to 110f, (110f + span / 2) to 110f) }
        touch(view, MotionEvent.ACTION_DOWN, at(from)[0])
        touch(view, secondDown, *at(from))
        for (i in 1..10) touch(view, MotionEvent.ACTION_MOVE, *at(from + (to - from) * i / 10))
        touch(view, secondUp, *at(to))
        touch(view, MotionEvent.ACTION_UP, at(to)[0])
    }

    /** Two fingers 100 px apart turning 40 degrees about their middle. */
    private fun twist(view: View) {
        // Fingers 50 px from (110, 110) at angle deg: deg 0 gives (60, 110) and (160, 110); y
        // grows downward on screen.
        val at = { deg: Double ->
            val c = 50f * Math.cos(Math.toRadians(deg)).toFloat()
            val s = 50f * Math.sin(Math.toRadians(deg)).toFloat()
            arrayOf((110f - c) to (110f - s), (110f + c) to (110f + s))
        }
        touch(view, MotionEvent.ACTION_DOWN, at(0.0)[0])
        touch(view, secondDown, *at(0.0))
        for (i in 1..10) touch(view, MotionEvent.ACTION_MOVE, *at(i * 4.0))
        touch(view, secondUp, *at(40.0))
        touch(view, MotionEvent.ACTION_UP, at(40.0)[0])
    }
}
