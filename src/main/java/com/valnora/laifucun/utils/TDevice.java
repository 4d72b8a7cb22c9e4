/*
 * Converts between pixels and density-independent units using a Resources object's display
 * metrics.
 */
package com.valnora.laifucun.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class TDevice {

	public static float spToPx(Resources res, float sp) {
		DisplayMetrics metrics = res.getDisplayMetrics();
		// Uses the scaled density, so the user's font scale affects the result.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
	}


	public static float dipToPx(Resources res,final float dpValue) {
		DisplayMetrics metrics = res.getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
	}


	public static float pxTodip(Resources res, float pxValue) {
		DisplayMetrics metrics = res.getDisplayMetrics();
		// Inverse of dipToPx: at density 2.0, 30 px gives 15 dp.
		return pxValue / metrics.density;
	}

}
