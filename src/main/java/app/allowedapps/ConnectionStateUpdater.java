/*
 * Applies one connection-state update to MainFragment's status UI. One particular state string
 * sends the fragment straight to its disconnected look. Otherwise the global
 * ReadinessCheck.currentLevel chooses a case. In the connected case, and only when the fragment is
 * ready, it stops the connecting animation, starts the Connection_Timer service, and fills the
 * status text, flag icon, IP card, free-time controls and power button from the VPNService's
 * active server. The other handled cases fall back to the disconnected display, sometimes with a
 * credentials toast or an update dialog.
 */
package app.allowedapps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;

import util.Preconditions;
import core.FeatureFlags;
import base.BaseActivity;
import databinding.VpnStatusBinding;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.Connection_Timer;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService;
import status.ConnectionLevel;
import status.ReadinessCheck;
import app.strings.EncodedStrings;
import app.vpn.support.AppPreferences;
import support.OpenUpdateListener;
import ui.ViewUtils;

public final class ConnectionStateUpdater implements Runnable {
    public final MainFragment fragment;
    public final String state;

    /**
     * state is compared only once, at the top of run; every later decision comes from
     * ReadinessCheck.currentLevel, not from this string.
     */
    public ConnectionStateUpdater(String state, MainFragment mainFragment) {
        this.state = state;
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        Drawable drawable;
        String state = this.state;
        MainFragment mainFragment = this.fragment;
        Preconditions.checkNotNull(mainFragment, EncodedStrings.decode(-124138497924302L));
        // This check runs before the level switch, so this state string always shows the
        // disconnected view whatever level ReadinessCheck holds.
        if (Preconditions.equal(state, EncodedStrings.decode(-124168562695374L))) {
            mainFragment.showDisconnectedState();
            return;
        }
        ConnectionLevel connectionLevel = ReadinessCheck.currentLevel;
        // Maps the current connection level to its case index; -1 when no level is known yet
        switch (connectionLevel == null ? -1 : MainFragment.ConnectionLevelMap.$SwitchMap$status$ConnectionLevel[connectionLevel.ordinal()]) {
            // Connected case: every step below is skipped when isReady() is false, so a fragment
            // that is not ready keeps whatever UI it already shows.
            case 1:
                if (mainFragment.isReady()) {
                    mainFragment.connectingAnimator.end();
                    TextView statusText = ((VpnStatusBinding) mainFragment.getBinding()).statusText;
                    statusText.setTextColor(mainFragment.getColor(R.color.white));
                    Object[] connectedToArgs = new Object[1];
                    VPNService vpnService = mainFragment.vpnService;
                    Server connectedServer;
                    String locationName;
                    // locationName stays null when either the service or its active server is
                    // missing, and that null is passed as the format argument for connected_to.
                    if (vpnService != null && (connectedServer = vpnService.activeServer) != null) {
                        Context context = mainFragment.requireContext();
                        EncodedStrings.decode(-130254531353806L);
                        locationName = connectedServer.getLocationName(context);
                    } else {
                        locationName = null;
                    }
                    connectedToArgs[0] = locationName;
                    statusText.setText(mainFragment.formatString(R.string.connected_to, connectedToArgs));
                    // The flag is built only when flash_icon resolves, and the result of
                    // getFlagDrawable is cast to BitmapDrawable, so any other drawable type would
                    // throw ClassCastException here.
                    Drawable flashIcon = mainFragment.getDrawable(R.drawable.flash_icon);
                    if (flashIcon != null) {
                        VPNService flagService = mainFragment.vpnService;
                        Server server = flagService == null ? null : flagService.activeServer;
                        if (server == null) {
                            drawable = null;
                        } else {
                            Context requireContext = mainFragment.requireContext();
                            EncodedStrings.decode(-130172926975182L);
                            drawable = server.getFlagDrawable(requireContext, flashIcon);
                            if (drawable != null) {
                                Context scaleContext = mainFragment.requireContext();
                                EncodedStrings.decode(-130108502465742L);
                                // Scales the flag to 24 x 20 dp converted to pixels and truncated
                                // to int, e.g. 72 x 60 px at density 3.0; the final false turns
                                // off bilinear filtering.
                                drawable = new BitmapDrawable(scaleContext.getResources(), Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, scaleContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, scaleContext.getResources().getDisplayMetrics()), false));
                            }
                        }
                    } else {
                        drawable = null;
                    }
                    // A null drawable clears any end icon left on the status text by an earlier
                    // update.
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    TextView statusSubText = ((VpnStatusBinding) mainFragment.getBinding()).statusSubText;
                    Preconditions.assertNotNull(statusSubText);
                    statusSubText.setVisibility(View.GONE);
                    BaseActivity<?> activity = mainFragment.getBoundActivity();
                    Preconditions.assertNotNull(activity);
                    ((MainActivity) activity).startService(new Intent(activity, Connection_Timer.class));
                    if (Connection_Timer.formatElapsed() != null) {
                        new UiRefreshThread(mainFragment).start();
                    }
                    AppCompatImageButton connectedActionButton = ((VpnStatusBinding) mainFragment.getBinding()).connectedActionButton;
                    if (connectedActionButton != null) {
                        ViewUtils.show(connectedActionButton);
                    }
                    // The IP card is shown only while FeatureFlags.cardEnabled is set; otherwise
                    // its visibility is left unchanged.
                    if (FeatureFlags.cardEnabled) {
                        CardView cardView = ((VpnStatusBinding) mainFragment.getBinding()).ipInfo.ipCard;
                        Preconditions.checkNotNullExpression(cardView, EncodedStrings.decode(-130026898087118L));
                        ViewUtils.show(cardView);
                    }
                    // The original-IP line is rewritten only when a value is saved under
                    // keySettingValue; with none saved, the earlier text stays.
                    String originalIp = AppPreferences.getPreferences().getString(AppPreferences.keySettingValue, null);
                    if (originalIp != null) {
                        ((VpnStatusBinding) mainFragment.getBinding()).ipInfo.originalIpText.setText(mainFragment.formatString(R.string.original_ip, originalIp));
                    }
                    TextView newIpText = ((VpnStatusBinding) mainFragment.getBinding()).ipInfo.newIpText;
                    Object[] newIpArgs = new Object[1];
                    VPNService ipService = mainFragment.vpnService;
                    Server ipServer = ipService == null ? null : ipService.activeServer;
                    // The new-IP line is always rewritten, with null as its argument when no
                    // server is known.
                    newIpArgs[0] = ipServer == null ? null : ipServer.getIp();
                    newIpText.setText(mainFragment.formatString(R.string.new_ip, newIpArgs));
                    VPNService devicesService = mainFragment.vpnService;
                    Server devicesServer = devicesService == null ? null : devicesService.activeServer;
                    // The device count is written only when it is non-zero, so a count of 0 leaves
                    // the previous text in place.
                    if (devicesServer != null && devicesServer.getConnectedDevices() != 0) {
                        ((VpnStatusBinding) mainFragment.getBinding()).ipInfo.connectedDevicesText.setText(mainFragment.formatString(R.string.connected_devices, Integer.valueOf(devicesServer.getConnectedDevices())));
                    }
                    VPNService durationService = mainFragment.vpnService;
                    Server durationServer = durationService == null ? null : durationService.activeServer;
                    // A free connect duration of exactly 0 hides the progress bar, text and
                    // button; any other duration, or no server at all, shows them.
                    boolean noFreeDuration = durationServer != null && durationServer.getFreeConnectDuration() == 0;
                    if (noFreeDuration) {
                        ProgressBar progressBar = ((VpnStatusBinding) mainFragment.getBinding()).freeTimeProgress;
                        Preconditions.checkNotNullExpression(progressBar, EncodedStrings.decode(-129910933970126L));
                        ViewUtils.hide(progressBar);
                        TextView freeTimeText = ((VpnStatusBinding) mainFragment.getBinding()).freeTimeText;
                        Preconditions.checkNotNullExpression(freeTimeText, EncodedStrings.decode(-129863689329870L));
                        ViewUtils.hide(freeTimeText);
                        AppCompatButton freeTimeButton = ((VpnStatusBinding) mainFragment.getBinding()).freeTimeButton;
                        Preconditions.checkNotNullExpression(freeTimeButton, EncodedStrings.decode(-129799264820430L));
                        ViewUtils.hide(freeTimeButton);
                    } else {
                        ProgressBar progressBar = ((VpnStatusBinding) mainFragment.getBinding()).freeTimeProgress;
                        Preconditions.checkNotNullExpression(progressBar, EncodedStrings.decode(-130817172069582L));
                        ViewUtils.show(progressBar);
                        TextView freeTimeText = ((VpnStatusBinding) mainFragment.getBinding()).freeTimeText;
                        Preconditions.checkNotNullExpression(freeTimeText, EncodedStrings.decode(-130649668345038L));
                        ViewUtils.show(freeTimeText);
                        AppCompatButton freeTimeButton = ((VpnStatusBinding) mainFragment.getBinding()).freeTimeButton;
                        Preconditions.checkNotNullExpression(freeTimeButton, EncodedStrings.decode(-130568063966414L));
                        ViewUtils.show(freeTimeButton);
                    }
                    ((VpnStatusBinding) mainFragment.getBinding()).connectedPanel.setVisibility(View.VISIBLE);
                    ImageView imageView = ((VpnStatusBinding) mainFragment.getBinding()).connectImage;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    Button button = ((VpnStatusBinding) mainFragment.getBinding()).connectButton;
                    if (button != null) {
                        button.setText(R.string.disconnect);
                    }
                    ((VpnStatusBinding) mainFragment.getBinding()).powerButton.setBackground(mainFragment.getDrawable(R.drawable.disconnect));
                    // One connected label serves as the content description of both the power
                    // button and its ring.
                    String connectedLabel = mainFragment.getString(R.string.connected);
                    Preconditions.checkNotNullExpression(connectedLabel, EncodedStrings.decode(-130503639456974L));
                    ((VpnStatusBinding) mainFragment.getBinding()).powerButton.setContentDescription(connectedLabel);
                    ((VpnStatusBinding) mainFragment.getBinding()).powerButtonRing.setContentDescription(connectedLabel);
                    // Tints the ring's background with the primary colour, applying setTint
                    // through DrawableCompat.wrap.
                    DrawableCompat.wrap(((VpnStatusBinding) mainFragment.getBinding()).powerButtonRing.getBackground()).setTint(mainFragment.getColor(R.color.primary));
                    return;
                }
                // The fragment is not ready, so nothing is changed.
                return;
            // Cases 2 and 3 both revert the UI to the disconnected view with no further message.
            case 2:
            case 3:
                mainFragment.showDisconnectedState();
                return;
            case 4:
                // A short wrong-credentials toast is shown before the disconnected view is
                // restored.
                Toast.makeText(mainFragment.requireContext(), R.string.wrong_credentials, Toast.LENGTH_SHORT).show();
                mainFragment.showDisconnectedState();
                return;
            // The UI is reverted first, then a dialog opens; with setCancelable(false) only its
            // buttons close it, OK hands off to OpenUpdateListener and cancel just dismisses.
            case 5: {
                mainFragment.showDisconnectedState();
                Context dialogContext = mainFragment.requireContext();
                EncodedStrings.decode(-124056893545678L);
                AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                builder.setTitle(R.string.disconnect_alert_title);
                builder.setMessage(R.string.certificate_outdated_update_prompt);
                builder.setCancelable(false);
                builder.setPositiveButton(android.R.string.ok, new OpenUpdateListener(dialogContext));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
            // A null level (index -1) and any unmapped level leave the UI untouched.
            default:
                return;
        }
    }
}
