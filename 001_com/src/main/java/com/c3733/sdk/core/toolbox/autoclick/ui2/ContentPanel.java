package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 自动点击工具的内容面板组件
 * 全屏承载一个拖动区域
 */
public final class ContentPanel extends BaseDialog {

    // 拖动内容区域
    private DragArea content;

    /**
     * 构造函数,初始化内容面板
     *
     * @param context Android 上下文对象
     */
    public ContentPanel(Context context) {
        // The panel and its DragArea both match the parent in both directions, so the drag area
        // covers the whole panel.
        super(context);

        // 设置面板全屏大小
        setLayoutParams(new LayoutParams(-1, -1));

        // 创建拖动区域
        content = new DragArea(context);
        // 设置拖动区域全屏大小
        content.setLayoutParams(new LayoutParams(-1, -1));
        // 将拖动区域添加到根布局
        addView(content);
    }

    /**
     * 获取内容面板
     *
     * @return 拖动区域组件
     */
    public final DragArea getContent() {
        return this.content;
    }
}
