/*
 * Builds a two-tab rebate screen: a title bar with back and guide buttons, a tab strip with a
 * sliding indicator, and pager S holding two OrderListView pages. Tab clicks pass their Integer
 * tag to pager. a_ restyles the tabs for index i, and a moves the indicator from an index and a
 * fraction. A configuration change posts IndicatorUpdater2 to realign the indicator. Back calls
 * controller.goBack, while the guide button and each row's callback open a full-screen web page
 * through controller.
 */
package com.c3733.sdk.core.ui.floatbox;

import com.c3733.sdk.core.adapter.ViewPagerAdapter;
import com.c3733.sdk.core.callback.BiConsumer;
import com.c3733.sdk.core.net.AuthUrls;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.net.ServerConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.support.v4.d.S;
import com.c3733.sdk.core.support.v4.d.aa;

/**
 * 返利标签页视图类
 * 包含两个可切换的标签页
 */
@SuppressLint("ResourceAsColor")
public final class RebateTabView extends ThrottledLinearLayout implements aa {

    /**
     * 点击事件处理
     * 处理返回按钮、标签切换和返利指南按钮的点击事件
     */
    @Override
    public final void onClick(View v) {
        // Back, guide and tab views all share this handler; any view that is neither back nor
        // guide is treated as a tab, so it must carry an Integer tag.
        if (v == backButton) {
            controller.goBack();
        } else {
            // The guide page address is the API host from ServerConfig with a fixed path appended.
            if (v == rebateButton) {
                // 点击返利指南按钮，打开网页
                controller.showFullScreenWeb(
                        ServerConfig.getInstance().getApiHost() + "float.php/float/box/rebate_guide.html",
                        LocaleStrings.rebateGuide
                );
            } else {
                // 点击标签，切换到对应的页面
                int index = (int) v.getTag();
                // The tag is the Integer index set in initData, so the cast unboxes to a tabs
                // index, 0 or 1.
                pager.a(index);
            }
        }
    }

    /**
     * 构建视图界面
     */
    @Override
    @TargetApi(21)
    protected final void initData(Context context) {
        // 设置根布局背景色
        setBackgroundColor(0xFFF5F5F5);
        // 设置垂直方向
        setOrientation(LinearLayout.VERTICAL);

        // 创建顶部标题栏
        RelativeLayout titleBar = new RelativeLayout(getContext());

        // 标题文字
        titleView = ViewFactory.createTextView(context, LocaleStrings.rebateApply, Color.BLACK, Gravity.CENTER, true, scaleTo750(32));
        titleView.setBackgroundColor(Color.WHITE);
        // The title spans the full width at height 92. The guide button and the back button share
        // that height and are added later, so they draw over the title and get touches first.
        titleBar.addView(titleView, RelativeLayout.LayoutParams.MATCH_PARENT, scaleTo750(92));

        // 返利指南按钮
        rebateButton = ViewFactory.createTextView(context, LocaleStrings.rebateGuide, 0xFF3CD279, scaleTo750(26));
        rebateButton.setPadding(scaleTo750(24), 0, scaleTo750(24), 0);
        RelativeLayout.LayoutParams rebateBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, scaleTo750(92));
        // Right-aligned, while backButton keeps RelativeLayout's default top-left position.
        rebateBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(rebateButton, rebateBtnParams);

