/*
 * User-center panel used as a UserCenterPage: a header with the current account's avatar, an auth
 * icon, the name and a switch-account button, an optional two-tab bar, and a pager of account
 * pages below. Navigation and lifecycle calls from the host are forwarded to the
 * UserCenterController given at construction, as is confirmation of the switch-account dialog. The
 * tab bar and a second page, a RecordPage, appear only when SdkConfig reports the legacy version;
 * tab clicks pass 0 or 1 to the pager, and UserCenterPageListener sets the tab selection from a
 * position.
 */
package com.c3733.sdk.core.ui.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.adapter.ViewPagerAdapter;
import com.c3733.sdk.core.ui.base.ThrottledLinearLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.support.v4.d.S;
import com.c3733.sdk.core.ui.floatview.dialog.ConfirmDialog;
import com.c3733.sdk.core.ui.login.UserCenterController;
import com.c3733.sdk.core.ui.login.UserCenterPage;
import com.sdk.core.roundcorner.RoundImageView;

@SuppressLint("ResourceAsColor")
public final class UserCenterView extends ThrottledLinearLayout implements UserCenterPage {
	/**
	 * Package-visible so UserCenterDialogListener can call forward on it; canGoBack, onOpened and
	 * onClosed tolerate a null controller, while the other forwarding methods call it directly.
	 */
	UserCenterController controller;
	private LinearLayout tabBar;
	/**
	 * Package-visible so UserCenterPageListener can set their selected state.
	 */
	TextView firstTab;
	TextView secondTab;
	private Button logoutButton;
	private S viewPager;
	private ImageView avatar;
	private TextView nickname;
	private ImageView authIcon;

	public UserCenterView(Context context, UserCenterController controller) {
		super(context);
		this.controller = controller;
	}

	@Override
	public final boolean canGoBack() {
		return this.controller != null && this.controller.canGoBack();
	}

	@Override
	public final void onBack() {
		this.controller.back();
	}

	@Override
	public final void onForward() {
		this.controller.forward();
	}

	@Override
	protected final void onFirstShow(boolean showForConfig) {
	}

	@Override
	public final void onOpened() {
		if (this.controller != null) {
			this.controller.opened();
		}
	}

	@Override
	public final void onClosed() {
		if (this.controller != null) {
			this.controller.closed();
		}
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final void handleResult(AccountSwitchInfo accountSwitchInfo) {
		this.controller.handleResult(accountSwitchInfo);
	}

	@Override
	public final void setCurrentPage(int type) {
		viewPager.a(type);
	}

	@Override
	protected final void initData(Context context) {
		setBackgroundDrawable(ResourceLoader.getDrawable("bg_dialog"));
		setOrientation(LinearLayout.VERTICAL);
		RelativeLayout topPanel = new RelativeLayout(context);
		addView(topPanel, new LinearLayout.LayoutParams(-1, -2));
		topPanel.setPadding(scaleTo750(20), scaleTo750(20), scaleTo750(20), scaleTo750(20));
		FrameLayout flAvatar = new FrameLayout(context);
		// RelativeLayout rules refer to siblings by id, so the frame gets one from its hash code
		// for the nickname's RIGHT_OF rule below.
		flAvatar.setId(flAvatar.hashCode());
		RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(scaleTo750(94), scaleTo750(94));
		avatarParams.addRule(RelativeLayout.CENTER_VERTICAL);
		topPanel.addView(flAvatar, avatarParams);

		// The 70-unit avatar sits centred in a 94-unit frame, and the auth icon is laid over it,
		// filling the whole frame.
		avatar = new RoundImageView(context);
		avatar.setId(avatar.hashCode());
		avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
		FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(scaleTo750(70), scaleTo750(70));
		imgParams.gravity = Gravity.CENTER;
		flAvatar.addView(avatar, imgParams);
		authIcon = ViewFactory.createImageView(context);
		FrameLayout.LayoutParams authParams = new FrameLayout.LayoutParams(-1, -1);
		authParams.gravity = Gravity.CENTER;
		flAvatar.addView(authIcon, authParams);
		authIcon.setVisibility(View.GONE);
		logoutButton = ViewFactory.createStyledButton(context, 0xFF3CD279, 0xFF3CD279, 0xFFFFFFFF, scaleTo750(27),
				LocaleStrings.switchAccount);
		logoutButton.setPadding(scaleTo750(20), 0, scaleTo750(20), 0);
		RelativeLayout.LayoutParams logoutParams;
		logoutParams = new RelativeLayout.LayoutParams(-2, scaleTo750(54));
		logoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		logoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topPanel.addView(logoutButton, logoutParams);

		this.nickname = ViewFactory.createTextView(context, "", 0xFF000000, Gravity.LEFT, false, scaleTo750(32));
		this.nickname.setSingleLine();
		RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-2, -2);
		nameParams.rightMargin = scaleTo750(20);
		nameParams.leftMargin = scaleTo750(20);
		// The nickname is placed between the avatar frame and the switch-account button and kept
		// to one line.
		nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
		nameParams.addRule(RelativeLayout.LEFT_OF, logoutButton.getId());
		nameParams.addRule(RelativeLayout.RIGHT_OF, flAvatar.getId());
		topPanel.addView(nickname, nameParams);

		tabBar = new LinearLayout(context);
		// The same legacy check in initListeners adds the second pager page, so the tab bar and
		// the second page go together.
		tabBar.setVisibility(SdkConfig.getInstance().isLegacyVersion() ? View.VISIBLE : View.GONE);
		tabBar.setBackgroundDrawable(DrawableFactory.roundedWithOptionalStroke(
				0xFFFFFFFF, scaleTo750(30), scaleTo750(1), 0xFFC7C7C7
		));
		tabBar.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams layoutParams;
		layoutParams = new LinearLayout.LayoutParams(scaleTo750(500), scaleTo750(60));
		layoutParams.bottomMargin = scaleTo750(20);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		addView(tabBar, layoutParams);

		// The colour 0 passed here is replaced at once by the colour list below; the selected
		// state gets the green outline and every other state a transparent background.
		firstTab = ViewFactory.createTextView(context, LocaleStrings.chooseSmallAccount,
				0, scaleTo750(30));
		firstTab.setTextColor(ViewFactory.createTextColorList(0xFF3CD279, 0xFF3CD279, 0xFF888888));
		StateListDrawable firstDrawable = new StateListDrawable();
		// The selected-state entry must come before the empty catch-all set, because a
		// StateListDrawable uses the first matching entry.
		firstDrawable.addState(new int[]{ android.R.attr.state_selected },
				DrawableFactory.roundedWithOptionalStroke(0xFFFFFFFF, scaleTo750(30), scaleTo750(2), 0xFF3CD279));
		firstDrawable.addState(new int[0], DrawableFactory.roundedSolid(0, 0f));
		firstTab.setBackgroundDrawable(firstDrawable);
		LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(0, -1);
		firstParams.weight = 1f;
		tabBar.addView(firstTab, firstParams);
		secondTab = ViewFactory.createTextView(context, LocaleStrings.mainAccountLogin,
				0, scaleTo750(30));
		secondTab.setTextColor(ViewFactory.createTextColorList(0xFF3CD279, 0xFF3CD279, 0xFF888888));
		StateListDrawable secondDrawable = new StateListDrawable();
		secondDrawable.addState(new int[]{ android.R.attr.state_selected },
				DrawableFactory.roundedWithOptionalStroke(0xFFFFFFFF, scaleTo750(30), scaleTo750(2), 0xFF3CD279));
		secondDrawable.addState(new int[0], DrawableFactory.roundedSolid(0, 0f));
		secondTab.setBackgroundDrawable(secondDrawable);
		LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(0, -1);
		secondParams.weight = 1f;
		tabBar.addView(secondTab, secondParams);

		viewPager = new S(context);
		LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(-1, -1);
		addView(viewPager, viewPagerParams);
	}

