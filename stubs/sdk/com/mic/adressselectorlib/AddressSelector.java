// Stand-in for the address selector library's AddressSelector: a picker view with a row of tabs
// (one per level, setTabAmount) above the list of places it was last given (setCities). Tapping a
// place reports it with the selected tab's index, names that tab after it and moves on to the
// next tab; tapping a tab selects it and reports it to the tab listener.
package com.mic.adressselectorlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector extends LinearLayout {

    /** The text of the selected tab until a place is picked on it. */
    private static final String TAB_HINT = "请选择";
    private static final int COLOR_SELECTED = Color.parseColor("#FF5722");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabsLayout;
    private final ListView listView;
    private final List<Tab> tabs = new ArrayList<>();
    private final CityAdapter adapter = new CityAdapter();
    private ArrayList<? extends CityInterface> cities = new ArrayList<>();
    private int tabIndex;

    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCityClick(cities.get(position));
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        setTabAmount(1);
    }

    /** Sets the number of levels (tabs) and starts again on the first. */
    public void setTabAmount(int amount) {
        tabsLayout.removeAllViews();
        tabs.clear();
        for (int i = 0; i < amount; i++) {
            final Tab tab = new Tab(getContext(), i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(tab);
                }
            });
            tabs.add(tab);
            tabsLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        tabIndex = 0;
        tabs.get(0).setText(TAB_HINT);
        updateTabs(0);
    }

    /** Shows these places in the list. */
    public void setCities(ArrayList<? extends CityInterface> cities) {
        this.cities = cities;
        adapter.notifyDataSetChanged();
        listView.setSelection(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    private void onCityClick(CityInterface city) {
        int clickedTab = tabIndex;
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, clickedTab);
        }
        tabs.get(clickedTab).setText(city.getCityName());
        if (clickedTab + 1 < tabs.size()) {
            // The levels below the one just picked start again.
            tabIndex = clickedTab + 1;
            tabs.get(tabIndex).setText(TAB_HINT);
            updateTabs(tabIndex);
        }
    }

    private void onTabClick(Tab tab) {
        if (tab.getIndex() == tabIndex) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        tabIndex = tab.getIndex();
        updateTabs(lastShownTab());
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    /** The last tab that has been reached: the ones after it are hidden. */
    private int lastShownTab() {
        int last = 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getVisibility() == VISIBLE) {
                last = i;
            }
        }
        return last;
    }

    /** Shows tabs 0..lastShown, hides the rest and marks the selected one. */
    private void updateTabs(int lastShown) {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            tab.setVisibility(i <= lastShown ? VISIBLE : GONE);
            tab.setTextColor(i == tabIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** One level of the selector; getIndex() is its position in the tab row, from 0. */
    public static class Tab extends TextView {

        private final int index;

        Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
        }

        public int getIndex() {
            return index;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setPadding(dp(16), dp(12), dp(16), dp(12));
                view.setTextColor(COLOR_NORMAL);
            }
            view.setText(cities.get(position).getCityName());
            return view;
        }
    }
}
