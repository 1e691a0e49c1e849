/*
 * Decodes the first track of an audio file with MediaExtractor and MediaCodec and writes the
 * samples to a file as raw 16-bit big-endian PCM. decodeToPcm sets up the extractor, codec and
 * output stream in fields. It then loops over feedInputBuffer and drainOutputBuffer, which share
 * inputEnded, outputEnded, bufferInfo and pcmOutput, and it releases everything at the end. It
 * decodes only 44.1 kHz mono tracks; other formats and setup failures print a stack trace and
 * return, leaving the output empty or missing. Because this state lives in fields, one instance
 * should run only one decode at a time.
 */
package com.lanvavik.talkinganimal.talking_cat.audio;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class MTPAudioDecoder {
    private final String logTag = "MTPAudioDecoder";
    /**
     * A negative timeout makes a dequeue call block until a buffer is available.
     */
    private static int dequeueTimeoutUs = -1;
    private MediaCodec codec;
    private MediaExtractor extractor;
    private MediaFormat trackFormat;
    private MediaCodec.BufferInfo bufferInfo;

    private Boolean inputEnded = false;
    private Boolean outputEnded = false;

    public MTPAudioDecoder(Context context) {
    }

    public void decodeToPcm(File inputFile, File outputFile) {
        // Each call decodes from the start, also on a decoder that has decoded before.
        this.inputEnded = false;
        this.outputEnded = false;
        // Deleting and then recreating the file empties any earlier output, so a failed decode
        // leaves an empty file and not stale PCM.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        try {
            outputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.extractor = new MediaExtractor();
        try {
            this.extractor.setDataSource(inputFile.getPath());
        } catch (IOException e) {
            // An unreadable input ends like an unsupported one: the output stays empty.
            e.printStackTrace();
            this.extractor.release();
            return;
        }

        // Track 0 is taken to be the audio track; no other track is examined.
        this.trackFormat = this.extractor.getTrackFormat(0);
        String mime = this.trackFormat.getString(MediaFormat.KEY_MIME);
        int sampleRate = this.trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = this.trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // Only 44.1 kHz mono input is supported
        if (!(sampleRate == 44100 && channelCount == 1)) {
            this.extractor.release();
            this.extractor = null;
            this.trackFormat = null;
            try {
                // Throwing and catching here prints a stack trace that names the format problem,
                // then returns with the output file empty.
                throw new IOException("bad decode format");
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            this.codec = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            this.extractor.release();
            return;
        }
        // Configured with no surface, no crypto and flag 0, so the codec decodes and its output
        // buffers are readable from memory.
        this.codec.configure(this.trackFormat, null, null, 0);
        this.codec.start();
        // The track must be selected before readSampleData returns any of its samples.
        this.extractor.selectTrack(0);
        this.bufferInfo = new MediaCodec.BufferInfo();

        try {
            // Opening a FileOutputStream truncates the file created above; the buffer collects the
            // many two-byte writes made in drainOutputBuffer.
            this.pcmOutput = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(outputFile)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            this.codec.stop();
            this.codec.release();
            this.extractor.release();
            return;
        }

        // Each pass feeds at most one input buffer and drains at most one output buffer. After the
        // end of input, the codec's remaining output is drained up to its end-of-stream buffer.
        while (true) {
            if (!inputEnded) {
                feedInputBuffer();
            }
            drainOutputBuffer();
            if (outputEnded) {
                break;
            }
        }

        try {
            // Closing flushes the buffered stream; without it the last buffered PCM bytes would
            // not reach the file.
            this.pcmOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.codec.stop();
        this.codec.release();
        this.extractor.release();
    }

    private void feedInputBuffer() {
        // Because dequeueTimeoutUs is -1 this call waits for a free input slot; a negative id is
        // skipped.
        int inputBufferId = this.codec.dequeueInputBuffer(dequeueTimeoutUs);
        if (inputBufferId >= 0) {
            ByteBuffer inputBuffer = this.codec.getInputBuffer(inputBufferId);
            int sampleSize = this.extractor.readSampleData(inputBuffer, 0);
            long presentationTime;
            // A negative size from readSampleData means no samples remain; an empty buffer is
            // still queued so it can carry the END_OF_STREAM flag to the codec.
            if (sampleSize < 0) {
                this.inputEnded = true;
                presentationTime = 0;
                sampleSize = 0;
            } else {
                presentationTime = this.extractor.getSampleTime();
            }
            this.codec.queueInputBuffer(inputBufferId, 0, sampleSize, presentationTime, this.inputEnded ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            // Once input has ended there is nothing to advance past, and the loop in decodeToPcm
            // stops calling this method.
            if (!this.inputEnded) {
                this.extractor.advance();
            }
        }
    }

    private void drainOutputBuffer() {
        // While input remains, an empty output queue is not waited on: the codec may need more
        // input before it gives output.
        int outputBufferId = this.codec.dequeueOutputBuffer(this.bufferInfo, this.inputEnded ? dequeueTimeoutUs : 0);

        if (outputBufferId >= 0) {
            ByteBuffer outputBuffer = this.codec.getOutputBuffer(outputBufferId);
            // bufferInfo.size is the number of valid bytes; for example, 2048 bytes become 1024
            // shorts, which are written back as 2048 big-endian bytes.
            int pcmChunk = this.bufferInfo.size;

            byte[] pcm = new byte[pcmChunk];
            outputBuffer.get(pcm);
            // clear resets position and limit before the buffer goes back to the codec.
            outputBuffer.clear();

            // Decoded PCM is 16-bit little-endian; rewrite it as big-endian shorts
            final ShortBuffer sb;
            sb = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            if (pcmChunk > 0) {
                // An odd byte count drops its last byte, since pcmChunk/2 rounds down.
                for (int i = 0; i < pcmChunk/2; ++i){
                    try {
                        this.pcmOutput.writeShort(sb.get(i));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Passing false for render returns the buffer to the codec without rendering it; the
            // codec cannot reuse the buffer until it is released.
            this.codec.releaseOutputBuffer(outputBufferId, false);

            // The end-of-stream buffer can also hold samples, and these are written above before
            // the loop is told to stop.
            if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                this.outputEnded = true;
            }
        } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // A format change carries no PCM, so the next pass just dequeues again.
            MediaFormat outputMediaFormat = this.codec.getOutputFormat();
        }
    }

    /**
     * Opened in decodeToPcm before the loop, written by drainOutputBuffer, and closed after the
     * loop ends.
     */
    DataOutputStream pcmOutput;
}
