/*
 * Robolectric tests that drive the app the way a user would, from Home's My talking pets page into
 * a saved pet's screen. They check the pet's video playback, share, gallery export and delete, and
 * that saved pets are still listed after the database is lowered to version 2. Every start clears
 * leftover statics with freshStart before AppDriver brings the app to Home. insertSavedPet builds
 * a pet from the first loaded template and a generated mp4, inserts it through the DAO, and
 * openSavedPet reaches it by tapping the tab and then its row. Gallery is registered under the
 * media store's authority so that an export's rows and bytes can be read back.
 */
package com.lanvavik.talkinganimal

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.lanvavik.talkinganimal.adapters.AdapterMyTalkingPets
import com.lanvavik.talkinganimal.data.AppDatabase
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.ui.dialog.DialogDeleteMyTalkingPet
import com.lanvavik.talkinganimal.ui.home.HomeFragment
import com.lanvavik.talkinganimal.ui.home.page_my_talking_pets.PageMyTalkingPetsFragment
import com.lanvavik.talkinganimal.ui.usertemplate.ViewUserTemplateFragment
import com.lanvavik.talkinganimal.utils.FileUtils
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer

/** Issue 6: the saved pets of Home's My talking pets page: watch, share, export, delete. */
@RunWith(RobolectricTestRunner::class)
class SavedPetJobsTest {
    private lateinit var app: AppDriver

    @Before
    fun start() {
        // Must run before AppDriver starts the app, because clearing the statics afterwards would
        // drop what this test's app had already set up.
        freshStart()
        app = AppDriver().toHome()
    }

