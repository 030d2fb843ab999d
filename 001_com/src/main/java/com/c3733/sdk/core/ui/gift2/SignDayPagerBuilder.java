/*
 * Creates the host's footer layout and picks the day to open with. It then calls the host's
 * refreshProgress for that day and returns the footer as this item.
 */
package com.c3733.sdk.core.ui.gift2;

import android.widget.LinearLayout;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.LinearItem;
import com.c3733.sdk.core.reward.LinearItemProvider;

final class SignDayPagerBuilder implements LinearItemProvider {
    private SignPanelBuilder panel;
    SignDayPagerBuilder(SignPanelBuilder panel) { this.panel = panel; }
    @Override
    public final LinearItem createItem() {
        // The new empty vertical layout is stored in host.footerLayout before refreshProgress
        // runs, and the same object is returned.
        panel.host.footerLayout = DeviceInfoCollector.buildLinearLayout(panel.host.getContext(),
                LinearLayout.VERTICAL, new LinearItemProvider[0]);
        // first day whose reward state is 0 or 2, otherwise day 0
        int selectedDay = 0;
        // States 1, 1, 0, 2 select index 2. All 1, or an empty list, leave 0.
        for (int i = 0; i < panel.host.prizes.size(); i++) {
            if (panel.host.prizes.get(i).getRewardState() != 0 && panel.host.prizes.get(i).getRewardState() != 2) continue;
            selectedDay = i;
            break;
        }
        panel.host.refreshProgress(panel.context, selectedDay);
        return new LinearItem(panel.host.footerLayout);
    }
}
