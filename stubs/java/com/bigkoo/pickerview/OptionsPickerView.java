package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for pickerview's OptionsPickerView, over an Android Dialog: a bar with
 * cancel (android.R.id.button2), title and submit (android.R.id.button1), then one single-choice list per
 * option level (android.R.id.text1, text2); the second-level list follows the row tapped in the first.
 * Submit reports the checked rows to the listener.
 */
public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final TextView submit, cancel, title;
    private final ListView first, second;
    private ArrayList<ArrayList<T>> subOptions;
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    public OptionsPickerView(Context context) {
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

        submit.setId(android.R.id.button1);
        cancel.setId(android.R.id.button2);
        first = new ListView(context);
        second = new ListView(context);
        first.setId(android.R.id.text1);
        second.setId(android.R.id.text2);
        first.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        second.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (subOptions != null) {
                    fill(second, subOptions.get(position));
                }
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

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
                    // The library's picker can show a third linked level and report its row; this
                    // stub has no third list, so it always reports 0 for it.
                    listener.onOptionsSelect(first.getCheckedItemPosition(), subOptions == null ? 0 : second.getCheckedItemPosition(), 0);
                }
            }
        });
    }

    public TextView getSubmitButton() {
        return submit;
    }

    public TextView getCancelButton() {
        return cancel;
    }

    public TextView getTitleView() {
        return title;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** One level. */
    public void setPicker(ArrayList<T> options) {
        setPicker(options, null, true);
    }

    /** Two levels: subOptions.get(i) lists what options.get(i) holds. Levels are always linked. */
    public void setPicker(ArrayList<T> options, ArrayList<ArrayList<T>> subOptions, boolean linkage) {
        this.subOptions = subOptions;
        fill(first, options);
        second.setVisibility(subOptions == null ? View.GONE : View.VISIBLE);
        if (subOptions != null) {
            fill(second, subOptions.get(0));
        }
    }

    /** Selects a row of the first level. */
    public void setSelectOptions(int option1) {
        check(first, option1);
    }

    /** Selects a row of each level. */
    public void setSelectOptions(int option1, int option2) {
        check(first, option1);
        fill(second, subOptions.get(option1));
        check(second, option2);
    }

    /** Lists don't wrap, so this changes nothing here. */
    public void setCyclic(boolean cyclic) {
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private static void fill(ListView list, List<?> items) {
        list.setAdapter(new ArrayAdapter<Object>(list.getContext(), android.R.layout.simple_list_item_single_choice,
                new ArrayList<Object>(items)));
        check(list, 0);
    }

    private static void check(ListView list, int row) {
        list.setItemChecked(row, true);
        list.setSelection(row);
    }
}
