// Stand-in for com.yarolegovich.discretescrollview.InfiniteScrollAdapter (discrete-scrollview; not
// served by any registry). Written from its callers: adapters/AdapterAccessory.kt,
// adapters/AdapterVoiceChange.kt and ui/edit/page/sticker/PageStickerEditFragment.kt.
//
// Wraps an adapter into a long run of virtual positions that repeat the real items: virtual
// position p shows real item p % getRealItemCount(). The initial position, in the middle of the
// run, shows real item 0.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Maps each virtual position to a real one by remainder and passes view holder calls through to
 * the wrapped adapter, reporting every change in that adapter as a full data-set change. Unlike
 * the library, which uses Integer.MAX_VALUE positions and loops only when there are at least two
 * items, this stub uses one million positions and loops any adapter that is not empty, so even a
 * single item repeats.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int VIRTUAL_ITEM_COUNT = 1_000_000;

    private final RecyclerView.Adapter<T> wrapped;
    private RecyclerView recyclerView;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> adapter) {
        wrapped = adapter;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    public int getRealPosition(int position) {
        int count = getRealItemCount();
        return count == 0 ? position : position % count;
    }

    /** The virtual position nearest the current item that shows real item position % real count. */
    public int getClosestPosition(int position) {
        int count = getRealItemCount();
        if (count == 0) return position;
        int current = recyclerView instanceof DiscreteScrollView
                ? ((DiscreteScrollView) recyclerView).getCurrentItem() : getInitialPosition();
        int diff = position % count - getRealPosition(current);
        if (diff > count / 2) {
            diff -= count;
        } else if (diff < -(count / 2)) {
            diff += count;
        }
        int closest = current + diff;
        if (closest < 0) closest += count;
        if (closest >= getItemCount()) closest -= count;
        return closest;
    }

    public int getInitialPosition() {
        int count = getRealItemCount();
        int middle = VIRTUAL_ITEM_COUNT / 2;
        return count == 0 ? 0 : middle - middle % count;
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() == 0 ? 0 : VIRTUAL_ITEM_COUNT;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(T holder, int position, List<Object> payloads) {
        wrapped.onBindViewHolder(holder, getRealPosition(position), payloads);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public void onViewRecycled(T holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(T holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(T holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }
}
