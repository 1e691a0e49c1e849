/*
 * Robolectric tests cover saving a pet as a video. One saves a new pet from a template and another
 * re-edits a saved pet, both driving the app's screens through AppDriver. A third checks
 * VideoExporter's frame and sample counts directly. Before each test the app state is reset and
 * HostEncoders registers fake MediaCodec encoders that count what the exporter feeds them. A
 * Gallery provider registered under the MediaStore authority captures the rows and files a save
 * writes. The AppDriver extensions tap views and poll waitFor until navigation reaches the
 * expected screen.
 */
package com.lanvavik.talkinganimal

import android.media.MediaFormat
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvavik.talkinganimal.adapters.AdapterMyTalkingPets
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.talking_cat.audio.Sound
import com.lanvavik.talkinganimal.talking_cat.shared.ProgressListener
import com.lanvavik.talkinganimal.talking_cat.video.VideoExporter
import com.lanvavik.talkinganimal.ui.edit.EditFragment
import com.lanvavik.talkinganimal.ui.home.HomeFragment
import com.lanvavik.talkinganimal.utils.Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodec.CodecConfig
import java.io.DataOutputStream
import java.io.File

/** Issue 6: saving the pet as a video from the editor (a new pet, then a re-edited one), and the exporter's rules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavePetVideoTest {
    /**
     * Set in start before every test, so the counts begin at zero each time.
     */
    private lateinit var encoders: HostEncoders

    @Before
    fun start() {
        // The reset runs before the encoders are registered, so it cannot clear them.
        freshStart()
        encoders = HostEncoders()
    }

    @Test
    fun `saving a pet from a template exports it showing the percentage, keeps it, puts it in the gallery and shows it on Home`() {
        // The Gallery provider records what the save inserts in rows and what it writes in files.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val app = AppDriver().toHome()
        // The save permissions are granted before the save, so it runs with them.
        shadowOf(app.activity.application).grantPermissions(*Utils.PERMISSION_SAVE_FILE)
        // A pet saved earlier makes the count go from 1 to 2, and its id tells the new pet apart.
        val older = app.insertSavedPet()

        val shown = app.save(app.openFirstTemplate())
        // At least one shown loading text must be a bare percentage such as "42%". On failure the
        // message lists every text seen.
        assertTrue(shown.toString(), shown.any { it.matches(Regex("\\d+%")) })
        assertEquals(2, app.savedPets().size)
        val pet = app.savedPets().first { it.myTalkingPetId != older.myTalkingPetId }
        val userTemplate = File(app.activity.filesDir, "user_template")
        // The image, video and video image each exist as a file under filesDir/user_template.
        listOf(pet.imagePath, pet.videoPath, pet.videoImagePath).forEach { assertTrue(it, File(it!!).isFile && File(it).startsWith(userTemplate)) }
        // The template points at the stored image by its file uri, not by its plain path.
        assertEquals(Uri.fromFile(File(pet.imagePath!!)).toString(), pet.template!!.image)
        assertEquals(pet.imagePath, pet.editObject!!.imageEdit)
        assertTrue(pet.editObject!!.isFromDatabase)
        val row = gallery.rows.single()
        // The single gallery row lands in Movies/TalkingAnimalSaved, with a display name starting
        // TalkingAnimal_.
        assertEquals("Movies/TalkingAnimalSaved", row.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        assertTrue(row.getAsString(MediaStore.Video.Media.DISPLAY_NAME).startsWith("TalkingAnimal_"))
        // The gallery copy matches the kept video byte for byte.
        assertArrayEquals(File(pet.videoPath!!).readBytes(), gallery.files.single().readBytes())

        // Home comes back on its first page.
        assertEquals(0, (app.currentFragment as HomeFragment).binding.viewPager.currentItem)
        // The list may update later, so the test polls until it holds both pets; the new one must
        // be first.
        assertTrue(app.waitFor { app.myTalkingPetsList().adapter?.itemCount == 2 })
        assertEquals(pet.myTalkingPetId, (app.myTalkingPetsList().adapter as AdapterMyTalkingPets).data!![0].myTalkingPetId)
    }

    @Test
    fun `re-editing a saved pet opens the editor with its template and edit object, and saving again updates its row`() {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val app = AppDriver().toHome()
        shadowOf(app.activity.application).grantPermissions(*Utils.PERMISSION_SAVE_FILE)
        val pet = app.insertSavedPet()

        // The saved pet's screen opens first, then its edit button is tapped.
        app.tap(app.openSavedPet(pet).binding.btnEdit)
        check(app.waitFor { app.nav.currentDestination?.id == R.id.editFragment && app.currentFragment is EditFragment })
        app.idle(1000)
        val edit = app.currentFragment as EditFragment
        // The four transform fields are nulled on both sides, so only the rest of the template
        // must match.
        assertEquals(pet.template!!.withoutTransforms(), edit.editViewModel.template?.value?.withoutTransforms())
        assertEquals(pet.editObject, edit.editViewModel.editObject?.value)
        // Saving waits until the feature view has finished loading.
        assertTrue(app.waitFor { edit.binding.featureSelectionView.loaded })

        app.save(edit)
        val saved = app.savedPets().single()
        // There is still a single row with the same id, so saving again updated the row rather
        // than adding one.
        assertEquals(pet.myTalkingPetId, saved.myTalkingPetId)
        assertNotEquals(pet.videoPath, saved.videoPath)
        assertTrue(File(saved.videoPath!!).isFile)
        // The old image, video and video image files are deleted once the new ones are written.
        assertTrue(listOf(pet.imagePath, pet.videoPath, pet.videoImagePath).none { File(it!!).exists() })
    }

    @Test
    fun `the export renders one frame per 1470 samples of the voice with all of its sound, and 3 silent seconds without one`() {
        val context = RuntimeEnvironment.getApplication()
        val image = File(context.filesDir, "pet.png")
        // The bundled default pet image is copied to a plain file so it can be passed as a file
        // uri.
        context.assets.open("default_templates/default_pet_1.png").use { input -> image.outputStream().use { input.copyTo(it) } }
        // The listener answers false to every progress call and ignores the final result.
        fun export(): File? = VideoExporter(context, Sound(context), Uri.fromFile(image), null).export(object : ProgressListener {
            override fun onProgressChanging(progress: Float) = false
            override fun onProgressFinal(throwable: Throwable?) = Unit
        }, false)

        assertNotNull(export())
        // Without a recording the export fills 3 silent seconds. 90 frames at 1470 samples each is
        // 132300 samples, 3 s at 44100 Hz.
        assertEquals(90, encoders.videoFrames)
        // Each silent sample is written as 2 bytes.
        assertEquals(90 * 1470 * 2, encoders.audioBytes)

        // A recording of a little over 2 s, as the recorder leaves it (16-bit big-endian), shifted as the voice page does.
        DataOutputStream(File(context.filesDir, "raw_recording_file.wav").outputStream().buffered()).use { out ->
            repeat(2 * 44100 + 20000) { out.writeShort(if (it % 80 < 40) 6000 else -6000) }
        }
        // pitchShift with factors 1 writes pitchshifted_file.wav from the raw recording, the file
        // the exporter then reads as the voice.
        Sound(context).pitchShift(1f, 1f, null)
        // The voice length is counted at 2 bytes per sample.
        val voiceSamples = (File(context.filesDir, "pitchshifted_file.wav").length() / 2).toInt()
        encoders.videoFrames = 0
        encoders.audioBytes = 0
        assertNotNull(export())
        // This is a ceiling division. If all 108200 samples survive the shift, 108200 / 1470 is
        // about 73.6, giving 74 frames, so a partial last frame still gets one.
        assertEquals((voiceSamples + 1469) / 1470, encoders.videoFrames)
        // Every voice sample reaches the audio encoder at 2 bytes each, with no padding for the
        // partial frame.
        assertEquals(voiceSamples * 2, encoders.audioBytes)
    }
}

