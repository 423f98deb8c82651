// Replacement for the SwipeRecyclerView library (its older API): a swiped row whose open menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
