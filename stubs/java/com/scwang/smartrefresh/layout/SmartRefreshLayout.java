// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): a FrameLayout
// around one scrolling child. Pulling down while the child is at its top shows a header and, past
// the header height, calls OnRefreshListener.onRefresh; pulling up at its bottom does the same with
// a footer and OnLoadMoreListener.onLoadMore (once a listener is set). finishRefresh /
// finishLoadMore put the content back; after finishLoadMoreWithNoMoreData the footer only says
// there is nothing more, until the next refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean noMoreData;
    private int state = IDLE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context, Gravity.TOP);
        footer = bar(context, Gravity.BOTTOM);
    }

    /**
     * Plain text bars stand in for the library's header and footer views, which the library lets
     * you replace through setRefreshHeader and setRefreshFooter; this stub has no such setters.
     */
    private TextView bar(Context context, int gravity) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.parseColor("#666666"));
        t.setTextSize(14);
        t.setVisibility(GONE);
        super.addView(t, -1, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return t;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        if (state == LOADING) {
            reset();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        noMoreData = false;
        moveContent(barHeight);
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        moveContent(-barHeight);
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        state = IDLE;
        moveContent(0);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    /**
     * The content jumps straight to the offset here, while the library animates the content
     * between positions.
     */
    private void moveContent(float y) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return beginPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    private boolean beginPull(float dy) {
        View content = content();
        if (dy > touchSlop && refreshListener != null && (content == null || !content.canScrollVertically(-1))) {
            state = PULL_DOWN;
            header.setVisibility(VISIBLE);
            return true;
        }
        if (dy < -touchSlop && loadMoreListener != null && (content == null || !content.canScrollVertically(1))) {
            state = PULL_UP;
            footer.setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (state != REFRESHING && state != LOADING) {
                    downY = ev.getY();
                    state = IDLE;
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (state == IDLE && !beginPull(dy)) {
                    return true;
                }
                if (state == PULL_DOWN) {
                    moveContent(Math.max(0, Math.min(dy / 2, barHeight * 2)));
                    header.setText(offset >= barHeight ? "释放立即刷新" : "下拉刷新");
                } else if (state == PULL_UP) {
                    moveContent(Math.min(0, Math.max(dy / 2, -barHeight * 2)));
                    footer.setText(noMoreData ? "没有更多数据了" : (-offset >= barHeight ? "释放立即加载" : "上拉加载更多"));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == PULL_DOWN && released && offset >= barHeight) {
                    startRefresh();
                } else if (state == PULL_UP && released && -offset >= barHeight && !noMoreData) {
                    startLoadMore();
                } else if (state == PULL_DOWN || state == PULL_UP || state == IDLE) {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }
}
