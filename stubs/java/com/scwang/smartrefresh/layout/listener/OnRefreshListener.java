// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): called when the
// user pulls the list down far enough to reload it.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
