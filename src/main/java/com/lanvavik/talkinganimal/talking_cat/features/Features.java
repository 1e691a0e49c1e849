/*
 * Holds the landmark points of an animal face in an image of a given width and height, together
 * with a voice pitch and speed, and converts them to and from a Template, whose points are "{x,y}"
 * strings. Points are kept with y increasing from the top of the head toward the chin. The plain
 * Template constructor and fillTemplate flip y about the height, while the overloads taking a
 * boolean copy values as they are, so a Template must be read and written with matching overloads.
 * clampPoints reorders the points and pushes them into a face-like layout inside the image, and
 * resize rescales them when the image size changes.
 */
package com.lanvavik.talkinganimal.talking_cat.features;

import com.lanvavik.talkinganimal.data.models.project.Template;

import java.io.Serializable;

public class Features implements Serializable {

    /**
     * Landmarks are public, mutable Points. clampPoints and resize change them in place, and the
     * swap helpers exchange the references, so a Point held by a caller can switch role.
     */
    public Point leftEye;
    public Point rightEye;
    public Point leftMouth;
    public Point centreMouth;
    public Point rightMouth;
    public Point leftHead;
    public Point rightHead;
    public Point chin;
    public Point topHead;
    public Point leftEar;
    public Point rightEar;
    /**
     * These defaults of 6 and 1 stay when a Template gives no pitch or speed.
     */
    public float pitch = 6;
    public float speed = 1;
    /**
     * True only when the ear points came from a Template. False means they were derived from the
     * head points, and fillTemplate then leaves the Template's ear fields as they were.
     */
    public boolean hasEars = true;
    /**
     * The image size the points belong to, used to flip y, to bound points and as the old size in
     * resize.
     */
    private int width;
    private int height;

    /**
     * Leaves every point null; clone fills them all.
     */
    private Features() {
    }

    /**
     * Places the default layout from initPoints for an image of this size.
     */
    public Features(int width, int height) {
        this.initPoints(width, height);
        this.pitch = 6;
        this.speed = 1;
    }

    /**
     * Width and height are set first because parsePoint flips y about height. A missing or
     * malformed point string parses to (0,0), which becomes (0,height) after the flip.
     */
    public Features(int width, int height, Template template) {
        this.width = width;
        this.height = height;
        this.leftEye = this.parsePoint(template.getLeftEyePoint());
        this.rightEye = this.parsePoint(template.getRightEyePoint());
        this.leftMouth = this.parsePoint(template.getLeftMouthPoint());
        this.centreMouth = this.parsePoint(template.getCentreMouthPoint());
        this.rightMouth = this.parsePoint(template.getRightMouthPoint());
        this.leftHead = this.parsePoint(template.getLeftHeadPoint());
        this.rightHead = this.parsePoint(template.getRightHeadPoint());
        this.chin = this.parsePoint(template.getChinPoint());
        this.topHead = this.parsePoint(template.getTopHeadPoint());
        if (template.getLeftEarPoint() != null && template.getRightEarPoint() != null) {
            this.leftEar = this.parsePoint(template.getLeftEarPoint());
            this.rightEar = this.parsePoint(template.getRightEarPoint());
            this.hasEars = true;
        } else {
            // Without both ear points, the ears are placed at the head-side x positions with a y
            // of half of a fifth of the width. For example, width 500 gives headHeight 100 and ear
            // y 50. This y is used as is, not flipped.
            int headHeight = (int) (this.width * 0.2);
            this.leftEar = new Point(this.leftHead.x, (double) (headHeight / 2));
            this.rightEar = new Point(this.rightHead.x, (double) (headHeight / 2));
            this.hasEars = false;
        }

        if (template.getPitch() != null) {
            this.pitch = (float) (double) template.getPitch();
        }

        if (template.getSpeed() != null) {
            this.speed = (float) (double) template.getSpeed();
        }

    }

