/*
 * Callback pair for a countdown: remaining-time ticks, then completion.
 */
package com.valnora.laifucun.utils;

public interface DownTimerListener {

	void onTick(long millisUntilFinished);

	void onFinish();
}
