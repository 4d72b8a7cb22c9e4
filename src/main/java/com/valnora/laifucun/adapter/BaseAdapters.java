package com.valnora.laifucun.adapter;

import android.widget.BaseAdapter;

/**
 * Common base of the app's ListView and GridView adapters.
 */
public abstract class BaseAdapters extends BaseAdapter {
}
