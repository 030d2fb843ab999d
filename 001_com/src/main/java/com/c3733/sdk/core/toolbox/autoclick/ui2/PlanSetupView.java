/*
 * Builds, in code, a panel for saving a click plan: save-type tabs, a hidden extra panel, a script
 * name field with a character counter, unlimited/limited loop tabs with a count field, a loop
 * interval in milliseconds, and immediate/timed/countdown start tabs with a time display, then
 * cancel and confirm buttons. The chosen modes live in the int fields loopType, saveType and
 * startType. The refresh methods repaint the tabs from those fields, so code that changes a field
 * must call the matching refresh. showPlan fills or resets the form from a FloatingPointPlanBean,
 * setStartTime feeds the time display, and the getters read values back from the inputs.
 */
package com.c3733.sdk.core.toolbox.autoclick.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.sdk.core.toolbox.autoclick.AutoClicker;
import com.c3733.sdk.core.toolbox.autoclick.bean.FloatingPointPlanBean;
import com.c3733.sdk.core.toolbox.autoclick.proxy2.ProxyUtils;
import com.game.sdk.core.toolbox.autoclick.ui.Dimens;
import com.game.sdk.core.toolbox.autoclick.ui.TouchDispatcher;
import com.c3733.sdk.core.toolbox.autoclick.task.DisplayHelper;
import com.c3733.sdk.core.toolbox.autoclick.task.ImageLoader;
import com.c3733.sdk.core.toolbox.autoclick.task.JsonUtil;
import com.c3733.sdk.core.toolbox.autoclick.task.LayoutBuilder;
import com.c3733.sdk.core.toolbox.autoclick.task.RandomLayoutHelper;

/**
 * 方案設置頁面
 */
public final class PlanSetupView extends BaseDialog {
	
    /**
     * getLoopCount returns this whenever loopType is not 1 (the unlimited case), so callers get
     * Integer.MAX_VALUE rather than 0 for an endless loop.
     */
    private int unlimitedLoopCount = Integer.MAX_VALUE;
    private ScrollView scrollView;
    private LinearLayout scrollContent;
    /**
     * 0 highlights the unlimited tab and makes getLoopCount return unlimitedLoopCount; 1
     * highlights the limited tab and makes getLoopCount parse loopCountInput. showPlan sets it
     * from the bean.
     */
    int loopType = 0;
    private TextView limitedLoopTab,unlimitedLoopTab;
    private TextView immediateTab,timedTab,countdownTab;
    /**
     * refreshSaveTabs highlights one of these according to saveType; triggerOverwriteSave clicks
     * overwriteSaveTab only when it is non-null.
     */
    TextView defaultSaveTab,overwriteSaveTab;
    /**
     * Two-digit parts of the start time; they start as "00" so the first updateTimeInfo renders
     * "00 : 00 : 00", and setStartTime replaces all three together.
     */
    private String hours = "00";
    private String minutes = "00";
    private String seconds = "00";
    
    /**
     * 0 highlights defaultSaveTab and any other value highlights overwriteSaveTab;
     * triggerOverwriteSave sets it to 1.
     */
    int saveType = 0;
	/**
	 * Created by RandomLayoutHelper from an input factory and an icon factory. It starts GONE and
	 * is handed out through getExtraPanel.
	 */
	FrameLayout extraPanel;
	private LinearLayout rootLayout;
	private TextView headerTitle;
	private TextView startHintView,confirmButton,cancelButton;
	/**
	 * Hidden while the start mode is immediate. showPlan shows it for modes 2 and 3 with the
	 * stored time, and getStartTime reads its text back.
	 */
	TextView timeInfoView;
	RelativeLayout scriptNameRow,loopCountRow;
	private EditText scriptNameInput,loopCountInput, intervalInput;
	private LinearLayout buttonRow;
	TextView planNameLabel,nameCounter,scriptNameLabel;
	/**
	 * 1 is immediate, 2 is timed and 3 is countdown, the same values as the tags on the three
	 * start tabs and the cases in refreshStartTabs. Any other value leaves the tabs as they were.
	 */
	int startType = 1;
	/**
	 * Index 0 holds the timed start time and index 1 the countdown time, each as "HH:MM:SS".
	 * updateTimeInfo writes only the slot of the current start mode.
	 */
	String[] startTimes = {"00:00:00","00:00:00"};
	/**
	 * Template that showPlan(null) clones, so later writes into startTimes never alter these
	 * defaults.
	 */
	private String[] defaultStartTimes = {"00:00:00","00:00:00"};

	/**
	 * Stored by setStateListener. updateListener is stored by setUpdateListener and called by
	 * setStartTime after the time display changes.
	 */
	OnModeSelectedListener stateListener;
	OnContentChangedListener updateListener;

