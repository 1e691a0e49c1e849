/*
 * Robolectric tests, run with native graphics, check four rules of the new-pet photo flow. Gallery
 * reads come back newest first and are grouped into albums, and filtered reads leave those albums
 * alone. The square crop side follows from the screen size. The default face points flip their y
 * through a template and back. Dragging in the feature view moves only a nearby point and keeps it
 * inside the image. The gallery tests add images with chosen folders, times and sizes through
 * TestGallery and close it when done.
 */
package com.lanvavik.talkinganimal

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.lanvavik.talkinganimal.repository.ImageRepository
import com.lanvavik.talkinganimal.talking_cat.features.FeatureSelectionView
import com.lanvavik.talkinganimal.talking_cat.features.Features
import com.lanvavik.talkinganimal.ui.crop.CropFragment
import com.lanvavik.talkinganimal.utils.ImageUtils
import com.lanvavik.talkinganimal.viewmodels.SelectViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The rules issue 4's jobs rest on: album grouping, the crop size, face points. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewPetPhotoRulesTest {

    @Test
    fun gallery_groupsAlbumsNewestFirst_andFiltersWithoutRegrouping() {
        // addImage returns the image's absolute path, which the assertions use to compare order.
        val gallery = TestGallery()
        val a = gallery.addImage("DCIM/Camera", "a.jpg", modifiedSec = 100)
        val b = gallery.addImage("Pictures/Dogs", "b.jpg", modifiedSec = 300)
        val c = gallery.addImage("DCIM/Camera", "c.jpg", modifiedSec = 200)
        gallery.addImage("Pictures/Dogs", "d.png", modifiedSec = 50)

        // An unfiltered read sorts by modification time, newest first: b (300), c (200), a (100),
        // d (50). It also fills the map that getMapImages returns.
        val all = runBlocking { ImageUtils.getAllImageFromGallery(null, null, null) }
        assertEquals(listOf("b.jpg", "c.jpg", "a.jpg", "d.png"), all.map { it.name })
        val map = ImageUtils.getMapImages()
        // Recents comes first with all 4 images. Dogs comes next because its newest image has time
        // 300. Camera is last because its newest has time 200.
        val albums = SelectViewModel(ImageRepository()).initListAlbum(map)
        assertEquals(listOf("Recents" to 4, "Dogs" to 2, "Camera" to 2), albums.map { it.name to it.count })
        // The Recents entry's uriFirstVideo is the uri of the newest image overall, b.
        assertEquals(all[0].uri, albums[0].uriFirstVideo)
        // albums[2] is Camera, and its list keeps newest first: c (200) before a (100).
        assertEquals(listOf(c, a), map[albums[2].id]!!.map { it.absolutePath })

        // Filtered reads (one album, one MIME type, a limit) leave the album map as it was.
        val camera = runBlocking { ImageUtils.getAllImageFromGallery(albums[2].id, null, null) }
        // Reading by album id returns only that folder's images, still newest first.
        assertEquals(listOf(c, a), camera.map { it.absolutePath })
        val pngs = runBlocking { ImageUtils.getAllImageFromGallery(null, "image/png", null) }
        assertEquals(listOf("d.png"), pngs.map { it.name })
        // A limit of 1 keeps only the newest image, b.
        val newest = runBlocking { ImageUtils.getAllImageFromGallery(null, null, 1) }
        assertEquals(listOf(b), newest.map { it.absolutePath })
        // After the three filtered reads the map still has its 3 keys (Recents, Dogs, Camera), and
        // Recents still holds all 4 images.
        assertEquals(3, ImageUtils.getMapImages().size)
        assertEquals(4, ImageUtils.getMapImages()[albums[0].id]!!.size)
        gallery.close()
    }

    @Test
    fun cropSide_isTheEvenSmallerOfScreenWidthAnd65PercentOfHeight() {
        // The fragment is never attached, so getCropSize must work from the context it is given.
        val fragment = CropFragment()
        val context = RuntimeEnvironment.getApplication()
        // 320 x 470 px: 65 % of the height (305.5) is the smaller, made even.
        RuntimeEnvironment.setQualifiers("w320dp-h470dp-mdpi")
        // 65 % of 470 is 305.5, below the width of 320. It comes out as 304, so the even step
        // rounds down.
        assertEquals(304, fragment.getCropSize(context))
        // 1233 x 2673 px: the width is the smaller, made even.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-xxhdpi")
        // At xxhdpi (scale 3) the screen is 1233 x 2673 px, and 65 % of the height is about 1737.
        // The odd width 1233 is smaller and drops to 1232.
        assertEquals(1232, fragment.getCropSize(context))
    }

    @Test
    fun templatePoints_countYFromTheBottom_andDefaultFaceFollowsTheImageSize() {
        // For a 500 x 600 image the eyes sit at 40 % and 60 % of the width (200, 300). The mouth
        // sits at 375 of 600, and the head sides at half the height (300).
        val face = Features(500, 600)
        assertEquals(listOf(200f to 250f, 300f to 250f), listOf(face.leftEye, face.rightEye).map { it.x to it.y })
        assertEquals(250f to 375f, face.centreMouth.x to face.centreMouth.y)
        assertEquals(listOf(120f to 300f, 380f to 300f), listOf(face.leftHead, face.rightHead).map { it.x to it.y })
        assertEquals(250f to 100f, face.topHead.x to face.topHead.y)
        assertEquals(250f to 500f, face.chin.x to face.chin.y)
        assertFalse(face.hasEars)

        // A template stores y from the bottom: the points flip going in and back coming out.
        val template = face.toTemplate()
        // The stored y is the height minus the point's y: 600 - 250 = 350.
        assertEquals("{200.0,350.0}", template.leftEyePoint)
        // A default face has no ears, so its template has no ear point.
        assertNull(template.leftEarPoint)
        val again = Features(500, 600, template)
        assertEquals(200f to 250f, again.leftEye.x to again.leftEye.y)
        assertFalse(again.hasEars)
        // Stored (database) points are taken as they are.
        val stored = Features(500, 600, template, true)
        // With the last argument true the stored 350 is not flipped back.
        assertEquals(200f to 350f, stored.leftEye.x to stored.leftEye.y)

        // Setting both ear points in the template is what makes hasEars true.
        template.leftEarPoint = "{100.0,550.0}"
        template.rightEarPoint = "{400.0,550.0}"
        val eared = Features(500, 600, template)
        assertTrue(eared.hasEars)
        // The ear's stored 550 flips to 600 - 550 = 50.
        assertEquals(100f to 50f, eared.leftEar.x to eared.leftEar.y)
        // Going back out, 50 flips to 550 again.
        assertEquals("{400.0,550.0}", eared.toTemplate().rightEarPoint)
    }

    @Test
    fun draggingAPoint_staysInsideTheImage_andOnlyGrabsNearPoints() {
        // A plain Activity hosts the view, so the test needs none of the app's screens.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FeatureSelectionView(activity, null)
        activity.setContentView(view)
        val gallery = TestGallery()
        val image = Uri.fromFile(File(gallery.addImage("DCIM", "pet.jpg", 1, width = 400, height = 400)))
        // getImageSize gives the side used for both the features and the view, so touch and point
        // coordinates share one scale.
        val size = com.lanvavik.talkinganimal.talking_cat.crop.ImageCropActivity.getImageSize(activity)
        val features = Features(size, size)
        var loaded = false
        // The first callback sets loaded once the image and points are in place; the second is
        // left empty.
        view.loadFeatures(features, image, { loaded = true }, {})
        val end = System.currentTimeMillis() + 20000
        // The loop drains the main looper and sleeps in turn for up to 20 s, so work posted back
        // to the main thread can run until the callback fires.
        while (!loaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(loaded)

        // A touch far from every point grabs none.
        val before = features.points()
        // The point (5, size - 5) sits near the bottom-left corner, where no face point lies.
        view.drag(5f, size - 5f, size / 2f, size / 2f)
        assertEquals(before, features.points())

        // The chin dragged past the bottom-left corner stops 10 px inside it.
        view.drag(features.chin.x + 3, features.chin.y + 3, -50f, size + 50f)
        assertEquals(10f to size - 10f, features.chin.x to features.chin.y)

        // The mouth's centre carries its corners along.
        val left = features.leftMouth.clone()
        // Rounded coordinates put the touch on the same pixel the view uses for the point.
        val cx = features.centreMouth.roundedX().toFloat()
        val cy = features.centreMouth.roundedY().toFloat()
        view.drag(cx, cy, cx + 20, cy + 10)
        // The left corner moves by the same (20, 10) as the centre.
        assertEquals(left.x + 20 to left.y + 10, features.leftMouth.x to features.leftMouth.y)
        gallery.close()
        // Tearing Glide down drops its shared state, so the next test starts without it.
        Glide.tearDown()
    }

    /**
     * The helper sends down at the start point, one move to the target, then up there, with times
     * 10 ms apart and no meta state.
     */
    private fun FeatureSelectionView.drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0))
        onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0))
    }

}
