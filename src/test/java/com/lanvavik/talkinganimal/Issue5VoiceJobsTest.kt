/*
 * Drives the voice editor end to end under Robolectric, reaching the voice tab through the app's
 * real navigation. Each test feeds the editor synthetic audio, either from a fake microphone or
 * from bundled clips registered with the media shadows, then checks the sound files and screen
 * state the app leaves behind. The fake microphone is paced against wall-clock time, and a shadow
 * AudioTrack blocks the way real playback does, so recording length and lip sync can be observed.
 * All steps after openVoicePage go through the helpers here, which tap with the debounce wait and
 * wait out the loading overlay. Static state is reset before each test, and audio sources, codecs
 * and Glide are cleared after it.
 */
package com.lanvavik.talkinganimal

import android.Manifest
import android.media.AudioRecord
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip
import com.lanvavik.talkinganimal.talking_cat.opengl.MTPJNIView
import com.lanvavik.talkinganimal.ui.edit.EditFragment
import com.lanvavik.talkinganimal.ui.edit.page.sticker.PageStickerEditFragment
import com.lanvavik.talkinganimal.ui.edit.page.voice_change.PageVoiceChangeEditFragment
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

/**
 * The voice jobs as a user runs them, from MainActivity: Home -> Templates -> a template -> the editor's voice tab.
 * The microphone's samples come through Robolectric's AudioRecord source; clip files are given to its MediaExtractor
 * and MediaCodec shadows as the platform would read them. The screen is a phone's: the voice page's clip list, which
 * does not scroll, then shows all four bundled clips.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class Issue5VoiceJobsTest {
    /**
     * Set only by openVoicePage. Reading root or calling a helper that uses app before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var app: AppDriver
    /**
     * Recomputed on every read, so it follows whatever activity the driver holds at that moment.
     */
    private val root: View get() = app.activity.window.decorView

    /**
     * Robolectric keeps static fields from test to test in one JVM, while each test gets a new clock and files dir:
     * statics are put back as a new process has them (the global click debounce's last click, the database
     * singleton, FileProvider's roots).
     */
    @Before
    fun asANewProcess() {
        // Returns an accessible reflected field. Passing a null receiver to set or setLong then
        // writes the static. Class.forName throws if the named class is absent.
        fun static(className: String, name: String) = Class.forName(className).getDeclaredField(name).apply { isAccessible = true }
        static("com.base.baselibrary.utils.ClickUtils", "lastGlobalClick").setLong(null, -1L)
        static("com.lanvavik.talkinganimal.data.AppDatabase", "instance").set(null, null)
        (static("androidx.core.content.FileProvider", "sCache").get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Clears the microphone source and the decoders so one test's providers are not seen by the
     * next; Glide's singleton is torn down for the same reason.
     */
    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
        ShadowMediaCodec.clearCodecs()
        Glide.tearDown()
    }

    /** A microphone hearing a [hz] tone, delivering its samples [speed] times as fast as real time. */
    private class Microphone(private val hz: Double, private val speed: Double, private val heard: AtomicLong) :
        ShadowAudioRecord.AudioRecordSource {
        /**
         * Taken when the provider first builds this microphone for an AudioRecord, so pacing
         * counts from the app's first read of that record.
         */
        private val start = System.nanoTime()
        /**
         * Samples handed out so far; this drives both the pacing deadline and the sine's phase.
         */
        private var delivered = 0L

        /**
         * Returns at most 441 samples (10 ms at 44.1 kHz) per call and sleeps until wall-clock
         * time has reached the end of those samples. For example, with speed 6 and 44100 samples
         * already given, the next 441 are due (44541 / 44100 / 6) ≈ 0.168 s after start.
         */
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            val n = minOf(sizeInShorts, 441)
            val due = start + ((delivered + n) * 1e9 / 44100 / speed).toLong()
            while (System.nanoTime() < due) Thread.sleep(1)
            // The phase continues from delivered, so consecutive reads join into one unbroken sine
            // of amplitude 8000.
            for (i in 0 until n) audioData[offsetInShorts + i] = (8000 * sin(2 * PI * hz * (delivered + i) / 44100)).toInt().toShort()
            delivered += n
            // heard is shared by every microphone made by one microphone() call, so it totals
            // samples across all AudioRecords.
            heard.addAndGet(n.toLong())
            return n
        }
    }

    /** Installs a microphone for each AudioRecord the app makes; returns the count of samples they delivered. */
    private fun microphone(hz: Double = 441.0, speed: Double = 1.0): AtomicLong {
        val heard = AtomicLong()
        val mics = HashMap<AudioRecord, Microphone>()
        // The map reuses one Microphone per AudioRecord, so repeated provider calls keep that
        // record's pacing and phase. The lock guards the map against concurrent calls.
        ShadowAudioRecord.setSourceProvider { record -> synchronized(mics) { mics.getOrPut(record) { Microphone(hz, speed, heard) } } }
        return heard
    }

    /**
     * Accepts only a label of exact form 00:SS and yields -1 for anything else. "00:07" gives 7,
     * while "01:02" or the press-and-hold prompt gives -1.
     */
    private fun labelSeconds(page: View) = Regex("00:(\\d\\d)").matchEntire(label(page))?.groupValues?.get(1)?.toInt() ?: -1

    /**
     * Walks the tree depth first in pre-order and keeps instances of cls, filtered by id when id
     * is nonzero. Hidden views are included, which is why callers filter on isShown.
     */
    private fun <T : View> views(cls: Class<T>, id: Int = 0, from: View = root): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            if (cls.isInstance(v) && (id == 0 || v.id == id)) out.add(cls.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(from)
        return out
    }

    /**
     * Throws if the current fragment is not an EditFragment, or if no child fragment of type T
     * exists.
     */
    private inline fun <reified T : Fragment> page(): T =
        (app.currentFragment as EditFragment).childFragmentManager.fragments.filterIsInstance<T>().first()
    /**
     * The non-null assertion makes a missing id fail at once instead of later.
     */
    private fun View.child(id: Int): View = findViewById(id)!!

    /** A tap, then the 400 ms of app clock the app's debounced buttons wait before they take the next one. */
    private fun click(v: View) {
        v.performClick()
        // Advances the main looper's clock so the debounce interval has passed before the next tap
        // is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        app.idle(300)
    }

    /**
     * Sends a single-pointer event at the view's horizontal centre. The sliders are touched with y
     * 0; other callers use mid-height.
     */
    private fun touch(v: View, action: Int, y: Float = v.height / 2f) {
        val now = SystemClock.uptimeMillis()
        val e = MotionEvent.obtain(now, now, action, v.width / 2f, y, 0)
        v.dispatchTouchEvent(e)
        e.recycle()
    }

    /** Home -> Templates tab -> first template -> the editor's voice tab (a template's tabs: stickers, voice). */
    private fun openVoicePage(): View {
        app = AppDriver().toHome()
        // Tab 1 of the first shown TabLayout is Templates. check throws IllegalStateException if a
        // wait times out.
        click(views(TabLayout::class.java).first { it.isShown }.getTabAt(1)!!.view)
        check(app.waitFor { views(RecyclerView::class.java, R.id.recyclerGrid).any { it.isShown && it.childCount > 0 } })
        click(views(RecyclerView::class.java, R.id.recyclerGrid).first { it.isShown && it.childCount > 0 }.getChildAt(0))
        check(app.waitFor { app.nav.currentDestination?.id == R.id.editFragment })
        app.idle(1000)
        // Position 1 of the editor's tabs is the voice page; position 0 is stickers.
        editorTab(1)
        return page<PageVoiceChangeEditFragment>().requireView()
    }

    private fun editorTab(position: Int) = click(views(TabLayout::class.java, R.id.tabs).first().getTabAt(position)!!.view)

    private fun file(name: String) = File(app.activity.filesDir, name)
    /**
     * The file the tests treat as the current voice; it is the output of each voice job.
     */
    private val voice get() = file("pitchshifted_file.wav")
    private fun label(page: View) = (page.child(R.id.textRecordingController) as TextView).text.toString()

    /** Waits for the loading overlay that covers the editor while a voice is made to go away. */
    private fun waitForVoice() {
        // Idles first so the overlay has had time to appear before the test waits for it to go
        // away.
        app.idle(300)
        assertTrue(app.waitFor { root.findViewById<View>(R.id.viewLoading)?.visibility != View.VISIBLE })
    }

    /** The clips list's rows; MediaExtractor and the raw decoder are given each clip file. */
    private fun openClipList(page: View): RecyclerView {
        click(page.child(R.id.btnList))
        val list = page.child(R.id.rcvVoiceClip) as RecyclerView
        assertTrue(app.waitFor { list.childCount > 0 })
        @Suppress("UNCHECKED_CAST")
        for (clip in (list.adapter as com.base.baselibrary.adapter.BaseAdapter<VoiceClip>).data!!) {
            val (rate, pcm) = wavData(File(clip.audioPath).readBytes())
            provideMedia(File(clip.audioPath), rate, pcm)
        }
        return list
    }

    /**
     * Searches only bound children, which is why the fixed screen size matters. Throws
     * NoSuchElementException if no row shows the title.
     */
    private fun row(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { views(TextView::class.java, from = it).any { t -> t.text == title } }

    @Test
    fun holdToRecordMakesTheShiftedRecordingTheVoiceAndTheSlidersReapplyIt() {
        val page = openVoicePage()
        // Granted before the press, so the hold records instead of asking for permission.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val heard = microphone(hz = 441.0)
        val record = page.child(R.id.flRecordController)

        // Held for two seconds of the page's clock and of sound (the recorder may start late under Robolectric).
        touch(record, MotionEvent.ACTION_DOWN)
        // Both conditions must hold: the label shows at least two seconds, and at least 88200
        // samples (2 s) have been read.
        assertTrue(app.waitFor { labelSeconds(page) >= 2 && heard.get() >= 2 * 44100 })
        touch(record, MotionEvent.ACTION_UP)
        waitForVoice()

        assertEquals(View.VISIBLE, page.child(R.id.btnReset).visibility)
        val recording = readPcm(file("recording_file.wav"))
        val shifted = readPcm(voice)
        assertTrue("recorded ${recording.size} samples", recording.size > 44100)
        assertTrue(abs(shifted.size - recording.size) < 2048)
        // A 441 Hz tone crosses zero 882 times per 44100 samples, about 360 times in samples 2000
        // to 20000. The unshifted voice must keep that rate within 5%.
        assertEquals(1.0, zeroCrossings(shifted, 2000, 20000) / zeroCrossings(recording, 2000, 20000).toDouble(), 0.05)

        // Open the sliders' panel, drag pitch to the top (200 points: x2), then speed to the top (x2).
        click(page.child(R.id.btnMenuController))
        // A down and up at y 0 set each slider to its top end. Each change re-makes the voice, so
        // each one is followed by waitForVoice.
        for (slider in listOf(R.id.sbPitch, R.id.sbSpeed)) {
            touch(page.child(slider), MotionEvent.ACTION_DOWN, 0f)
            touch(page.child(slider), MotionEvent.ACTION_UP, 0f)
            waitForVoice()
        }
        val reshifted = readPcm(voice)
        // The re-applies read the recording but leave its samples unchanged.
        assertTrue(recording.contentEquals(readPcm(file("recording_file.wav"))))
        assertTrue(abs(reshifted.size - recording.size / 2) < 2048)
        // The window is half the earlier one because the voice is half as long. Doubled pitch
        // doubles the crossing count.
        assertEquals(2.0, zeroCrossings(reshifted, 1000, 10000) / zeroCrossings(recording, 1000, 10000).toDouble(), 0.1)

        // A re-apply that can no longer read the recording ends as a failure: back to press and hold, no voice edit.
        file("recording_file.wav").delete()
        touch(page.child(R.id.sbPitch), MotionEvent.ACTION_DOWN, 0f)
        touch(page.child(R.id.sbPitch), MotionEvent.ACTION_UP, 0f)
        waitForVoice()
        assertEquals(page.context.getString(R.string.press_and_hold_to_record), label(page))
        assertEquals(false, ViewModelProvider(page<PageVoiceChangeEditFragment>())[PageVoiceChangeEditViewModel::class.java].isEditVoiceChange.value)
    }

    @Test
    fun recordingNeedsThePermissionAtLeastTwoSecondsAndStopsItselfAtThirty() {
        val page = openVoicePage()
        // At speed 6, thirty seconds of sound arrive in about five seconds of wall-clock time.
        microphone(speed = 6.0)
        val record = page.child(R.id.flRecordController)

        // Without the microphone permission the press asks for it and records nothing.
        touch(record, MotionEvent.ACTION_DOWN)
        app.idle(1500)
        touch(record, MotionEvent.ACTION_UP)
        // Read from the activity shadow's record of the last permission request.
        assertTrue(Manifest.permission.RECORD_AUDIO in shadowOf(app.activity).lastRequestedPermission.requestedPermissions)
        assertEquals(page.context.getString(R.string.press_and_hold_to_record), label(page))

        // Released after one second: too short, no voice is made.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        touch(record, MotionEvent.ACTION_DOWN)
        // Released as soon as one second shows, which is below the two-second minimum.
        assertTrue(app.waitFor { label(page) == "00:01" })
        touch(record, MotionEvent.ACTION_UP)
        app.idle(1000)
        assertEquals("This record was too short. Please record longer.", ShadowToast.getTextOfLatestToast())
        assertEquals(page.context.getString(R.string.press_and_hold_to_record), label(page))
        assertFalse(voice.exists())

        // Held on: the recording ends by itself after 30 s of sound and becomes the voice.
        touch(record, MotionEvent.ACTION_DOWN)
        assertTrue(app.waitFor(30000) { voice.exists() })
        waitForVoice()
        touch(record, MotionEvent.ACTION_UP)
        // The trimmed file lacks 2205 samples from the start and 11025 from the end, so adding
        // them back gives the raw length. A raw 30 s recording of 1323000 samples trims to
        // 1309770, which gives back 30.0 s.
        val seconds = (readPcm(file("recording_file.wav")).size + 2205 + 11025) / 44100.0
        assertTrue("recorded $seconds s", seconds > 29.9 && seconds < 31.0)
    }

    @Test
    fun clipsListTheirIconsKeepFavouritesAndAFreeClipBecomesTheVoice() {
        val page = openVoicePage()
        val list = openClipList(page)
        val clips = (list.adapter as com.base.baselibrary.adapter.BaseAdapter<*>).data!!.map { it as VoiceClip }
        assertEquals(listOf("Cat", "Dog", "Sheep", "Bird"), clips.map { it.title })
        // The clip icon is a start or left compound drawable on one of the row's TextViews.
        assertTrue(views(TextView::class.java, from = row(list, "Cat")).any { it.compoundDrawablesRelative[0] != null || it.compoundDrawables[0] != null })

        // The heart marks Dog; the favourites tab shows it; the mark is kept in the app's preferences.
        click(row(list, "Dog").child(R.id.imgFavorite))
        val heart = row(list, "Dog").child(R.id.imgFavorite) as android.widget.ImageView
        // Drawables loaded from the same resource share a constant state, so comparing states
        // shows which icon is set.
        assertEquals(AppCompatResources.getDrawable(heart.context, R.drawable.ic_favorite_select)!!.constantState, heart.drawable.constantState)
        click(page.child(R.id.btnFavorite))
        val favourites = page.child(R.id.rcvVoiceClipFavorite) as RecyclerView
        assertTrue(app.waitFor { favourites.childCount == 1 })
        assertTrue(views(TextView::class.java, from = favourites.getChildAt(0)).any { it.text == "Dog" })
        // Mode 0 is MODE_PRIVATE. Keys are the clips' ids.
        val marks = app.activity.getSharedPreferences("talking_animal_voice_clip_favorite", 0)
        assertTrue(marks.getBoolean(clips[1].id, false))
        // Tapping its heart again unmarks it.
        click(favourites.getChildAt(0).child(R.id.imgFavorite))
        // With default true, this passes only if the key is stored as false, not if it is absent.
        assertFalse(marks.getBoolean(clips[1].id, true))
        click(page.child(R.id.btnFavorite))

        // A locked clip does nothing for a user without a subscription; a free one is decoded into the voice.
        click(row(list, "Bird"))
        assertFalse(voice.exists())
        click(row(list, "Cat"))
        waitForVoice()
        // Halving the byte count gives the number of 16-bit samples.
        val (_, cat) = wavData(File(clips[0].audioPath).readBytes())
        assertTrue(abs(readPcm(voice).size - cat.size / 2) < 2048)
        // Exact equality shows a clip's samples are stored whole, with no trim applied.
        assertEquals(cat.size / 2, readPcm(file("recording_file.wav")).size)
    }

    /**
     * Robolectric's AudioTrack moves its playback head only for sound written as bytes, at once; the app writes
     * shorts. Like a device, this one plays what is written in real time: a write returns once its samples played.
     */
    @Implements(AudioTrack::class)
    class AudioTrackPlayingInRealTime : ShadowAudioTrack() {
        /**
         * Zero means nothing has been written yet, and played() then reports 0.
         */
        private var start = 0L
        /**
         * Volatile because the writing thread updates it while the head position is read from
         * other threads.
         */
        @Volatile private var queued = 0L

        /**
         * Counts samples at 44100 per second since the first write, capped at what was queued.
         * Half a second after start with 44100 queued, it gives 22050.
         */
        private fun played() = if (start == 0L) 0L else minOf(queued, (System.nanoTime() - start) * 44100 / 1_000_000_000)

        @Implementation
        protected fun native_write_short(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, format: Int, isBlocking: Boolean): Int {
            if (start == 0L) start = System.nanoTime()
            queued += sizeInShorts
            while (played() < queued) Thread.sleep(2)
            return sizeInShorts
        }

        @Implementation
        override fun getPlaybackHeadPosition(): Int = played().toInt()
    }

    @Test
    @Config(shadows = [AudioTrackPlayingInRealTime::class])
    fun playMovesTheMouthFrameByFrameUntilTheSoundEndsOrIsStopped() {
        val page = openVoicePage()
        click(row(openClipList(page), "Sheep"))
        waitForVoice()
        // Reads the file as consecutive 4-byte floats in ByteBuffer's default big-endian order,
        // one float per mouth frame.
        val powers = ByteBuffer.wrap(file("powers_file.wav").readBytes())
        val mouthFrames = List(powers.capacity() / 4) { powers.getFloat(it * 4) }

        val renderer = views(MTPJNIView::class.java).first().petRenderer
        // The renderer's voicePower field is read by reflection to see the mouth value the pet is
        // given.
        val power = renderer.javaClass.getDeclaredField("voicePower").apply { isAccessible = true }
        fun mouth() = (power.get(renderer) as Number).toFloat()

        // Voice page: play shows playing and opens the mouth by the lip sync; a second tap stops it.
        val playing = page.child(R.id.viewShowBtnPlaying)
        click(page.child(R.id.btnPlay))
        assertEquals(View.VISIBLE, playing.visibility)
        assertTrue(app.waitFor(1000) { mouth() != 0f && mouth() in mouthFrames })
        click(page.child(R.id.btnPlay))
        assertEquals(View.GONE, playing.visibility)

        // Sticker page: play hands the pet's view the mouth value of the frame being heard, until the sound ends.
        editorTab(0)
        val play = page<PageStickerEditFragment>().requireView().child(R.id.btnPlay) as android.widget.ImageView
        fun showsPause() = play.drawable.constantState == AppCompatResources.getDrawable(play.context, R.drawable.ic_pause_edit)!!.constantState
        // Tapped without click's idling, so sampling of mouth values starts straight after the
        // tap.
        play.performClick()
        val seen = LinkedHashSet<Float>()
        // Every poll records the current mouth value. The first wait ends once the pause icon
        // shows, and the second ends when it goes away.
        assertTrue(app.waitFor(10000) { seen.add(mouth()); showsPause() })
        assertTrue(app.waitFor(10000) { seen.add(mouth()); !showsPause() })
        val voiced = seen - 0f
        // At least three distinct nonzero values must be seen, and each must come from the
        // lip-sync file.
        assertTrue("mouth values $seen of $mouthFrames", voiced.size >= 3 && voiced.all { it in mouthFrames })
        assertEquals(0f, mouth())
    }
}
