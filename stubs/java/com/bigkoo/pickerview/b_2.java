package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for pickerview's OptionsPickerView under its obfuscated name, over an Android Dialog: a bar with
 * cancel, title and submit, then one wheel (NumberPicker) per option level; a second-level list follows the
 * first wheel. Submit reports the selected indexes to the listener.
 */
public class b_2<T> {
    private final Dialog dialog;
    private final TextView submit, cancel, title;
    private final NumberPicker first, second;
    private ArrayList<ArrayList<T>> subOptions;
    private a_2 listener;

    /** OnOptionsSelectListener. */
    public interface a_2 {
        void a(int options1, int options2, int options3);
    }

    public b_2(Context context) {
        submit = new TextView(context);
        cancel = new TextView(context);
        title = new TextView(context);
        submit.setText(android.R.string.ok);
        cancel.setText(android.R.string.cancel);
        title.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        first = new NumberPicker(context);
        second = new NumberPicker(context);
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                if (subOptions != null) {
                    fill(second, subOptions.get(newValue));
                }
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(first);
        wheels.addView(second);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.a(first.getValue(), subOptions == null ? 0 : second.getValue(), 0);
                }
            }
        });
    }

    /** The submit button. */
    public TextView a() {
        return submit;
    }

    /** The cancel button. */
    public TextView b() {
        return cancel;
    }

    /** The title. */
    public TextView c() {
        return title;
    }

    /** setTitle. */
    public void b(String text) {
        title.setText(text);
    }

    /** setPicker with one level. */
    public void a(ArrayList<T> options) {
        a(options, null, true);
    }

    /** setPicker with two levels: subOptions.get(i) lists what options.get(i) holds. Levels are always linked. */
    public void a(ArrayList<T> options, ArrayList<ArrayList<T>> subOptions, boolean linkage) {
        this.subOptions = subOptions;
        fill(first, options);
        second.setVisibility(subOptions == null ? View.GONE : View.VISIBLE);
        if (subOptions != null) {
            fill(second, subOptions.get(0));
        }
    }

    /** setSelectOptions for the first level. */
    public void a(int option1) {
        first.setValue(option1);
    }

    /** setSelectOptions for both levels. */
    public void a(int option1, int option2) {
        first.setValue(option1);
        fill(second, subOptions.get(option1));
        second.setValue(option2);
    }

    /** setCyclic. */
    public void a(boolean cyclic) {
        first.setWrapSelectorWheel(cyclic);
        second.setWrapSelectorWheel(cyclic);
    }

    /** setOnoptionsSelectListener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** show. */
    public void g() {
        dialog.show();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }
}
