/*
 * Keeps NoticeDialog's selectedUrl and page dots in step with a position. a_ copies that notice's
 * URL and highlights only the matching dot, while a ignores its arguments.
 */
package com.c3733.sdk.core.widget.dialog;

import com.c3733.sdk.core.support.v4.d.aa;

final class NoticePageListener implements aa {

    private NoticeDialog owner;

    NoticePageListener(NoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int position, float positionOffset) {
    }

    @Override
    public final void a_(int position) {
        // position must be a valid index into the at most three notices; dotViews has the same
        // size, so the loop redraws every dot.
        owner.selectedUrl = owner.notices.get(position).url;
        for (int i = 0; i < owner.dotViews.size(); i++) {
            owner.updateDot(i == position, owner.dotViews.get(i));
        }
    }
}
