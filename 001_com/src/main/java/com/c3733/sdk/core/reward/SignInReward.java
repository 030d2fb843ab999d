/*
 * Holds one sign-in reward entry parsed from JSON. Its status fields are folded by getRewardState
 * into one display state, and its identity rests on id alone. The remaining members are stateless
 * screen helpers: dp scaling and 750-unit scaling against the display's short side, orientation
 * and rotation checks, window and status bar sizes, point distance, and saving a view's drawing
 * cache as PNG. Most of them read the system Resources display metrics rather than any one
 * window's.
 */
package com.c3733.sdk.core.reward;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.c3733.sdk.GameSDK;

import java.io.FileOutputStream;
import java.util.Objects;

import org.json.JSONObject;

public class SignInReward {
    public int id, day;
    public String img, info, buttonText, vipButtonText;
    public int status, vipStatus;
    private int siId;
    private String card;
    public int vipOtherPrize;

    /**
     * json must not be null; missing keys give 0 or empty strings.
     */
    public SignInReward(JSONObject json) {
        this.id = json.optInt("id");
        this.siId = json.optInt("si_id");
        this.day = json.optInt("day");
        this.card = json.optString("card");
        this.vipOtherPrize = json.optInt("vip_other_prize");
        this.img = json.optString("img");
        this.info = json.optString("info");
        this.buttonText = json.optString("button_text");
        this.vipButtonText = json.optString("vip_button_text");
        this.status = json.optInt("status");
        this.vipStatus = json.optInt("vip_status");

    }
    /**
     * A VIP extra exists only when vip_other_prize is positive.
     */
    public boolean hasVipReward() {
        return vipOtherPrize > 0;
    }
    /**
     * Status 0 always gives 0. With a VIP reward, status and vipStatus both in {1, 3} give 1;
     * otherwise a 2 in either field gives 2. In the remaining cases status 1 or 3 gives 1 and any
     * other value is returned as is. Example: vipOtherPrize 5, status 1 and vipStatus 2 give 2,
     * while the same entry with vipOtherPrize 0 gives 1.
     */
    public int getRewardState(){
        return (0 == status) ? 0 : ((hasVipReward() && (1 == status || 3 == status)
                && (1 == vipStatus || 3 == vipStatus)) ? 1 : ((hasVipReward() && (2 == status || 2 == vipStatus)) ? 2 : (3 == status || 1 == status) ? 1 : status));
    }
    /**
     * equals and hashCode both use only id, so entries with the same id but a different status
     * count as equal in sets and maps.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SignInReward signInReward = (SignInReward) o;
        return id == signInReward.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Uses system display metrics, so 10 dp at density 3 gives 30 px; the cast drops any fraction.
     */
    public static int dpToPx(float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Scales a value on a 750-unit design base to the display's short side. On a 1080 by 1920
     * display, 100 gives 100 / 750 * 1080 = 144. Zero stays 0, and any other input whose result is
     * 0 or less, negatives included, becomes 1.
     */
    public static int scaleToScreen(int i) {
        int i2 ;
        if(i == 0){
            i2 = 0;
        }else {
            Resources resources = Resources.getSystem();
            int width = resources.getDisplayMetrics().widthPixels;
            int height = resources.getDisplayMetrics().heightPixels;
            height = (width >= height) ? height : width;

            float f = (float) i;
            i2 = (int) ((f / 750.0f) * ((float) height));
            if(i2 <= 0){
                i2 = 1;
            }
        }
        return i2;


    }

    /**
     * Measures the decor view's visible rectangle on screen; getVisibleWidth does the same for the
     * width.
     */
    public static int getVisibleHeight(Activity context){
        Rect rect = new Rect();
        context.getWindow().getDecorView().getGlobalVisibleRect(rect);
        return rect.bottom - rect.top;
    }

    public static int getVisibleWidth(Activity context){
        Rect rect = new Rect();
        context.getWindow().getDecorView().getGlobalVisibleRect(rect);
        return rect.right - rect.left;
    }

    /**
     * Looks up the platform's status_bar_height dimension; any failure, such as the resource not
     * being found, gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            int resourceId=context.getResources().getIdentifier("status_bar_height","dimen","android");
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        catch (Exception e) {e.printStackTrace();}
        return statusBarHeight;
    }

    /**
     * Each axis difference is cut to an int before squaring, so (0, 0) to (3.9, 4.9) uses 3 and 4
     * and gives 5.
     */
    public static int distance(PointF p1, PointF p2){

        return (int) Math.sqrt(Math.pow((int) Math.abs(p1.x - p2.x), 2) + Math.pow((int) Math.abs(p1.y - p2.y), 2));
    }

    /**
     * Passing false returns the shorter side; getScreenShortSide mirrors this and returns the
     * longer side for false.
     */
    public static int getScreenLongSide(boolean bBig){
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        return bBig ? Math.max(widthPixels,heightPixels) : Math.min(widthPixels,heightPixels);
    }

    public static int getScreenShortSide(boolean bSmall){
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        return bSmall ? Math.min(widthPixels,heightPixels) : Math.max(widthPixels,heightPixels);
    }

    /**
     * Saves the view's drawing cache as a PNG at quality 100 in the public Pictures directory,
     * named by the current time in milliseconds. It then passes the file to AppInfo.scanMediaFile
     * and returns the path. A null view, no bitmap, a failed compress or any write error gives
     * null, and the stream is closed on every path.
     */
    public static String saveViewAsPng(View view){
        if (view != null) {
            // Destroying the old cache first makes getDrawingCache render the view's current
            // content.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = view.getDrawingCache();

            if (bitmap != null) {
                String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(fileName);
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        view.setDrawingCacheEnabled(false);
                        view.destroyDrawingCache();

                        AppInfo.scanMediaFile(GameSDK.defaultSDK().getContext(), fileName);
                        return fileName;
                    }
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return null;
    }

    public static boolean isPortrait(){
        Resources resources = Resources.getSystem();
        int width = resources.getDisplayMetrics().widthPixels;
        int height = resources.getDisplayMetrics().heightPixels;
        return width < height;
    }

    /**
     * Captures the view the same way as saveViewAsPng, but writes to the given path at quality 50
     * with no media scan, and returns whether compress succeeded.
     */
    public static  boolean saveViewToFile(View view, int index, String path) {
        boolean isSuccessful = false;
        if (view != null) {
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = view.getDrawingCache();

            if (bitmap != null) {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(path);
                    isSuccessful = bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    view.setDrawingCacheEnabled(false);
                    view.destroyDrawingCache();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try { fos.close(); }
                        catch (Exception e) {e.printStackTrace();}
                    }
                }
            }
        }

        return isSuccessful;
    }

