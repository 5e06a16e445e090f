// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): called when the
// user pulls up at the end of the list to load the next page.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
