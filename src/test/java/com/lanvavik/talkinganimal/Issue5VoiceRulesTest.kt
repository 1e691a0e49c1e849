/*
 * Checks the audio parts in isolation under Robolectric and supplies helpers the jobs test also
 * uses. The helpers read and write raw PCM, make sines, parse WAV chunks, register a WAV's samples
 * with the extractor and decoder shadows, and count zero crossings as a frequency measure. The
 * tests cover the decoder's output order and rate rule, the trim and fade of recordings, pitch and
 * speed, frame sync against a playback head, and how failures are reported. waitUntil polls in
 * real time because the work runs on background threads.
 */
package com.lanvavik.talkinganimal

import android.app.Application
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaFormat
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import com.lanvavik.talkinganimal.talking_cat.audio.MTPAudioDecoder
import com.lanvavik.talkinganimal.talking_cat.audio.PlayBackStatusListener
import com.lanvavik.talkinganimal.talking_cat.audio.Sound
import com.lanvavik.talkinganimal.talking_cat.main.RecordEvent
import com.lanvavik.talkinganimal.talking_cat.sync.AudioTrackFrameSync
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

/** Sound files of the app: headerless 16-bit big-endian mono PCM at 44.1 kHz. */
internal fun writePcm(file: File, samples: ShortArray) =
    DataOutputStream(file.outputStream().buffered()).use { out -> samples.forEach { out.writeShort(it.toInt()) } }

/**
 * The sample count is the file length halved, so an odd trailing byte is ignored.
 */
internal fun readPcm(file: File): ShortArray =
    DataInputStream(file.inputStream().buffered()).use { input -> ShortArray((file.length() / 2).toInt()) { input.readShort() } }

/**
 * Sample i is taken at time i / 44100 s.
 */
internal fun tone(count: Int, hz: Double, amplitude: Int = 8000) =
    ShortArray(count) { (amplitude * sin(2 * PI * hz * it / 44100)).toInt().toShort() }

/** The little-endian 16-bit samples of a WAV file's data chunk, and its sample rate. */
internal fun wavData(wav: ByteArray): Pair<Int, ByteArray> {
    // Reading starts at byte 12, past the RIFF header. Chunks are then walked by their id and size
    // fields.
    val b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
    var pos = 12
    var rate = 0
    while (pos + 8 <= wav.size) {
        val id = String(wav, pos, 4)
        val size = b.getInt(pos + 4)
        // The rate sits 12 bytes into the fmt chunk's record: 8 header bytes, then 2-byte format
        // and 2-byte channels. If a data chunk comes before fmt, the rate returned is 0.
        if (id == "fmt ") rate = b.getInt(pos + 12)
        if (id == "data") return rate to wav.copyOfRange(pos + 8, pos + 8 + size)
        pos += 8 + size
    }
    // Throws IllegalStateException when no data chunk is found.
    error("no data chunk")
}

/**
 * What the platform does with a WAV file, given to Robolectric's media shadows: MediaExtractor finds one raw PCM
 * track (its rate, mono) and the "audio/raw" decoder passes the little-endian samples through.
 */
internal fun provideMedia(file: File, rate: Int, pcm: ByteArray) {
    // The track is registered under the file's path, so it is served to any extractor opened on
    // that path.
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, 1), pcm)
    // The raw decoder copies each input buffer to its output unchanged.
    ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
}

/**
 * Counts sign changes between neighbouring samples in [from, to), with 0 counted as non-negative.
 * A 441 Hz tone gives about 200 crossings over 10000 samples.
 */
internal fun zeroCrossings(s: ShortArray, from: Int, to: Int) = (from + 1 until to).count { (s[it - 1] < 0) != (s[it] < 0) }

