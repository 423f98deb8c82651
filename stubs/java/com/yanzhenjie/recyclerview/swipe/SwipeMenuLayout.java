// Replacement for the SwipeRecyclerView library (its older API): a row that slides sideways to show its left or right menu.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class SwipeMenuLayout extends FrameLayout implements Closeable {

    private final View content;
    private final LinearLayout leftMenu;
    private final LinearLayout rightMenu;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;
    private ValueAnimator animator;

    SwipeMenuLayout(View content, SwipeMenu left, SwipeMenu right) {
        super(content.getContext());
        this.content = content;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int width = lp != null ? lp.width : LayoutParams.MATCH_PARENT;
        int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
        setLayoutParams(new RecyclerView.LayoutParams(width, height));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        leftMenu = addMenu(left, SwipeMenuRecyclerView.LEFT_DIRECTION);
        rightMenu = addMenu(right, SwipeMenuRecyclerView.RIGHT_DIRECTION);
    }

    private LinearLayout addMenu(SwipeMenu menu, int direction) {
        LinearLayout layout = new LinearLayout(getContext());
        for (int i = 0; i < menu.items.size(); i++) {
            View item = menu.items.get(i).createView(getContext());
            final int menuPosition = i;
            item.setOnClickListener(v -> {
                if (getParent() instanceof SwipeMenuRecyclerView) {
                    SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) getParent();
                    if (list.swipeMenuItemClickListener != null) {
                        list.swipeMenuItemClickListener.onItemClick(
                                this, list.getChildAdapterPosition(this), menuPosition, direction);
                    }
                }
            });
            layout.addView(item);
        }
        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        content.layout(0, 0, w, content.getMeasuredHeight());
        rightMenu.layout(w, 0, w + rightMenu.getMeasuredWidth(), h);
        leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = e.getY();
                dragging = false;
                if (getParent() instanceof SwipeMenuRecyclerView) {
                    ((SwipeMenuRecyclerView) getParent()).closeMenusExcept(this);
                }
                // A touch on the content of an open row closes the menu instead of reaching the content.
                return getScrollX() > 0 ? x < getWidth() - getScrollX() : getScrollX() < 0 && x > -getScrollX();
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(e)) {
                    lastX = x;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = e.getY();
                dragging = false;
                super.onTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(e)) {
                    int max = rightMenu.getWidth();
                    int min = -leftMenu.getWidth();
                    scrollTo(Math.max(min, Math.min(max, getScrollX() + (int) (lastX - x))), 0);
                    lastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // In this stub only the distance scrolled decides whether the menu opens or
                    // closes; the library's SwipeMenuLayout also acts on the speed of a fling.
                    int sx = getScrollX();
                    smoothScrollTo(sx > rightMenu.getWidth() / 2 ? rightMenu.getWidth()
                            : sx < -leftMenu.getWidth() / 2 ? -leftMenu.getWidth() : 0);
                    e.setAction(MotionEvent.ACTION_CANCEL);
                } else if (getScrollX() != 0) {
                    smoothCloseMenu();
                    e.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean startsDrag(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        if (!dragging && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
            dragging = true;
            if (animator != null) animator.cancel();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    void smoothOpenRightMenu() {
        smoothScrollTo(rightMenu.getWidth());
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }
}
