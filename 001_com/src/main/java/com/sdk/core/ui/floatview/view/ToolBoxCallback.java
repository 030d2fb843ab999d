package com.sdk.core.ui.floatview.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.c3733.sdk.core.adapter.AddressListAdapter;
import com.c3733.sdk.core.support.ImageLoader;
import com.c3733.sdk.core.model.ToolBoxItem;
import com.c3733.sdk.core.net.ActivityAction;
import com.c3733.sdk.core.net.JsonResponse;
import com.c3733.sdk.core.net.ResponseCallback;
import com.c3733.sdk.core.ui.adapter.FloatToolAdapter;
import com.c3733.sdk.core.ui.option.OptionAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the menu from getToolBoxNew: "tool_list" (ToolBoxItem) → the top grid, whose cells open
 * the menu's pages; "fuli_list" ({action, ad_list}, an object or a JSON string) → the welfare card
 * (link, image, grid); "function_list" (ActivityAction) → the 4-column grid; "svip_right_list" and
 * "user_badge" → the user card.
 */
final class ToolBoxCallback extends ResponseCallback {
    private final FloatMenuView owner;

    ToolBoxCallback(FloatMenuView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(JsonResponse response) {
        super.onSuccess(response);
        if (!response.isSuccess()) {
            return;
        }
        JSONArray toolList = response.getJsonArray("tool_list");
        owner.menuItems.clear();
        if (toolList != null) {
            for (int i = 0; i < toolList.length(); i++) {
                owner.menuItems.add(new ToolBoxItem(toolList.optJSONObject(i)));
            }
        }
        if (owner.menuItems.isEmpty()) {
            owner.topGrid.setVisibility(View.GONE);
        } else {
            // 1, 2 or 4 items sit in 2 columns, any other count in 4.
            int size = owner.menuItems.size();
            owner.topGrid.setNumColumns(size == 1 || size == 2 || size == 4 ? 2 : 4);
            owner.sideMenu = new FloatToolAdapter(owner.getContext(), owner.floatController, owner, owner.menuItems);
            owner.topGrid.setAdapter(owner.sideMenu);
            owner.topGrid.setVisibility(View.VISIBLE);
        }

        JSONObject fuli = response.getJsonObject("fuli_list");
        if (fuli == null && !TextUtils.isEmpty(response.getString("fuli_list"))) {
            try {
                fuli = new JSONObject(response.getString("fuli_list"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (fuli != null) {
            JSONObject action = fuli.optJSONObject("action");
            if (action != null) {
                owner.welfareItem = new ActivityAction(action);
                if (!TextUtils.isEmpty(owner.welfareItem.text1)) {
                    owner.welfareLink.setText(Html.fromHtml(owner.welfareItem.text1));
                    owner.welfareLink.setVisibility(View.VISIBLE);
                }
                ImageLoader.getInstance().loadImage(owner.avatarView, owner.welfareItem.iconUrl);
            }
            JSONArray adList = fuli.optJSONArray("ad_list");
            owner.rewardItems.clear();
            if (adList != null) {
                for (int i = 0; i < adList.length(); i++) {
                    owner.rewardItems.add(new ActivityAction(adList.optJSONObject(i)));
                }
            }
            owner.bottomGrid.setNumColumns(Math.max(1, Math.min(owner.rewardItems.size(), 3)));
            owner.infoHolder = new AddressListAdapter(owner.getContext(), owner.rewardItems, new MenuActionConsumer(owner));
            owner.bottomGrid.setAdapter(owner.infoHolder);
            owner.cardLayout.setVisibility(View.VISIBLE);
        }

        JSONArray functionList = response.getJsonArray("function_list");
        owner.historyItems.clear();
        if (functionList != null) {
            for (int i = 0; i < functionList.length(); i++) {
                owner.historyItems.add(new ActivityAction(functionList.optJSONObject(i)));
            }
        }
        if (!owner.historyItems.isEmpty()) {
            owner.bubbleView = new OptionAdapter(owner.getContext(), owner.historyItems, new MenuActionConsumer(owner));
            owner.middleGrid.setAdapter(owner.bubbleView);
            owner.middleGrid.setVisibility(View.VISIBLE);
        } else {
            owner.middleGrid.setVisibility(View.GONE);
        }

        JSONArray svipRights = response.getJsonArray("svip_right_list");
        if (svipRights != null && svipRights.length() > 0) {
            owner.infoCard.renderVipList(svipRights);
        }
        owner.infoCard.showAvatar(response.getJsonObject("user_badge"));
    }
}
