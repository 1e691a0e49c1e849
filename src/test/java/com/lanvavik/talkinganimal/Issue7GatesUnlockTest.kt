package com.lanvavik.talkinganimal

import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanvavik.talkinganimal.Issue7PremiumAdsTest.Companion.launchStarted
import com.lanvavik.talkinganimal.adapters.AdapterVoiceClip
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip
import com.lanvavik.talkinganimal.subscription.SubscriptionHelper
import com.lanvavik.talkinganimal.ui.dialog.DialogExitEdit
import com.lanvavik.talkinganimal.ui.edit.EditFragment
import com.lanvavik.talkinganimal.ui.edit.page.voice_change.PageVoiceChangeEditFragment
import com.lanvavik.talkinganimal.ui.subscription.SubscriptionActivity
import com.lanvavik.talkinganimal.ui.subscription.WatchVideoActivity
import com.lanvavik.talkinganimal.utils.Utils
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Stack

/** Issue 7 in the editor: the rewarded unlock of a locked clip, and the recording and save gates. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Issue7GatesUnlockTest {
    // Tests that tap clips run on a phone tall enough for the whole clip list (the list does not scroll).

    @Before
    fun start() = freshStart()

    @After
    fun stop() = ShadowAudioRecord.clearSource()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun lockedClipOpensRewardedVideoWhichUnlocksAndSelectsItAndItStaysUnlocked() {
        val app = AppDriver().toHome()
        SubscriptionHelper.setListVoiceUnlock(app.activity, "earlierClip")
        var page = app.openVoiceList()
        val (row, bird) = page.clipRow { it.locked != 1 }
        provideMedia(File(bird.audioPath))

        app.press(row)
        val watch = launchStarted(app, WatchVideoActivity::class.java)
        app.screenshot(File("target/screens/issue7-watch-video.png"), watch)
        app.press(watch.findViewById(R.id.tryForFree)!!)
        assertEquals("Item is not available, please try again!", ShadowToast.getTextOfLatestToast())
        app.press(watch.findViewById(R.id.watchAVideo)!!)
        assertTrue(watch.isFinishing)
        assertEquals("earlierClip," + bird.id, SubscriptionHelper.getListVoiceUnlock(app.activity))
        assertEquals(bird, page.selectedClip())

        app.leaveEditor()
        page = app.openVoiceList()
        app.press(page.clipRow { it.id == bird.id }.first)
        assertNull(shadowOf(app.activity).nextStartedActivity)
        assertEquals(bird, page.selectedClip())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun afterTheFirstRecordingRecordingAgainNeedsASubscription() {
        val app = AppDriver().toHome()
        shadowOf(app.activity.application).grantPermissions(*Utils.PERMISSION_RECORD)
        ShadowAudioRecord.setSource(Microphone())
        val page = app.openVoicePage()
        val voice = ViewModelProvider(page)[PageVoiceChangeEditViewModel::class.java]

        page.binding.flRecordController.touch(MotionEvent.ACTION_DOWN)
        app.idle(2600)
        page.binding.flRecordController.touch(MotionEvent.ACTION_UP)
        assertTrue(app.waitFor(30000) { voice.recordState?.value == RecordState.PLAYING })
        assertEquals(1, SubscriptionHelper.getCountRecord(app.activity))
        assertNull(shadowOf(app.activity).nextStartedActivity)

        page.binding.flRecordController.touch(MotionEvent.ACTION_DOWN)
        app.idle()
        val premium = launchStarted(app, SubscriptionActivity::class.java)
        assertTrue(premium.intent.getBooleanExtra("show2", false))
        assertEquals(View.VISIBLE, premium.findViewById<View>(R.id.bgSub2)!!.visibility)
        assertEquals("You have to subscribe to continue record!", ShadowToast.getTextOfLatestToast())
        assertEquals(RecordState.PLAYING, voice.recordState?.value)
        page.binding.flRecordController.touch(MotionEvent.ACTION_UP)

        // A subscriber records again, and picks a locked clip without watching a video. A press released at once,
        // before the page counts its first second, is too short like any under two seconds.
        SubscriptionHelper.setBillingStatus(app.activity)
        page.binding.flRecordController.touch(MotionEvent.ACTION_DOWN)
        page.binding.flRecordController.touch(MotionEvent.ACTION_UP)
        app.idle(1000)
        assertEquals("This record was too short. Please record longer.", ShadowToast.getTextOfLatestToast())
        page.binding.flRecordController.touch(MotionEvent.ACTION_DOWN)
        app.idle()
        assertEquals(RecordState.RECORDING, voice.recordState?.value)
        assertNull(shadowOf(app.activity).nextStartedActivity)
        page.binding.flRecordController.touch(MotionEvent.ACTION_UP)
        app.idle(2000)
        app.press(page.binding.btnList)
        check(app.waitFor { page.binding.rcvVoiceClip.childCount == page.binding.rcvVoiceClip.adapter?.itemCount })
        val (row, bird) = page.clipRow { it.locked != 1 }
        provideMedia(File(bird.audioPath))
        app.press(row)
        assertNull(shadowOf(app.activity).nextStartedActivity)
        assertEquals(bird, page.selectedClip())
    }

    @Test
    fun theFirstSaveOffersThePremiumScreenAndTheNextSaveOpensItInstead() {
        val app = homeReadyToSave()

        app.save(app.openFirstTemplate())
        assertEquals(1, app.savedPets().size)
        assertEquals(1, SubscriptionHelper.getCountSave(app.activity))
        assertTrue(launchStarted(app, SubscriptionActivity::class.java).intent.getBooleanExtra("show2", false))

        val edit = app.openFirstTemplate()
        app.press(edit.binding.rlToolBar.getChildAt(1))
        val premium = launchStarted(app, SubscriptionActivity::class.java)
        assertTrue(premium.intent.getBooleanExtra("show2", false))
        assertEquals("You have to subscribe to continue saving!", ShadowToast.getTextOfLatestToast())
        app.idle(1000)
        assertEquals(R.id.editFragment, app.nav.currentDestination?.id)
        assertEquals(1, app.savedPets().size)
    }

    @Test
    fun aSubscriberSavesASecondPetWithNoPremiumScreen() {
        val app = homeReadyToSave()
        SubscriptionHelper.setBillingStatus(app.activity)

        app.save(app.openFirstTemplate())
        app.save(app.openFirstTemplate())
        assertEquals(2, app.savedPets().size)
        val started = generateSequence { shadowOf(app.activity).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == SubscriptionActivity::class.java.name })
    }

    /** Home, with a gallery to save into, encoders the host lacks, and the storage permission granted. */
    private fun homeReadyToSave(): AppDriver {
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        HostEncoders()
        return AppDriver().toHome().also { shadowOf(it.activity.application).grantPermissions(*Utils.PERMISSION_SAVE_FILE) }
    }

    private fun AppDriver.press(view: View) {
        view.performClick()
        idle(500)
    }

    /** The platform's decoding of a bundled WAV clip, given to Robolectric's media shadows. */
    private fun provideMedia(clip: File) {
        val (rate, pcm) = wavData(clip.readBytes())
        provideMedia(clip, rate, pcm)
    }

    /** A microphone that delivers a steady tone in real time. */
    private class Microphone : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInShorts * 1000L / 44100)
            for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = if (i % 100 < 50) 8000 else -8000
            return sizeInShorts
        }
    }

    private fun View.touch(action: Int) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, width / 2f, height / 2f, 0))
    }

    private fun AppDriver.openVoicePage(): PageVoiceChangeEditFragment {
        val edit = openFirstTemplate()
        check(waitFor { edit.binding.tabs.tabCount == 2 })
        press(edit.binding.tabs.getTabAt(1)!!.view)
        return edit.childFragmentManager.fragments.filterIsInstance<PageVoiceChangeEditFragment>().single()
    }

    private fun AppDriver.openVoiceList(): PageVoiceChangeEditFragment {
        val page = openVoicePage()
        press(page.binding.btnList)
        check(waitFor { page.binding.rcvVoiceClip.childCount == page.binding.rcvVoiceClip.adapter?.itemCount })
        return page
    }

    /** The list row of the first clip that [which] picks, and that clip. */
    private fun PageVoiceChangeEditFragment.clipRow(which: (VoiceClip) -> Boolean): Pair<View, VoiceClip> {
        val list = binding.rcvVoiceClip
        val adapter = list.adapter as AdapterVoiceClip
        val position = adapter.data!!.indexOfFirst(which)
        return list.findViewHolderForAdapterPosition(position)!!.itemView to adapter.data!![position]
    }

    @Suppress("UNCHECKED_CAST")
    private fun PageVoiceChangeEditFragment.selectedClip(): VoiceClip? {
        val field = AdapterVoiceClip::class.java.getDeclaredField("listSelectVoiceClip").apply { isAccessible = true }
        val selected = (field.get(binding.rcvVoiceClip.adapter) as androidx.lifecycle.MutableLiveData<Stack<VoiceClip>?>).value
        return selected?.lastOrNull()
    }

    /** Cancel in the editor (confirming the exit dialog when it asks), back to Home. */
    private fun AppDriver.leaveEditor() {
        val edit = currentFragment as EditFragment
        check(waitFor { edit.editViewModel.isLoadingEdit.value != true })
        press(edit.binding.rlToolBar.getChildAt(0))
        edit.childFragmentManager.fragments.filterIsInstance<DialogExitEdit>().firstOrNull()
            ?.let { press(it.requireView().findViewById(R.id.btnExit)!!) }
        check(waitFor { nav.currentDestination?.id == R.id.homeFragment })
        idle(500)
    }
}
