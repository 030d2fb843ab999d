package com.c3733.sdk.core.toolbox.autoclick.task;

import android.os.Handler;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.c3733.sdk.core.toolbox.autoclick.model.TouchSpotCoordinate;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.view.TouchTrackView;

/**
 * One runnable reposted once per point. The first point is sent as DOWN, the last as UP, and the
 * rest as MOVE, all sharing startTime as the down time.
 */
final class GestureStep implements Runnable {
    private GestureSequence sequence;
    private TouchTrackView sink;
    private Handler handler;
    private long startTime;
    private int count;
    private int total;
    private long lastTick;
    private long elapsed;
    private long offset;

    public GestureStep(GestureSequence seq, Handler h, long startTime) {
        sequence = seq;
        sink = sequence.trackView;
        this.startTime = startTime;
        handler = h;
        total = sequence.coordinates.size();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Does not repost. The pause time measured here is added to the next event after state 3
        // posts the step again.
        if (sequence.paused) {
            // 已暂停
            if (sequence.index == total) {
                handler.removeCallbacks(this);
            } else {
                // 当前时间与上一次执行的时间间隔
                elapsed = SystemClock.uptimeMillis() - lastTick;
            }
        } else {
            // 未暂停
            if (sequence.index == total) {
                ProxyUtils.log("所有点位已发送绘制完成，结束轮询");
                handler.removeCallbacks(this);
            } else {
                // 当前点位
                TouchSpotCoordinate point = sequence.coordinates.get(sequence.index);
                // 不是最后一个点位
                long delayDuration = 10;
                // The gap comes from the recorded start times. The last point uses a fixed 10 ms.
                if (sequence.index < total - 1) {
                    TouchSpotCoordinate nextPoint = sequence.coordinates.get(sequence.index + 1);
                    // 计算两点间的延时
                    delayDuration = (0 + nextPoint.getActionStartTime()) - point.getActionStartTime();
                }

                // 当前事件时间
                long eventTime = startTime + offset + delayDuration;
                // 本次事件执行到该事件点消耗的时间
                long actualEventTime = eventTime + elapsed;

                int actionType;
                if (sequence.index == 0) {
                    actionType = MotionEvent.ACTION_DOWN;
                } else if (sequence.index == total - 1) {
                    actionType = MotionEvent.ACTION_UP;
                } else {
                    actionType = MotionEvent.ACTION_MOVE;
                }
                TouchSpotCoordinate startPoint = actionType == MotionEvent.ACTION_MOVE ? sequence.coordinates.get(sequence.index - 1) : point;
                MotionEvent event =
                        MotionEvent.obtain(startTime, actionType == MotionEvent.ACTION_MOVE ? actualEventTime - delayDuration : actualEventTime, actionType, startPoint.getX().floatValue(), startPoint.getY().floatValue(), 0);
                event.setSource(InputDevice.SOURCE_TOUCHSCREEN);

                // 批量处理历史点
                if (sequence.index > 0 && sequence.index < total - 1) {
                    MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[1];
                    MotionEvent.PointerCoords pointerCoord = new MotionEvent.PointerCoords();
                    pointerCoord.x = point.getX();
                    pointerCoord.y = point.getY();
                    pointerCoord.pressure = 0.5f;
                    pointerCoords[0] = pointerCoord;
                    event.addBatch(actualEventTime, pointerCoords, 0);
                }

                // Equals delayDuration plus the pause time, and sets the wait before the next run.
                // A 40 ms gap plus 15 ms paused gives 55 ms.
                long costDuration = actualEventTime - startTime - offset;
                offset += costDuration;
                count++;
                sequence.index++;
                if (count > total) {
                    // 该事件已执行完
                    handler.removeCallbacks(this);
                } else {
                    // 该事件还未执行完
                    TouchDispatcher.getInstance().dispatchEvent(event);
                    sink.handleTouchEvent(event);
                    // Both consumers above must finish with the event before it is recycled.
                    // Neither may keep the reference.
                    event.recycle();
                    // The pause time is applied to one event only.
                    elapsed = 0;
                    lastTick = SystemClock.uptimeMillis();
                    // 执行下次事件
                    handler.postDelayed(this, costDuration);
                }
            }
        }
    }
}
