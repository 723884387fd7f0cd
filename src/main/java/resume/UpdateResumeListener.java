package resume;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity;

import logging.AppLog;

/**
 * MainActivity's resume check of the in-app update: an immediate update that was started before
 * and is still running is brought back, with the same request code 63. Kind 6 is the only kind used.
 */
public final class UpdateResumeListener implements OnSuccessListener<AppUpdateInfo> {

	public final MainActivity activity;
	public final int type;

	public UpdateResumeListener(MainActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onSuccess(AppUpdateInfo info) {
		if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
			try {
				activity.getUpdateManager().startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 63);
			} catch (IntentSender.SendIntentException e) {
				AppLog.logger.error(e);
			}
		}
	}
}