    /**
     * True only for a non-empty message that contains the marker 还差.
     */
    public static boolean isShortOfAmount(String message){
        return !TextUtils.isEmpty(message) && message.contains("还差");
    }

    /**
     * Works like scaleToScreen but doubles the input first: with a 1080-pixel short side, 100
     * gives 200 / 750 * 1080 = 288.
     */
    public static int scaleToScreenWide(int i) {
        int i2 ;
        if(i == 0){
            i2 = 0;
        }else {
            Resources resources = Resources.getSystem();
            int width = resources.getDisplayMetrics().widthPixels;
            int height = resources.getDisplayMetrics().heightPixels;
            height = (width >= height) ? height : width;

            float f = (float) i * 2;
            i2 = (int) ((f / 750.0f) * ((float) height));
            if(i2 <= 0){
                i2 = 1;
            }
        }
        return i2;


    }

    /**
     * Uses system metrics like isPortrait, so a square display counts as neither landscape nor
     * portrait.
     */
    public static boolean isLandscape(){
        Resources resources = Resources.getSystem();
        int width = resources.getDisplayMetrics().widthPixels;
        int height = resources.getDisplayMetrics().heightPixels;
        return width > height;
    }

    /**
     * Reads the activity's configuration instead of comparing pixel sizes; the activity context
     * must be an Activity.
     */
    public static boolean isLandscapeOrientation(){
        Context context = GameSDK.defaultSDK().getActivityContext();
        return ((Activity)context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns true for rotations 1, 2 and 3, and false for 0 or any other value; in the shared
     * case for 0 and 2, only 2 returns true, while 0 breaks out to the final false.
     */
    public static boolean isScreenRotated() {
        int orientation = ((WindowManager) ((Activity) GameSDK.defaultSDK().getActivityContext()).getApplication().getSystemService("window")).getDefaultDisplay().getRotation();
        switch (orientation){
            case 0:
            case 2:{
                if(orientation != 0){
                    return true;
                }
            }break;
            case 1:
            case 3:{
                return true;
            }
            default:return false;
        }
        return false;
    }

    /**
     * Returns raw system display pixels, which can differ from what getVisibleWidth and
     * getVisibleHeight report for the window.
     */
    public static int getScreenWidth(){
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(){
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

}
