/*
 * Routes a tapped function-bar entry to a float-window action chosen by the item's numeric type:
 * recharge, opening a link in an external viewer, the activity or gift pages through the menu
 * controller, submit, service, a direct download, or the svip page. Any type not listed goes to
 * ChannelUtils.handleAction. It reaches the float window through the ToolListCallback's host
 * field, so that callback must already hold its FloatMainView.
 */
package com.c3733.sdk.core.ui.floatview.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.c3733.sdk.core.DensityUtils;
import com.c3733.sdk.core.api.ActionItem;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.TaskItem;
import com.c3733.sdk.core.support2.listener.OnActionListener;

final class ActionDispatcher implements OnActionListener {
	private ToolListCallback host;

	ActionDispatcher(ToolListCallback host) {
		this.host = host;
	}

	@Override
	public final void onAction(Object action) {
        // The cast assumes the adapter only passes ActionItem objects; anything else throws
        // ClassCastException here.
        ActionItem item = (ActionItem) action;
        host.host.getIsLandscape();
        switch (item.type) {
			case 10001: {
				host.host.openRecharge();
			}
                break;

			case 10002: {
				Context context = host.host.getContext();
				String shareUrl = item.url;

				// Starting the view intent fails when no app can handle the URL. The failure is
				// caught and shown as a toast rather than passed up.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(shareUrl));
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					DensityUtils.showToast(LocaleStrings.openLinkFailed);
				}
			}
                break;

			case 10003:{
                // When menuController is null the tap does nothing. The same holds for the gift
                // entry below.
                if (host.host.menuController != null) {
                    host.host.menuController.openActivity();
                }
            }
                break;

			case 10004:{
                if (host.host.menuController != null) {
                    host.host.menuController.openGift();
                }
            }
                break;

			case 10005:{
                host.host.openSubmit();
            }
                break;

			case 10006:{
                host.host.openService(item.url);
            }
                break;

			case 10007: {
				// 直接APK下载
				TaskItem.launchUri(host.host.getContext(), item.url, null, true);
			}
			break;

			case 10008:
				host.host.openSvip();
				break;

			// All types without a case here go to the shared channel handler.
			default:
				com.c3733.sdk.core.support2.ChannelUtils.handleAction(host.host.getContext(), item, true);
                break;
		}
	}
}
