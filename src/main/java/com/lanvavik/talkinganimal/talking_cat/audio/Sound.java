/*
 * Records microphone audio, or takes a decoded file, into a raw 16-bit mono sample file in the
 * app's files directory. pitchShift trims and fades that into a recording file, runs it through a
 * RubberBand stretcher into a pitch-shifted file, and feeds the output to a native lip-sync
 * library that fills one mouth value per frame; those values are saved to a powers file. Playback
 * streams the pitch-shifted samples to an AudioTrack and reports the mouth value for the current
 * position, while streamPowers hands the same samples and values to a listener without sound. Each
 * long job runs on its own thread and is stopped by clearing the recording, playing or
 * pitchShifting flag, which its loop checks on every sample. Listener callbacks go through a
 * main-looper Handler, and samples written here use DataOutputStream's big-endian shorts.
 */
package com.lanvavik.talkinganimal.talking_cat.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.os.Handler;
import android.os.Looper;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.talking_cat.sync.AudioTrackFrameSync;
import com.lanvavik.talkinganimal.talking_cat.sync.AudioTrackFrameSyncListener;
import com.lanvavik.talkinganimal.talking_cat.main.Mode;
import com.lanvavik.talkinganimal.talking_cat.main.RecordEvent;
import com.lanvavik.talkinganimal.talking_cat.shared.ProgressListener;
import com.lanvavik.talkinganimal.talking_cat.shared.AppUtils;
import com.breakfastquay.rubberband.RubberBandStretcher;

