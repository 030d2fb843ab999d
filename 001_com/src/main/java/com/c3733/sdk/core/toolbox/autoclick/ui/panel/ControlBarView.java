/*
 * Floating control bar for the auto-clicker. The constructor builds one horizontal container
 * holding the record and finish buttons, an action row (play button, counter, save button) and a
 * timer row assembled from three view providers. refreshState then shows only the views that match
 * the current status. Callers drive it through setStatus and setPlayback; each stores its value,
 * reruns refreshState and schedules a redraw. timerText and singleRunText are assigned only by
 * TimerViewFactory and SingleRunViewFactory, so refreshState relies on the timer row having been
 * built first.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui.panel;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.task.LayoutBuilder;
import com.c3733.sdk.core.toolbox.autoclick.ui2.ActionButton;
import com.c3733.sdk.core.toolbox.autoclick.ui2.BaseDialog;
import com.c3733.sdk.core.toolbox.autoclick.ui2.TargetIndicator;

/**
 * 控制栏视图
 * 
 * 负责在连点器运行时显示控制按钮和计数器，
 * 让用户可以开始、暂停或停止连点操作，并查看当前执行状态。
 */
public final class ControlBarView extends BaseDialog {
    // UI组件
    private TargetIndicator counterView;            // 计数器视图
    private ActionButton recordButton;              // 录制按钮
    private ActionButton saveButton;                // 保存按钮
    private ActionButton playButton;                // 播放按钮
    private ActionButton finishButton;              // 完成按钮
    private LinearLayout actionRow;                 // 操作按钮行
    private LinearLayout timerRow;                  // 计时器行
    /**
     * Package-private so SingleRunViewFactory can assign it while the timer row is built; it is
     * null until then.
     */
    TextView singleRunText;                         // 单次运行文本
    /**
     * Assigned by TimerViewFactory in the same way; refreshState toggles it and resets its text.
     */
    TextView timerText;
    // 状态变量
    private int status = 0;   // 状态：未开始、录制中、准备执行、执行中
    /**
     * Read only while status is 3; 0 gives the pause icon and label, and any other value gives the
     * continue ones.
     */
    private int playback = 1; // 播放状态：0-显示暂停按钮，1-显示继续按钮

    public ControlBarView(Context context) {
        super(context);

        int marginValue = Dimens.barPaddingVertical;
        // 初始化基本属性
        setOrientation(LinearLayout.VERTICAL);
        setBackground(TouchDispatcher.createTranslucentBackground(context));

        // 创建主容器 - 横向布局
        LinearLayout mainContainer = new LinearLayout(context);
        mainContainer.setOrientation(LinearLayout.HORIZONTAL);
        mainContainer.setGravity(Gravity.CENTER);
        // 上下添加边距
        mainContainer.setPadding(0, marginValue, 0, marginValue);
        mainContainer.setClickable(false);

        // 创建录制按钮
        recordButton = new ActionButton(context, true);
        // The id is looked up by resource name at runtime; getIdentifier returns 0 when the
        // package defines no such id, so the button then gets id 0.
        recordButton.setId(context.getResources().getIdentifier("bar_start_record", "id", context.getPackageName()));
        recordButton.setIconAndText("clicker_record_icon", "开始录制");
        // A minimum width of four ems keeps the label area at a fixed width even for short text.
        recordButton.getLabel().setMinEms(4);

        // 创建完成按钮（默认隐藏）
        finishButton = new ActionButton(context, true);
        finishButton.setIconAndText("clicker_finish_icon", "结束");
        finishButton.getLabel().setMinEms(4);

        // Children sit left to right in this order: record, finish, action row, timer row;
        // refreshState decides which of them are visible.
        mainContainer.addView(recordButton);
        mainContainer.addView(finishButton);

        // 创建动作按钮行
        actionRow = new LinearLayout(context);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        actionRow.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionRow.setGravity(Gravity.CENTER);

        // 保存按钮（默认隐藏）
        saveButton = new ActionButton(context, true);
        // Starts hidden; refreshState hides it while running and never shows it, so only code
        // holding getSaveButton can make it visible.
        saveButton.setVisibility(View.GONE);
        saveButton.setIconAndText("icon_clicker_save_plan", "保存");

        // 播放按钮
        playButton = new ActionButton(context, true);
        playButton.setIconAndText("clicker_playback_icon", "执行");

        // 创建计时器行
        int dividerSpacing = Dimens.dividerSpacing;
        // The providers come in this order: divider, timer text, single-run text; their
        // provideView calls assign timerText and singleRunText on this view.
        timerRow = LayoutBuilder.createRow(
            context, 
            new DividerFactory(this, context, dividerSpacing), 
            new TimerViewFactory(this, context), 
            new SingleRunViewFactory(this, context)
        );
        timerRow.setClickable(false);
        timerRow.setFocusable(false);
        // The right padding reuses dividerSpacing, the same value the divider takes as its right
        // margin.
        timerRow.setPadding(Dimens.rowPaddingStart, 0, dividerSpacing, 0);
        timerRow.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // 添加播放按钮
        LayoutParams playParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playParams.leftMargin = Dimens.buttonMarginStart;
        actionRow.addView(playButton, playParams);

        // 添加计数器
        counterView = new TargetIndicator(context);
        actionRow.addView(counterView);

        // 添加保存按钮
        actionRow.addView(saveButton);

        // 将组件添加到主容器
        mainContainer.addView(actionRow);
        mainContainer.addView(timerRow);

        // 更新视图状态
        refreshState();

        // 添加主容器到当前视图
        addView(mainContainer);
    }



