/*
 * Timer task that, when it fires, posts MSG_LOAD_INTER to the adapter's handler, so the
 * interstitial reload runs on the handler's thread rather than on the Timer thread.
 */
package app.ads.mediation;

import android.os.Message;

import java.util.TimerTask;

class InterRetryTask extends TimerTask {

	final IronSourceAdapter adapter;

	InterRetryTask(IronSourceAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void run() {
		Message m = Message.obtain();
		m.what = IronSourceAdapter.MSG_LOAD_INTER; // handled by InterLoadHandler as an interstitial reload
		adapter.handler.sendMessage(m);
	}
}
