// Stand-in for the refresh library's refresh + load-more listener.
package refreshlistener;

import refreshkit.RefreshContainer;

public interface RefreshLoadMoreListener {
    void onRefresh(RefreshContainer layout);

    void onLoadMore(RefreshContainer layout);
}