    /**
     * 更新UI状态，根据当前状态和播放状态显示/隐藏相应的按钮
     */
    private void refreshState() {
        Log.e("changeStatusView", "" + status);

        // Values other than 0 to 3 match no case, so every view keeps its previous visibility.
        switch (status) {
            case 0: // 未开始录制状态
                recordButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.GONE);
                timerText.setVisibility(View.GONE);
                actionRow.setVisibility(View.GONE);
                // Returning to state 0 resets the shown time to 00:00:00, the same text
                // TimerViewFactory starts with.
                timerText.setText("00:00:00");
                timerRow.setVisibility(View.GONE);
                break;

            case 1: // 录制中状态
                recordButton.setVisibility(View.GONE);
                finishButton.setVisibility(View.VISIBLE);
                finishButton.setLabel("结束");
                // The tag records which state showed the finish button: 1 here while recording, 0
                // while running, so code reading it can tell the two apart.
                finishButton.setTag(1);
                timerRow.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.VISIBLE);
                actionRow.setVisibility(View.GONE);
                // The timer row stays visible with only the running time; the single-run text is
                // hidden.
                singleRunText.setVisibility(View.GONE);
                break;

            case 2: // 准备执行状态
            case 3: // 执行中状态
                recordButton.setVisibility(View.GONE);
                finishButton.setVisibility(View.GONE);
                timerText.setVisibility(View.GONE);
                actionRow.setVisibility(View.VISIBLE);
                
                if (status == 2) { // 准备执行状态
                    // With timerText hidden above, the timer row shows only the single-run text,
                    // and the play button is reset to its start label.
                    timerRow.setVisibility(View.VISIBLE);
                    singleRunText.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setIconAndText("clicker_playback_icon", "执行");
                } else { // 执行中状态
                    // While running, the timer row is hidden and the finish button comes back with
                    // tag 0.
                    timerRow.setVisibility(View.GONE);
                    finishButton.setLabel("结束");
                    finishButton.setVisibility(View.VISIBLE);
                    finishButton.setTag(0);
                    saveButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);

                    if (playback == 0) { // 显示暂停按钮
                        playButton.setIconAndText("clicker_pause_icon", "暂停");
                    } else { // 显示继续按钮
                        playButton.setIconAndText("clicker_play_icon", "继续");
                    }
                }
                break;
        }
    }

    /**
     * 获取录制按钮
     */
    public final ActionButton getRecordButton() {
        return recordButton;
    }

    /**
     * 获取计数器视图
     */
    public final TargetIndicator getCounterView() {
        return counterView;
    }

    /**
     * 获取完成按钮
     */
    public final ActionButton getFinishButton() {
        return finishButton;
    }

    /**
     * 获取播放按钮
     */
    public final ActionButton getPlayButton() {
        return playButton;
    }

    /**
     * 获取保存按钮
     */
    public final ActionButton getSaveButton() {
        return saveButton;
    }

    /**
     * 获取时间文本视图
     */
    public final TextView getTimerText() {
        return timerText;
    }

    /**
     * 获取计时器行容器
     */
    public final LinearLayout getTimerRow() {
        return timerRow;
    }

    /**
     * 获取单次执行文本视图
     */
    public final TextView getSingleRunText() {
        return singleRunText;
    }

    /**
     * 设置当前状态
     */
    public final void setStatus(int status) {
        // Any int is accepted; values outside 0 to 3 are stored but change no visibility.
        this.status = status;
        refreshState();
        postInvalidate();
    }

    /**
     * 设置播放状态
     */
    public final void setPlayback(int playback) {
        // The new value shows only while status is 3, since the other states never read playback.
        this.playback = playback;
        refreshState();
        postInvalidate();
    }
}
