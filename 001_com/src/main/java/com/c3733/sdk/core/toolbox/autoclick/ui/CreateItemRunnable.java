/*
 * Creates the floating target views for one click step on the main thread, and is posted by
 * FloatingController.refreshItemAsync. It refuses the step once the script already has 100
 * distinct step ids. Otherwise it expands the operate bar, numbers the step unless silent, and
 * gives the step a default position when it has none. A swipe step (click type 2) gets a start
 * view and an end view bound to the same bean and is added to the step menu. Any other type gets
 * one selected view placed on a 10 by 10 grid around the screen center.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingTargetBean;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.c3733.sdk.core.toolbox.autoclick.task.ScaleAnimHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.ToastHelper;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.c3733.sdk.core.toolbox.autoclick.ui2.SingleClickTarget;

final class CreateItemRunnable implements Runnable {
    private FloatingController owner;
    /**
     * When true, the bean keeps its current id; otherwise it is given the next free number.
     */
    private boolean silent;
    private FloatingTargetBean item;

    CreateItemRunnable(FloatingController aOwner, boolean isSilent, FloatingTargetBean anItem) {
        owner = aOwner;
        silent = isSilent;
        item = anItem;
    }

    @Override
    public final void run() {
        // Counts distinct ids rather than views, so a swipe step's two views count once against
        // the limit of 100.
        int size = owner.getUniqueItems().size();
        if (size >= 100) {
            ToastHelper.getInstance().showMessage(owner.activity, "同一脚本最多创建100个点位");
        } else {
            if (owner.scriptWindow != null) {
                if (!owner.scriptWindow.isExpanded()) {
                    owner.scriptWindow.setExpanded(true);
                }
            }
            if (!silent) {
                // The new id is one past the distinct count: with 4 existing steps, the new one
                // becomes 5.
                item.setId(++size);
            }
            if (item.getClickType() == 2) {
                owner.ensureMenuWindow();
                TargetView startView = new TargetView(new SingleClickTarget(AutoClicker.getInstance().getActivity()));
                startView.setWindowManager(owner.windowManager);
                startView.setActivity(AutoClicker.getInstance().getActivity());
                // A default swipe starts at the screen center and ends touchOffset pixels (80 dp)
                // to its right; a bean that already has a location keeps both of its points.
                if (item.getLocation() == null) {
                    AutoClicker.getInstance();
                    int[] screenCenter = AutoClicker.getScreenCenter();
                    item.setLocation(screenCenter);
                    item.setSwipeEndLocation(new int[]{screenCenter[0] + owner.touchOffset, screenCenter[1]});
                }
                startView.setListener(owner);
                startView.attachContent();
                // bindStep index 1 marks the start view and 2 the end view; FloatingController
                // treats index 1 as the start when setting the enabled flag.
                startView.bindStep(item, 1);
                owner.windows.add(startView);
                owner.items.add(startView);
                owner.showWindow(startView);
                // The menu receives the step between creating the two views, so the start and end
                // views stay adjacent in items, which deleteStep relies on.
                owner.ensureMenuWindow();
                owner.menuWindow.addStep(item, false);
                TargetView endView = new TargetView(new SingleClickTarget(AutoClicker.getInstance().getActivity()));
                endView.setWindowManager(owner.windowManager);
                endView.setActivity(AutoClicker.getInstance().getActivity());
                endView.setListener(owner);
                endView.attachContent();
                endView.bindStep(item, 2);
                owner.windows.add(endView);
                owner.items.add(endView);
                owner.showWindow(endView);
            } else {
                SingleClickTarget itemWidget = new SingleClickTarget(AutoClicker.getInstance().getActivity());
                TargetView itemView = new TargetView(itemWidget);
                itemView.setWindowManager(owner.windowManager);
                itemView.setActivity(owner.activity);
                itemView.setIndex(item.getId());
                ProxyUtils.log("当前添加点位id "+item.getId());
                // Pixel distance between neighbouring default grid points.
                int spacing = Dimens.dimen30Base + Dimens.sequenceLimit;
                if (item.getLocation() == null) {
                    AutoClicker.getInstance();
                    int[] screenCenter = AutoClicker.getScreenCenter();
                    // Index id-1 gives row index/10 and column index%10, and both branches amount
                    // to center plus (n-5)*spacing. Id 1 lands 5 spacings left of and above
                    // center, id 16 (row 1, column 5) lands at center x and 4 spacings above, and
                    // id 100 lands 4 spacings right of and below center.
                    int index = item.getId() - 1;
                    int row = index / 10;
                    int col = index % 10;
                    ProxyUtils.logError(index + "添加点击位： " + "第" + row + "排，第" + col + "个");
                    int[] coordinates = new int[2];
                    if (col < 5) {
                        coordinates[0] = screenCenter[0] - (5 - col) * spacing;
                    } else {
                        coordinates[0] = screenCenter[0] + (col - 5) * spacing;
                    }
                    if (row < 5) {
                        coordinates[1] = screenCenter[1] - (5 - row) * spacing;
                    } else {
                        coordinates[1] = screenCenter[1] + (row - 5) * spacing;
                    }
                    item.setLocation(coordinates);
                }
                itemView.attachContent();
                itemView.bindStep(item);
                // The previously last view is given the new id before the new view is marked
                // selected.
                if (!owner.items.isEmpty()) {
                    owner.items.get(owner.items.size() - 1).refreshSelection(item.getId());
                }
                itemView.setSelected(true);
                owner.windows.add(itemView);
                owner.items.add(itemView);
                // Pulses the new target's widget before the view is positioned.
                ScaleAnimHelper.getInstance().pulse(itemWidget);
                owner.showWindow(itemView);
            }
        }
    }
}
