/*
 * A mutable 2D point with float coordinates, built from numbers, an Android PointF or a "{x,y}"
 * string. It offers in-place set and scale, plus helpers that return new points. toBraceString
 * writes the string form that the String constructor reads back.
 */
package com.lanvavik.talkinganimal.talking_cat.features;

import android.graphics.PointF;

import java.io.Serializable;

public class Point implements Serializable {

    public float x = 0.0F;
    public float y = 0.0F;

    public Point() {
    }

    public Point(double x, double y) {
        this.x = (float) x;
        this.y = (float) y;
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point(PointF point) {
        this.x = point.x;
        this.y = point.y;
    }

    /**
     * Splits on the comma and strips the braces, so "{1.5,2.0}" gives (1.5,2.0). Any failure, such
     * as a null string, no comma or a non-number, leaves (0,0), even if x had already parsed.
     */
    public Point(String aString) {
        try {
            String[] pointSegments = aString.split(",");
            this.x = Float.valueOf(pointSegments[0].replace("{", ""));
            this.y = Float.valueOf(pointSegments[1].replace("}", ""));
        } catch (Exception e) {
            this.x = 0.0F;
            this.y = 0.0F;
        }

    }

    public String toBraceString() {
        return "{" + this.x + "," + this.y + "}";
    }

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void scale(float amountX, float amountY) {
        this.x *= amountX;
        this.y *= amountY;
    }

    public Point midpoint(Point other) {
        return new Point((this.x + other.x) / 2.0F, (this.y + other.y) / 2.0F);
    }

    public float distance(Point other) {
        double xSq = this.x - other.x;
        double ySq = this.y - other.y;
        return (float) Math.sqrt(xSq * xSq + ySq * ySq);
    }

    /**
     * Returns a new point amount units along the line to destination. From (0,0) toward (3,4) with
     * amount 2, it gives (1.2,1.6). An amount larger than the distance overshoots, and a negative
     * amount moves away.
     */
    public Point moveTowards(Point destination, float amount) {
        double xDiff = destination.x - this.x;
        double yDiff = destination.y - this.y;
        double diffLength = Math.sqrt(xDiff * xDiff + yDiff * yDiff);
        // A destination on this point gives no direction to move in.
        if (diffLength == 0) {
            return new Point(this.x, this.y);
        }
        double diffXLength = amount / diffLength * xDiff;
        double diffYLength = amount / diffLength * yDiff;
        return new Point(this.x + diffXLength, this.y + diffYLength);
    }

    /**
     * Adds 0.5 and then truncates toward zero, so 2.5 gives 3 but -1.7 gives -1.
     */
    public int roundedX() {
        return (int) (this.x + 0.5F);
    }

    public int roundedY() {
        return (int) (this.y + 0.5F);
    }

    @Override
    public Point clone() {
        return new Point(this.x, this.y);
    }

    /**
     * Maps coordinates in [-1,1] to pixels with the axes exchanged: x comes from normalizedY over
     * h, and y from normalizedX over w, with the halves taken by integer division. For w 400 and h
     * 300, (0,-1) gives (0,200).
     */
    static Point fromNormalized(double normalizedX, double normalizedY, int w, int h) {
        double fX = (normalizedY + 1.0D) * (h / 2);
        double fY = (normalizedX + 1.0D) * (w / 2);
        return new Point(fX, fY);
    }

    @Override
    public String toString() {
        return "Point(" + this.x + "," + this.y + ")";
    }
}
