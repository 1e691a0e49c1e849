package com.lanvavik.talkinganimal.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Vertical slider drawn as a rounded box filled from the bottom up to the current value. Dragging
 * (while enabled) sets the value from the finger's height, between min and max.
 */
class BoxedVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnValuesChangeListener {
        fun onStartTrackingTouch(boxedPoints: BoxedVertical)
        fun onPointsChanged(boxedPoints: BoxedVertical, points: Int)
        fun onStopTrackingTouch(boxedPoints: BoxedVertical)
    }

    // Points range: 100 is the neutral value (callers use points / 100 as the factor).
    private val min = 50
    private val max = 200
    private var points = 100
    private var listener: OnValuesChangeListener? = null

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(80, 255, 255, 255) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val bounds = RectF()
    private val clip = Path()

    fun setOnBoxedPointsChangeListener(listener: OnValuesChangeListener) {
        this.listener = listener
    }

    /**
     * Sets the value (clamped to min..max) and reports it through onPointsChanged.
     */
    fun setValue(points: Int) {
        this.points = points.coerceIn(min, max)
        listener?.onPointsChanged(this, this.points)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = width / 4f
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        canvas.drawRect(bounds, backgroundPaint)
        val top = height * (1f - (points - min).toFloat() / (max - min))
        canvas.drawRect(0f, top, width.toFloat(), height.toFloat(), progressPaint)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                setValueFromTouch(event.y)
            }
            MotionEvent.ACTION_MOVE -> setValueFromTouch(event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (event.action == MotionEvent.ACTION_UP) setValueFromTouch(event.y)
                listener?.onStopTrackingTouch(this)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    private fun setValueFromTouch(y: Float) {
        if (height == 0) return
        val fraction = 1f - (y / height).coerceIn(0f, 1f)
        setValue(min + Math.round(fraction * (max - min)))
    }
}
