// Stand-in for the refresh library's refresh + load-more listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout layout);

    void onLoadMore(RefreshLayout layout);
}
