/*
 * Static helpers for screens: themed drawables and pickers, input validation, keyboard control,
 * subscription cleanup and Bundle choice. Validators trim the text and throw
 * IllegalArgumentException carrying a user-facing message, so callers catch it and show
 * getMessage(). Picker methods fill a caller-supplied OptionsPickerView and preselect the preset
 * value when it is in the list. The chosen value goes back through an Rx action. The address
 * picker loads its data on an io thread and fills the picker on the main thread.
 */
package com.cyvofen.client.teenage.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.common.DensityUtil;
import com.cyvofen.client.teenage.location.AddressBook;
import com.cyvofen.client.teenage.style.ColorStateBuilder;
import com.cyvofen.client.teenage.style.SelectorBuilder;
import com.cyvofen.client.teenage.style.ShapeBuilder;
import com.cyvofen.client.teenage.style.ViewState;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

public class UiHelper {

    public static StateListDrawable createButtonBackground(Context context) {
        return SelectorBuilder.createSelector(context, 2, R.color.C0, R.color.C1);
    }

    public static GradientDrawable createCardBackground(Context context) {
        ShapeBuilder builder = new ShapeBuilder();

        // White fill with 2dp corners converted to pixels. The stroke width of 1 is passed
        // unconverted, with a fixed opaque ARGB color.
        return builder.setFillColor(Color.WHITE)
                .setCornerRadius(DensityUtil.dpToPx(context, 2.0F))
                .setStroke(1, 0xFFCDCDCC)
                .build();
    }

    /**
     * 保证 nickname 合法
     */
    public static String validateNickname(@NonNull EditText editText) {
        // The text is trimmed before any check, so surrounding spaces neither count toward length
        // nor reach the caller.
        String name = editText.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("昵称不能为空");
        }

        // Valid lengths run from 4 to 20 chars inclusive. For example, a 3-char name fails here
        // and a 21-char name fails at the next check.
        if (name.length() < 4) {
            throw new IllegalArgumentException("昵称长度不能少于4");
        }

        if (name.length() > 20) {
            throw new IllegalArgumentException("昵称长度不能大于20");
        }