	public PlanSetupView(Context context) {
		super(context);
		// Orientation here comes from AutoClicker; onConfigurationChanged later takes it from the
		// new Configuration instead.
		boolean landscape = AutoClicker.getInstance().isLandscape();
		ProxyUtils.log("初始化方案设置UI"  );
		 
		
        setOrientation(LinearLayout.VERTICAL);
        // Half-transparent black backdrop behind rootLayout, which draws its own rounded
        // background.
        setBackgroundColor(0x80000000);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // In these params -1 is MATCH_PARENT and -2 is WRAP_CONTENT. In landscape the panel is as
        // wide as the display height in pixels, full height, and pinned left. In portrait it is
        // full width and 67% of the display height, pinned to the bottom; a 2000 px display gives
        // (int)(2000*0.67) = 1340 px.
        int rowWidth = landscape ? dm.heightPixels : -1;  
        int rowHeight = landscape ? -1 : (int) (dm.heightPixels * 0.67);  
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rowWidth, rowHeight);

        if(landscape) {
        	setGravity(Gravity.LEFT);
            setLayoutParams(params);
        }else {
        	setGravity(Gravity.BOTTOM);
        	setLayoutParams(params);
        }
      
        // 容器
        rootLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);  
        // In landscape the content column is as wide as DisplayHelper's screen height and fills
        // the height. In portrait it spans the width, wraps its content and is centred.
        rootLayout.setLayoutParams(landscape ?new LinearLayout.LayoutParams(DisplayHelper.getInstance().getScreenHeight(), -1):lp);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        if(!landscape) {
        	rootLayout.setGravity(Gravity.CENTER);
        }
        rootLayout.setPadding(0, Dimens.itemSpacing, 0, 0);
        rootLayout.setBackground(TouchDispatcher.createBackgroundWithRadius(10.0f));
        // 头部
        RelativeLayout headerLayout = new RelativeLayout(context);
        headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, Dimens.headerHeight));
        rootLayout.addView(headerLayout);
        
        int imageSize = DisplayHelper.getInstance().dpToPx(20.0f);
        // 左侧返回箭头图标
        ImageView backIcon = new ImageView(context);
        backIcon.setImageDrawable(ImageLoader.loadDrawable( "ic_black"));
         
        RelativeLayout.LayoutParams backIconParams = new RelativeLayout.LayoutParams( imageSize, imageSize);
        backIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backIconParams.leftMargin = Dimens.iconMargin;
        headerLayout.addView(backIcon, backIconParams);

        // The back arrow passes its click to a ProxyClickListener that holds this view.
        backIcon.setOnClickListener(new ProxyClickListener(this));
        // 居中标题
        headerTitle = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams( -2, -2);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerTitle.setLayoutParams(titleParams);
        headerTitle.setTextColor(0xFF121212); // 黑色
        headerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        headerTitle.setTypeface(null, Typeface.BOLD);
        headerTitle.setGravity(Gravity.CENTER);
        headerTitle.setText("保存方案");
        headerLayout.addView(headerTitle);

 
        //方案内容
        scrollView = new ScrollView(context);
        // In landscape the scroll area gets height 0 and weight 1, so it takes the space between
        // header and button row and scrolls inside the fixed-height panel. In portrait it wraps
        // its content.
        LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(-1,landscape? 0:-2);
        if(landscape) {
        	scrollViewParams.weight = 1.0f;
        }
        scrollView.setLayoutParams(scrollViewParams);

        scrollContent = new LinearLayout(context);
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        scrollContent.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        scrollView.addView(scrollContent);
        
    // 保存类型方案
        TextView saveTypeLabel = new TextView(context);
        setLabel(saveTypeLabel, "保存类型");
        LinearLayout.LayoutParams saveTypeParams = new LinearLayout.LayoutParams(-2, -2);
        saveTypeParams.topMargin = Dimens.itemSpacing;
        scrollContent.addView(saveTypeLabel, saveTypeParams);

        // 方案保存类型
        LinearLayout saveTypeRow = LayoutBuilder.createRow(getContext(),new SaveAsNewItemFactory(this, context), new UpdateOldItemFactory(this, context));
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-2, -2);
        rowParams.setMargins( Dimens.sideMargin,Dimens.itemSpacing, 0, Dimens.itemSpacing);  
        saveTypeRow.setLayoutParams(rowParams);
        // The same inset is used for every tab group, so a highlighted tab sits inside the grey
        // rounded outline.
        final int strokeDp = Dimens.tabGroupPadding;  
        saveTypeRow.setBackground(TouchDispatcher.createStrokedBackground(10.0f, 0xFFF6F6F6, false, 0));  
        saveTypeRow.setPadding(strokeDp, strokeDp, strokeDp, strokeDp);  
        scrollContent.addView(saveTypeRow);
        
        // Paints the save tabs from saveType, which is still 0 here, right after the row exists.
        refreshSaveTabs();
        extraPanel 
                =RandomLayoutHelper.createLayout(context, new InputItemFactory(this, context), new IconItemFactory(this, context));  
        FrameLayout extraPanels = extraPanel;
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(-1,DisplayHelper.getInstance().dpToPx(43.0f));
        lps.setMargins(Dimens.sideMargin, 0, Dimens.sideMargin, Dimens.itemSpacing);
        extraPanels.setBackground(TouchDispatcher.createStrokedBackground(10.0f, 0xFFF6F6F6, false, 0));
        extraPanel.setLayoutParams(lps);
        scrollContent.addView(extraPanel);
        // Starts hidden; other code reaches it through getExtraPanel.
        extraPanel.setVisibility(View.GONE);
        
        // 脚本名称
        scriptNameLabel = new TextView(context);
        setLabel(scriptNameLabel, "脚本名称"); 
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-2, -2);
        nameParams.topMargin = Dimens.itemSpacing;
        scrollContent.addView(scriptNameLabel, nameParams);
        scriptNameRow = new RelativeLayout(context);
        applyRowStyle(context, scriptNameRow , Dimens.itemSpacing);

        scriptNameInput = new EditText(context);
        scriptNameInput.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        scriptNameInput.setBackground(null);
        scriptNameInput.setGravity(Gravity.CENTER_VERTICAL);
        scriptNameInput.setPadding(Dimens.inputPadding, 0, 0, 0);
        scriptNameInput.setTextColor(0xFF121212);
        scriptNameInput.setText("默认方案1");
        scriptNameInput.setMaxLines(1);
        scriptNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        scriptNameInput.setMaxEms(12);
        // LengthFilter caps the name at 12 characters, the denominator shown in the counter;
        // CounterTextWatcher gets this view for each edit.
        scriptNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        scriptNameInput.addTextChangedListener(new CounterTextWatcher(this));
        scriptNameRow.addView( scriptNameInput );

        nameCounter = new TextView(context);
        RelativeLayout.LayoutParams counterParams = new RelativeLayout.LayoutParams(-2, -2);
        counterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        counterParams.addRule(RelativeLayout.CENTER_VERTICAL);
        counterParams.rightMargin = Dimens.inputPadding;
        nameCounter.setLayoutParams(counterParams);
        // The counter starts from the trimmed default text: "默认方案1" has 5 characters, giving
        // "5/12".
        nameCounter.setText(String.format("%s/12", scriptNameInput.getText().toString().trim().length()));
        nameCounter.setGravity(Gravity.RIGHT);
        nameCounter.setTextColor(0xFF979797);
        nameCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        scriptNameRow.addView(nameCounter);
        scrollContent.addView(  scriptNameRow); 
        // 共用布局参数
        LinearLayout.LayoutParams rowParamss = new LinearLayout.LayoutParams(-2, -2);
        // One params object is shared by the loop and start tab groups, so changing it changes
        // both. They wrap their tabs and sit left with only a left margin.
        rowParamss.setMargins(Dimens.sideMargin, Dimens.itemSpacing, 0, Dimens.itemSpacing);  

        // 循环次数
        TextView loopLabel = new TextView(context);
        setLabel(loopLabel,"总循环次数"  );
        scrollContent.addView(loopLabel);

		LinearLayout loopContainer = new LinearLayout(context);//创建容器
		loopContainer.setLayoutParams(rowParamss);
		loopContainer.setOrientation(LinearLayout.HORIZONTAL);
		loopContainer.setBackground(TouchDispatcher.createStrokedBackground(10.0f, 0xFFF6F6F6, false, 0));
		loopContainer.setPadding(strokeDp, strokeDp, strokeDp, strokeDp);
     
        unlimitedLoopTab = new TextView(context);
        // Tag 1 goes on the unlimited tab and tag 0 on the limited tab; setToggleListener builds
        // an OldSchemeToggleListener holding this view and the tab.
        unlimitedLoopTab.setTag( 1);
        unlimitedLoopTab.setText("无限");
        styleTab(unlimitedLoopTab);
        setToggleListener(unlimitedLoopTab);
        limitedLoopTab = new TextView(context);
        limitedLoopTab.setTag( 0);
        limitedLoopTab.setText("有限");
        styleTab(limitedLoopTab);

        setToggleListener(limitedLoopTab);

        loopContainer.addView(unlimitedLoopTab);
        loopContainer.addView(limitedLoopTab);
        scrollContent.addView( loopContainer);
        // 初始状态：选中无限
        refreshLoopTabs();


        // 循环次数输入：有限时
        loopCountRow = new RelativeLayout(context);
        RelativeLayout.LayoutParams loopUnitParams = new RelativeLayout.LayoutParams(-2, -2);
        loopUnitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        loopUnitParams.addRule(RelativeLayout.CENTER_VERTICAL);
        loopUnitParams.rightMargin = Dimens.inputPadding;
        // applyRowStyle on the next line replaces these params with the shared row style;
        // loopUnitParams is then reused for the unit label.
        loopCountRow.setLayoutParams(loopUnitParams);
        applyRowStyle(context, loopCountRow, 0);

        loopCountInput = new EditText(context);
        loopCountInput.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        loopCountInput.setBackground(null);
        loopCountInput.setGravity(Gravity.CENTER_VERTICAL);
        loopCountInput.setPadding(Dimens.inputPadding, 0, 0, 0);
        loopCountInput.setTextColor(0xFF121212);
        loopCountInput.setHint("最大可输入999");
        loopCountInput.setMaxLines(1);
        loopCountInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loopCountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        loopCountInput.setMaxEms(3);
        // Number input and a three-character cap hold the count to 999, as the hint says;
        // NotifyTextWatcher gets this view for each edit.
        loopCountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        loopCountInput.addTextChangedListener(new NotifyTextWatcher(this));
        loopCountRow.addView(loopCountInput);

        TextView loopCountUnit = new TextView(context);
        loopCountUnit.setLayoutParams(loopUnitParams);
        loopCountUnit.setText("次");
        loopCountUnit.setGravity(Gravity.RIGHT);
        loopCountUnit.setTextColor(0xFF979797);
        loopCountUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loopCountRow.addView(loopCountUnit);
        // Stays hidden until limited is chosen; showPlan shows it when the bean's loop type is 1.
        loopCountRow.setVisibility(View.GONE);
        scrollContent.addView(loopCountRow);

        // 循环间隔
        TextView intervalLabel = new TextView(context);
        setLabel(intervalLabel, "循环间隔  ");
        // A grey 12dp description is appended after the label text in the same TextView.
        SpannedString commonStartWith = new SpannedString("每次循环间隔时长");
        SpannableStringBuilder ssb = new SpannableStringBuilder(commonStartWith );
        ssb.setSpan(new ForegroundColorSpan(0xFF979797), 0, commonStartWith.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(12, true), 0, commonStartWith.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        intervalLabel.append(ssb);
        scrollContent.addView(intervalLabel);
        RelativeLayout intervalRow = new RelativeLayout(context);
        applyRowStyle(context, intervalRow, Dimens.itemSpacing);

        intervalInput = new EditText(context);
        intervalInput.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        intervalInput.setBackground(null);
        intervalInput.setGravity(Gravity.CENTER_VERTICAL);
        intervalInput.setPadding(Dimens.inputPadding, 0, 0, 0);
        intervalInput.setTextColor(0xFF121212);
        // Default interval of 100 ms, which showPlan(null) also restores.
        intervalInput.setText("100");
        intervalInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        intervalInput.setMaxLines(1);
        intervalInput.setMaxEms(6);
        // The seven-character cap keeps the value at most 9,999,999, so Integer.parseInt in
        // getInterval stays within int range; setMaxEms only sizes the field.
        intervalInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        intervalInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        intervalInput.addTextChangedListener(new NotifyTextWatcher(this));
        intervalRow.addView(intervalInput);

        TextView intervalUnit = new TextView(context);
        RelativeLayout.LayoutParams intervalUnitParams = new RelativeLayout.LayoutParams(-2, -2);
        intervalUnitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        intervalUnitParams.addRule(RelativeLayout.CENTER_VERTICAL);
        intervalUnitParams.rightMargin = Dimens.inputPadding;
        intervalUnit.setLayoutParams(intervalUnitParams);
        intervalUnit.setTextColor(0xFF979797);
        // 说明文字用小字号，单位“毫秒”用大字号
        String str1 = "(1000毫秒=1秒)";
        String str2 = "毫秒";
        // The explanation gets 10dp, and "毫秒", appended from index str1.length() to the end, gets
        // 14dp.
        SpannableStringBuilder sb = new SpannableStringBuilder(str1);
        sb.setSpan(new AbsoluteSizeSpan(10, true), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = str1.length();
        sb.append(str2);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        sb.setSpan(absoluteSizeSpan, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        intervalUnit.setText(sb);
        intervalRow.addView(intervalUnit);
        scrollContent.addView(intervalRow);

        // 启动方式
        TextView startTimeLabel = new TextView(context);
        setLabel(startTimeLabel,"启动方式");
        scrollContent.addView(startTimeLabel);
		LinearLayout startTypeContainer = new LinearLayout(context);//创建容器
		startTypeContainer.setOrientation(LinearLayout.HORIZONTAL);
		startTypeContainer.setBackground(TouchDispatcher.createStrokedBackground(10.0f, 0xFFF6F6F6, false, 0));
		startTypeContainer.setPadding(strokeDp, strokeDp, strokeDp, strokeDp);
		startTypeContainer.setLayoutParams(rowParamss);
        // Tags 1, 2 and 3 equal the startType values that refreshStartTabs switches on.
        immediateTab = new TextView(context);
        immediateTab.setTag( 1);
        immediateTab.setText("立即");
        styleTab(immediateTab);
      
        timedTab = new TextView(context);
        timedTab.setTag( 2);
        timedTab.setText("定时");
        styleTab(timedTab);
        countdownTab = new TextView(context);
        countdownTab.setTag( 3);
        countdownTab.setText("倒计时");
        styleTab(countdownTab);
        startTypeContainer.addView(immediateTab);
        startTypeContainer.addView(timedTab);
        startTypeContainer.addView(countdownTab);
        // Each start tab gets a TimeModeListener holding this view and that tab.
        setStartTabListener(immediateTab);
        setStartTabListener(timedTab);
        setStartTabListener(countdownTab);
        scrollContent.addView(startTypeContainer);
        
        startHintView = new TextView(context);
        startHintView.setText("点击启动立即执行脚本方案");
        startHintView.setTextColor(0xFF7D7D7D);
        startHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        startHintView.setPadding(Dimens.sideMargin, 0, 0, 0);
        scrollContent.addView(startHintView);
        
        // startType is 1 here, so immediate is highlighted and the matching hint is shown.
        refreshStartTabs();
        timeInfoView = new TextView(context);
        LinearLayout.LayoutParams tv = new LinearLayout.LayoutParams(-1,DisplayHelper.getInstance().dpToPx(43.0f));
        tv.setMargins(Dimens.sideMargin, Dimens.sectionMargin, Dimens.sideMargin, Dimens.itemSpacing);
        timeInfoView.setBackground(TouchDispatcher.createStrokedBackground(10.0f, 0xFFF6F6F6, false, 0));
        timeInfoView.setLayoutParams(tv);
        timeInfoView.setGravity(Gravity.CENTER);
        timeInfoView.setTextColor(0xFF979797);
        timeInfoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
 
        // Stays hidden until a timed or countdown plan is shown. updateTimeInfo fills "00 : 00 :
        // 00" now, and with startType 1 it leaves startTimes alone.
        timeInfoView.setVisibility(View.GONE);
        updateTimeInfo();
        scrollContent.addView(timeInfoView);
        rootLayout.addView(scrollView);
        // 按钮栏
        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(Dimens.itemSpacing,  Dimens.sideMargin, Dimens.itemSpacing,  Dimens.sideMargin);
        cancelButton = new TextView(context);
        cancelButton.setText("取消");
        styleLabel(cancelButton, 0xFF7D7D7D);
        // Cancel uses a flat light-grey pill; confirm uses the dark pill from TouchDispatcher.
        // styleLabel gives both equal width.
        cancelButton.setBackground(TouchDispatcher.createGradientBackground( 0xFFF2F2F2, 0xFFF2F2F2,  Dimens.buttonRadius));
        buttonRow.addView(cancelButton);
        confirmButton = new TextView(context);
        confirmButton.setText("确定");
        styleLabel(confirmButton, 0xFFFFFFFF);
        confirmButton.setBackground(TouchDispatcher.createDarkPillBackground(getContext()));
        buttonRow.addView(confirmButton);
        rootLayout.addView(buttonRow);
        // rootLayout holds header, scroll area and buttons, and is added last so it sits on the
        // backdrop.
        addView(rootLayout); 
	}
	
	/**
	 * Style for text-input rows: full width minus side margins, 43dp tall, grey rounded outline.
	 * The caller picks the top margin.
	 */
	private static void applyRowStyle(Context context, RelativeLayout row, int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, DisplayHelper.getInstance().dpToPx(43.0f));
        lp.setMargins(Dimens.sideMargin, topMargin, Dimens.sideMargin, Dimens.itemSpacing);
        row.setBackground(TouchDispatcher.createStrokedBackground(10.0f, 0xFFF6F6F6, false, 0));
        row.setLayoutParams(lp);
    }

	 /**
	  * The click handler gets both this view and the tab, so it knows which loop tab was pressed.
	  */
	 private void setToggleListener(TextView tv) {
	        tv.setOnClickListener(new OldSchemeToggleListener(this, tv));
	    }
	 
	 /**
	  * Zero width with weight 1 splits the button row evenly between cancel and confirm. The int
	  * argument becomes the text colour.
	  */
	 private static void styleLabel(TextView v, int bgColor) {
	        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2);  
	        lp.weight = 1;  
	        lp.setMargins(Dimens.itemSpacing, 0, Dimens.itemSpacing, 0);
	        v.setLayoutParams(lp);
	        v.setGravity(Gravity.CENTER);
	        v.setTextColor(bgColor);
	        v.setTypeface(null, Typeface.BOLD);
	        v.setPadding(0, Dimens.itemSpacing, 0, Dimens.itemSpacing);
	    }
	 
	 /**
	  * Styles a section heading: 14sp dark text indented by sideMargin.
	  */
	 private static void setLabel(TextView v, String text) {
	        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
	        lp.setMargins(Dimens.sideMargin, Dimens.itemSpacing, 0, Dimens.itemSpacing);
	        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	        v.setPadding(Dimens.sideMargin, 0, 0, 0);
	        v.setTextColor(0xFF121212);  
	        v.setText(text);
	    }

	 /**
	  * Package-visible static entry point that forwards to refreshLoopTabs.
	  */
	 static void updateLoopTabs(PlanSetupView view, Context context) {
	        view.refreshLoopTabs();
	    }

	 /**
	  * Applies the shared tab styling to a save tab.
	  */
	 static void styleSaveTab(PlanSetupView view, Context context, TextView tab) {
	        styleTab(tab);
	    }
	 
	 /**
	  * Wraps each start tab in a TimeModeListener holding this view and the tab.
	  */
	 private void setStartTabListener(TextView tv) {
	        tv.setOnClickListener(new TimeModeListener(this, tv));
	    }

	 /**
	  * Package-visible forward to refreshSaveTabs.
	  */
	 static void updateSaveTabs(PlanSetupView view, Context context) {
	        view.refreshSaveTabs();
	    }

	 /**
	  * Wires a save tab to a ToggleSchemeListener holding this view and the tab.
	  */
	 static void setSaveTabListener(PlanSetupView view, TextView tab) {
	        tab.setOnClickListener(new ToggleSchemeListener(view, tab));
	    }
	 
	 /**
	  * Sets only text size, centring and padding; selectTab and deselectTab supply the colours.
	  */
	 static void styleTab(TextView tv) {
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	        tv.setGravity(Gravity.CENTER);
	        tv.setPadding(Dimens.inputPadding, Dimens.tabVerticalPadding, Dimens.inputPadding, Dimens.tabVerticalPadding);
	    }

	 /**
	  * Package-visible forward to refreshStartTabs.
	  */
	 static void updateStartTabs(PlanSetupView view, Context context) {
	        view.refreshStartTabs();
	    }
	 
	 /**
	  * Clears the highlight: no background and dark text.
	  */
	 private static void deselectTab(TextView tab) {
	        tab.setTextColor(0xFF121212);  
	        tab.setBackground(null);
	    }
	 
	 /**
	  * A green rounded background with white text marks the chosen tab.
	  */
	 private static void selectTab(TextView tab) {
		 Context context = tab.getContext();
		 tab.setBackground(TouchDispatcher.createStrokedBackground(8.0f, 0xFF21B98A, false, 0));  
	     tab.setTextColor(0xFFFFFFFF);  
	    }
	 
	 /**
	  * Builds "HH : MM : SS" with black separators, shows it, then saves the form without spaces
	  * in the slot for the current mode. For "01", "30" and "05" it shows "01 : 30 : 05" and saves
	  * "01:30:05" in startTimes[0] in mode 2 or startTimes[1] in mode 3. Mode 1 saves nothing.
	  */
	 private void updateTimeInfo() {
	        SpannableStringBuilder ssb = new SpannableStringBuilder();

	        // 第一部分
	        ssb.append(hours);
	        // 分隔符
	        ssb.append(" : ", new ForegroundColorSpan(0xFF000000), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        // 第二部分
	        ssb.append(minutes);
	        // 分隔符
	        ssb.append(" : ", new ForegroundColorSpan(0xFF000000), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        // 第三部分
	        ssb.append(seconds);

	        timeInfoView.setText(ssb);
	        if(getStartType() == 2) {
	        	 // Strips every space from the rendered text, separators included, to get the
	        	 // compact form.
	        	 startTimes[0] = ssb.toString().trim().replace(" ","");
	        	 Log.e("timeInfoView=="  , "20 "+startTimes[0]);
	        }else if(getStartType() == 3) {
	        	startTimes[1] = ssb.toString().trim().replace(" ","");
	        	Log.e("timeInfoView=="  , "21 "+startTimes[1]);
	        }
	    }
	 
	 //无限和有限的选中效果
	 final void refreshLoopTabs() {
	        // Each branch clears the other tab and highlights one, so exactly one loop tab looks
	        // selected.
	        if (loopType == 0) {
	        	deselectTab(limitedLoopTab);
	        	selectTab(unlimitedLoopTab);
	        } else {
	        	deselectTab(unlimitedLoopTab);
	        	selectTab(limitedLoopTab);
	        }
	    }

	    //方案保存刷新
	    final void refreshSaveTabs() {
	        // Any saveType other than 0 counts as overwrite here.
	        if (saveType == 0) {
	        	deselectTab(overwriteSaveTab);
	        	selectTab(defaultSaveTab);
	        } else {
	        	deselectTab(defaultSaveTab);
	        	selectTab(overwriteSaveTab);
	        }
	    }

	    //启动方式选中效果
	    final void refreshStartTabs() {
	        // Each case highlights one tab, clears the other two and sets the matching hint; an
	        // unknown value changes nothing.
	        switch (startType) {
	            case 1:
	                selectTab(immediateTab);
	                deselectTab(timedTab);
	                deselectTab(countdownTab);
	                startHintView.setText("点击启动立即执行脚本方案");
	                break;
	            case 2:
	                deselectTab(immediateTab);
	                selectTab(timedTab);
	                deselectTab(countdownTab);
	                startHintView.setText("点击启动后达到设置时间开始执行脚本方案");
	                break;
	            case 3:
	                deselectTab(immediateTab);
	                deselectTab(timedTab);
	                selectTab(countdownTab);
	                startHintView.setText("点击启动后倒计时为0时开始执行脚本方案");
	                break;
	            default:
	                break;
	        }
	    }
	    
	    public final TextView getConfirmButton() {
	        return confirmButton;
	    }
	    
	    /**
	     * Forces overwrite mode, then clicks the tab so its listener runs as for a user click.
	     * planId is not read here.
	     */
	    public final void triggerOverwriteSave(int planId) {
	    	saveType = 1;
	        Log.e("setSaveType", saveType+"");
	        if (overwriteSaveTab != null) {
	        	overwriteSaveTab.performClick(); 
	        }
	    }
	    
	    // 显示方案数据
	    public final void showPlan(FloatingPointPlanBean planBean) {
	    	// Reset branch: clears the name, unlimited loops, 100 ms interval, immediate start and
	    	// default times. saveType and the hours, minutes and seconds fields keep their values.
	    	if(planBean == null) {
	    		Log.e("timeInfoView=="  , "planBean=null");
	    		// A fresh copy, so updateTimeInfo writing into startTimes never changes
	    		// defaultStartTimes.
	    		startTimes = defaultStartTimes.clone();
	    		scriptNameInput.setText("");
	    		loopType = 0;
	    		loopCountRow.setVisibility(View.GONE);
	    		loopCountInput.setText("");
	    		intervalInput.setText("100");
	    		startType = 1;
	    		timeInfoView.setText("00:00:00");
	    		timeInfoView.setVisibility(View.GONE);
	    		refreshLoopTabs();
	    		refreshStartTabs();
	    	}else {
	    		ProxyUtils.logError("showPlanInfo ",  JsonUtil.getInstance().toJsonString(planBean ));
	    		scriptNameInput.setText(planBean.planName);
	    		// A loop type of 1 shows the count field. A stored count of 0 is shown as empty so
	    		// the hint appears instead of "0".
	    		loopType = planBean.getLooperType();
	    		if(loopType == 1) {
	    			if(planBean.getLooperCount() == 0) {
	    				loopCountInput.setText("");
	    			}else {
	    				loopCountInput.setText(planBean.getLooperCount()+"");
	    			}
	    			loopCountRow.setVisibility(View.VISIBLE);
	    		}else {
	    			loopCountInput.setText("");
	    			loopCountRow.setVisibility(View.GONE);
	    		}
	    		// The stored interval goes through the same seven-character filter as typed input.
	    		intervalInput.setText(planBean.getPlanLooperTime()+"");
	    		startType = planBean.getStartMode();
	    		// From here updateTimeInfo writes into whatever array the bean returned.
	    		startTimes = planBean.getStartTimes();
	    		Log.e("timeInfoView==" , "hashCode "+planBean.hashCode()+""  );
	    		// Modes 2 and 3 show the stored string for that mode. Any other value except 1
	    		// shows the view with its previous text.
	    		if(startType != 1) {
	    			timeInfoView.setVisibility(View.VISIBLE);
	    			if(startType == 2) {
	    				timeInfoView.setText(startTimes[0]);
	    				Log.e("timeInfoView=="  , "setText "+startTimes[0]);
	    			}else if(startType == 3) {
	    				timeInfoView.setText(startTimes[1]);
	    				Log.e("timeInfoView=="  , "setText2 "+startTimes[1]);
	    			}
	    		}else {
	    			timeInfoView.setText("00:00:00");
		    		timeInfoView.setVisibility(View.GONE); 
	    		}
	    		// Tabs are repainted after the fields are set so they match the loaded plan.
	    		refreshLoopTabs();
	    		refreshStartTabs();
	    	}
	    }
	    
	    public final void setUpdateListener(OnContentChangedListener l) {
	        updateListener = l;
	    }

	    public final void setStateListener(OnModeSelectedListener l) {
	        stateListener = l;
	    }
	    
	    /**
	     * Sets the same name on planNameLabel and the input field.
	     */
	    public final void setPlanName(String name) {
	        planNameLabel.setText(name);
	        scriptNameInput.setText(name);
	    }
	    
	    /**
	     * Stores the parts, redraws through updateTimeInfo (which also saves startTimes for modes
	     * 2 and 3), then notifies updateListener if one is set.
	     */
	    public final void setStartTime(String hours, String minutes, String seconds) {
	        this.hours = hours;
	        this.minutes = minutes;
	        this.seconds = seconds;
	        // 更新时间显示
	        updateTimeInfo();
	        if (updateListener != null) {
	        	updateListener.onContentChanged();
	        }
	    }
	    
	    public final TextView getCancelButton() {
	        return cancelButton;
	    }
	    
	    /**
	     * The label and its input row are shown or hidden together.
	     */
	    public final void setScriptNameVisible(boolean visible) {
	    	if(visible) {
	    		scriptNameRow.setVisibility(View.VISIBLE);
	    		scriptNameLabel.setVisibility(View.VISIBLE);
	    	}else {
	    		scriptNameRow.setVisibility(View.GONE);
	    		scriptNameLabel.setVisibility(View.GONE);
	    	}
	    }
	    
	    /**
	     * In limited mode the trimmed input goes through ProxyUtils.parseIntOrZero; otherwise the
	     * result is Integer.MAX_VALUE.
	     */
	    public final int getLoopCount() {
	        if (loopType == 1) {
	            return ProxyUtils.parseIntOrZero(loopCountInput.getText().toString().trim());
	        }
	        return unlimitedLoopCount;
	    }
	    
	    public final int getLoopType() {
	        return loopType;
	    }

	    public final int getStartType() {
	        return startType;
	    }
	    
	    /**
	     * Mode 1 always gives "00:00:00". Other modes return the display text without spaces, so
	     * "01 : 30 : 05" becomes "01:30:05". An empty display falls back to joining the fields
	     * with colons.
	     */
	    public final String getStartTime() {
	        String startTime = "";
	        if (startType == 1) {
	           return "00:00:00";
	        }else {
	        	startTime = timeInfoView.getText().toString();
	            if (TextUtils.isEmpty(startTime)) {
	            	return hours+":"+minutes+":"+seconds;
	            }
	            return startTime.replace(" ", "");
	        }
	    }
	    
	    /**
	     * Empty input gives 0. Otherwise the digits-only input, at most seven characters, is
	     * parsed as an int.
	     */
	    public final int getInterval() {
	        String interval = intervalInput.getText().toString().trim();
	        return TextUtils.isEmpty(interval) ? 0 : Integer.parseInt(interval);
	    }

	    public final String getPlanName() {
	        return scriptNameInput.getText().toString().trim();
	    }
	    
	    public final TextView getTimeInfoView() {
	        return timeInfoView;
	    }
	    
	    public final FrameLayout getExtraPanel() {
	        return extraPanel;
	    }

	    public final int getSaveType() {
	        return saveType;
	    }

	    /**
	     * Redoes the orientation-dependent sizing from the constructor using the new
	     * Configuration, then passes the change to the superclass.
	     */
	    @Override
	    protected final void onConfigurationChanged(Configuration newConfig) {
	        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
	        if (rootLayout != null) {
	        	new LinearLayout.LayoutParams(-1, -2);
	        	LinearLayout.LayoutParams rootParams;
	        	// Landscape restores the left-pinned column and the weighted scroll area. Portrait
	        	// restores full width, wrapped height and centring.
	        	if (landscape) {
	        		setGravity(Gravity.LEFT);
	        		rootParams = new LinearLayout.LayoutParams(DisplayHelper.getInstance().getScreenHeight(), -1);
	
	        		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, 0);
	        		lp.weight = 1;
	        		  scrollView.setLayoutParams(lp);
	        	 
	        	}else {
	        		setGravity(Gravity.BOTTOM); 
	        		rootParams = new LinearLayout.LayoutParams(-1, -2);
	        		rootLayout.setGravity(Gravity.CENTER);
	        	}
	        	rootLayout.setLayoutParams(rootParams);
	            // 确保视图更新
	        	scrollView.invalidate();  
	        	rootLayout.invalidate();  
	           
	        }
	        // Called after the layout changes, so BaseDialog's own handling sees the updated
	        // layout.
	        super.onConfigurationChanged(newConfig);
	    }
}
