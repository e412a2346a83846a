/* Stand-in for the city picker library's (com.zaaach.citypicker, not served) dialog: a support
 * DialogFragment, shown under the tag "CityPicker", listing the located city (first row) and the
 * hot cities. A click on a city calls the pick listener's a(position, city) and closes the dialog;
 * cancel or back calls onCancel(). With no located city given, it asks the listener to locate
 * (a()) when its views are made, and a(located, state) fills the located row in later. Views are
 * built in code. */
package com.zaaach.citypicker;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import d.k.a.a.h_2;
import d.k.a.c.a_2;
import d.k.a.c.c_2;
import lib.city.picker.model.CityItem;

public class CityPickerDialogFragment extends DialogFragment {
    public static final String TAG = "CityPicker";
    /** Locate states, as a(located, state) receives them. */
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    public boolean animationEnabled;
    public c_2 locatedCity;
    public int locateState = SUCCESS;
    /**
     * Starts empty and stays so unless set, so the list shows only the located row. The public
     * library fills in a default set of hot cities when none is given.
     */
    public List<CityItem> hotCities = new ArrayList<>();
    public h_2 listener;
    public BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("选择城市");
        title.setTextSize(18);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
        header.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final int rowPadding = padding;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return 1 + hotCities.size();
            }

            @Override
            public a_2 getItem(int position) {
                return position == 0 ? locatedCity : hotCities.get(position - 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
                row.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);
                row.setGravity(Gravity.CENTER_VERTICAL);
                if (position == 0) {
                    row.setText(locatedRowText());
                } else {
                    row.setText(hotCities.get(position - 1).a);
                }
                return row;
            }
        };
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                a_2 city = (a_2) adapter.getItem(position);
                if (position == 0 && (city == null || locateState != SUCCESS)) {
                    return;
                }
                listener.a(position, city);
                dismiss();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (locatedCity == null) {
            locateState = LOCATING;
            listener.a();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(animationEnabled ? android.R.style.Animation_Dialog : 0);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancel();
    }

    /** Fills the located row in with the located city and its locate state. */
    public void a(c_2 located, int state) {
        locatedCity = located;
        locateState = state;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    String locatedRowText() {
        if (locateState == LOCATING) {
            return "当前定位: 正在定位…";
        }
        if (locateState == SUCCESS && locatedCity != null) {
            return "当前定位: " + locatedCity.a;
        }
        return "当前定位: 定位失败";
    }
}
