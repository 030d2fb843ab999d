/*
 * Fills the float window's main page from the tool-list API response, writing parsed items into
 * FloatMainView's lists and wiring new adapters onto its grids. On success it handles five
 * sections in order: the big tool icons, the welfare block with its banner and ad grid, the
 * scrolling function bar, svip rights, and the user badge. A section whose data is missing or
 * empty is skipped, so its views keep their previous content. The class also serves as the ad
 * grid's action listener.
 */
package com.c3733.sdk.core.ui.floatview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.c3733.sdk.core.adapter.FunctionAdapter;
import com.c3733.sdk.core.api.ActionItem;
import com.c3733.sdk.core.api.ApiResponse;
import com.c3733.sdk.core.bean.ToolItem;
import com.c3733.sdk.core.feature.tool.ToolChecker;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.support2.SdkLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ToolListCallback extends com.c3733.sdk.core.api.ApiCallback implements com.c3733.sdk.core.support2.listener.OnActionListener {
	final FloatMainView host;

	ToolListCallback(FloatMainView host) {
		this.host = host;
	}

	/**
	 * Ad taps all go straight to the channel handler, with none of ActionDispatcher's
	 * type-specific routing.
	 */
	public void handleAction(ActionItem action) {
		com.c3733.sdk.core.support2.ChannelUtils.handleAction(host.getContext(), action, true);
	}

	@Override
	public void onAction(Object obj) {
		handleAction((ActionItem) obj);
	}

	@Override
	public final void onSuccess(ApiResponse data) {
		// super runs before the success check, so base handling happens even for failed responses.
		super.onSuccess(data);

		if (data.isSuccess()) {
			// 大圆图标数据
			JSONArray toolList = data.getJSONArray("tool_list");
			SdkLog.debug("tool_list ", (toolList == null ? "null" : toolList.toString()));
			// An empty or missing list leaves the old tool items and grid untouched rather than
			// clearing them.
			if (toolList != null && toolList.length() > 0) {
				host.toolItems.clear();
				for (int j = 0; j < toolList.length(); j++) {
					ToolItem model = new ToolItem(toolList.optJSONObject(j));
					// Tool 54 is added only when ToolChecker reports it available for the current
					// context. A null context drops it.
					if (model.id == 54) {
						ToolChecker.getInstance();
						Context context = host.getContext();
						if (context != null && ToolChecker.isAvailable(context)) {
							host.toolItems.add(model);
						}
					} else {
						host.toolItems.add(model);
					}
				}

				// 按数量排列,1-2-4时未2列,其余为3列
				int columns;
				// Case 0 is reached only when every item was tool 54 and was dropped. Examples: 3
				// items give 3 columns, 4 give 2 columns, 5 give 3 columns.
				switch (host.toolItems.size()) {
					case 0:
						host.toolGrid.setVisibility(View.GONE);
						columns = 0;
						break;

					case 1:
					case 2:
					case 4:
						columns = 2;
						break;

					default:
						columns = 3;
						break;
				}
				if (columns > 0) {
					host.toolGrid.setVisibility(View.VISIBLE);
					host.toolGrid.setNumColumns(columns);
					// A fresh adapter is built on each success over the shared toolItems list.
					host.toolAdapter = new com.c3733.sdk.core.ui.toolgrid.adapter.ToolGridAdapter(host.getContext(), host.menuController, host, host.toolItems);
					host.toolGrid.setAdapter(host.toolAdapter);
				}
			}

			// 福利界面数据
			String fuliJson = data.getString("fuli_list");
			// fuli_list arrives as a JSON string and is parsed here. A malformed string is caught
			// and only printed, leaving the welfare views as they were.
			if (!TextUtils.isEmpty(fuliJson)) {
				try {
					JSONObject fuliJO = new JSONObject(fuliJson);
					JSONObject action = fuliJO.optJSONObject("action");
					if (action != null) {
						host.welfareAction = new ActionItem(action);
						if (!TextUtils.isEmpty(host.welfareAction.htmlText)) {
							host.welfareText.setText(Html.fromHtml(host.welfareAction.htmlText));
							host.welfareText.setVisibility(View.VISIBLE);
						} else {
							host.welfareText.setVisibility(View.GONE);
						}

						// 加载图片
						Drawable placeholder = DrawableFactory.roundedSolid(0xfff5f5f5, host.getPixelWith750(24));
						ImageLoader.getInstance().loadImageWithPlaceholder(
								host.welfareImage, host.welfareAction.imageUrl, placeholder, placeholder,
								null);
					}

					JSONArray adList = fuliJO.optJSONArray("ad_list");
					if (adList != null && adList.length() > 0) {
						host.adItems.clear();
						for (int j = 0; j < adList.length(); j++) {
							host.adItems.add(new ActionItem(adList.optJSONObject(j)));
						}

						// 按数量显示,最多3个
						int columns = Math.min(host.adItems.size(), 3);
						host.adGrid.setNumColumns(columns);
						host.adAdapter = new com.c3733.sdk.core.ui.welfare.adapter.AdAdapter(host.getContext(), host.adItems,
								this);
						host.adGrid.setAdapter(host.adAdapter);
					}

					// The welfare layout is shown whenever the string parses, even if it held
					// neither an action nor ads.
					host.welfareLayout.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// 工具滚动条
			JSONArray functionList = data.getJSONArray("function_list");
			if (functionList != null && functionList.length() > 0) {
				host.functionItems.clear();
				for (int j = 0; j < functionList.length(); j++) {
					host.functionItems.add(new ActionItem(functionList
							.optJSONObject(j)));
				}
				host.functionAdapter = new FunctionAdapter(host.getContext(), host.functionItems,
						new ActionDispatcher(this));
				host.functionListView.setAdapter(host.functionAdapter);
				host.functionListView.setVisibility(View.VISIBLE);
			}

			// Svip权益展示
			JSONArray svipRightList = data.getJSONArray("svip_right_list");
			if (svipRightList != null && svipRightList.length() > 0) {
				// 刷新标识
				if (host.userPanel != null) {
					host.userPanel.setSvipRights(svipRightList);
				}
			}

			// 用户等级显示
			JSONObject userBadge = data.getJSONObject("user_badge");
			if (host.userPanel != null) {
				host.userPanel.setUserBadge(userBadge);
			}
		}
	}
}