    /**
     * Reads the points with y as stored, without flipping. It pairs with fillTemplate(Template,
     * boolean) and toTemplate(boolean).
     */
    public Features(int width, int height, Template template, boolean isFromDb) {
        this.width = width;
        this.height = height;
        this.leftEye = this.copyStringToPoint(template.getLeftEyePoint());
        this.rightEye = this.copyStringToPoint(template.getRightEyePoint());
        this.leftMouth = this.copyStringToPoint(template.getLeftMouthPoint());
        this.centreMouth = this.copyStringToPoint(template.getCentreMouthPoint());
        this.rightMouth = this.copyStringToPoint(template.getRightMouthPoint());
        this.leftHead = this.copyStringToPoint(template.getLeftHeadPoint());
        this.rightHead = this.copyStringToPoint(template.getRightHeadPoint());
        this.chin = this.copyStringToPoint(template.getChinPoint());
        this.topHead = this.copyStringToPoint(template.getTopHeadPoint());
        if (template.getLeftEarPoint() != null && template.getRightEarPoint() != null) {
            this.leftEar = this.copyStringToPoint(template.getLeftEarPoint());
            this.rightEar = this.copyStringToPoint(template.getRightEarPoint());
            this.hasEars = true;
        } else {
            // Uses the same ear fallback as the flipped constructor.
            int headHeight = (int) (this.width * 0.2);
            this.leftEar = new Point(this.leftHead.x, (double) (headHeight / 2));
            this.rightEar = new Point(this.rightHead.x, (double) (headHeight / 2));
            this.hasEars = false;
        }

        if (template.getPitch() != null) {
            this.pitch = (float) (double) template.getPitch();
        }

        if (template.getSpeed() != null) {
            this.speed = (float) (double) template.getSpeed();
        }

    }

