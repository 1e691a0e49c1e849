// Stand-in for com.yarolegovich.discretescrollview.transform.Pivot (discrete-scrollview; not
// served by any registry). Written from its caller, ui/edit/page/sticker/PageStickerEditFragment.kt.
package com.yarolegovich.discretescrollview.transform;

public class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT
    }

    public enum Y {
        TOP, CENTER, BOTTOM
    }
}
