// Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview): a ListView whose rows
// slide left under a horizontal swipe to uncover the buttons made by the SwipeMenuCreator. A tap on
// a button calls OnMenuItemClickListener.onMenuItemClick(position, menu, index); the row closes
// again unless the listener returns true.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Rows here only swipe to the left and show their menu on the right; the library's list can also
 * be switched with setSwipeDirection to open menus from the left.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private RowLayout touchedRow;
    private RowLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        ListAdapter adapter = getAdapter();
        if (adapter instanceof MenuAdapter) {
            ((MenuAdapter) adapter).notifyDataSetChanged();
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                touchedRow = rowAt(ev);
                if (openRow != null && openRow != touchedRow) {
                    openRow.close();
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedRow != null && touchedRow.menuWidth() > 0) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        swiping = true;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping || touchedRow == null) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchedRow.slide(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                if (touchedRow.settle()) {
                    openRow = touchedRow;
                }
                return true;
            default:
                return true;
        }
    }

    private RowLayout rowAt(MotionEvent ev) {
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof RowLayout ? (RowLayout) child : null;
    }

    /** One row: the app's view on top, its menu buttons behind on the right. */
    private class RowLayout extends FrameLayout {
        final LinearLayout menuView;
        View contentView;
        SwipeMenu menu;
        int position;
        boolean open;

        RowLayout(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void bind(View content, SwipeMenu menu, int position) {
            this.position = position;
            this.menu = menu;
            if (contentView != content) {
                if (contentView != null) {
                    removeView(contentView);
                }
                contentView = content;
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            menuView.removeAllViews();
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                menuView.addView(button(menu.getMenuItems().get(i), i));
            }
            open = false;
            place(0);
        }

        /** Moves the row by x (0 = shut, -menuWidth = open); the menu follows at its right edge. */
        private void place(float x) {
            contentView.setTranslationX(x);
            menuView.setTranslationX(menuWidth() + x);
        }

        /**
         * Each button shows only the item's title and background, since this stub draws no icon as
         * the library's menu buttons can.
         */
        private View button(SwipeMenuItem item, final int index) {
            TextView b = new TextView(getContext());
            b.setGravity(Gravity.CENTER);
            b.setText(item.getTitle());
            b.setTextSize(item.getTitleSize());
            b.setTextColor(item.getTitleColor());
            if (item.getBackground() != null) {
                b.setBackground(item.getBackground());
            }
            b.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keepOpen = menuItemClickListener != null
                            && menuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        close();
                    }
                }
            });
            return b;
        }

        int menuWidth() {
            int w = 0;
            for (SwipeMenuItem item : menu == null ? java.util.Collections.<SwipeMenuItem>emptyList() : menu.getMenuItems()) {
                w += item.getWidth();
            }
            return w;
        }

        void slide(float dx) {
            float base = open ? -menuWidth() : 0;
            place(Math.max(-menuWidth(), Math.min(0, base + dx)));
        }

        /** Snaps open or shut after a swipe; true when it stays open. */
        boolean settle() {
            open = -contentView.getTranslationX() > menuWidth() / 2f;
            // The row jumps straight to open or shut here, while the library's rows animate the
            // move with a scroller.
            place(open ? -menuWidth() : 0);
            return open;
        }

        void close() {
            open = false;
            if (contentView != null) {
                place(0);
            }
            if (openRow == this) {
                openRow = null;
            }
        }
    }

    /** Wraps the app's adapter so every row gets its menu. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : new RowLayout(parent.getContext());
            View content = inner.getView(position, row.contentView, row);
            SwipeMenu menu = new SwipeMenu(parent.getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            row.bind(content, menu, position);
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            inner.unregisterDataSetObserver(observer);
        }
    }
}