        return name;
    }

    public static String validatePhone(@NonNull EditText phoneEdit) throws IllegalArgumentException {
        // Only emptiness after trimming is checked, so any non-blank text is returned as is.
        String phone = phoneEdit.getText().toString().trim();

        if (phone.length() == 0) {
            throw new IllegalArgumentException("电话号码不能为空");
        }

        return phone;
    }

    public static String validatePassword(@NonNull EditText passwordEdit) throws IllegalArgumentException {
        String password = passwordEdit.getText().toString().trim();

        if (password.length() == 0) {
            throw new IllegalArgumentException("密码不能为空");
        }

        // Once past the empty check, fewer than 6 chars fails: "12345" is rejected and "123456" is
        // returned. Because of the trim, leading or trailing spaces never count toward the length.
        if (password.length() < 6) {
            throw new IllegalArgumentException("密码长度至少为6位");
        }

        return password;
    }

    public static String validateCode(@NonNull EditText codeEdit) throws IllegalArgumentException {
        // Same rule as validatePhone: any non-blank trimmed text passes.
        String code = codeEdit.getText().toString().trim();

        if (code.length() == 0) {
            throw new IllegalArgumentException("验证码不能为空");
        }

        return code;
    }

    public static OptionsPickerView<String> createStyledPicker(Context context) {
        OptionsPickerView<String> picker = new OptionsPickerView<>(context);
        // One ColorStateList is shared by both buttons: C1 when pressed, C0 otherwise.
        ColorStateList pickerColor = new ColorStateBuilder()
                .addColorRes(ViewState.PRESSED, context, R.color.C1)
                .addColorRes(ViewState.DEFAULT, context, R.color.C0)
                .build();

        // All sizes are in dip. The title gets the single color C9 with no pressed state.
        picker.getSubmitButton().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        picker.getSubmitButton().setTextColor(pickerColor);
        picker.getCancelButton().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        picker.getCancelButton().setTextColor(pickerColor);
        picker.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.C9));
        picker.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return picker;
    }

    public static GradientDrawable createDividerBackground(Context context) {
        ShapeBuilder builder = new ShapeBuilder();

        // Same shape as createCardBackground, but the colors come from resources C4 and C6 and the
        // corner radius is 1dp.
        return builder.setFillColor(ContextCompat.getColor(context, R.color.C4))
                .setCornerRadius(DensityUtil.dpToPx(context, 1.0F))
                .setStroke(1, ContextCompat.getColor(context, R.color.C6))
                .build();
    }

    public static void showGradePicker(
            Context context,
            OptionsPickerView<String> picker,
            String presetGrade,
            Action1<String> onPick
    ) {
        // The options come straight from the grades array resource, in its declared order.
        String[] gradeValues = context.getResources().getStringArray(R.array.grades);
        ArrayList<String> options = new ArrayList<>();
        Collections.addAll(options, gradeValues);

        picker.setTitle("选择年级");
        picker.setPicker(options);
        // indexOf uses equals, so a null or unknown preset leaves the picker's own default
        // selection.
        int presetIndex = options.indexOf(presetGrade);
        if (presetIndex != -1) {
            picker.setSelectOptions(presetIndex);
        }
        // Non-cyclic, so the wheel stops at the first and last grade.
        picker.setCyclic(false);

        // The listener gets the same options list the picker shows, together with onPick.
        picker.setOnoptionsSelectListener(new ItemSelectorListener(options, onPick));
        picker.show();
    }

    public static void showSubjectPicker(
            Context context,
            OptionsPickerView<String> picker,
            String presetBranch,
            Action1<String> onPick
    ) {
        String[] branchValues = context.getResources().getStringArray(R.array.subject_branches);
        ArrayList<String> branches = new ArrayList<>();
        Collections.addAll(branches, branchValues);

        picker.setTitle("选择分科");
        picker.setPicker(branches);
        // Same preset rule as showGradePicker: preselect only when the branch is found in the
        // list.
        int presetIndex = branches.indexOf(presetBranch);
        if (presetIndex != -1) {
            picker.setSelectOptions(presetIndex);
        }

        picker.setCyclic(false);
        // ReverseItemSelectorListener takes onPick first and the list second, the opposite order
        // from ItemSelectorListener.
        picker.setOnoptionsSelectListener(new ReverseItemSelectorListener(onPick, branches));
        picker.show();
    }


    /**
     * 加载全国市/区
     */
    public static void showAddressPicker(
            Context context,
            OptionsPickerView<String> picker,
            String presetProvince,
            String presetCity,
            Action2<String, String> onPick
    ) {
        // Returns at once without a Subscription handle. The data loads on the io scheduler, and
        // the subscriber that fills and shows the picker runs on the main thread.
        AddressBook.load(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DistrictPickSubscriber(picker, presetProvince, presetCity, onPick));
    }

    /**
     * cancel subscription, check null.
     */
    public static void unsubscribeQuietly(rx.Subscription subscription) {
        // An already unsubscribed subscription is left alone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static Bundle pickBundle(Intent intent, Bundle savedInstanceState) {
        // Restored state wins over the launching intent: after recreation savedInstanceState is
        // used, and on first launch the intent's extras are used, which may be null.
        return savedInstanceState == null ? intent.getExtras() : savedInstanceState;
    }

    /**
     * Same rule as pickBundle: the second wins when non-null, and both null gives null.
     */
    public static Bundle lastNonNullBundle(Bundle first, Bundle second) {
        return second == null ? first : second;
    }

    /**
     * Flag 0 requests neither SHOW_IMPLICIT nor SHOW_FORCED behaviour.
     */
    public static void showKeyboard(View target) {
        ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(target, 0);
    }

    /**
     * Hides the keyboard by the view's window token, so any view attached to the same window can
     * be passed in.
     */
    public static void hideKeyboard(View target) {
        ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
