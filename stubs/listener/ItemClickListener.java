// Stand-in for the adapter library's item click listener.
package listener;

import android.view.View;

import recycler.BaseRecyclerAdapter;

public interface ItemClickListener {
    void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position);
}