// NATIVE graphics like the app's other tests: they then share one Robolectric sandbox, and libmtpjni can be loaded
// by only one class loader in a JVM.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Issue5VoiceRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private fun file(name: String) = File(context.filesDir, name)

    @After
    fun tearDown() {
        ShadowMediaCodec.clearCodecs()
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun decoderWritesEveryDecodedSampleBigEndianAndOnlyTakes44kMono() {
        // The bundled cat clip must be at 44.1 kHz for the rest of the test to apply.
        val (rate, pcm) = wavData(context.assets.open("voice_clips/cat.wav").readBytes())
        assertEquals(44100, rate)
        val clip = file("clip.wav").apply { writeBytes(pcm) }
        provideMedia(clip, rate, pcm)
        val out = file("decoded.pcm")

        val decoder = MTPAudioDecoder(context)
        decoder.decodeToPcm(clip, out)

        val little = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        // Output is big-endian, so readPcm must return exactly the clip's little-endian samples.
        assertArrayEquals(ShortArray(pcm.size / 2) { little.get(it) }, readPcm(out))
        // Decoding again with the same decoder gives the whole clip again.
        decoder.decodeToPcm(clip, out)
        assertArrayEquals(ShortArray(pcm.size / 2) { little.get(it) }, readPcm(out))

        val other = file("clip22k.wav").apply { writeBytes(pcm) }
        provideMedia(other, 22050, pcm)
        MTPAudioDecoder(context).decodeToPcm(other, out)
        // A 22.05 kHz track produces an empty file.
        assertEquals(0L, out.length())
    }

    @Test
    fun recordingIsTrimmedAndFadedOnlyWhenLongEnough() {
        // A recording as the recorder leaves it: one second at a constant level.
        writePcm(file("raw_recording_file.wav"), ShortArray(44100) { 10000 })
        Sound(context).pitchShift(1f, 1f, null)

        // 0.05 s cut at the start and 0.25 s at the end, 0.02 s (882 samples) fades at both ends.
        val trimmed = readPcm(file("recording_file.wav"))
        // 44100 − 2205 − 11025 = 30870 samples remain.
        assertEquals(44100 - 2205 - 11025, trimmed.size)
        assertEquals(0, trimmed[0].toInt())
        // Halfway through the 882-sample fade-in, 441/882 of 10000 gives 5000.
        assertEquals(5000, trimmed[441].toInt())
        assertEquals(10000, trimmed[882].toInt())
        assertEquals(10000, trimmed[trimmed.size - 883].toInt())
        // The fade-out ends at 1/882 of the level, which is 11.
        assertEquals((10000 * (1 - 881f / 882)).toInt(), trimmed.last().toInt())
        assertTrue(!file("raw_recording_file.wav").exists())

        // A new recording (startRecord drops the trimmed file) too short to trim is kept whole.
        file("recording_file.wav").delete()
        writePcm(file("raw_recording_file.wav"), ShortArray(14000) { 10000 })
        Sound(context).pitchShift(1f, 1f, null)
        // Too short to trim, so neither cuts nor fades are applied.
        assertArrayEquals(ShortArray(14000) { 10000 }, readPcm(file("recording_file.wav")))
    }

    @Test
    fun pitchScalesTheFrequencyAndSpeedDividesTheLength() {
        writePcm(file("raw_recording_file.wav"), tone(44100, 441.0))
        val sound = Sound(context)

        sound.pitchShift(2f, 2f, null)

        val trimmed = readPcm(file("recording_file.wav"))
        val shifted = readPcm(file("pitchshifted_file.wav"))
        // The tolerance of 1470 samples is one mouth frame (1/30 s).
        assertTrue("length ${shifted.size} vs ${trimmed.size}", abs(shifted.size - trimmed.size / 2) < 1470)
        // One mouth frame per 1/30 s of the shifted sound.
        assertEquals((trimmed.size / 1470f / 2 + 1).toInt(), sound.mouthFrames.size)
        val inRate = zeroCrossings(trimmed, 2000, 12000) / 10000.0
        val outRate = zeroCrossings(shifted, 2000, 12000) / 10000.0
        assertEquals(2.0, outRate / inRate, 0.1)
    }

    @Test
    fun frameIndexFollowsThePlaybackHeadAndFinishReturnsAtTheEnd() {
        val track = AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, 8192, AudioTrack.MODE_STREAM)
        track.play()
        val frames = CopyOnWriteArrayList<Int>()
        // Syncs 31 frames at 30 per second against the track. Each reported frame index is
        // recorded.
        val sync = AudioTrackFrameSync(track, 31, 44100, 30) { frames.add(it) }

        // Robolectric's AudioTrack moves its playback head by the bytes written as bytes.
        track.write(ByteArray(44100), 0, 44100) // half a second: frame 15
        assertTrue(waitUntil { frames.lastOrNull() == 15 })
        track.write(ByteArray(44100), 0, 44100) // one second: frame 30, the last of 31
        assertTrue(waitUntil { frames.lastOrNull() == 30 })

        val start = System.nanoTime()
        // finish must return within 400 ms, and no frame may be reported after it.
        sync.finish()
        assertTrue((System.nanoTime() - start) / 1_000_000 < 400)
        val reported = frames.size
        Thread.sleep(200)
        assertEquals(reported, frames.size)
        track.release()
    }

    @Test
    fun aRecorderOrAPlaybackThatFailsIsReported() {
        // A microphone that fails as soon as it is read: the recording says so.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int =
                throw IllegalStateException("microphone busy")
        })
        val saved = CopyOnWriteArrayList<String>()
        val sound = Sound(context)
        sound.startRecord(object : RecordEvent {
            override fun stopRecordByEndDuration() {}
            override fun onRecordSaved(audioFilePath: String) { saved.add(audioFilePath) }
        }, {}, 30)
        assertTrue(waitUntil { saved.isNotEmpty() })
        sound.stopRecording()
        // The failure arrives through onRecordSaved as a message instead of a path.
        assertEquals(listOf("Recording failed: microphone busy"), saved)

        // Playing a voice whose file is missing ends with an error status, not as a finished playback.
        val statuses = CopyOnWriteArrayList<String>()
        sound.playAsync(1f, object : PlayBackStatusListener {
            override fun onProgress(percentage: Float, dB: Double) {}
            override fun onStatusChanged(status: String?) { statuses.add(status ?: "none") }
        })
        // Each poll idles the main looper so that a status posted to it is delivered.
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); statuses.isNotEmpty() })
        assertTrue(statuses.single(), statuses.single().startsWith("Sorry, but playback failed."))
    }

    /**
     * Polls every 10 ms by wall clock and checks one last time after the deadline.
     */
    private fun waitUntil(timeoutMs: Long = 3000, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (System.nanoTime() < end) {
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }
}
