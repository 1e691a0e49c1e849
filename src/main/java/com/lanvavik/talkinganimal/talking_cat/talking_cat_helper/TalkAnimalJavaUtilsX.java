/*
 * Draws text as a white fill over a black outline whose thickness scales with the text size.
 */
package com.lanvavik.talkinganimal.talking_cat.talking_cat_helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class TalkAnimalJavaUtilsX {
    public static void drawOutlinedText(Canvas canvas, Paint paint, String text, float strokePercent, int x, int y) {
        Path path = new Path();

        paint.getTextPath(text, 0, text.length(), x, y, path);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // The width is the text size times strokePercent, truncated, so 40 at 0.1 gives 4. The
        // caller's paint stays changed afterward.
        paint.setStrokeWidth((int)(paint.getTextSize() * strokePercent));
        canvas.drawPath(path, paint);

        // The fill is drawn after the stroke so that it covers the inner half of the centred
        // outline.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }
}
