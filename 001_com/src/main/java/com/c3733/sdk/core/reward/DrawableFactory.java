/*
 * Builds view backgrounds as GradientDrawable, ShapeDrawable, PaintDrawable or StateListDrawable
 * objects, plus one circle Bitmap. Each call constructs new objects, so a caller can change one
 * result without affecting another. The selector builders are composed from the simpler rounded
 * builders, and several fixed sizes pass through SignInReward.dpToPx so they scale with screen
 * density.
 */
package com.c3733.sdk.core.reward;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;

/**
 * Static helpers that build background drawables. Radii and stroke widths are pixels unless
 * converted with SignInReward.dpToPx.
 */
@SuppressLint("ResourceAsColor")
public class DrawableFactory {
    public int color;
    public String tag;
    public String label;

    public static Drawable solidColor(int color) {
        return new ColorDrawable(color);
    }

    public static Drawable roundedSolid(int color, float radius) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    public static Drawable roundedWithOptionalStroke(int color, float radius, int optional, int optoinalColor) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        // A zero width skips the stroke entirely; the width goes to setStroke as pixels.
        if (optional != 0) {
            gradientDrawable.setStroke(optional, optoinalColor);
        }
        return gradientDrawable;
    }

    /**
     * Corner order differs from roundedWithStroke: RoundRectShape reads pairs as top-left,
     * top-right, bottom-right, bottom-left, so here r1 is top-left, r3 top-right, r4 bottom-right
     * and r2 bottom-left. Each corner gets the same x and y radius.
     */
    public static Drawable roundRectShape(int color, float r1, float r2, float r3, float r4) {
        float[] p = new float[8];
        p[0] = r1;
        p[1] = r1;

        p[2] = r3;
        p[3] = r3;

        p[4] = r4;
        p[5] = r4;

        p[6] = r2;
        p[7] = r2;
        // Null inner rectangle and inner radii give a filled shape with no hole.
        RoundRectShape shape = new RoundRectShape(p, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        return drawable;
    }

    public static Drawable roundedWithStroke(int color, float r1, float r2, float r3, float r4, int strokeWidth, int strokeColor) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Here the radii follow argument order: r1 top-left, r2 top-right, r3 bottom-right, r4
        // bottom-left.
        drawable.setCornerRadii(new float[]{
                r1, r1, r2, r2, r3, r3, r4, r4
        });
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static Drawable pressedSelectorColors(int color1, int color2, float r) {
        final StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, and the empty set matches
        // every state, so the pressed entry must be added first or it would never show.
        drawable.addState(new int[]{android.R.attr.state_pressed}, roundedSolid(color2, r));
        drawable.addState(new int[]{}, roundedSolid(color1, r));
        return drawable;
    }


    public static Drawable pressedSelectorWithStroke(int color1, int color2, float r) {
        final StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, roundedSolid(color2, r));
        // The idle state is white with a 1dp outline in color1, while the pressed state fills with
        // color2 and has no outline.
        drawable.addState(new int[]{}, roundedWithOptionalStroke(Color.WHITE, r, SignInReward.dpToPx(1.0F), color1));
        return drawable;
    }

    public static Drawable pressedSelector(int color1, int color2, int color3, float r) {
        final StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, roundedSolid(color2, r));
        // Same as pressedSelectorWithStroke except that the idle fill is color3 instead of white.
        drawable.addState(new int[]{}, roundedWithOptionalStroke(color3, r, SignInReward.dpToPx(1.0F), color1));
        return drawable;
    }

    public static Drawable grayPressedSelector(int r, int color) {
        return pressedSelectorWithStroke(0xFFE5E5E5, 0xFFE5E5E5, SignInReward.dpToPx(5));
    }

    public static Drawable bluePressedSelector(float r) {
        final StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, roundedSolid(0xFF3CD279, r));
        drawable.addState(new int[]{}, horizontalGradient(0xFF3CD279, 0xFF3CD279, r));
        return drawable;
    }

    public static Drawable defaultPressedSelector(int color1, int color2) {
        // The 5 is in dp; dpToPx converts it to pixels before it becomes the corner radius.
        return pressedSelectorColors(color1, color2, SignInReward.dpToPx(5));
    }

    public static Drawable darkRoundRect(int color, float r1, float r2, float r3, float r4) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF191B1F);
        drawable.setCornerRadii(new float[]{
                r1, r1, r3, r3, r4, r4, r2, r2
        });
        return drawable;
    }

    /**
     * p holds eight values, an x and a y radius for each corner, in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    public static Drawable paintRounded(int color, float[] p) {
        PaintDrawable drawable = new PaintDrawable(color);
        drawable.setCornerRadii(p);
        return drawable;
    }


    public static Drawable topRoundedTabs(int color, float r) {
        // The cast binds first, then the division, then the shift doubles: for r = 30, (int) 30 /
        // 3 is 10 and 10 << 1 is 20, so dpToPx(20) is used. Only the top-right and bottom-left
        // corners get that radius; the other two stay square.
        return paintRounded(color, new float[]{
                0, 0, SignInReward.dpToPx((int) r / 3 << 1), SignInReward.dpToPx((int) r / 3 << 1),
                0, 0, SignInReward.dpToPx((int) r / 3 << 1), SignInReward.dpToPx((int) r / 3 << 1)
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Drawable orangeGradientRounded(int color1, int color2, float r) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[]{0xFFFF7247, 0xFFFF578D});
        drawable.setCornerRadius(r);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return drawable;
    }

    public static GradientDrawable verticalGradient(int color1, int color2) {
        // No corner radius is set, so the gradient fills a plain rectangle from color1 at the top
        // to color2 at the bottom.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color1, color2});
    }

    public static GradientDrawable horizontalGradient(int color1, int color2, float r) {
        final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color1, color2});
        drawable.setCornerRadius(r);
        return drawable;
    }

    public static GradientDrawable redGradient(float r) {
        final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFF6145, 0xFFFFBE68});
        drawable.setCornerRadius(r);
        return drawable;
    }

    public static GradientDrawable blueGradient(float r) {
        // BL_TR runs the gradient diagonally from the bottom-left corner to the top-right one.
        final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{0xFF21B98A, 0xFF6DDC8C});
        drawable.setCornerRadius(r);
        return drawable;
    }

    public static GradientDrawable warmGradient(float r) {
        final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFFF6E9, 0xFFFFFDF5});
        drawable.setCornerRadius(r);
        // A 2dp white outline is drawn around the rounded gradient.
        drawable.setStroke(SignInReward.dpToPx(2), 0xffffffff);
        return drawable;
    }

    public static Bitmap circleBitmap(int backgroundColor, int r) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        // The bitmap is 2r by 2r pixels and the circle of radius r is centered at (r, r), so it
        // touches all four edges and the corners stay transparent. An r of 0 or less gives a zero
        // or negative size, which createBitmap rejects with an exception.
        Bitmap bitmap = Bitmap.createBitmap(r << 1, r << 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        canvas.drawCircle(r, r, r, paint);
        return bitmap;
    }

    public static GradientDrawable strokedOutline() {
        // No fill color is set, so only the 1dp outline is drawn; the 50dp radius rounds the ends
        // of short views into a pill shape.
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(SignInReward.dpToPx(1), 0xFF93999F);
        drawable.setCornerRadius(SignInReward.dpToPx(50));
        return drawable;
    }

    public static GradientDrawable strokedGray() {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(SignInReward.dpToPx(1), 0xFFE3E5E8);
        drawable.setCornerRadius(SignInReward.dpToPx(50));
        return drawable;
    }

    public static Drawable solidRounded(int color, float r) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(r);
        return gradientDrawable;
    }
}