    @Test
    fun `tapping a saved pet plays its video - play, pause and the end follow the player, leaving releases it`() {
        val pet = app.insertSavedPet()
        val screen = app.openSavedPet(pet)
        val player = screen.binding.playerView.player!!
        // The play button is taken as the third child of the preview image's parent, so this line
        // depends on that layout's child order.
        val playButton = (screen.binding.imgPreview.parent as ViewGroup).getChildAt(2)
        assertEquals(FileProvider.getUriForFile(app.activity, "com.lanvavik.talkinganimal.provider", File(pet.videoPath!!)),
            player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(app.waitFor { player.playbackState == Player.STATE_READY })
        assertFalse(player.playWhenReady)

        app.tap(playButton)
        assertTrue(player.playWhenReady)
        assertEquals(View.INVISIBLE, playButton.visibility)
        // ENDED can come only after the whole clip has played, which is 10000 ms for
        // writeTinyMp4's default of 300 frames at 30 fps.
        assertTrue(app.waitFor { player.playbackState == Player.STATE_ENDED })
        app.idle()
        assertEquals(View.VISIBLE, playButton.visibility)

        app.tap(playButton)
        assertTrue(app.waitFor { player.currentPosition > 0 })
        // A tap on the player's container pauses playback, rewinds to 0 and brings the play button
        // back.
        app.tap(screen.binding.playerView.parent as View)
        assertFalse(player.playWhenReady)
        assertEquals(0L, player.currentPosition)
        assertEquals(View.VISIBLE, playButton.visibility)

        // Going back must take the app Home, detach the player from its view and release it, which
        // leaves the player IDLE.
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitFor { app.nav.currentDestination?.id == R.id.homeFragment })
        app.idle(500)
        assertNull(screen.binding.playerView.player)
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun `share offers the video as video-star through the app's FileProvider in a chooser`() {
        val pet = app.insertSavedPet()
        app.tap(app.openSavedPet(pet).binding.btnShare)

        // The share is started as a chooser that wraps the SEND intent, so the first started
        // activity is the chooser itself.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        // Without the read grant, an app picked in the chooser could not open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.lanvavik.talkinganimal.provider", uri.authority)
        // Reading the URI back through the resolver proves that it maps to the pet's video, byte
        // for byte.
        assertArrayEquals(File(pet.videoPath!!).readBytes(), app.activity.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun `export copies the video into the gallery under TalkingAnimalSaved and says so`() {
        // Registered before the tap, so that the export's media store calls reach Gallery instead
        // of the platform's provider.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val pet = app.insertSavedPet()
        app.tap(app.openSavedPet(pet).binding.btnExport)

        val row = gallery.rows.single()
        assertEquals("Movies/TalkingAnimalSaved", row.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        assertEquals(File(pet.videoPath!!).name, row.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
        // A value of 0 shows that the row ended up finished: either it was never marked pending,
        // or a later update cleared it, since Gallery merges updates into the same row.
        assertEquals(0, row.getAsInteger(MediaStore.Video.Media.IS_PENDING))
        assertArrayEquals(File(pet.videoPath!!).readBytes(), gallery.files.single().readBytes())
        assertEquals("Exported video.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `delete asks first - Cancel keeps the pet, Delete removes its row and its files only and goes Home`() {
        // A second pet proves that deleting one pet leaves the other's row and files alone.
        val kept = app.insertSavedPet()
        val pet = app.insertSavedPet()
        val screen = app.openSavedPet(pet)
        val files = listOf(pet.imagePath, pet.videoPath, pet.videoImagePath).map { File(it!!) }

        app.tap(screen.binding.btnDelete)
        app.tap(deleteDialog(screen).binding.btnCancel)
        assertTrue(screen.childFragmentManager.fragments.none { it is DialogDeleteMyTalkingPet })
        assertEquals(R.id.viewUserTemplateFragment, app.nav.currentDestination?.id)
        assertEquals(2, app.savedPets().size)

        app.tap(screen.binding.btnDelete)
        app.tap(deleteDialog(screen).binding.btnDelete)
        // Waits for both the return Home and the row count, as the navigation and the delete may
        // land at different times.
        assertTrue(app.waitFor { app.nav.currentDestination?.id == R.id.homeFragment && app.savedPets().size == 1 })
        assertEquals(kept.myTalkingPetId, app.savedPets().single().myTalkingPetId)
        assertTrue(files.none { it.exists() })
        assertTrue(listOf(kept.imagePath, kept.videoPath, kept.videoImagePath).all { File(it!!).exists() })
        assertTrue(app.waitFor { app.myTalkingPetsList().adapter?.itemCount == 1 })
    }

    @Test
    fun `saved pets are still listed after an update from a version 2 database`() {
        val pet = app.insertSavedPet()
        // The same table as an earlier build kept it, at its version 2.
        app.controller.pause().stop().destroy()
        AppDatabase.getInstance(app.activity).close()
        // Lowering the file's version to 2 makes the next open see a database older than the app's
        // schema, so the app's upgrade path runs on it.
        SQLiteDatabase.openDatabase(app.activity.getDatabasePath(AppDatabase.DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.version = 2 }

        freshStart()
        app = AppDriver().toHome()
        assertEquals(listOf(pet.myTalkingPetId), app.savedPets().map { it.myTalkingPetId })
        assertTrue(app.waitFor { app.myTalkingPetsList().adapter?.itemCount == 1 })
    }

    private fun deleteDialog(screen: ViewUserTemplateFragment) =
        screen.childFragmentManager.fragments.filterIsInstance<DialogDeleteMyTalkingPet>().single()
}

/** The platform's media store as the gallery: keeps each inserted row and the file written for it. */
class Gallery : ContentProvider() {
    /**
     * rows and files run in parallel: index i holds the row with id i + 1 and the file written for
     * that row.
     */
    val rows = mutableListOf<ContentValues>()
    val files = mutableListOf<File>()

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(projection ?: arrayOf())

    /**
     * The id is the row count after adding, so the first insert answers uri/1 and its file is
     * files[0].
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows += ContentValues(values)
        files += File.createTempFile("gallery", null)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Merges values into the row that the id names and ignores selection; an id that was never
        // handed out throws IndexOutOfBoundsException.
        rows[ContentUris.parseId(uri).toInt() - 1].putAll(values)
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
}

/**
 * Robolectric gives each test a files dir and a clock of its own, which statics set by a previous test don't know: the
 * database singleton, the FileProvider's cached roots and the last global click times are dropped before the app starts.
 */
fun freshStart() {
    fun static(className: String, name: String) = Class.forName(className).getDeclaredField(name).apply { isAccessible = true }
    static("com.lanvavik.talkinganimal.data.AppDatabase", "instance").set(null, null)
    (static("androidx.core.content.FileProvider", "sCache").get(null) as MutableMap<*, *>).clear()
    // -1 lies below any time the new test's clock reports, so no click from an earlier test can
    // count as recent. The same holds for the next line.
    static("com.base.baselibrary.utils.ClickUtils", "lastGlobalClick").setLong(null, -1L)
    static("com.lanvavik.talkinganimal.utils.GlobalDebouncedOnClickListenerKt", "lastClickTimestampGlobal").setLong(null, -1L)
}

fun AppDriver.tap(view: View) {
    // idle(500) after every click gives the work the click posted time to run before the next step
    // checks anything.
    view.performClick()
    idle(500)
}

fun AppDriver.savedPets(): List<MyTalkingPet> =
    runBlocking { AppDatabase.getInstance(activity).myTalkingPetDao().getMyTalkingPets().first() }

fun AppDriver.myTalkingPetsList(): RecyclerView {
    // More than one page fragment can be in the manager, so the last resumed one is taken; if none
    // is resumed, last throws.
    val page = activity.supportFragmentManager.fragments.filterIsInstance<PageMyTalkingPetsFragment>().last { it.isResumed }
    return (page.binding.root as ViewGroup).getChildAt(0) as RecyclerView
}

/**
 * A pet as a save from the first app template leaves it: its image, thumbnail and video under user_template/ and its
 * row inserted through the app's DAO.
 */
fun AppDriver.insertSavedPet(): MyTalkingPet {
    // Scoped to the activity, so this is the same view model, holding the same loaded templates,
    // that the app uses.
    val templates = ViewModelProvider(activity)[ActivityViewModel::class.java].listTemplateLocal
    check(waitFor { templates.value.orEmpty().any { !it?.templates.isNullOrEmpty() } })
    val template = templates.value!!.firstNotNullOf { it?.templates?.firstOrNull() }
    val image = File(Uri.parse(template.image).path!!).copyTo(File(FileUtils.createImageUserTemplate()))
    val thumbnail = image.copyTo(File(FileUtils.createVideoImageUserTemplate()))
    val video = File(FileUtils.createVideoUserTemplate()).also { writeTinyMp4(it) }
    val pet = MyTalkingPet(template.copy(image = Uri.fromFile(image).toString()), EditObject(image.path, isFromTemplate = true, isFromDatabase = true),
        image.path, video.path, thumbnail.path, System.currentTimeMillis())
    runBlocking { AppDatabase.getInstance(activity).myTalkingPetDao().insertMyTalkingPet(pet) }
    idle(100)
    // Read back so that the returned pet carries the id the database gave it; single() fails
    // unless exactly one row has this video path.
    return savedPets().single { it.videoPath == video.path }
}

/** Opens [pet] from Home's My talking pets page as a user does: its tab, then the pet. */
fun AppDriver.openSavedPet(pet: MyTalkingPet): ViewUserTemplateFragment {
    val home = currentFragment as HomeFragment
    tap(home.binding.tabs.getTabAt(0)!!.view)
    val list = myTalkingPetsList()
    fun position() = (list.adapter as AdapterMyTalkingPets).data.orEmpty().indexOfFirst { it.myTalkingPetId == pet.myTalkingPetId }
    // The row must be both in the adapter's data and bound to a view holder before it can be
    // tapped.
    check(waitFor { position() >= 0 && list.findViewHolderForAdapterPosition(position()) != null })
    tap(list.findViewHolderForAdapterPosition(position())!!.itemView)
    check(waitFor { nav.currentDestination?.id == R.id.viewUserTemplateFragment })
    idle(300)
    return currentFragment as ViewUserTemplateFragment
}

/**
 * Writes a valid mp4 of [frames] tiny H.264 frames at 30 fps. The host offers no decoder, so the player times the
 * video with its own clock, as it does for any track it can't render.
 */
fun writeTinyMp4(file: File, frames: Int = 300) {
    // Each box starts with a 4-byte size that counts its own 8-byte header, followed by the
    // 4-letter type and the parts. ByteBuffer writes big-endian, so stts here is 8 + 4 + 12 = 24
    // bytes.
    fun box(type: String, vararg parts: ByteArray): ByteArray {
        val size = 8 + parts.sumOf { it.size }
        return ByteBuffer.allocate(size).putInt(size).put(type.toByteArray()).apply { parts.forEach { put(it) } }.array()
    }
    fun i32(vararg v: Int) = ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()
    fun i16(vararg v: Int) = ByteBuffer.allocate(2 * v.size).apply { v.forEach { putShort(it.toShort()) } }.array()
    val sample = byteArrayOf(0, 0, 0, 4, 0x65, 0x88.toByte(), 0x84.toByte(), 0)
    val ftyp = box("ftyp", "isom".toByteArray(), i32(512), "isomavc1".toByteArray())
    // Frames sit back to back: with the default of 300, mdat is 8 + 300 × 8 = 2408 bytes.
    val mdat = box("mdat", *Array(frames) { sample })
    val full = i32(0)
    val matrix = i32(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    // Integer division: 300 frames give 10000 ms, and 7 frames give 233.
    val durationMs = frames * 1000 / 30
    val avc1 = box("avc1", ByteArray(6), i16(1), ByteArray(16), i16(64, 64), i32(0x480000, 0x480000, 0), i16(1),
        ByteArray(32), i16(0x18, -1), box("avcC", byteArrayOf(1, 66, 0, 30, 0xFF.toByte(), 0xE0.toByte(), 0)))
    // stts makes every frame 1 tick at mdhd's timescale of 30, and stsc puts all frames in one
    // chunk. stsz gives each frame the sample's size, and stco starts that chunk at ftyp.size + 8
    // = 32, just past mdat's header.
    val stbl = box("stbl",
        box("stsd", full, i32(1), avc1),
        box("stts", full, i32(1, frames, 1)),
        box("stsc", full, i32(1, 1, frames, 1)),
        box("stsz", full, i32(sample.size, frames)),
        box("stco", full, i32(1, ftyp.size + 8)))
    // 64 shl 16 is 64 px in 16.16 fixed point. tkhd's duration is in mvhd's millisecond timescale,
    // while mdhd counts frames at 30 per second.
    val trak = box("trak",
        box("tkhd", i32(7), i32(0, 0, 1, 0, durationMs), ByteArray(8), i16(0, 0, 0, 0), matrix, i32(64 shl 16, 64 shl 16)),
        box("mdia",
            box("mdhd", full, i32(0, 0, 30, frames), i16(0x55c4, 0)),
            box("hdlr", full, i32(0), "vide".toByteArray(), ByteArray(13)),
            box("minf", box("vmhd", i32(1), ByteArray(8)), stbl)))
    // mvhd's timescale is 1000, so durationMs is its duration. 0x10000 and 0x100 are a rate and a
    // volume of 1.0 in fixed point, and 2 is the next track id.
    val moov = box("moov",
        box("mvhd", full, i32(0, 0, 1000, durationMs, 0x10000), i16(0x100), ByteArray(10), matrix, ByteArray(24), i32(2)),
        trak)
    // The order must stay ftyp, mdat, moov, because the chunk offset in stco assumes that mdat
    // starts right after ftyp.
    file.writeBytes(ftyp + mdat + moov)
}
