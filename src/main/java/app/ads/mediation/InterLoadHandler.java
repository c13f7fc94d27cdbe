package app.ads.mediation;

import android.os.Handler;
import android.os.Message;

/**
 * Runs retry loads on the Looper of the thread that created it in initialize, rather than on the
 * Timer thread.
 */
class InterLoadHandler extends Handler {

	final IronSourceAdapter adapter;

	InterLoadHandler(IronSourceAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case IronSourceAdapter.MSG_LOAD_INTER: // retry message sent by InterRetryTask
			adapter.loadInterAds();
			break;
		}
	}
}
