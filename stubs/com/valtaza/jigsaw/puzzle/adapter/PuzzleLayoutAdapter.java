// Stand-in for the jigsaw puzzle library's PuzzleLayoutAdapter: a preview per layout; a tap picks it.
package com.valtaza.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int itemLayoutId;
    private List<PuzzleLayout> layouts;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout layout);
    }

    // the item layout's root is the preview PuzzleView
    public PuzzleLayoutAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setListDatas(List<PuzzleLayout> layouts) {
        this.layouts = layouts;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PuzzleView preview = (PuzzleView) holder.itemView;
        preview.setPuzzleLayout(layouts.get(position));
        preview.setLineSize(3);
        preview.setNeedDrawLine(true);
        preview.setNeedDrawOuterLine(true);
        preview.setOnClickListener(v -> listener.onItemClick(layouts.get(position)));
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }
}
