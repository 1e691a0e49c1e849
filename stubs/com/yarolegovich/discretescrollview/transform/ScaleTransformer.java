// Stand-in for com.yarolegovich.discretescrollview.transform.ScaleTransformer (discrete-scrollview;
// not served by any registry). Written from its caller,
// ui/edit/page/sticker/PageStickerEditFragment.kt.
//
// Scales an item from the maximum scale at the centre down to the minimum scale one item away,
// about the chosen pivot.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float maxScale = 1f;
    private float minScale = 0.8f;
    private Pivot.X pivotX = Pivot.X.CENTER;
    private Pivot.Y pivotY = Pivot.Y.CENTER;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(pivotX == Pivot.X.LEFT ? 0 : pivotX == Pivot.X.RIGHT ? item.getWidth() : item.getWidth() * 0.5f);
        item.setPivotY(pivotY == Pivot.Y.TOP ? 0 : pivotY == Pivot.Y.BOTTOM ? item.getHeight() : item.getHeight() * 0.5f);
        float scale = minScale + (maxScale - minScale) * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            transformer.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            transformer.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
