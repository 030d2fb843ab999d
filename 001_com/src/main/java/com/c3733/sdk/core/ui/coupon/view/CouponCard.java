/*
 * A coupon row view. initData builds a fixed view tree from provider objects, and each leaf
 * provider's createItem stores its TextView in one of this card's package-private fields, which
 * bindCoupon later fills. bindCoupon must therefore run only after initData. On each call it
 * resets most backgrounds, colours, visibility and click wiring, so a reused card does not keep a
 * previous coupon's state. The position argument picks the mode: -1 shows the receive button and
 * subtitle, and any other value shows the expiry hint. onClick turns taps into either a takeCoupon
 * request, answered through CouponExchangeCallback, or a callback result.
 */
package com.c3733.sdk.core.ui.coupon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.net.ApiClient;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.DeviceInfoCollector;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.DurationFormatter;
import com.c3733.sdk.core.reward.LinearItemProvider;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.ResourceLoader;
import com.c3733.sdk.core.util.callback.PairCallback;

import java.util.Locale;

@SuppressLint("ResourceAsColor")
public final class CouponCard extends ScaledRelativeLayout {

	/**
	 * Set by bindCoupon and read by onClick and CouponExchangeCallback; while it is null, onClick
	 * does nothing.
	 */
	Coupon coupon;
	/**
	 * Receives code 1 with the coupon from the use button, code 1 with null after a successful
	 * take, and code 2 with the coupon from the share button, so listeners tell the first two
	 * cases apart by the second argument.
	 */
	PairCallback<Integer, Object> callback;
	private CouponListener listener;

	private RelativeLayout contentLayout;
	private ImageView tagImage;
	/**
	 * The background that CouponUseButton gave the use button, captured once so that each bind can
	 * restore it after a type 1 coupon has replaced it.
	 */
	private Drawable useButtonDefaultBg;

	/**
	 * Assigned by the leaf providers while initData builds the tree, never by this class directly,
	 * so all of them are null until initData has run.
	 */
	TextView priceView;
	TextView valueView;
	TextView titleView;
	TextView subtitleView;
	TextView hintView;
	TextView extraView;
	TextView receiveButton;
	TextView useButton;
	TextView shareButton;

	private int position;

	public CouponCard(Context context, CouponListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected final void initViews() {

	}

	@Override
	protected final void initData(Context context) {
		contentLayout = new RelativeLayout(context);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, getPixelWith750(176));
		layoutParams.setMargins(getPixelWith750(24), getPixelWith750(28), getPixelWith750(24), getPixelWith750(0));
		addView(contentLayout, layoutParams);
		// This is only the starting background; bindCoupon sets the background again for every
		// coupon.
		contentLayout.setBackgroundDrawable(ResourceLoader.getDrawable("bg_coupon"));

		LinearItemProvider[] couponContents = {new CouponPricePanel(this, context), new CouponActionPanel(this, context)};
		// The providers' createItem calls assign priceView through shareButton while this build
		// runs.
		LinearLayout couponContent = DeviceInfoCollector.buildHorizontal(context, couponContents);
		// Relies on the build above having created useButton; reading it before the build would
		// throw.
		useButtonDefaultBg = useButton.getBackground();
		LayoutParams contentLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentLp.bottomMargin = getPixelWith750(2);
		contentLayout.addView(couponContent, contentLp);

		tagImage = new ImageView(context);
		tagImage.setAdjustViewBounds(true);
		tagImage.setImageDrawable(ResourceLoader.getDrawable("tag_coupon"));
		// Added after the content row so the tag draws on top of it. With no layout rules,
		// RelativeLayout places it at the top-left corner.
		contentLayout.addView(tagImage, getPixelWith750(108), getPixelWith750(30));
	}

	@Override
	protected final void initListeners(Context context) {

	}

