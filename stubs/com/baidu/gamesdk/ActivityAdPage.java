/*
 * Stand-in for the Baidu game SDK's ad page: it shows no ad and records each lifecycle call.
 */
package com.baidu.gamesdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	/** The page made last, and the lifecycle calls it received, for a test to read. */
	public static ActivityAdPage last;
	public final List<String> calls = new ArrayList<String>();

	public ActivityAdPage(Context context, Listener listener) {
		last = this;
	}

	public void onPause() {
		calls.add("onPause");
	}

	public void onResume() {
		calls.add("onResume");
	}

	public void onStop() {
		calls.add("onStop");
	}

	public void onDestroy() {
		calls.add("onDestroy");
	}
}
