// Stand-in for the jigsaw puzzle library's PuzzleLayoutAdapter: a preview per layout; a tap picks it.
package com.valtaza.jigsaw.puzzle.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.ViewHolder> {
    private final int itemLayoutId;
    private List<PuzzleLayout> layouts = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout layout);
    }

    /** The item layout holds a PuzzleView with the id android:id/icon for the preview. */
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PuzzleLayout layout = layouts.get(position);
        PuzzleView preview = holder.itemView.findViewById(android.R.id.icon);
        preview.setPuzzleLayout(layout);
        preview.setLineColor(Color.WHITE);
        preview.setLineSize(3);
        preview.setNeedDrawLine(true);
        preview.setNeedDrawOuterLine(true);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(layout);
        });
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
