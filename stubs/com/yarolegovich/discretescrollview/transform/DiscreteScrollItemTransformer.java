// Stand-in for com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
// (discrete-scrollview; not served by any registry). Written from its callers, through
// DiscreteScrollView.setItemTransformer.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /**
     * @param position the item's distance from the centre in item widths: 0 centred, -1 one item
     *                 to the left or further, 1 one item to the right or further.
     */
    void transformItem(View item, float position);
}
