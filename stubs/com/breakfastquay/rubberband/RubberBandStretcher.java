// Stand-in for com.breakfastquay.rubberband.RubberBandStretcher (Rubber Band's Java wrapper over its
// native library; not served by any registry). Written from its only caller,
// talking_cat/audio/Sound.java, in plain Java with no native code.
//
// It really changes time and pitch: a WSOLA time stretch by timeRatio * pitchScale (Hann frames of
// 1024 samples, synthesis hop 512, the analysis frame moved up to 256 samples to best match the
// natural continuation of the previous one), then linear-interpolation resampling by 1 / pitchScale.
// The output is timeRatio times as long as the input, with every frequency times pitchScale.
// Streaming: process() buffers input and makes whatever output it can; the block flagged final
// flushes the rest. The options are accepted and ignored. All channels follow the alignment found
// on channel 0.
package com.breakfastquay.rubberband;

public class RubberBandStretcher {

    public static final int OptionProcessRealTime = 0x00000001;
    public static final int OptionDetectorPercussive = 0x00000400;

    private static final int FRAME = 1024;
    private static final int HOP = FRAME / 2;
    private static final int TOLERANCE = 256;

    private final int channels;
    private final double stretch;   // time ratio of the WSOLA stage
    private final double pitchScale;
    private final float[] window = new float[FRAME];

    // Input not yet consumed; inBuf[c][i] is input sample inBase + i.
    private float[][] inBuf;
    private int inLength;
    private long inBase;
    private long inTotal;
    private boolean finalSeen;

    // WSOLA state.
    private long frameIndex;
    private long previousPosition = -1;
    private final float[][] overlap;
    private long stretchedTotal;

    // Stretched signal waiting for the resampler; stBuf[c][i] is stretched sample stBase + i.
    private float[][] stBuf;
    private int stLength;
    private long stBase;
    private double readPosition;

    // Finished output.
    private float[][] outBuf;
    private int outLength;

