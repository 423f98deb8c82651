/*
 * Contract for tab switching: onClick receives the tapped index, and currentSelectedIndex returns
 * the selected one.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

public interface onTabChange {
    void onClick(int index);
    int currentSelectedIndex();
}
