package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives tab bars that switch fragments rather than follow a ViewPager: a selection moves their
 * indicators straight to the chosen tab.
 */
public class FragmentContainerHelper {
    private List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageScrollStateChanged(ScrollState.SCROLL_STATE_SETTLING);
            magicIndicator.onPageSelected(selectedIndex);
            magicIndicator.onPageScrolled(selectedIndex, 0.0f, 0);
            magicIndicator.onPageScrollStateChanged(ScrollState.SCROLL_STATE_IDLE);
        }
    }
}