import info.garrevo.mytalkingpet.ndk.MTPJNILib;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class Sound {

    /**
     * One mouth value per output frame; pitchShift or loadPowers fills it, and startRecord sets it
     * to null so a new take starts without the previous values.
     */
    public float[] mouthFrames;
    /**
     * Set by pitchShift and savePowers; pitchShift hands it to onProgressFinal wrapped in a
     * RuntimeException, or null when it is unset.
     */
    private String errorMessage;
    private Context context;
    /**
     * When non-null, its mode id picks the raw resource that pitchShift opens and skips past with
     * skipHeader.
     */
    private Mode mode;

    /**
     * Each flag is set when its job starts and checked by that job's loop; stopRecording,
     * stopPlayback and stopPitchShift clear them so the loop ends on its next pass.
     */
    public boolean recording = false;
    public boolean playing = false;
    public boolean pitchShifting = false;
    /**
     * Loudest absolute sample of the last microphone take, kept in prefs; pitchShift uses it to
     * raise the output gain of quiet recordings.
     */
    private short maxAbsoluteSample = 0;
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Semitones of the last positive shift; startRecord resets it to 0, so hasPitchShifted reports
     * false until a new take is shifted.
     */
    private float lastPitch = 0;

    /**
     * True for microphone takes (startRecord) and false for decoded files (decodeAsync);
     * pitchShift trims and fades only when it is true.
     */
    private boolean trimSilence = true;

    /**
     * Identifies the current recording session for the progress updates.
     */
    long recordSessionId = 0;

    /**
     * Loading prefs here lets the peak level and lastPitch outlive an app restart.
     */
    public Sound(Context context) {
        this.context = context;
        loadPrefs();
    }

    public boolean isPitchShifting() {
        return this.pitchShifting;
    }

    private void savePrefs() {
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_max_absolute_short", maxAbsoluteSample);
        editor.putFloat("key_last_pitch", lastPitch);
        // apply() commits the values asynchronously, so the calling audio thread does not wait on
        // disk.
        editor.apply();
    }

    private void loadPrefs() {
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The peak is stored as an int and narrowed back to a short on load.
        maxAbsoluteSample = (short) prefs.getInt("key_max_absolute_short", 0);
        lastPitch = prefs.getFloat("key_last_pitch", 0f);
    }

    public void stopPlayback() {
        this.playing = false;
    }

    public void stopRecording() {
        this.recording = false;
    }

    public boolean isRecord() {
        return recording;
    }

    public void stopPitchShift() {
        this.pitchShifting = false;
    }

    public boolean hasPitchShifted() {
        // Both conditions are needed: after a new recording lastPitch is 0, so an old
        // pitch-shifted file left on disk does not count.
        return getPitchShiftedFile().exists() && lastPitch > 0;
    }

    public void deletePitchShiftedFile() {
        File file = getPitchShiftedFile();
        if (file.exists()) {
            file.delete();
        }
    }

    private File getPitchShiftedFile() { return getFileInFilesDir("pitchshifted_file.wav"); }
    private File getRawRecordingFile() { return getFileInFilesDir("raw_recording_file.wav"); }
    private File getRecordingFile() {
        return getFileInFilesDir("recording_file.wav");
    }
    private File getPowersFile() { return getFileInFilesDir("powers_file.wav"); }
    private File getFileInFilesDir(String name) { return new File(context.getFilesDir(), name); }

    /**
     * Playback blocks for the whole clip, and playPitchShifted calls Looper.prepare, so it needs a
     * fresh thread such as this one.
     */
    public void playAsync(final float pitch, final PlayBackStatusListener listener) {
        // play the sound in a thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                playPitchShifted(pitch, listener);
            }
        }).start();
    }

    // Plays the pitch shifted file and reports the mouth frame for the current playback position.
    public void playPitchShifted(float pitch, PlayBackStatusListener listener) {
        // This local shadows the field, so playback errors reach only onStatusChanged and never
        // pitchShift's final callback.
        String errorMessage = null;
        this.playing = true;
        AudioTrack track = null;
        DataInputStream dis = null;

        do { // trick to allow break out of remaining syntax
            try {
                // Mouth values are read from the powers file when none are in memory, for example
                // after a restart; if none load, mouthFrames.length below throws and the catch
                // reports a playback failure.
                if (mouthFrames == null) {
                    loadPowers();
                }
                // Thread priority applies to the calling thread, which is the worker started by
                // playAsync.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                File file = getPitchShiftedFile();

                // Create a DataInputStream to read the audio data back from the saved file.
                InputStream is = new FileInputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                dis = new DataInputStream(bis);

                // Create an audiotrack object for playback
                int audioLength = (int) file.length() / 2;
                // The size in bytes is twice the platform minimum; the same number is used as the
                // sample count of soundData, so each full write passes bufferSize shorts.
                int bufferSize = AudioTrack.getMinBufferSize(getSampleRate(),
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT) * 2;
                track = new AudioTrack(
                        AudioManager.STREAM_MUSIC, getSampleRate(),
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);

                track.play();
                short[] soundData = new short[bufferSize];
                // The sync object gets the track, the number of mouth frames and both rates, and
                // calls back with a frame index; finish() is called only after the last write.
                AudioTrackFrameSync sync = new AudioTrackFrameSync(track, mouthFrames.length, getSampleRate(), getFrameRate(), new AudioTrackFrameSyncListener() {
                    @Override
                    public void onFrame(int mouthFrameIndex) {
                        if (playing) {
                            if (mouthFrames != null) {
                                // The index is clamped to the array: with 100 frames, index 120
                                // becomes 99 and progress is 99 / 99 = 1.0.
                                int frameIndex = Math.max(0, Math.min(mouthFrames.length - 1, mouthFrameIndex));
                                try {
                                    listener.onProgress((float) frameIndex / (mouthFrames.length - 1), mouthFrames[frameIndex]);
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    // the frames may be replaced while playing
                                }
                            }
                            return;
                        }
                        // Once playing has been cleared, every later frame reports the end
                        // position with a closed mouth.
                        listener.onProgress(1.0f, 0);
                    }
                });
                int indexInBuffer = 0;
                for (int i = 0; i < audioLength && playing; i++) {
                    soundData[indexInBuffer++] = dis.readShort(); //assuming single channel/mono
                    // In stream mode the default write blocks until the track accepts the data, so
                    // this loop runs at playback speed and checks playing between samples.
                    if (indexInBuffer == bufferSize) {
                        track.write(soundData, 0, indexInBuffer);
                        indexInBuffer = 0;
                    }
                }

                // See if we need to write out the final samples
                if (indexInBuffer > 0)
                    track.write(soundData, 0, indexInBuffer);

                // Only a positive pitch is stored and persisted, so hasPitchShifted stays false
                // for calls made with pitch 0.
                if (pitch > 0) {
                    lastPitch = pitch;
                    savePrefs();
                }

                sync.finish();
            } catch (Exception e) {
                errorMessage = "Sorry, but playback failed.\n\nDetails: " + e.getMessage();
                AppUtils.recordError(context, "sound", "sound play failed (reported): " + e.getMessage(), e);
            } finally {
                // Close and release errors are only printed, so the completion callbacks below
                // still run.
                do {
                    try {
                        if (dis != null) {
                            dis.close();
                        }
                        if (track != null) {
                            track.stop();
                            track.release();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (false);
            }
        } while (false);

        // Requires a thread with no Looper yet, as playAsync's new thread is; on a thread that
        // already has one, such as the main thread, Looper.prepare throws.
        Looper.prepare();
        // Only a run that was not stopped gets onStatusChanged, with null on success or the error
        // text; it fires at 250 ms, after the done runnable posted at 100 ms.
        if (playing) {
            final String finalErrorMessage = errorMessage;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onStatusChanged(finalErrorMessage);
                }
            }, 250);
        }
        handler.postDelayed(new PlaybackDoneRunnable(Sound.this, listener), 100);
        // Cleared only after both callbacks are posted, so the check above still sees whether
        // stopPlayback was called.
        playing = false;
    }

    /**
     * Returns false only when stopPlayback cleared the flag mid-run; a read failure is swallowed,
     * ends the stream early and still returns true.
     */
    public boolean streamPowers(SilentPlayBackStatusListener silentListener) {
        this.playing = true;
        DataInputStream dis = null;

        do { // trick to allow break out of remaining syntax
            try {
                if (mouthFrames == null) {
                    loadPowers();
                }
                File file = getPitchShiftedFile();

                // Create a DataInputStream to read the audio data back from the saved file.
                InputStream is = new FileInputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                dis = new DataInputStream(bis);

                // 1470 is 44100 / 30, so each full buffer lines up with one mouth frame at the
                // rates getSampleRate and getFrameRate return.
                int bufferSize = 1470;
                short[] soundData = new short[bufferSize];

                int sampleCount = (int) file.length() / 2;
                int samplesRead = 0;
                int indexInBuffer = 0;
                while (samplesRead < sampleCount && playing) {
                    soundData[indexInBuffer++] = dis.readShort(); //assuming single channel/mono
                    samplesRead++;
                    if (indexInBuffer == bufferSize) {
                        // 1 frame per buffer: the chunk that ends at samplesRead
                        int frameIndex = (samplesRead - 1) / bufferSize;
                        if (frameIndex >= mouthFrames.length) {
                            frameIndex = mouthFrames.length - 1;
                        }

                        float progress = (float) samplesRead / sampleCount;
                        // soundData is refilled for the next chunk, so its contents change after
                        // this call returns.
                        silentListener.onAudioData(mouthFrames[frameIndex], soundData, indexInBuffer, progress);
                        indexInBuffer = 0;
                    }
                }

                // See if we need to write out the final samples
                if (indexInBuffer > 0) {
                    // For 3000 samples, two full chunks cover 2940 and the remaining 60 get frame
                    // 3000 / 1470 = 2; unlike full chunks, an index past the array is skipped
                    // instead of clamped.
                    int frameIndex = samplesRead / bufferSize;
                    if (frameIndex < mouthFrames.length) {
                        float progress = (float) samplesRead / sampleCount;
                        silentListener.onAudioData(mouthFrames[frameIndex], soundData, indexInBuffer, progress);
                    }
                }
            } catch (Exception e) {
                // Do nothing
            } finally {
                do {
                    try {
                        if (dis != null) {
                            dis.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (false);
            }
        } while (false);

        boolean finish = playing;
        playing = false;
        return finish;
    }

    /**
     * Starts capture on a worker thread and a main-thread ticker that reports whole elapsed
     * seconds every 1000 ms while this session is recording.
     */
    public void startRecord(final RecordEvent recordEvent, final ISound progressListener, final int maxDurationInSec) {
        this.trimSilence = true;
        recordSessionId++;
        // Set before the thread starts, so the ticker and pitchShift's wait loop see the take as
        // running at once.
        this.recording = true;

        new Thread(() -> startRecord(recordEvent, maxDurationInSec)).start();

        final long startTimeMillis = System.currentTimeMillis();
        final long sessionId = recordSessionId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The session check stops a stale ticker: after a quick stop and restart,
                // recording is true again, but the old ticker holds id 1 while recordSessionId is
                // 2, so it stops.
                if (recording && sessionId == recordSessionId) {
                    // The cast applies to the millisecond difference before the integer division,
                    // so 2500 ms reports 2.
                    progressListener.recordProgress((int) (System.currentTimeMillis() - startTimeMillis) / 1000);
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    /**
     * Runs on the worker thread; it writes every captured sample to the raw file, tracks the peak
     * level and asks recordEvent to stop once the duration limit is passed.
     */
    public void startRecord(RecordEvent recordEvent, int maxDurationInSec) {
        DataOutputStream dos = null;
        AudioRecord recorder = null;
        NoiseSuppressor noiseSuppressor = null;

        // Drops the previous take's mouth values so they are not played against new audio.
        mouthFrames = null;
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        //set up data output stream for writing out to file
        try {
            // Deleting the trimmed file makes pitchShift rebuild it from this new raw file.
            File file = getRecordingFile();
            if (file.exists()) {
                file.delete();
            }

            // Create a DataOutputStream to write the audio data into the saved file.
            file = getRawRecordingFile();
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            OutputStream os = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(os);
            dos = new DataOutputStream(bos);

            // Create a new AudioRecord object to record the audio.
            int bufferSize = AudioRecord.getMinBufferSize(getSampleRate(),
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);

            short[] audioData = new short[bufferSize];
            int samplesWritten = 0;
            recorder = new AudioRecord(
                    MediaRecorder.AudioSource.VOICE_RECOGNITION, getSampleRate(),
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // NoiseSuppressor.create returns null where the effect is unavailable, and the finally
            // block releases only a non-null suppressor.
            noiseSuppressor = NoiseSuppressor.create(recorder.getAudioSessionId());

            recorder.startRecording();
            boolean endByDurationSend = false;
            // The peak is reset for each take, so pitchShift's gain depends on this recording
            // alone.
            maxAbsoluteSample = 0;
            // For a 30 s limit this is 30 × 44100 = 1,323,000 samples.
            long maxSamples = maxDurationInSec * getSampleRate();
            // read blocks until samples arrive; a negative error code makes the inner loop a
            // no-op, and capture continues until the flag is cleared.
            while (recording && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                int numberRead = recorder.read(audioData, 0, bufferSize);
                for (int j = 0; j < numberRead; j++) {
                    dos.writeShort(audioData[j]);
                    short abs = (short) Math.abs(audioData[j]);
                    if (abs > maxAbsoluteSample) {
                        maxAbsoluteSample = abs;
                    }
                    samplesWritten++;
                }

                // endByDurationSend makes the event fire once, even though samples keep coming
                // until recording is cleared.
                if (!endByDurationSend && samplesWritten > maxSamples) {
                    // if duration greater than limit duration. RecordEvent will call stopRecording
                    recordEvent.stopRecordByEndDuration();
                    endByDurationSend = true;
                }
            }

            dos.flush();
            dos.close();
        } catch (IOException ioe) {
            // An ENOSPC error maps to the device-full string; any other I/O error is logged and
            // reported with its message, and a null message also counts as "other".
            if (ioe.getMessage() == null || !ioe.getMessage().contains("ENOSPC")) {
                AppUtils.recordError(context, "sound", "ioe file/mes: " + this.getRecordingFile() + "/" + ioe.getMessage(), ioe);
                recordEvent.onRecordSaved("Recording failed: " + ioe.getMessage());
            } else {
                recordEvent.onRecordSaved(context.getString(R.string.device_full));
            }
        } catch (Exception e) {
            // Any other failure, such as a recorder that fails to start, is reported the same way.
            AppUtils.recordError(context, "sound", "recording failed: " + e.getMessage(), e);
            recordEvent.onRecordSaved("Recording failed: " + e.getMessage());
        } finally {
            // stop() is called only while the recorder is recording, and release() has its own try
            // so a failing stop still lets it run.
            do {
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (noiseSuppressor != null) {
                    noiseSuppressor.release();
                }
                if (recorder != null) {
                    try {
                        if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                            recorder.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        recorder.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } while (false);
            // Runs on success and on failure, so hasPitchShifted stays false until this take is
            // shifted.
            lastPitch = 0;
        }
    }

    /**
     * Deletes the trimmed file so pitchShift rebuilds it from the decoded raw file, and turns
     * trimming off so decoded audio is copied untouched.
     */
    public void decodeAsync(final File bufferedRecording, final Runnable postSample) {
        File file = getRecordingFile();
        if (file.exists()) {
            file.delete();
        }

        // decode the file in a thread
        this.trimSilence = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                decodeFile(bufferedRecording, postSample);
            }
        }).start();
    }

    /**
     * The decoder writes PCM into the raw file, the same place startRecord writes; postSample runs
     * on the main thread once decodeToPcm returns.
     */
    public void decodeFile(File bufferedRecording, final Runnable postSample) {
        MTPAudioDecoder decoder = new MTPAudioDecoder(context);

        File file = getRawRecordingFile();

        decoder.decodeToPcm(bufferedRecording, file);

        new Handler(Looper.getMainLooper()).post(postSample);
    }

    /**
     * Reads 2500 bytes one at a time and only prints read errors, so a short stream does not end
     * the loop.
     */
    private void skipHeader(DataInputStream dis) {
        // skip the header bytes one by one
        for (int i = 0; i < 1250 * 2; i++) {
            try {
                dis.readByte();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void pitchShiftAsync(final float semitones, final float timeStretch, final ProgressListener progressListener) {
        // pitch shift in a thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                pitchShift(semitones, timeStretch, progressListener);
            }
        }).start();
    }

    /* pitch shift the recording */
    public boolean pitchShift(float semitones, float timeStretch, ProgressListener progressListener) {
        this.errorMessage = null;
        // -1 means no mode, which skips opening the raw resource.
        int animResourceId = mode != null ? mode.getModeId() : -1;

        // wait for recording to finish
        while (recording) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        do { // trick to allow break out of remaining syntax
            File recordingFile = getRecordingFile();
            // The trimmed file is built only when missing; the raw file is deleted after a good
            // copy, so shifting the same take again reuses the trimmed file.
            if (!recordingFile.exists()) {
                DataInputStream dis = null;
                DataOutputStream dos = null;
                try {
                    File rawRecordingFile = getRawRecordingFile();

                    // Create a DataInputStream to read the audio data back from the saved file.
                    InputStream is = new FileInputStream(rawRecordingFile);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    dis = new DataInputStream(bis);

                    // Create a DataOutputStream to write the audio data into the saved file.
                    recordingFile.createNewFile();
                    OutputStream os = new FileOutputStream(recordingFile);
                    BufferedOutputStream bos = new BufferedOutputStream(os);
                    dos = new DataOutputStream(bos);

                    //clip data here
                    final int sampleCount = (int) rawRecordingFile.length() / 2;
                    // At 44100 Hz this skips 2205 samples at the start and 11025 at the end and
                    // fades over 882; trimming needs at least 2205 + 11025 + 1764 = 14994 samples,
                    // otherwise the samples are copied unchanged.
                    final int samplesToSkipAtStart = trimSilence ? (getSampleRate() / 20) : 0; // 0.05 s
                    final int samplesToSkipAtEnd = trimSilence ? (getSampleRate() / 4) : 0; // 0.25 s
                    final int fadeSamples = trimSilence ? (getSampleRate() / 50) : 0; // 0.02 s
                    if (samplesToSkipAtStart + samplesToSkipAtEnd + fadeSamples * 2 <= sampleCount) { // trim silence only when there's enough samples

                        dis.skipBytes(samplesToSkipAtStart * 2);

                        // fade in
                        for (int i = 0; i < fadeSamples; i++) {
                            // The factor climbs from 0 to 881/882, so the first kept sample is
                            // silenced.
                            float fadeFactor = (float) i / fadeSamples;
                            dos.writeShort((short) (dis.readShort() * fadeFactor));
                        }

                        // For 44100 samples the middle is 44100 − 2205 − 11025 − 1764 = 29106
                        // samples; the last 11025 are never read.
                        for (int i = 0, middleSampleCount = sampleCount - samplesToSkipAtStart - samplesToSkipAtEnd - fadeSamples * 2; i < middleSampleCount; i++) {
                            dos.writeShort(dis.readShort());
                        }

                        // fade out
                        for (int i = 0; i < fadeSamples; i++) {
                            // The factor falls from 1 to 1/882, so the last sample written is
                            // almost silent.
                            float fadeFactor = (float) i / fadeSamples;
                            dos.writeShort((short) (dis.readShort() * (1.0f - fadeFactor)));
                        }

                    } else {
                        for (int i = 0; i < sampleCount; i++) {
                            dos.writeShort(dis.readShort());
                        }
                    }

                    dos.flush();
                    dos.close();

                    dis.close();

                    // Removed only after a full copy, so a failed copy leaves the raw take for a
                    // later attempt.
                    rawRecordingFile.delete();
                } catch (Exception e) {
                    // An unreadable recording ends as an error, not as a stop: the shift counts as
                    // running until the end below, which hands the message to the final callback.
                    this.errorMessage = "Sorry, but the recording could not be read.\n\nDetails: " + e.getMessage();
                    pitchShifting = true;
                    break;
                } finally {
                    do {
                        if (dos != null) {
                            try {
                                dos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (dis != null) {
                            try {
                                dis.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } while (false);
                }
            }

            DataInputStream recData = null;
            DataInputStream animData = null;
            DataOutputStream dos = null;
            RubberBandStretcher stretcher;
            //set up data input/output streams
            try {
                // Set before any setup, so stopPitchShift during setup is seen by the catch below
                // and by the loop.
                pitchShifting = true;
                stretcher = createStretcher(getSampleRate(), semitones, timeStretch);

                recordingFile = getRecordingFile(); //open .wav file of recording

                InputStream is = new FileInputStream(recordingFile);
                BufferedInputStream bis = new BufferedInputStream(is);
                recData = new DataInputStream(bis);

                if (animResourceId > 0) {
                    is = context.getResources().openRawResource(animResourceId);
                    bis = new BufferedInputStream(is);
                    animData = new DataInputStream(bis);
                    skipHeader(animData);
                }

                //set up file to write pitch shifted audio into
                File file = getPitchShiftedFile();
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();

                OutputStream os = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(os);
                dos = new DataOutputStream(bos);
            } catch (Exception e) {
                // A setup failure closes the inputs and returns false unless the flag was cleared
                // meanwhile; this path posts no final callback.
                try {
                    if (recData != null) {
                        recData.close();
                    }
                    if (animData != null) {
                        animData.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                boolean stopped = !pitchShifting;
                pitchShifting = false;
                return stopped;
            }

            try {
                final int blocksize = 2048;
                final float[] buffer = new float[blocksize];
                final float[][] channels = new float[][]{buffer};

                //init number of samples on the recording
                final int sampleCount = (int) recordingFile.length() / 2;
                float recTime = (float) sampleCount / getSampleRate(); //recording duration in seconds

                mouthFrames = null;
                // At timeStretch 1, 44100 samples give 44100 / 1470 + 1 = 31 frames; at
                // timeStretch 2 they give 15 + 1 = 16.
                mouthFrames = new float[(int) ((float) sampleCount / 1470.0f / timeStretch + 1)]; // incorporate timeStretch to reduce size of mouthframes for time stretched audio
                MTPJNILib.mtpLipSyncReset(getSampleRate(), getFrameRate(), 600f);

                long recStartProcessPitchShiftTimeMS = System.currentTimeMillis();

                // The base gain is raised by 32768 / peak, capped at 2.818: a peak of 16384
                // doubles it, a peak of 8000 is capped, and a peak of 0 leaves it as is;
                // decodeFile leaves the peak from the last microphone take.
                float outputGain = 43968.36f;
                if (maxAbsoluteSample > 0) {
                    outputGain *= Math.min(2.818f, 32768.0f / maxAbsoluteSample);
                }

                long lastProgressUpdate = 0;
                int samplesRead = 0;
                int currentChunkIndex = 0;
                while (samplesRead < sampleCount && pitchShifting) {
                    samplesRead++;
                    // scale the sample into the float range used by the stretcher
                    buffer[currentChunkIndex] = recData.readShort() * 2.1606445e-05f;
                    currentChunkIndex++;
                    // A block goes to the stretcher when full or at the last sample, and only the
                    // last call passes true so the stretcher flushes its remaining output.
                    if (currentChunkIndex == blocksize || samplesRead == sampleCount) {
                        stretcher.process(channels, 0, currentChunkIndex, samplesRead == sampleCount);
                        while (stretcher.available() > 0) {
                            // retrieve overwrites buffer, which process has already consumed; each
                            // retrieved block goes to lip sync as a copy and to the file scaled
                            // and clamped, so 0.9 × gain lands at 32767.
                            int retrieved = stretcher.retrieve(channels);
                            MTPJNILib.mtpLipSyncAddMoreAudio(Arrays.copyOfRange(buffer, 0, retrieved));
                            for (int j = 0; j < retrieved; ++j) {
                                dos.writeShort((short) Math.min(32767.0f, Math.max(-32768.0f, buffer[j] * outputGain)));
                            }
                        }
                        currentChunkIndex = 0;
                    }

                    // Progress is checked every 128 samples and posted at most once per 10 ms; the
                    // posted runnable can clear pitchShifting, which ends the loop on a later
                    // sample.
                    if (progressListener != null && samplesRead % 128 == 0) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastProgressUpdate > 10) {
                            final float progress = (float) samplesRead / sampleCount;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressListener.onProgressChanging(progress)) {
                                        pitchShifting = false;
                                    }
                                }
                            });
                            lastProgressUpdate = currentTime;
                        }
                    }
                }

                // Reached both at the end and after a stop, so a stopped shift still keeps the
                // samples written so far and gets mouth values for them.
                dos.flush();

                MTPJNILib.mtpLipSyncFinishedAddingAudio();
                if (mouthFrames != null && mouthFrames.length > 0) {
                    // Fills the array in place from the native lip-sync state.
                    MTPJNILib.mtpLipSyncGetMouthFrameData(mouthFrames);
                } else {
                    for (int i = 0; i < mouthFrames.length; i++) {
                        mouthFrames[i] = 0f;
                    }
                }

                // A zero or negative shift leaves the previous lastPitch in place.
                if (semitones > 0) {
                    lastPitch = semitones;
                }

                // Persists the mouth values so playback can reload them after a restart.
                savePowers();

                savePrefs();

                // A 2 s take processed in 25 s gives a slow factor of 12.5, which is reported;
                // recTime is floored at 0.01 so the division never uses zero.
                float elapsed = (System.currentTimeMillis() - recStartProcessPitchShiftTimeMS) / 1000f; //elapsed time in seconds to process audio
                if (recTime <= 0.01) {
                    recTime = 0.01f;
                }
                float slowFactor = elapsed / recTime;
                if (recTime > 1.0f && slowFactor > 10.0f) {
                    AppUtils.recordError(context, "pitchshift_slow", "slow-factor:" + slowFactor + "/" + elapsed + "/" + recTime, null);
                }
            } catch (Exception ignored) {
                // Do nothing
            } finally {
                do {
                    try {
                        // dos and recData are non-null here, because a setup failure has already
                        // returned.
                        dos.close();
                        recData.close();
                        if (animData != null) {
                            animData.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (false);
            }
        } while (false);

        // Reads the flag before clearing it; onProgressFinal runs on the main thread with null on
        // success or a RuntimeException holding errorMessage.
        boolean stopped = !pitchShifting;
        pitchShifting = false;
        if (progressListener != null) {
            String message = this.errorMessage;
            final RuntimeException finalRuntimeException = message != null ? new RuntimeException(message) : null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressListener.onProgressFinal(finalRuntimeException);
                }
            });
        }
        return stopped;
    }

    /**
     * One channel, a time ratio of 1 / timeStretch (0.5 for a stretch of 2), and a process size
     * matching the 2048-sample blocks that pitchShift passes to process.
     */
    private RubberBandStretcher createStretcher(int sampleRate, double semitones, double timeStretch) {
        // OptionProcessRealTime | OptionDetectorPercussive
        RubberBandStretcher stretcher = new RubberBandStretcher(sampleRate, 1, 1025, 1.0 / timeStretch, semitones);
        stretcher.setMaxProcessSize(2048);
        return stretcher;
    }

    /**
     * Writes 4 big-endian bytes per value, so 31 frames become 124 bytes; any failure sets
     * errorMessage for pitchShift's final callback.
     */
    private void savePowers() {
        BufferedOutputStream bos = null;
        try {
            ByteBuffer frameBytes = ByteBuffer.allocate(mouthFrames.length * 4);
            OutputStream os = new FileOutputStream(getPowersFile());
            bos = new BufferedOutputStream(os);
            for (int i = 0; i < mouthFrames.length; i++) {
                try {
                    frameBytes.putFloat(mouthFrames[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = "Sorry, but pitch shift failed.\n\nDetails: " + e.getMessage();
                    bos.close();
                }
            }
            bos.write(frameBytes.array());
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = "Sorry, but pitch shift failed.\n\nDetails: " + e.getMessage();
        } finally {
            do {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } while (false);
        }
    }

    /**
     * Reads back savePowers' big-endian floats, 4 bytes each, ignoring trailing bytes; an empty
     * file leaves mouthFrames null, and a missing file leaves it unchanged.
     */
    private void loadPowers() {
        FileInputStream floatFis = null;
        try {
            File powersFile = getPowersFile();
            floatFis = new FileInputStream(powersFile);
            byte[] frameBytes = new byte[(int) powersFile.length()];
            floatFis.read(frameBytes, 0, frameBytes.length);
            ByteBuffer wrapped = ByteBuffer.wrap(frameBytes);
            mouthFrames = new float[wrapped.array().length / 4];
            if (mouthFrames.length == 0) {
                mouthFrames = null;
            }
            for (int i = 0; i < mouthFrames.length; i++) {
                mouthFrames[i] = wrapped.getFloat(i * 4);
            }
        } catch (Exception ignored) {
            // Do nothing
        } finally {
            do {
                try {
                    if (floatFis != null) {
                        floatFis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (false);
        }
    }

    public int getSampleRate() {
        // Every file length, buffer size and frame count in this class assumes this fixed rate.
        return 44100;
    }

    public int getFrameRate() {
        // At 44100 Hz this gives the 1470 samples per mouth frame used by pitchShift and
        // streamPowers.
        return 30;
    }

    /**
     * Called on the main thread once per second while a recording session is active.
     */
    public interface ISound { void recordProgress(int elapsedTimeInSecond); }
}