	public final void bindCoupon(Coupon coupon, int position) {
		// A null coupon only hides the card; the fields still hold the previously bound coupon.
		if (coupon == null) {
			setVisibility(View.GONE);
		} else {
			this.position = position;
			this.coupon = coupon;

			// When money is empty, priceView is not touched and keeps its earlier text.
			if (!TextUtils.isEmpty(coupon.money)) {
				// Example: money "30" with unit "X" gives "30X", and the size span covers index 2
				// to 3, the unit. An empty unit or LocaleStrings.yuan gives "¥30" instead, with
				// only the sign at index 0 shrunk.
				if (!TextUtils.isEmpty(coupon.unit) && !LocaleStrings.yuan.equals(coupon.unit)) {
					SpannableString ss = new SpannableString(coupon.money + coupon.unit);
					ss.setSpan(new AbsoluteSizeSpan(getPixelWith750(22)), coupon.money.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					priceView.setText(ss);
				} else {
					SpannableString ss = new SpannableString("¥" + coupon.money);
					ss.setSpan(new AbsoluteSizeSpan(getPixelWith750(22)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					priceView.setText(ss);
				}
			}
			valueView.setText(String.format(Locale.CHINA, LocaleStrings.usableAbove, coupon.reachMoney));
			titleView.setText(coupon.title);
			extraView.setText(coupon.remark);

			// Both backgrounds are rebuilt on every bind because the type 1 branch below replaces
			// them; without this reset, a reused card would keep the type 1 look.
			StateListDrawable sbg1 = new StateListDrawable();
			sbg1.addState(new int[]{android.R.attr.state_enabled}, DrawableFactory.roundedSolid(0xff1cce94, getPixelWith750(27)));
			sbg1.addState(new int[]{}, DrawableFactory.roundedSolid(0xffe4e4e4, getPixelWith750(27)));
			receiveButton.setBackgroundDrawable(sbg1);
			useButton.setBackgroundDrawable(useButtonDefaultBg);

			// Positions -1 and 0 share one palette, and every other position gets the alternate
			// one. In both branches, benefitCoupon 0 with type 1 overrides some of the colours.
			if (position == -1 || position == 0) {
				priceView.setTextColor(0xfffe4a26);
				subtitleView.setTextColor(0xff909090);
				valueView.setTextColor(0xffff3000);
				hintView.setTextColor(0xff909090);
				titleView.setTextColor(0xff000000);
				if (coupon.benefitCoupon == 0 && coupon.type == 1) {
					titleView.setTextColor(0xff6a3410);
					subtitleView.setTextColor(0xffc29170);
					hintView.setTextColor(0xffc29170);
				}
			} else {
				priceView.setTextColor(0xffbec2c5);
				subtitleView.setTextColor(0xffbec2c5);
				valueView.setTextColor(0xffbec2c5);
				hintView.setTextColor(0xffbec2c5);
				titleView.setTextColor(0xffbec2c5);
				if (coupon.benefitCoupon == 0 && coupon.type == 1) {
					priceView.setTextColor(0xffd7b7a2);
					valueView.setTextColor(0xffd7b7a2);
					titleView.setTextColor(0xffd7b7a2);
					subtitleView.setTextColor(0xffd7b7a2);
					hintView.setTextColor(0xffd7b7a2);
				}
			}
			// benefitCoupon 1 always uses bg_coupon and hides the tag and the value line. It is
			// the only case in which the remark line or the share button can show, and the share
			// button also needs position 0.
			if (coupon.benefitCoupon == 1) {
				contentLayout.setBackgroundDrawable(ResourceLoader.getDrawable("bg_coupon"));
				tagImage.setVisibility(View.INVISIBLE);
				valueView.setVisibility(View.GONE);

				extraView.setVisibility(TextUtils.isEmpty(coupon.remark) ? View.GONE : View.VISIBLE);
				shareButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
			} else {
				RelativeLayout.LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();
				contentLayout.setBackgroundDrawable(ResourceLoader.getDrawable(coupon.benefitCoupon == 0 && coupon.type == 1 ? "bg_coupon_svip" : "bg_coupon"));
				contentLayout.setLayoutParams(lp);
				valueView.setVisibility(View.VISIBLE);

				extraView.setVisibility(View.GONE);
				shareButton.setVisibility(View.GONE);

				// Only type 1 shows the tag: it is resized from the 108 by 30 set in initData to
				// 104 by 29, gets the svip image, and the receive and use buttons get their own
				// two-state backgrounds. Other types hide the tag.
				switch (coupon.type) {
					case 1:
						tagImage.setVisibility(View.VISIBLE);
						ViewGroup.LayoutParams iplp = tagImage.getLayoutParams();
						iplp.width = getPixelWith750(104);
						iplp.height = getPixelWith750(29);
						tagImage.setLayoutParams(iplp);
						tagImage.setImageDrawable(ResourceLoader.getDrawable("tag_coupon_svip"));
						StateListDrawable sbg = new StateListDrawable();
						sbg.addState(new int[]{android.R.attr.state_enabled}, DrawableFactory.roundedSolid(0xffff7e47, getPixelWith750(27)));
						sbg.addState(new int[]{}, DrawableFactory.roundedSolid(0xffe3d6bf, getPixelWith750(27)));
						receiveButton.setBackgroundDrawable(sbg);
						StateListDrawable sbg2 = new StateListDrawable();
						sbg2.addState(new int[]{android.R.attr.state_enabled}, DrawableFactory.roundedSolid(0xffff7e47, getPixelWith750(27)));
						sbg2.addState(new int[]{}, DrawableFactory.roundedSolid(0xffe3d6bf, getPixelWith750(27)));
						useButton.setBackgroundDrawable(sbg2);
						break;
					default:
						tagImage.setVisibility(View.INVISIBLE);
				}
			}

			// Position -1 is the claim mode: the receive button and subtitle show, and the hint is
			// hidden.
			if (position == -1) {
				// 领取
				receiveButton.setVisibility(View.VISIBLE);
				useButton.setVisibility(View.GONE);
				// A taken coupon disables the button, which selects the second, non-enabled
				// background state, and clears its listener. CouponExchangeCallback sets
				// takeStatus after a successful take.
				if (coupon.takeStatus) {
					receiveButton.setEnabled(false);
					receiveButton.setText(LocaleStrings.claimed);
					receiveButton.setOnClickListener(null);

					subtitleView.setText(coupon.expireTimeText);
				} else {
					receiveButton.setEnabled(true);
					receiveButton.setText(LocaleStrings.claim);
					receiveButton.setOnClickListener(this);

					subtitleView.setText(coupon.periodTitle);
				}
				subtitleView.setVisibility(View.VISIBLE);
				hintView.setVisibility(View.GONE);
			} else {
				receiveButton.setVisibility(View.GONE);
				subtitleView.setVisibility(View.GONE);
				hintView.setVisibility(View.VISIBLE);
				// Every other position shows the formatted expiry date; the use button is added
				// only for type 7.
				hintView.setText(String.format(Locale.CHINA, LocaleStrings.validUntil, DurationFormatter.format(coupon.expireTime, DurationFormatter.DATE_PATTERN)));

				if (coupon.type == 7) {
					useButton.setVisibility(View.VISIBLE);
				} else {
					useButton.setVisibility(View.GONE);
				}
			}
		}
	}

	public final void bindHint(Coupon coupon, int position) {
		// Reuses bindCoupon for text, colours and backgrounds, then hides both buttons and both
		// secondary lines; shareButton and extraView keep whatever bindCoupon set.
		bindCoupon(coupon, position);
		receiveButton.setVisibility(View.GONE);
		useButton.setVisibility(View.GONE);

		subtitleView.setVisibility(View.GONE);
		hintView.setVisibility(View.GONE);
		// The hint text is chosen the same way bindCoupon chooses it, but hintView stays GONE
		// here.
		if (position == -1) {
			if (coupon.takeStatus) {
				hintView.setText(coupon.expireTimeText);
			} else {
				hintView.setText(coupon.periodTitle);
			}
		} else {
			hintView.setText(String.format(Locale.CHINA, LocaleStrings.validUntil, DurationFormatter.format(coupon.expireTime, DurationFormatter.DATE_PATTERN)));
		}
	}

	public final void setCallback(PairCallback<Integer, Object> callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		if (coupon == null) return;
		// The receive and use buttons are matched by view id; the share button below is matched by
		// reference.
		if (receiveButton.getId() == v.getId()) {
			// CouponExchangeCallback dismisses this dialog on both success and failure.
			LoadingDialogs.showForCurrentActivity();
			ApiClient.takeCoupon(coupon.id, new CouponExchangeCallback(this));
			return;
		}
		if (useButton.getId() == v.getId()) {
			if (callback != null) {
				callback.onResult(1, coupon);
			}
			return;
		}
		if (shareButton == v) {
			// The share tap is reported only for benefitCoupon 1, the only case in which
			// bindCoupon shows the button.
			if (coupon.benefitCoupon == 1 && callback != null) {
				callback.onResult(2, coupon);
			}
		}
	}
}