	@Override
	protected final void initListeners(Context context) {
		// With no current account, the header keeps an empty name and no avatar image.
		Account account = CoreApi.getUserInfo();
		if (account != null) {
			this.nickname.setText(account.name);
			// An empty avatar shows the bundled float_icon; otherwise the same drawable is passed
			// as both fallback drawables while the remote image loads.
			if (TextUtils.isEmpty(account.avatar)) {
				this.avatar.setImageDrawable(ResourceLoader.getDrawable("float_icon"));
			} else {
				ImageLoader.getInstance().loadImageWithPlaceholder(
						this.avatar, account.avatar, ResourceLoader.getDrawable("float_icon"),
						ResourceLoader.getDrawable("float_icon"), null
				);
			}

			String authUrl = account.avatarUrl;
			// These params replace the ones set in initData, keeping the 70-unit size but changing
			// the avatar's gravity inside the frame.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					scaleTo750(70), scaleTo750(70)
			);
			// Without an auth URL the icon is hidden and the nickname's left margin drops from 20
			// to 0 units; with one, the avatar is centred and the margin becomes 10 units.
			if (StringUtils.isEmpty(authUrl)) {
				this.authIcon.setVisibility(View.GONE);
				params.gravity = Gravity.CENTER_VERTICAL;
				((RelativeLayout.LayoutParams) this.nickname.getLayoutParams()).leftMargin = 0;
			} else {
				this.authIcon.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().loadImageWithCallback(this.authIcon, authUrl, null);
				params.gravity = Gravity.CENTER;
				((RelativeLayout.LayoutParams) this.nickname.getLayoutParams()).leftMargin = scaleTo750(10);
			}
			this.avatar.setLayoutParams(params);
		}

		// Legacy builds get an AccountInfoPage and a RecordPage, matching the two tabs; other
		// builds get only the AccountInfoPage.
		if (SdkConfig.getInstance().isLegacyVersion()) {
			this.viewPager.a(
					new ViewPagerAdapter(
							new AccountInfoPage(getContext(), this),
							new RecordPage(getContext(), this)
					)
			);
		} else {
			this.viewPager.a(
					new ViewPagerAdapter(new AccountInfoPage(getContext(), this))
			);
		}
		// Starts with the first tab selected, the same state UserCenterPageListener sets for
		// position 0.
		this.firstTab.setSelected(true);
	}

	@Override
	protected final void initViews() {
		// Relies on initData having created these views; each click comes back to onClick.
		this.logoutButton.setOnClickListener(this);
		this.firstTab.setOnClickListener(this);
		this.secondTab.setOnClickListener(this);
		this.viewPager.a(new UserCenterPageListener(this));
	}

	@Override
	public final void onClick(View view) {
		// Switch-account asks for confirmation first; only the confirm button reaches the
		// controller, through UserCenterDialogListener.
		if (view == this.logoutButton) {
			new ConfirmDialog(getContext()).
					showConfirmWithCancel(LocaleStrings.confirmLogout, LocaleStrings.logoutPartGameNote,
							LocaleStrings.exit, LocaleStrings.cancel, new UserCenterDialogListener(this));
		} else if (view == this.firstTab) {
			// Tab clicks pass the page index, 0 or 1, to the pager; this method does not change
			// the tab highlight itself.
			this.viewPager.a(0);
		} else if (view == this.secondTab) {
			this.viewPager.a(1);
		}
	}
}
