// Replacement for the SmartRefreshLayout library: the pull-to-refresh layout as its refresh listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
