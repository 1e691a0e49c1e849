/*
 * Runs a one-shot pipeline whose state lives in fields. encode() sets up both encoders and EGL,
 * then passes each voice chunk through renderFrame, which queues audio, draws, reads the pixels
 * back, converts them and queues video. drain() copies encoded output into the two sample lists
 * and records each track's format. writeFile() then muxes those lists, and release() tears down
 * EGL and the codecs whatever happened. frameIndex, audioSamplesQueued, lastPercent and cancelled
 * are not reset between calls; only the sample lists are cleared.
 */
package com.lanvavik.talkinganimal.talking_cat.video;

import android.app.Application;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.lanvavik.talkinganimal.talking_cat.audio.Sound;
import com.lanvavik.talkinganimal.talking_cat.features.Features;
import com.lanvavik.talkinganimal.talking_cat.opengl.PetRenderer;
import com.lanvavik.talkinganimal.talking_cat.shared.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders the talking pet into an mp4: one frame per 1/30 s of the pitch-shifted voice
 * (Sound.streamPowers hands over each frame's 1470 samples with its mouth value), drawn by a
 * PetRenderer on an off-screen EGL pbuffer, read back and queued as YUV 4:2:0 into an H.264
 * encoder, with the voice encoded as AAC. Without a voice, 3 silent seconds are rendered.
 * export() blocks; progress and the final outcome are posted to the main thread, and, as in
 * Sound.pitchShift, a listener that returns true from onProgressChanging cancels the export.
 */
public class VideoExporter {
    private static final String VIDEO_MIME = "video/avc";
    private static final String AUDIO_MIME = "audio/mp4a-latm";
    /**
     * Square output edge in pixels, used by the pbuffer, the renderer, the encoder and both pixel
     * buffers.
     */
    private static final int VIDEO_SIZE = 640;
    private static final int FRAME_RATE = 30;
    /**
     * 90 frames, 3 s at 30 fps, rendered only when the voice produced no frame at all.
     */
    private static final int SILENT_FRAMES = 3 * FRAME_RATE;
    /**
     * A 10 ms wait for a codec buffer, given in microseconds as MediaCodec expects.
     */
    private static final long TIMEOUT_US = 10000;

    private final Application application;
    private final Sound sound;
    private final Uri imageUri;
    private final Features features;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PetRenderer.SurfaceReadyListener surfaceReadyListener;

    private MediaCodec videoEncoder;
    private MediaCodec audioEncoder;
    // EGL14 is first touched on the export thread, so a failure there is reported like any other.
    private EGLDisplay eglDisplay;
    private EGLContext eglContext;
    private EGLSurface eglSurface;
    /**
     * Direct and in native order because glReadPixels writes into it; 640*640*4 = 1,638,400 bytes
     * hold one RGBA frame.
     */
    private final ByteBuffer rgba = ByteBuffer.allocateDirect(VIDEO_SIZE * VIDEO_SIZE * 4).order(ByteOrder.nativeOrder());
    /**
     * One I420 frame: 409,600 luma bytes followed by two chroma planes of 102,400 bytes each,
     * 614,400 in all.
     */
    private final byte[] yuv = new byte[VIDEO_SIZE * VIDEO_SIZE * 3 / 2];
    /**
     * Volatile because the main thread sets it from reportProgress while the export thread reads
     * it.
     */
    private volatile boolean cancelled = false;
    private MediaFormat videoFormat;
    private MediaFormat audioFormat;
    // Encoded samples are kept until both track formats are known, then muxed in one go.
    private final List<Sample> videoSamples = new ArrayList<>();
    private final List<Sample> audioSamples = new ArrayList<>();
    /**
     * Running count of samples sent to the AAC encoder; every audio timestamp is derived from it.
     */
    private long audioSamplesQueued = 0;
    /**
     * Frames queued so far. Frame n gets n*1,000,000/30 µs, so frame 3 lands at 100,000 µs.
     */
    private int frameIndex = 0;
    /**
     * Last whole percent posted, so at most one post goes out per percent.
     */
    private int lastPercent = -1;
    /**
     * An error inside the streaming callback is parked here and rethrown once streamPowers
     * returns; every later callback returns at once.
     */
    private Throwable frameError;

    /**
     * One encoded buffer copied out of the codec, because the codec reuses its own buffer after
     * releaseOutputBuffer.
     */
    private static class Sample {
        final ByteBuffer data;
        final MediaCodec.BufferInfo info;

        Sample(ByteBuffer data, MediaCodec.BufferInfo info) {
            this.data = data;
            this.info = info;
        }
    }

    public VideoExporter(Application application, Sound sound, Uri imageUri, Features features) {
        this.application = application;
        this.sound = sound;
        this.imageUri = imageUri;
        this.features = features;
    }

    /**
     * Called with the exporter's renderer once its surface is set up, so the caller can queue the
     * accessories and transforms on it.
     */
    public void setSurfaceReadyListener(PetRenderer.SurfaceReadyListener listener) {
        this.surfaceReadyListener = listener;
    }

    /**
     * Returns the mp4 file, or null on failure or cancel. The work runs on a thread of its own (the
     * EGL context is bound to it) and this call waits for it. legacy (below Android 11) is
     * accepted for the caller's signature; both cases take the same path.
     */
    public File export(final ProgressListener listener, boolean legacy) {
        // The same cache file is used each time, and writeFile deletes any earlier one first.
        final File output = new File(application.getCacheDir(), "export_video.mp4");
        // A one-element array, so the lambda can hand its error back to this thread.
        final Throwable[] error = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                encode(listener);
                writeFile(output);
            } catch (Throwable t) {
                error[0] = t;
            } finally {
                // release runs even after a failure. Its own errors are only printed, so the first
                // error stays the one reported.
                try {
                    release();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, "VideoExporter");
        thread.start();
        try {
            // If this runs on the main thread, the progress and cancel posts only run after it
            // returns, since they queue on the main looper.
            thread.join();
        } catch (InterruptedException e) {
            error[0] = e;
        }
        // A cancel ends like Sound's: no error is reported, and no file is returned.
        final Throwable finalError = cancelled ? null : error[0];
        if (finalError != null) {
            finalError.printStackTrace();
        }
        // The final outcome is posted even after a cancel, with a null error.
        mainHandler.post(() -> listener.onProgressFinal(finalError));
        return finalError == null && !cancelled ? output : null;
    }

    private void encode(ProgressListener listener) throws IOException {
        MediaFormat videoFormatIn = MediaFormat.createVideoFormat(VIDEO_MIME, VIDEO_SIZE, VIDEO_SIZE);
        // Flexible YUV lets the codec choose its layout; queueVideo adapts to it through the input
        // Image.
        videoFormatIn.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        videoFormatIn.setInteger(MediaFormat.KEY_BIT_RATE, 2000000);
        videoFormatIn.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // The interval is in seconds, so a key frame comes every 30 frames.
        videoFormatIn.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        videoEncoder = MediaCodec.createEncoderByType(VIDEO_MIME);
        videoEncoder.configure(videoFormatIn, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        videoEncoder.start();

        // Mono at the voice's own rate, so samples go in without resampling.
        MediaFormat audioFormatIn = MediaFormat.createAudioFormat(AUDIO_MIME, sound.getSampleRate(), 1);
        audioFormatIn.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormatIn.setInteger(MediaFormat.KEY_BIT_RATE, 96000);
        // queueAudio splits each chunk by the space the input buffer actually offers, two bytes
        // per sample.
        audioFormatIn.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        audioEncoder = MediaCodec.createEncoderByType(AUDIO_MIME);
        audioEncoder.configure(audioFormatIn, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        audioEncoder.start();

        // EGL is set up after the codecs and before the renderer, because PetRenderer's GL calls
        // need the pbuffer context current on this thread.
        setUpEgl();

        PetRenderer renderer = new PetRenderer(application, VIDEO_SIZE, VIDEO_SIZE, true, false, false);
        renderer.setImageUri(imageUri);
        if (features != null) {
            // A copy: setFeatures rescales the features it is given.
            renderer.setFeatures(features.clone());
        }
        renderer.setFrameDelta(1f / FRAME_RATE);
        renderer.setReadyListener(surfaceReadyListener);
        // No GL view drives this renderer, so its surface callbacks are called by hand with null
        // GL arguments, created first and changed second.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, VIDEO_SIZE, VIDEO_SIZE);

        // Arguments as Sound passes them: (mouth value, samples, sample count, progress).
        boolean completed = sound.streamPowers((mouth, buffer, read, progress) -> {
            // After an error or a cancel, the remaining callbacks do nothing.
            if (frameError != null || cancelled) return;
            try {
                renderFrame(renderer, (float) mouth, buffer, read);
                reportProgress(listener, progress);
            } catch (Throwable t) {
                frameError = t;
            }
        });
        if (frameError != null) throw new RuntimeException(frameError);
        // A false return from streamPowers ends the export here; after a cancel, export() reports
        // it as no error.
        if (!completed) throw new IllegalStateException("Voice streaming was stopped");
        if (frameIndex == 0) {
            // One frame's worth of zero samples: for example, 44,100 Hz / 30 = 1470.
            short[] silence = new short[sound.getSampleRate() / FRAME_RATE];
            for (int i = 0; i < SILENT_FRAMES && !cancelled; i++) {
                renderFrame(renderer, 0f, silence, silence.length);
                reportProgress(listener, (float) (i + 1) / SILENT_FRAMES);
            }
        }

        if (cancelled) throw new IllegalStateException("Export cancelled");

        // End of stream is queued to both encoders, and both are drained to the end before
        // writeFile runs, since the last buffers only come out after it.
        queueAudio(new short[0], 0, true);
        // The video end buffer carries the timestamp the next frame would have had.
        queueVideo(frameIndex * 1000000L / FRAME_RATE, true);
        drain(videoEncoder, true, true);
        drain(audioEncoder, false, true);
    }

    private void setUpEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // version receives the major and minor numbers in its two slots; they are not used
        // further.
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            throw new RuntimeException("eglInitialize failed");
        }
        // 8-bit RGBA matches the GL_RGBA, GL_UNSIGNED_BYTE read-back, and a pbuffer surface is
        // used because nothing is shown on screen.
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_DEPTH_SIZE, 16,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only the first matching config is taken, and zero matches is treated like a failed call.
        if (!EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw new RuntimeException("No off-screen EGL config");
        }
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, configs[0],
                new int[]{EGL14.EGL_WIDTH, VIDEO_SIZE, EGL14.EGL_HEIGHT, VIDEO_SIZE, EGL14.EGL_NONE}, 0);
        // Any null or NO_ handle, or a failed make-current, aborts the export with the EGL error
        // code.
        if (eglContext == null || eglContext == EGL14.EGL_NO_CONTEXT || eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE
                || !EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new RuntimeException("EGL set-up failed: " + EGL14.eglGetError());
        }
    }

    /**
     * One video frame with the given mouth value, plus the audio of the same 1/30 s.
     */
    private void renderFrame(PetRenderer renderer, float mouth, short[] pcm, int count) {
        // Audio is queued first, so each call advances both tracks by the same 1/30 s: count
        // samples and one frame.
        queueAudio(pcm, count, false);
        renderer.setVoicePower(mouth);
        renderer.onDrawFrame(null);
        rgba.clear();
        // Reads the frame just drawn from the current pbuffer; GL rows start at the bottom, which
        // toI420 turns around.
        GLES20.glReadPixels(0, 0, VIDEO_SIZE, VIDEO_SIZE, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
        toI420();
        queueVideo(frameIndex * 1000000L / FRAME_RATE, false);
        frameIndex++;
        // A non-waiting drain after each frame frees output buffers, so the encoder keeps
        // accepting input.
        drain(videoEncoder, true, false);
    }

    /**
     * Converts the read-back RGBA pixels (bottom row first) into yuv, planar 4:2:0 top row first
     * (BT.601, video range).
     */
    private void toI420() {
        int size = VIDEO_SIZE;
        int uOffset = size * size;
        int vOffset = uOffset + size * size / 4;
        for (int y = 0; y < size; y++) {
            // Source row for output row y: output row 0 reads GL row 639, the last one.
            int row = (size - 1 - y) * size * 4;
            for (int x = 0; x < size; x++) {
                int p = row + x * 4;
                int r = rgba.get(p) & 0xff;
                int g = rgba.get(p + 1) & 0xff;
                int b = rgba.get(p + 2) & 0xff;
                // Integer BT.601 luma: white (255,255,255) gives ((220*255+128)>>8)+16 = 235, and
                // black gives 16.
                yuv[y * size + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma is taken from the top-left pixel of each 2x2 block, not averaged; pixel
                // x=4, y=6 writes chroma index 3*320+2 = 962.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int c = (y / 2) * (size / 2) + x / 2;
                    // For grey, where r=g=b, both coefficient sets sum to 0, so U and V come out
                    // at 128.
                    yuv[uOffset + c] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[vOffset + c] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
    }

    /**
     * Queues yuv as one frame at ptsUs, or with endOfStream an empty end-of-stream buffer. The
     * frame goes into the codec's input Image, laid out by its planes' strides; a codec that
     * offers no Image takes it as planar 4:2:0 in its input buffer.
     */
    private void queueVideo(long ptsUs, boolean endOfStream) {
        int index;
        // While no input buffer is free, pending output is drained so the codec can free one.
        while ((index = videoEncoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
            drain(videoEncoder, true, false);
        }
        if (endOfStream) {
            videoEncoder.queueInputBuffer(index, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return;
        }
        Image image = videoEncoder.getInputImage(index);
        if (image != null) {
            Image.Plane[] planes = image.getPlanes();
            // Start of Y, U and V inside yuv: 0, 409,600 and 512,000.
            int[] offsets = {0, VIDEO_SIZE * VIDEO_SIZE, VIDEO_SIZE * VIDEO_SIZE * 5 / 4};
            for (int plane = 0; plane < 3; plane++) {
                int size = plane == 0 ? VIDEO_SIZE : VIDEO_SIZE / 2;
                ByteBuffer buffer = planes[plane].getBuffer();
                int rowStride = planes[plane].getRowStride();
                int pixelStride = planes[plane].getPixelStride();
                // Each byte is placed by row and pixel stride, so planar and semi-planar layouts
                // both work; with pixelStride 2, chroma samples land on every other byte.
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        buffer.put(y * rowStride + x * pixelStride, yuv[offsets[plane] + y * size + x]);
                    }
                }
            }
        } else {
            ByteBuffer input = videoEncoder.getInputBuffer(index);
            input.clear();
            // The whole 614,400-byte frame is copied at once; a smaller buffer makes put throw.
            input.put(yuv);
        }
        // Both paths report the I420 frame size as the buffer's size.
        videoEncoder.queueInputBuffer(index, 0, yuv.length, ptsUs, 0);
    }

    private void reportProgress(ProgressListener listener, float progress) {
        // Progress is a fraction from 0 to 1; 0.374 becomes 37, and further values of 37 post
        // nothing.
        int percent = (int) (progress * 100);
        if (percent != lastPercent) {
            lastPercent = percent;
            mainHandler.post(() -> {
                // This runs on the main thread. A true answer sets cancelled, which the export
                // thread sees at its next check, and calls sound.stopPlayback.
                if (listener.onProgressChanging(progress)) {
                    cancelled = true;
                    sound.stopPlayback();
                }
            });
        }
    }

    /**
     * Feeds 16-bit mono samples to the AAC encoder; with endOfStream the last buffer carries the
     * end flag.
     */
    private void queueAudio(short[] pcm, int count, boolean endOfStream) {
        int offset = 0;
        // With endOfStream false, the end counts as already sent, so the loop runs only while
        // samples remain. With endOfStream and count 0, it runs once to send an empty end buffer.
        boolean endQueued = !endOfStream;
        while (offset < count || !endQueued) {
            int index = audioEncoder.dequeueInputBuffer(TIMEOUT_US);
            if (index < 0) {
                drain(audioEncoder, false, false);
                continue;
            }
            ByteBuffer input = audioEncoder.getInputBuffer(index);
            input.clear();
            // Samples are written in native byte order as 16-bit PCM.
            input.order(ByteOrder.nativeOrder());
            // Two bytes per sample: a buffer with 16,384 bytes free takes at most 8192 samples,
            // and the rest go into the next buffer.
            int n = Math.min(count - offset, input.remaining() / 2);
            for (int i = 0; i < n; i++) {
                input.putShort(pcm[offset + i]);
            }
            boolean last = endOfStream && offset + n >= count;
            // The timestamp comes from the samples already queued: after 44,100 samples at 44.1
            // kHz, the next buffer starts at 1,000,000 µs.
            long ptsUs = audioSamplesQueued * 1000000L / sound.getSampleRate();
            audioEncoder.queueInputBuffer(index, 0, n * 2, ptsUs, last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            audioSamplesQueued += n;
            offset += n;
            endQueued |= last;
            drain(audioEncoder, false, false);
        }
    }

    /**
     * Collects the encoder's output. With endOfStream it waits (up to about 2 s of silence) for
     * the end-of-stream buffer.
     */
    private void drain(MediaCodec encoder, boolean video, boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int idle = 0;
        while (true) {
            // idle is never reset by output, so with endOfStream, 200 empty 10 ms polls in total
            // end the wait, whether or not they come in a row.
            int index = encoder.dequeueOutputBuffer(info, endOfStream ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++idle > 200) return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // This output format, which carries the codec's setup data, is what writeFile
                // passes to addTrack.
                if (video) videoFormat = encoder.getOutputFormat();
                else audioFormat = encoder.getOutputFormat();
            } else if (index >= 0) {
                ByteBuffer output = encoder.getOutputBuffer(index);
                // Codec-config buffers are skipped, since that data travels in the output format;
                // empty buffers are skipped too.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && output != null) {
                    ByteBuffer copy = ByteBuffer.allocate(info.size);
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    copy.put(output);
                    copy.flip();
                    MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
                    // Only the key-frame flag is kept, so the end-of-stream flag never reaches the
                    // muxer.
                    copyInfo.set(0, info.size, info.presentationTimeUs, info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                    (video ? videoSamples : audioSamples).add(new Sample(copy, copyInfo));
                }
                encoder.releaseOutputBuffer(index, false);
                // The end flag is checked on every output buffer, including a skipped empty one.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }

    /**
     * Muxes both tracks, interleaved by time, each in its own encoder order.
     */
    private void writeFile(File output) throws IOException {
        // Video is required. Audio is added only when both its format and its samples exist;
        // otherwise the file has no audio track.
        if (videoFormat == null || videoSamples.isEmpty()) {
            throw new IllegalStateException("No video frames were encoded");
        }
        if (output.exists()) {
            output.delete();
        }
        MediaMuxer muxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            int videoTrack = muxer.addTrack(videoFormat);
            int audioTrack = audioFormat != null && !audioSamples.isEmpty() ? muxer.addTrack(audioFormat) : -1;
            muxer.start();
            int v = 0;
            int a = 0;
            // Merge by timestamp, with ties going to video. With video at 0 and 33,333 µs and
            // audio at 0 and 23,219 µs, the order is video 0, audio 0, audio 23,219, video 33,333.
            while (v < videoSamples.size() || (audioTrack >= 0 && a < audioSamples.size())) {
                boolean takeVideo = audioTrack < 0 || a >= audioSamples.size()
                        || (v < videoSamples.size() && videoSamples.get(v).info.presentationTimeUs <= audioSamples.get(a).info.presentationTimeUs);
                Sample sample = takeVideo ? videoSamples.get(v++) : audioSamples.get(a++);
                muxer.writeSampleData(takeVideo ? videoTrack : audioTrack, sample.data, sample.info);
            }
            muxer.stop();
        } finally {
            // The muxer is released even if a write or stop throws.
            muxer.release();
        }
    }

    private void release() {
        if (eglDisplay != null && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound from this thread before the surface and context are
            // destroyed, and then the thread's EGL state is released.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface);
            if (eglContext != null && eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext);
            EGL14.eglReleaseThread();
        }
        for (MediaCodec codec : new MediaCodec[]{videoEncoder, audioEncoder}) {
            if (codec == null) continue;
            try {
                // A failing stop is ignored, so release always follows.
                codec.stop();
            } catch (Exception ignored) {
                // not started
            }
            codec.release();
        }
        // Drops the copied encoded data after the file is written, or after a failure.
        videoSamples.clear();
        audioSamples.clear();
    }
}