    /**
     * sampleRate is never read here, because frame, hop and search width are fixed sample counts.
     * Rubber Band itself uses the sample rate to size its processing.
     */
    public RubberBandStretcher(int sampleRate, int channels, int options, double initialTimeRatio, double initialPitchScale) {
        if (!(initialTimeRatio > 0) || !(initialPitchScale > 0)) {
            throw new IllegalArgumentException("time ratio and pitch scale must be positive");
        }
        this.channels = channels;
        this.pitchScale = initialPitchScale;
        this.stretch = initialTimeRatio * initialPitchScale;
        for (int i = 0; i < FRAME; i++) {
            window[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / FRAME));
        }
        overlap = new float[channels][FRAME];
        inBuf = new float[channels][4 * FRAME];
        stBuf = new float[channels][4 * FRAME];
        outBuf = new float[channels][4 * FRAME];
    }

    public void setMaxProcessSize(int samples) {
        inBuf = grow(inBuf, inLength, samples + 4 * FRAME);
    }

    public void process(float[][] input, int offset, int n, boolean finalBlock) {
        inBuf = grow(inBuf, inLength, inLength + n);
        for (int c = 0; c < channels; c++) {
            System.arraycopy(input[c], offset, inBuf[c], inLength, n);
        }
        inLength += n;
        inTotal += n;
        finalSeen |= finalBlock;
        runStretch();
        runResample();
    }

    public int available() {
        return outLength;
    }

    public int retrieve(float[][] output) {
        int n = Math.min(outLength, output[0].length);
        for (int c = 0; c < channels; c++) {
            System.arraycopy(outBuf[c], 0, output[c], 0, n);
            System.arraycopy(outBuf[c], n, outBuf[c], 0, outLength - n);
        }
        outLength -= n;
        return n;
    }

    private float inputAt(int c, long position) {
        long i = position - inBase;
        return i >= 0 && i < inLength ? inBuf[c][(int) i] : 0f;
    }

    private void runStretch() {
        long wanted = Math.round(inTotal * stretch);
        while (true) {
            long nominal = Math.round(frameIndex * HOP / stretch);
            if (finalSeen) {
                if (stretchedTotal >= wanted) break;
            } else if (nominal + TOLERANCE + FRAME > inTotal) {
                break;
            }
            long position = frameIndex == 0 ? 0 : bestPosition(nominal);
            for (int c = 0; c < channels; c++) {
                float[] acc = overlap[c];
                for (int i = 0; i < FRAME; i++) {
                    float w = frameIndex == 0 && i < HOP ? 1f : window[i];
                    acc[i] += w * inputAt(c, position + i);
                }
            }
            previousPosition = position;
            frameIndex++;
            // The first HOP samples of the overlap buffer are complete: no later frame reaches them.
            emitStretched(finalSeen ? (int) Math.min(HOP, wanted - stretchedTotal) : HOP);
            dropInput(Math.min(previousPosition + HOP, Math.round(frameIndex * HOP / stretch) - TOLERANCE));
        }
    }

    // The frame start within TOLERANCE of nominal whose first half best matches (normalised
    // cross-correlation) what follows the previous frame in the input.
    private long bestPosition(long nominal) {
        int length = FRAME - HOP;
        long from = Math.max(0, nominal - TOLERANCE);
        int candidates = (int) (nominal + TOLERANCE - from) + 1;
        float[] ref = new float[length];
        float[] seg = new float[candidates + length];
        for (int i = 0; i < length; i++) {
            ref[i] = inputAt(0, previousPosition + HOP + i);
        }
        for (int i = 0; i < seg.length; i++) {
            seg[i] = inputAt(0, from + i);
        }
        double energy = 0;
        for (int i = 0; i < length; i++) {
            energy += seg[i] * seg[i];
        }
        int best = (int) (nominal - from);
        double bestScore = Double.NEGATIVE_INFINITY;
        for (int p = 0; p < candidates; p++) {
            double dot = 0;
            for (int i = 0; i < length; i++) {
                dot += ref[i] * seg[p + i];
            }
            double score = dot / Math.sqrt(energy + 1e-9);
            if (score > bestScore) {
                bestScore = score;
                best = p;
            }
            energy = Math.max(0, energy - seg[p] * seg[p] + seg[p + length] * seg[p + length]);
        }
        return from + best;
    }

    private void emitStretched(int n) {
        stBuf = grow(stBuf, stLength, stLength + n);
        for (int c = 0; c < channels; c++) {
            float[] acc = overlap[c];
            System.arraycopy(acc, 0, stBuf[c], stLength, n);
            System.arraycopy(acc, n, acc, 0, FRAME - n);
            java.util.Arrays.fill(acc, FRAME - n, FRAME, 0f);
        }
        stLength += n;
        stretchedTotal += n;
    }

    private void dropInput(long keepFrom) {
        int drop = (int) Math.min(inLength, keepFrom - inBase);
        if (drop <= 0) return;
        for (int c = 0; c < channels; c++) {
            System.arraycopy(inBuf[c], drop, inBuf[c], 0, inLength - drop);
        }
        inLength -= drop;
        inBase += drop;
    }

    private void runResample() {
        long end = stBase + stLength;
        while (true) {
            long index = (long) Math.floor(readPosition);
            if (index + 1 >= end && !(finalSeen && index < end)) break;
            double frac = readPosition - index;
            outBuf = grow(outBuf, outLength, outLength + 1);
            for (int c = 0; c < channels; c++) {
                float a = stBuf[c][(int) (index - stBase)];
                float b = index + 1 < end ? stBuf[c][(int) (index + 1 - stBase)] : 0f;
                outBuf[c][outLength] = (float) (a + (b - a) * frac);
            }
            outLength++;
            readPosition += pitchScale;
        }
        int drop = (int) Math.min(stLength, (long) Math.floor(readPosition) - stBase);
        if (drop > 0) {
            for (int c = 0; c < channels; c++) {
                System.arraycopy(stBuf[c], drop, stBuf[c], 0, stLength - drop);
            }
            stLength -= drop;
            stBase += drop;
        }
    }

    private float[][] grow(float[][] buffers, int used, int needed) {
        if (buffers[0].length >= needed) return buffers;
        int size = Math.max(needed, buffers[0].length * 2);
        float[][] grown = new float[channels][size];
        for (int c = 0; c < channels; c++) {
            System.arraycopy(buffers[c], 0, grown[c], 0, used);
        }
        return grown;
    }
}
