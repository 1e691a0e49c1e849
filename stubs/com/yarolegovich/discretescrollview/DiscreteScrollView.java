// Stand-in for com.yarolegovich.discretescrollview.DiscreteScrollView (discrete-scrollview; not
// served by any registry). Written from its callers: ui/edit/page/sticker/PageStickerEditFragment.kt,
// adapters/AdapterAccessory.kt, interfaces/IAdapterAccessory.kt and the sticker bindings.
//
// A horizontal RecyclerView that centres one item (the current item) and snaps to it. A fling
// moves one item, or, with slide-on-fling and a fling at least as fast as the threshold, as far
// as the fling carries. The item transformer is applied to every child on layout and scroll.
// scrollToPosition makes the item current at once; a smooth scroll or a drag makes the item it
// settles on current when it settles. Item-changed listeners hear of each new current item (the
// first one after the first layout); scroll-state listeners hear when scrolling starts and ends.
// An InfiniteScrollAdapter starts at its initial position.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<ScrollStateChangeListener<?>> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener<?>> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem;
    private int reportedItem = NO_POSITION;
    private boolean centerPending = true;
    private boolean scrolling;
    private boolean ignoreScrollState;
    private int offscreenItems;
    private boolean slideOnFling;
    private int slideOnFlingThreshold = 2100;
    private int itemTransitionTimeMillis = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout manager is fixed here as a horizontal LinearLayoutManager, and
        // setLayoutManager is not overridden, so a caller can replace it; the library's
        // DiscreteScrollView instead uses its own layout manager, throws on any call to
        // setLayoutManager, and also supports a vertical orientation through setOrientation.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(State state, int[] extraLayoutSpace) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                int space = getChildCount() > 0 ? offscreenItems * getChildAt(0).getWidth() : 0;
                extraLayoutSpace[0] = Math.max(extraLayoutSpace[0], space);
                extraLayoutSpace[1] = Math.max(extraLayoutSpace[1], space);
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        View child = getChildCount() > 0 ? getLayoutManager().getChildAt(0) : null;
                        if (child == null || child.getWidth() <= 0) return super.calculateTimeForScrolling(dx);
                        return Math.max(1, (int) Math.ceil((double) Math.abs(dx) * itemTransitionTimeMillis / child.getWidth()));
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        });
        snapHelper.attachToRecyclerView(this);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransform();
    }

    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    public void setSlideOnFling(boolean result) {
        slideOnFling = result;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        slideOnFlingThreshold = threshold;
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        reportedItem = NO_POSITION;
        scrollToPosition(adapter instanceof InfiniteScrollAdapter ? ((InfiniteScrollAdapter<?>) adapter).getInitialPosition() : 0);
    }

    @Override
    public void scrollToPosition(int position) {
        // A scroll under way is dropped, without the snapping that would follow it.
        ignoreScrollState = true;
        stopScroll();
        currentItem = position;
        centerPending = true;
        super.scrollToPosition(position);
        ignoreScrollState = false;
        scrolling = false;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (position == currentItem && getScrollState() == SCROLL_STATE_IDLE && !centerPending) return;
        super.smoothScrollToPosition(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int speed = Math.abs(velocityX);
        if (speed < getMinFlingVelocity() || (slideOnFling && speed >= slideOnFlingThreshold)) {
            return super.fling(velocityX, velocityY);
        }
        // One item: the nearest one past the centre in the fling's direction.
        boolean forward = velocityX > 0;
        float center = centerX();
        int target = NO_POSITION;
        LayoutManager layoutManager = getLayoutManager();
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            int position = layoutManager.getPosition(child);
            if (forward ? childCenter > center : childCenter < center) {
                if (target == NO_POSITION || (forward ? position < target : position > target)) target = position;
            }
        }
        if (target == NO_POSITION) return super.fling(velocityX, velocityY);
        smoothScrollToPosition(target);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (centerPending) {
            View view = getLayoutManager().findViewByPosition(currentItem);
            if (view != null) {
                centerPending = false;
                int dx = Math.round((view.getLeft() + view.getRight()) / 2f - centerX());
                if (dx != 0) scrollBy(dx, 0);
            }
        }
        applyItemTransform();
        post(this::notifyItemChangedIfNeeded);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (ignoreScrollState) return;
        if (state != SCROLL_STATE_IDLE) {
            if (!scrolling) {
                scrolling = true;
                ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
                if (holder != null) {
                    for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                        listener.onScrollStart(holder, currentItem);
                    }
                }
            }
            return;
        }
        View snapView = snapHelper.findSnapView(getLayoutManager());
        if (snapView != null) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), snapView);
            // Not centred yet: scroll on, and finish when that settles.
            if (distance != null && distance[0] != 0 && canScrollHorizontally(distance[0])) {
                smoothScrollBy(distance[0], 0);
                return;
            }
            int position = getChildAdapterPosition(snapView);
            if (position != NO_POSITION) currentItem = position;
        }
        scrolling = false;
        centerPending = false;
        notifyItemChangedIfNeeded();
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        if (holder != null) {
            for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
                listener.onScrollEnd(holder, currentItem);
            }
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransform();
        if (scrollStateChangeListeners.isEmpty()) return;
        View current = getLayoutManager().findViewByPosition(currentItem);
        if (current == null || current.getWidth() <= 0) return;
        float scrollPosition = (centerX() - (current.getLeft() + current.getRight()) / 2f) / current.getWidth();
        scrollPosition = Math.max(-1f, Math.min(1f, scrollPosition));
        int newPosition = scrollPosition >= 0 ? currentItem + 1 : currentItem - 1;
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentItem);
        ViewHolder newHolder = findViewHolderForAdapterPosition(newPosition);
        for (ScrollStateChangeListener listener : new ArrayList<>(scrollStateChangeListeners)) {
            listener.onScroll(scrollPosition, currentItem, newPosition, currentHolder, newHolder);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyItemChangedIfNeeded() {
        if (scrolling || currentItem == reportedItem) return;
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        if (holder == null) return;
        reportedItem = currentItem;
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentItem);
        }
    }

    private void applyItemTransform() {
        if (itemTransformer == null) return;
        float center = centerX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() <= 0) continue;
            float position = ((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private float centerX() {
        return (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
    }
}
