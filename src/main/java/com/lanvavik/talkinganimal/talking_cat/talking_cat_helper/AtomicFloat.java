package com.lanvavik.talkinganimal.talking_cat.talking_cat_helper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the float's bit pattern in an AtomicInteger, so get and set are atomic; no compare or add
 * operations are offered.
 */
public class AtomicFloat extends Number{
    private AtomicInteger value;

    /**
     * Creates a new AtomicFloat with initial value {@code 0.0f}.
     */
    public AtomicFloat() {
        this(0f);
    }

    public AtomicFloat(float value) {
        this.value = new AtomicInteger(Float.floatToIntBits(value));
    }

    /**
     * Set to a given value.
     * @param value The new value.
     */
    public final void setValue(float value) {
        this.value.set(Float.floatToIntBits(value));
    }

    /**
     * Get the current value.
     *
     * @return the current value
     */
    public final float getValue() {
        return Float.intBitsToFloat(this.value.get());
    }

    @Override
    public float floatValue() {
        return getValue();
    }

    @Override
    public double doubleValue() {
        return floatValue();
    }

    @Override
    public int intValue() {
        // Casts truncate toward zero, e.g. 2.9f gives 2 and -2.9f gives -2.
        return (int) getValue();
    }

    @Override
    public long longValue() {
        return (long) getValue();
    }
}
