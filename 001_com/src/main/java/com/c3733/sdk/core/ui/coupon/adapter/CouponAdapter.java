package com.c3733.sdk.core.ui.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.widget.EmptyDataView;

import com.c3733.sdk.core.callback.BiConsumer;
import com.c3733.sdk.core.model.Coupon;
import com.c3733.sdk.core.reward.callback.ItemActionCallback;
import com.c3733.sdk.core.ui.coupon.view.CouponCard;
import com.c3733.sdk.core.util.callback.PairCallback;

import java.util.List;

/**
 * Coupon rows as CouponCard. type is the bind position of every card: -1 is claim mode (the
 * claim centre), 0/2/1 the usable/used/expired lists. Card results (1 use, 2 share, 1 after a
 * claim) go to the action callback and the result listener.
 */
public final class CouponAdapter extends BaseAdapter {
    private boolean empty;
    private final Context context;
    private final List<Coupon> coupons;
    private final int type;
    private ItemActionCallback<Integer, Object> actionCallback;
    private OnCouponClickListener itemActionListener;
    private BiConsumer resultListener;

    public CouponAdapter(Context context, List<Coupon> coupons, int type) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
    }

    public CouponAdapter(Context context, List<Coupon> coupons) {
        this(context, coupons, -1);
    }

    public final void setActionCallback(ItemActionCallback<Integer, Object> actionCallback) {
        this.actionCallback = actionCallback;
    }

    public final void setOnItemActionListener(OnCouponClickListener listener) {
        this.itemActionListener = listener;
    }

    public final void setOnResultListener(BiConsumer listener) {
        this.resultListener = listener;
    }

    @Override
    public final int getCount() {
        // An empty list shows one EmptyDataView row.
        empty = coupons == null || coupons.isEmpty();
        return empty ? 1 : coupons.size();
    }

    @Override
    public final Object getItem(int position) {
        return empty ? null : coupons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        if (empty) {
            return new EmptyDataView(context);
        }
        CouponCard card = convertView instanceof CouponCard ? (CouponCard) convertView : new CouponCard(context, null);
        final Coupon coupon = coupons.get(position);
        card.bindCoupon(coupon, type);
        card.setCallback(new PairCallback<Integer, Object>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(Integer code, Object value) {
                if (actionCallback != null) actionCallback.accept(code, value);
                if (resultListener != null) resultListener.accept(code, value);
            }
        });
        if (itemActionListener != null) {
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemActionListener.onItemClick(coupon, position);
                }
            });
        }
        return card;
    }
}
