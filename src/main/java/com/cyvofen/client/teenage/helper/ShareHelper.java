/*
 * Turns share settings into the URLs, texts and Umeng ShareAction that the share dialog uses. The
 * ShareType picks between the plain share and the punch card: only PUNCH_CARD gets its own title
 * and a content line with the finished-course count. Only the punch-card URL carries query
 * parameters. createShareAction only configures the action, and the caller still has to call share
 * on it.
 */
package com.cyvofen.client.teenage.helper;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

/**
 * Builds the links, texts and share actions of the share dialog.
 */
public class ShareHelper {

    public enum ShareType {
        SHARE, PUNCH_CARD
    }

    private static final String UNIT_SHARE_URL = "http://x.teenquiz.example/teenager/share";
    private static final String PUNCH_CARD_URL = "http://x.teenquiz.example/teenager/punch_card";

    /**
     * The punch-card page shows the user and both counts, so they all go into the query.
     */
    public static String makePunchCardUrl(String username, String gender, int finishedCourses, int persistentDays) {
        // Uri.Builder percent-encodes each value, so names with spaces or Chinese characters stay
        // valid; name Ann, gender f, 3 courses and 7 days give
        // ?name=Ann&gender=f&courses=3&days=7.
        return Uri.parse(PUNCH_CARD_URL).buildUpon()
                .appendQueryParameter("name", username)
                .appendQueryParameter("gender", gender)
                .appendQueryParameter("courses", Integer.toString(finishedCourses))
                .appendQueryParameter("days", Integer.toString(persistentDays))
                .build().toString();
    }

    public static String getUnitShareUrl() {
        return UNIT_SHARE_URL;
    }

    /**
     * For PUNCH_CARD and 5 courses the text reads 我已经学完了5课，快来和我一起学习吧！; SHARE gets the fixed
     * invitation.
     */
    public static String getShareContent(SHARE_MEDIA media, ShareType type, int finishedCourses) {
        if (type == ShareType.PUNCH_CARD) {
            // A fixed locale keeps the number's formatting the same whatever the device locale is.
            return String.format(Locale.CHINA, "我已经学完了%d课，快来和我一起学习吧！", finishedCourses);
        }
        return "我正在这里学习，快来和我一起学习吧！";
    }

    public static String getShareTitle(ShareType type) {
        return type == ShareType.PUNCH_CARD ? "学习打卡" : "一起来学习";
    }

    /**
     * The result of the share is shown as a toast.
     */
    public static ShareAction createShareAction(final Activity activity, SHARE_MEDIA media, String content, String title, String url) {
        // Each callback only shows a fixed toast, so the caller learns nothing of the outcome.
        return new ShareAction(activity)
                .setPlatform(media)
                .withText(content)
                .withTitle(title)
                .withTargetUrl(url)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
