/*
 * Shows and cancels an in-app message overlay. show() clears the stored message, records the id
 * and sends a shown event, then passes the message to a UI handler bound to the main looper, which
 * builds and attaches the view. cancel() and isShowing() defer to the same handler, so view
 * creation and removal run on the main thread.
 */
package com.obsalio;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class InAppMessageManager implements InAppMessageProvider {

	final Context context;
	final ActionPerformer actionPerformer;
	final ObsalioRequestSender requestSender;
	final ImageFetcher imageFetcher;

	private final InAppMessageManagerUIHandler uiHandler;
	private final ObsalioStateManager stateManager;

	@Inject
	InAppMessageManager(Context context, ActionPerformer actionPerformer, ObsalioRequestSender requestSender, ObsalioStateManager stateManager, ImageFetcher imageFetcher) {
		this.context = context;
		this.actionPerformer = actionPerformer;
		this.requestSender = requestSender;
		this.stateManager = stateManager;
		this.imageFetcher = imageFetcher;
		// Binding to the main looper keeps all view work on the UI thread whichever thread calls
		// show or cancel.
		this.uiHandler = new InAppMessageManagerUIHandler(this, Looper.getMainLooper());
	}

	@Override
	public void show(InAppMessage inAppMessage) {
		// When ObsalioUtils.isVersionOreo() is true, show() does nothing: no state is cleared, no
		// event is sent and no view appears.
		if (!ObsalioUtils.isVersionOreo()) {
			stateManager.removeInAppMessage();

			// A null or empty id skips the id update and the shown event, but the view is still
			// requested.
			if (!TextUtils.isEmpty(inAppMessage.getId())) {
				stateManager.updatePushId(inAppMessage.getId());
				requestSender.sendRequestEvent(new EventPopupShown(inAppMessage.getId()));
			}

			// The message is stored on the handler before SHOW is queued, so handleMessage reads
			// it when it runs.
			uiHandler.setInAppMessage(inAppMessage).sendEmptyMessage(InAppMessageManagerUIHandler.SHOW_IN_APP_MESSAGE);
		}
	}

	@Override
	public void cancel() {
		uiHandler.sendEmptyMessage(InAppMessageManagerUIHandler.CANCEL_IN_APP_MESSAGE);
	}

	@Override
	public boolean isShowing() {
		return uiHandler.hasAnyView();
	}

}