        // 返回按钮
        backButton = ViewFactory.createImageView(context, "arrow_left_black");
        backButton.setPadding(scaleTo750(28), scaleTo750(27), scaleTo750(28), scaleTo750(27));
        titleBar.addView(backButton, scaleTo750(77), scaleTo750(92));

        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleBar);

        // 添加分隔线
        View divider = new View(context);
        divider.setId(divider.hashCode());
        divider.setBackgroundColor(0xFFE5E5E5);
        addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scaleTo750(1)));

        // 创建标签容器
        tabContainer = new RelativeLayout(context);
        tabContainer.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scaleTo750(88));
        addView(tabContainer, tabLayoutParams);

        // 标签标题列表
        tabTitles = new String[]{LocaleStrings.applyList, LocaleStrings.applyRecord};

        // 创建标签行
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams tabRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        tabContainer.addView(tabRow, tabRowParams);

        // 创建每个标签
        tabs = new TextView[tabTitles.length];
        // One TextView per title, tagged with its Integer index for onClick. Width 0 with weight 1
        // splits the row evenly; for example, a 720 px row gives two 360 px tabs.
        for (int i = 0; i < tabTitles.length; i++) {
            TextView tabView = new TextView(context);
            tabView.setTag(i);
            tabView.setTextColor(0xFF60666C);  // 未选中状态的灰色文字
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTo750(26));
            tabView.setText(tabTitles[i]);
            tabView.setOnClickListener(this);
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            tabParams.weight = 1.0F;  // 平均分配宽度
            tabs[i] = tabView;
            tabRow.addView(tabView, tabParams);
        }

        // 创建选中指示器（下划线）
        indicator = new View(context);
        indicator.setBackgroundColor(0xFF3CD279);
        // The bar starts at the strip's left edge, so its place comes only from setTranslationX:
        // tabWidth*i + tabWidth/2 - scaleTo750(16), plus tabWidth*v while scrolling in a. With 360
        // px tabs, i 1, v 0.5 and scaleTo750(16) equal to 15, x is 180 + 360 + 180 - 15 = 705.
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(scaleTo750(32), scaleTo750(8));
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tabContainer.addView(indicator, indicatorParams);

        // 创建分页容器
        pager = new S(context);
        pager.setBackgroundColor(0xFFE5E5E5);
        pager.b(4);
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(pager, pagerParams);
    }

    /**
     * 初始化事件监听器
     */
    @Override
    protected final void initListeners(Context context) {
    }

    /**
     * 初始化视图控件
     */
    @Override
    protected final void initViews() {
        // 设置返回按钮点击事件
        backButton.setOnClickListener(this);
        // 设置返利指南按钮点击事件
        rebateButton.setOnClickListener(this);
        // 设置页面切换监听器
        pager.a(this);
    }

    /**
     * 页面选中回调
     * 更新标签文字样式
     */
    @Override
    public final void a_(int i) {
        // 重置所有标签文字样式
        for (TextView tab : tabs) {
            // Every tab is reset first, so the previously selected one loses its colour and bold
            // before index i is marked.
            tab.setTextColor(0xFF60666C);  // 未选中颜色
            tab.getPaint().setFakeBoldText(false);  // 取消加粗
        }
        // 设置当前标签文字样式
        tabs[i].setTextColor(0xFF191B1F);  // 选中颜色
        tabs[i].getPaint().setFakeBoldText(true);  // 加粗
    }

    /**
     * 页面滚动回调
     * 更新指示器位置实现平滑滚动效果
     */
    @Override
    public final void a(int i, float v) {
        // 获取单个标签的宽度
        int tabWidth = tabs[0].getWidth();
        // 更新指示器的水平位置
        indicator.setTranslationX(tabWidth * v + (tabWidth * i + tabWidth / 2 - scaleTo750(16)));
    }

    /**
     * 配置变化回调
     * 延迟更新指示器位置
     */
    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        // 延迟100毫秒更新指示器位置
        indicator.postDelayed(new IndicatorUpdater2(this), 100L);
        // The 100 ms delay means IndicatorUpdater2 reads the tab width after the change has had
        // time to lay out; it uses the same offset as a, without a scroll fraction.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The pager shows the apply list (type 1) and the apply records (type 2); a row's button and
     * the rebate guide open on the controller's full-screen web page.
     */
    public RebateTabView(Context context, FloatBoxController controller) {
        super(context);
        // Assigned after super(context), so view building never uses it; only click handling and
        // rowCallback read it.
        this.controller = controller;
        BiConsumer<Integer, AuthUrls> rowCallback = new BiConsumer<Integer, AuthUrls>() {
            @Override
            public void accept(Integer button, AuthUrls item) {
                // button 0 titles the page with rebateApply and any other value with rebateDetail;
                // both open the row's detailUrl.
                RebateTabView.this.controller.showFullScreenWeb(item.detailUrl, button == 0 ? LocaleStrings.rebateApply : LocaleStrings.rebateDetail);
            }
        };
        // pager is assigned in initData, so this line relies on initData having run inside
        // super(context); both pages share rowCallback.
        pager.a(new ViewPagerAdapter(new OrderListView(context, 1, rowCallback), new OrderListView(context, 2, rowCallback)));
    }

    private final FloatBoxController controller;

    // 视图控件引用
    private ImageView backButton;           // 返回按钮
    private TextView rebateButton;          // 返利指南按钮
    private TextView titleView;             // 页面标题
    private RelativeLayout tabContainer;    // 标签容器
    private String[] tabTitles;             // 标签标题数组
    /**
     * Package-visible, like indicator and pager, so IndicatorUpdater2 can read them; the indicator
     * math uses the width of tabs[0] for every tab, which holds because the tabs split the width
     * equally.
     */
    TextView[] tabs;                        // 标签数组
    View indicator;                         // 选中指示器
    S pager;                                // 分页容器
}