/**
 * The encoders the host offers once a test registers them: Robolectric's MediaCodec, here for H.264 (a 640 x 640
 * YUV 4:2:0 frame per input) and AAC, each passing its input through and counting it.
 */
class HostEncoders {
    /**
     * The count of non-empty inputs the H.264 encoder received.
     */
    var videoFrames = 0
    /**
     * The total bytes the AAC encoder received.
     */
    var audioBytes = 0

    init {
        // A 640 x 640 YUV 4:2:0 frame takes 640 * 640 * 1.5 = 614400 bytes.
        val frame = 640 * 640 * 3 / 2
        // Buffers hold one frame each, and empty inputs such as an end-of-stream buffer are not
        // counted.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, CodecConfig(frame, frame) { input, output ->
            if (input.hasRemaining()) videoFrames++
            output.put(input)
        })
        // Audio buffers hold 16384 bytes each, and every input byte is added to the count.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, CodecConfig(16384, 16384) { input, output ->
            audioBytes += input.remaining()
            output.put(input)
        })
    }
}

/**
 * A copy of the template with its hat, eyes, neck and moustache transforms set to null.
 */
private fun Template.withoutTransforms() = copy(hatTransform = null, eyesTransform = null, neckTransform = null, moustacheTransform = null)

/** Opens the editor with the first template of Home's Templates page, as a user does. */
fun AppDriver.openFirstTemplate(): EditFragment {
    // Home must be showing; the tab at index 1 is the Templates page.
    val home = currentFragment as HomeFragment
    tap(home.binding.tabs.getTabAt(1)!!.view)
    // grids walks the view tree and collects every shown recyclerGrid that already has children.
    fun grids(v: android.view.View): List<RecyclerView> =
        (if (v is RecyclerView && v.id == R.id.recyclerGrid && v.isShown && v.childCount > 0) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList())
    check(waitFor { grids(activity.window.decorView).isNotEmpty() })
    // Tapping the first item of the first such grid opens that template in the editor.
    tap(grids(activity.window.decorView).first().findViewHolderForAdapterPosition(0)!!.itemView)
    check(waitFor { nav.currentDestination?.id == R.id.editFragment && currentFragment is EditFragment })
    // Waiting 1000 ms lets the editor finish setting up before it is used.
    idle(1000)
    return currentFragment as EditFragment
}

/** Taps the editor's save button and waits until the app is back on Home; returns the loading texts shown meanwhile. */
fun AppDriver.save(edit: EditFragment): List<String> {
    // The loading view's second child is the text that shows progress.
    val text = (edit.binding.viewLoading.root as ViewGroup).getChildAt(1) as TextView
    val shown = mutableListOf<String>()
    // The toolbar's second child is the save button.
    edit.binding.rlToolBar.getChildAt(1).performClick()
    // Polling runs for up to 60 s. Each poll records the text only when it is shown and differs
    // from the last one recorded, so repeats in a row count once.
    check(waitFor(60000) {
        if (text.isShown && shown.lastOrNull() != text.text.toString()) shown += text.text.toString()
        nav.currentDestination?.id == R.id.homeFragment
    })
    // Waiting 500 ms lets Home settle before the caller inspects it.
    idle(500)
    return shown
}
