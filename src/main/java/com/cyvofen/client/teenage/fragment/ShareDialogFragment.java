/*
 * Dialog that shares either a quiz unit or a punch card through one of four share buttons.
 * newInstance stores the share type in the arguments and logs a click. onCreateView picks the
 * layout from that type, binds views and takes the unit record from the host QuizActivity.
 * onViewCreated starts lifecycle-bound loads whose subscriber classes fill package-visible fields
 * such as the unit title and the two counts. onClick then builds the URL, content and title from
 * those fields and logs a share event, so any value not yet loaded is sent at its default.
 */
package com.cyvofen.client.teenage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.stats.EventLogger;
import com.cyvofen.client.teenage.activity.QuizActivity;
import com.cyvofen.client.teenage.database.model.Unit;
import com.cyvofen.client.teenage.database.model.UnitRecord;
import com.cyvofen.client.teenage.database.model.User;
import com.cyvofen.client.teenage.helper.KvStore;
import com.cyvofen.client.teenage.helper.ShareHelper;
import com.cyvofen.client.teenage.helper.ShareHelper.ShareType;
import com.cyvofen.client.teenage.helper.UnitHelper;
import com.cyvofen.client.teenage.helper.UiHelper;
import com.cyvofen.client.teenage.helper.UserHelper;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.components.RxDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import rx.android.schedulers.AndroidSchedulers;

public class ShareDialogFragment extends RxDialogFragment implements View.OnClickListener {
    private static final String TAG = "ShareDialogFragment";
    /**
     * Key for the share type in both the arguments and the saved state, so a restored dialog reads
     * the type from either bundle.
     */
    private static final String EXTRA_SHARE_TYPE = "extra_share_type";

    private ShareType shareType;
    /**
     * Taken from the host QuizActivity in onCreateView. It supplies courseId and unitId for the
     * title lookup and for the share event.
     */
    private UnitRecord unitRecord;

    /**
     * Bound only for the punch-card layout; with the plain share layout these views stay null.
     */
    ImageView avatarView;
    TextView nickView;
    TextView finishedCoursesView;
    TextView persistentDaysView;

    /**
     * Written by the subscriber classes after their async loads, which is why they are
     * package-visible. The ints stay 0 until their loads succeed.
     */
    String unitTitle;
    String username;
    String gender;
    int finishedCourses;
    int persistentDays;