    /**
     * Makes a deep copy: each Point is cloned, so edits to the copy leave this object unchanged.
     * Every point must be non-null.
     */
    @Override
    public Features clone() {
        Features features = new Features();
        features.width = this.width;
        features.height = this.height;
        features.leftEye = this.leftEye.clone();
        features.rightEye = this.rightEye.clone();
        features.leftMouth = this.leftMouth.clone();
        features.centreMouth = this.centreMouth.clone();
        features.rightMouth = this.rightMouth.clone();
        features.leftHead = this.leftHead.clone();
        features.rightHead = this.rightHead.clone();
        features.topHead = this.topHead.clone();
        features.chin = this.chin.clone();
        features.leftEar = this.leftEar.clone();
        features.rightEar = this.rightEar.clone();
        features.pitch = this.pitch;
        features.speed = this.speed;
        features.hasEars = this.hasEars;
        return features;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Builds the default layout from fractions of the size. For 500x600 the eyes are (200,250) and
     * (300,250); the mouth corners are (220,387) and (280,387) after the int cast; the centre
     * mouth is (250,375). The head sides sit at x 120 and 380, padded by 20% of height, with y
     * 300. The chin is (250,500), the top is (250,100), and the ears are (120,50) and (380,50).
     */
    private void initPoints(int width, int height) {
        this.width = width;
        this.height = height;
        this.leftEye = new Point(this.width * 0.4, (int) (this.height / 2.4));
        this.rightEye = new Point(this.width * 0.6, (int) (this.height / 2.4));
        this.leftMouth = new Point(this.width * 0.44, (int) (this.height / 1.55));
        this.centreMouth = new Point(this.width * 0.5, this.height / 1.6);
        this.rightMouth = new Point(this.width * 0.56, (int) (this.height / 1.55));
        int headHeight = (int) (this.width * 0.2);
        int vertHeadPadding = (int) (this.height * 0.2);
        this.leftHead = new Point((double) vertHeadPadding, (double) (this.height / 2));
        this.rightHead = new Point((double) (this.width - vertHeadPadding), (double) (this.height / 2));
        this.chin = new Point((double) (this.width / 2), (double) (this.height - headHeight));
        this.topHead = new Point((double) (this.width / 2), (double) headHeight);
        this.leftEar = new Point(this.leftHead.x, (double) (headHeight / 2));
        this.rightEar = new Point(this.rightHead.x, (double) (headHeight / 2));
        // Derived ears are marked so that fillTemplate doesn't store them.
        this.hasEars = false;
    }

    /**
     * Discards all point edits and restores the initPoints layout for the current size. hasEars
     * becomes false; pitch and speed are kept.
     */
    public void resetPoints() {
        this.initPoints(this.width, this.height);
    }

    /**
     * Builds a new Template in the flipped form that the three-argument constructor reads back.
     */
    public Template toTemplate() {
        Template template = new Template();
        this.fillTemplate(template);
        return template;
    }

    /**
     * Builds the unflipped form, which the four-argument constructor reads back.
     */
    public Template toTemplate(boolean isFromDb) {
        Template template = new Template();
        this.fillTemplate(template, isFromDb);
        return template;
    }

    /**
     * Writes each point with y turned into height - y, the inverse of parsePoint. With height 600,
     * an eye at y 250 is stored as 350.
     */
    public void fillTemplate(Template template) {
        template.setLeftEyePoint(this.toFlippedString(this.leftEye));
        template.setRightEyePoint(this.toFlippedString(this.rightEye));
        template.setLeftMouthPoint(this.toFlippedString(this.leftMouth));
        template.setCentreMouthPoint(this.toFlippedString(this.centreMouth));
        template.setRightMouthPoint(this.toFlippedString(this.rightMouth));
        template.setLeftHeadPoint(this.toFlippedString(this.leftHead));
        template.setRightHeadPoint(this.toFlippedString(this.rightHead));
        template.setChinPoint(this.toFlippedString(this.chin));
        template.setTopHeadPoint(this.toFlippedString(this.topHead));
        template.setPitch((double) this.pitch);
        template.setSpeed((double) this.speed);
        if (this.hasEars) {
            template.setLeftEarPoint(this.toFlippedString(this.leftEar));
            template.setRightEarPoint(this.toFlippedString(this.rightEar));
        }

    }

    /**
     * Stores coordinates without flipping; otherwise it matches fillTemplate(Template).
     */
    public void fillTemplate(Template template, boolean isFromDb) {
        template.setLeftEyePoint(this.copyPointToString(this.leftEye));
        template.setRightEyePoint(this.copyPointToString(this.rightEye));
        template.setLeftMouthPoint(this.copyPointToString(this.leftMouth));
        template.setCentreMouthPoint(this.copyPointToString(this.centreMouth));
        template.setRightMouthPoint(this.copyPointToString(this.rightMouth));
        template.setLeftHeadPoint(this.copyPointToString(this.leftHead));
        template.setRightHeadPoint(this.copyPointToString(this.rightHead));
        template.setChinPoint(this.copyPointToString(this.chin));
        template.setTopHeadPoint(this.copyPointToString(this.topHead));
        template.setPitch((double) this.pitch);
        template.setSpeed((double) this.speed);
        if (this.hasEars) {
            template.setLeftEarPoint(this.copyPointToString(this.leftEar));
            template.setRightEarPoint(this.copyPointToString(this.rightEar));
        }

    }

    /**
     * Orders the landmarks and separates them by at least clampGap, then keeps eight of them
     * inside a 10-pixel margin. Steps run in sequence and use values set by earlier ones. The
     * final bounds pass can undo a gap: with gap 20 and a highest mouth y of 25, the eyes go to 5
     * and then back to 10. The mouth points are only swapped, never moved.
     */
    public void clampPoints(int clampGap) {
        // Swapping first makes left and right mean the smaller and larger x for the side checks
        // below.
        this.swapEyes();
        this.swapMouthCorners();
        // Keeps the eyes at least clampGap above the highest mouth point, which is the one with
        // the smallest y.
        if (this.leftEye.y > Math.min(Math.min(this.leftMouth.y, this.centreMouth.y), this.rightMouth.y) - clampGap) {
            this.leftEye.y = Math.min(Math.min(this.leftMouth.y, this.centreMouth.y), this.rightMouth.y) - clampGap;
        }

        if (this.rightEye.y > Math.min(Math.min(this.leftMouth.y, this.centreMouth.y), this.rightMouth.y) - clampGap) {
            this.rightEye.y = Math.min(Math.min(this.leftMouth.y, this.centreMouth.y), this.rightMouth.y) - clampGap;
        }

        // Keeps each head side clampGap outside the outermost eye or mouth corner on its side.
        if (this.leftHead.x > Math.min(this.leftEye.x, this.leftMouth.x) - clampGap) {
            this.leftHead.x = Math.min(this.leftEye.x, this.leftMouth.x) - clampGap;
        }

        if (this.rightHead.x < Math.max(this.rightEye.x, this.rightMouth.x) + clampGap) {
            this.rightHead.x = Math.max(this.rightEye.x, this.rightMouth.x) + clampGap;
        }

        // Keeps the top of the head above the higher eye and the chin below the lowest mouth
        // point.
        if (this.topHead.y > Math.min(this.leftEye.y, this.rightEye.y) - clampGap) {
            this.topHead.y = Math.min(this.leftEye.y, this.rightEye.y) - clampGap;
        }

        if (this.chin.y < Math.max(Math.max(this.leftMouth.y, this.centreMouth.y), this.rightMouth.y) + clampGap) {
            this.chin.y = Math.max(Math.max(this.leftMouth.y, this.centreMouth.y), this.rightMouth.y) + clampGap;
        }

        // Pushes each head side's y below the top, then above the chin. If top and chin are less
        // than 2 * clampGap apart, the chin check runs last and wins.
        if (this.leftHead.y < this.topHead.y + clampGap) {
            this.leftHead.y = this.topHead.y + clampGap;
        }

        if (this.rightHead.y < this.topHead.y + clampGap) {
            this.rightHead.y = this.topHead.y + clampGap;
        }

        if (this.leftHead.y > this.chin.y - clampGap) {
            this.leftHead.y = this.chin.y - clampGap;
        }

        if (this.rightHead.y > this.chin.y - clampGap) {
            this.rightHead.y = this.chin.y - clampGap;
        }

        // Keeps each ear clampGap above the top of the head and on its own side of the top's x.
        if (this.leftEar.x > this.topHead.x - clampGap) {
            this.leftEar.x = this.topHead.x - clampGap;
        }

        if (this.leftEar.y > this.topHead.y - clampGap) {
            this.leftEar.y = this.topHead.y - clampGap;
        }

        if (this.rightEar.x < this.topHead.x + clampGap) {
            this.rightEar.x = this.topHead.x + clampGap;
        }

        if (this.rightEar.y > this.topHead.y - clampGap) {
            this.rightEar.y = this.topHead.y - clampGap;
        }

        this.clampToBounds(this.leftEye);
        this.clampToBounds(this.rightEye);
        this.clampToBounds(this.leftHead);
        this.clampToBounds(this.rightHead);
        this.clampToBounds(this.topHead);
        this.clampToBounds(this.chin);
        this.clampToBounds(this.leftEar);
        this.clampToBounds(this.rightEar);
    }

    /**
     * Keeps a point 10 pixels inside each edge. The min check runs before the max check, so for an
     * image narrower than 20 the max wins: width 15 puts x at 5.
     */
    private void clampToBounds(Point point) {
        if (point.x <= 10.0F) {
            point.x = 10.0F;
        }

        if (point.x >= (float) (this.width - 10)) {
            point.x = (float) (this.width - 10);
        }

        if (point.y <= 10.0F) {
            point.y = 10.0F;
        }

        if (point.y >= (float) (this.height - 10)) {
            point.y = (float) (this.height - 10);
        }

    }

    /**
     * Swaps the references, not the coordinates. Equal x values are left as they are.
     */
    private void swapEyes() {
        if (this.leftEye.x > this.rightEye.x) {
            Point swapPoint = this.rightEye;
            this.rightEye = this.leftEye;
            this.leftEye = swapPoint;
        }

    }


    private void swapMouthCorners() {
        if (this.leftMouth.x > this.rightMouth.x) {
            Point swapPoint = this.leftMouth;
            this.leftMouth = this.rightMouth;
            this.rightMouth = swapPoint;
        }

    }

    /**
     * Scales every point by newWidth / width on both axes, so the layout keeps its shape and the
     * height ratio is ignored. Going from 500 to 1000 wide moves (200,250) to (400,500). The ratio
     * needs the old width, so width is updated only after scaling. A stored width of 0 makes the
     * float ratio infinite.
     */
    public void resize(int newWidth, int newHeight) {
        if (this.width != newWidth || this.height != newHeight) {
            float widthDiff = (float) newWidth / (float) this.width;
            this.leftEye.scale(widthDiff, widthDiff);
            this.rightEye.scale(widthDiff, widthDiff);
            this.leftMouth.scale(widthDiff, widthDiff);
            this.centreMouth.scale(widthDiff, widthDiff);
            this.rightMouth.scale(widthDiff, widthDiff);
            this.leftHead.scale(widthDiff, widthDiff);
            this.rightHead.scale(widthDiff, widthDiff);
            this.topHead.scale(widthDiff, widthDiff);
            this.chin.scale(widthDiff, widthDiff);
            this.leftEar.scale(widthDiff, widthDiff);
            this.rightEar.scale(widthDiff, widthDiff);
            this.width = newWidth;
            this.height = newHeight;
        }

    }

    /**
     * Reads "{x,y}" and flips y about height. With height 600, "{200.0,350.0}" gives (200,250).
     */
    private Point parsePoint(String stringId) {
        Point returnPoint = new Point(stringId);
        returnPoint.y = (float) this.height - returnPoint.y;
        return returnPoint;
    }

    private Point copyStringToPoint(String stringId) {
        return new Point(stringId);
    }

    private String copyPointToString(Point pointId) {
        return (new Point(pointId.x, pointId.y)).toBraceString();
    }

    /**
     * Works on a copy so that the flip doesn't change the stored point.
     */
    private String toFlippedString(Point pointId) {
        Point returnPoint = new Point(pointId.x, pointId.y);
        returnPoint.y = (float) this.height - returnPoint.y;
        return returnPoint.toBraceString();
    }

    @Override
    public String toString() {
        return "Features{leftEye=" + this.leftEye.toString() + ", rightEye=" + this.rightEye.toString() + ", leftMouth=" + this.leftMouth.toString() + ", centreMouth=" + this.centreMouth.toString() + ", rightMouth=" + this.rightMouth.toString() + ", leftHead=" + this.leftHead.toString() + ", rightHead=" + this.rightHead.toString() + ", topHead=" + this.topHead.toString() + ", chin=" + this.chin.toString() + ", leftEar=" + this.leftEar + ", rightEar=" + this.rightEar + ", pitch=" + this.pitch + ", speed=" + this.speed + ", hasEars=" + this.hasEars + ", width=" + this.width + ", height=" + this.height + "}";
    }
}
