package com.garralix.gogosuandroid.ui.home.homeNavigate;

/**
 * The row of navigation icons in the home feed; HomeNavigationViewProvider draws it.
 */
public class HomeNavigation {
}