    public static ShareDialogFragment newInstance(ShareType shareType) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SHARE_TYPE, shareType);
        fragment.setArguments(args);

        // A button-click event is logged each time a dialog is created, before it is shown.
        EventLogger.newClickEvent()
                .setAction("btn_click")
                .addParam("name", "btn_share")
                .addParam("count", 1)
                .send();

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The share type is read from the bundle that UiHelper.lastNonNullBundle returns.
        // onSaveInstanceState writes the same key back.
        Bundle args = UiHelper.lastNonNullBundle(getArguments(), savedInstanceState);
        shareType = (ShareType) args.getSerializable(EXTRA_SHARE_TYPE);
        // A missing type falls back to SHARE, which selects the plain layout and the fixed unit
        // share URL.
        if (null == shareType) {
            shareType = ShareType.SHARE;
        }

        View contentView = inflater.inflate(shareType.equals(ShareType.PUNCH_CARD) ?
                R.layout.dialog_fragment_punch_card : R.layout.dialog_fragment_share, container, false);
        bindViews(contentView);

        // The host must be a QuizActivity; any other activity makes this cast throw
        // ClassCastException.
        final QuizActivity quizActivity = (QuizActivity) getActivity();
        unitRecord = quizActivity.getUnitRecord();

        return contentView;
    }

    /**
     * Both layouts must contain the five button ids wired below. The four profile and count views
     * are looked up only for PUNCH_CARD.
     */
    private void bindViews(View view) {
        if (shareType.equals(ShareType.PUNCH_CARD)) {
            avatarView = (ImageView) view.findViewById(R.id.avatar);
            nickView = (TextView) view.findViewById(R.id.nick);
            finishedCoursesView = (TextView) view.findViewById(R.id.finished_courses);
            persistentDaysView = (TextView) view.findViewById(R.id.persistent_days);
        }

        view.findViewById(R.id.share_dialog_close).setOnClickListener(this);
        view.findViewById(R.id.share_button_qq).setOnClickListener(this);
        view.findViewById(R.id.share_button_qzone).setOnClickListener(this);
        view.findViewById(R.id.share_button_weixin).setOnClickListener(this);
        view.findViewById(R.id.share_button_weixin_circle).setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three independent loads, each bound to the fragment lifecycle and observed on the main
        // thread because their subscribers write to views.
        if (shareType.equals(ShareType.PUNCH_CARD)) {
            UserHelper.getCurrentUser()
                    .compose(RxLifecycle.<User>bindFragment(lifecycle()).forSingle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PunchCardUserSubscriber(this));

            KvStore.getInteger(UserHelper.DONE_UNIT_COUNT_KEY)
                    .compose(RxLifecycle.<Integer>bindFragment(lifecycle()).forSingle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CourseCountSubscriber(this));

            KvStore.getInteger(UserHelper.FINISH_DAY_COUNT_KEY)
                    .compose(RxLifecycle.<Integer>bindFragment(lifecycle()).forSingle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PersistentDaysSubscriber(this));
        }

        // Runs for both types, and unitRecord must be non-null here. The resulting title is used
        // only in the log line in onClick.
        UnitHelper.getUnit(unitRecord.courseId, unitRecord.unitId)
                .compose(RxLifecycle.<Unit>bindFragment(lifecycle()).forSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnitTitleSubscriber(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_SHARE_TYPE, shareType);
        super.onSaveInstanceState(outState);
    }

    /**
     * For example, formatCount(12, "天") gives "12天". The last suffix.length() characters get color
     * C8 and a 13dp size, and the number keeps the view's own style. Needs an attached activity
     * for the color lookup.
     */
    final SpannableStringBuilder formatCount(int count, String suffix) {
            SpannableStringBuilder builder = new SpannableStringBuilder(Integer.toString(count))
                    .append(suffix);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.C8)),
                    builder.length() - suffix.length(),
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(13, true),
                    builder.length() - suffix.length(),
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        SHARE_MEDIA media = null;
        switch (viewId) {
            case R.id.share_dialog_close:
                dismiss();
                return;
            case R.id.share_button_weixin:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_button_weixin_circle:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_button_qq:
                media = SHARE_MEDIA.QQ;
                break;
            case R.id.share_button_qzone:
                media = SHARE_MEDIA.QZONE;
                break;
            // An unknown id dismisses and leaves media null, so the null check below also returns
            // before any share.
            default:
                dismiss();
                break;
        }

        Log.d(TAG, "ShareType:" + shareType.toString() + ", unitTitle: " + unitTitle + ", courseId:" + unitRecord.courseId + ", unitId: " + unitRecord.unitId);

        // No share happens when no target was chosen or no unit record is present.
        if (null == media || null == unitRecord) {
            dismiss();
            return;
        }

        final String shareUrl;
        // Punch cards get a URL built from the loaded name, gender and both counts; a plain share
        // uses the fixed unit URL.
        if (shareType.equals(ShareType.PUNCH_CARD)) {
            Log.d(TAG, "username: " + username + ", gender: " + gender);
            shareUrl = ShareHelper.makePunchCardUrl(username, gender, finishedCourses, persistentDays);
        } else {
            shareUrl = ShareHelper.getUnitShareUrl();
        }

        // finishedCourses is passed for both types. For SHARE it is never loaded and stays 0.
        final String shareContent = ShareHelper.getShareContent(media,shareType, finishedCourses);
        final String shareTitle = ShareHelper.getShareTitle(shareType);
        ShareHelper.createShareAction(getActivity(), media, shareContent, shareTitle, shareUrl).share();

        // Logged only after a share action has been started, together with the target and the
        // share type.
        EventLogger.newClickEvent()
                .setAction("share")
                .addParam("course_id", unitRecord.courseId)
                .addParam("unit_id", unitRecord.unitId)
                .addParam("media", media.toString())
                .addParam("name", shareType.toString())
                .addParam("count", 1)
                .send();
    }
}
