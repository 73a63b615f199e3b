/*
 * Defines the notification channel for VPN state notifications. The channel id comes from the
 * app's package name and the name is fixed, and create combines both into a quiet channel that is
 * hidden on the lock screen.
 */
package com.dorrelor.vpncore.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.valvofen.app.R;

import com.dorrelor.vpncore.base.factory.ChannelFactory;

public class DefaultChannelFactory implements ChannelFactory {
    @Override
    public String getChannelId(Context context) {
        // For example, package com.example.app gives id com.example.app.vpn.
        return context.getPackageName() + ".vpn";
    }

    /**
     * NotificationChannel exists only from API 26, so callers must check the SDK level first.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationChannel create(Context context) {

        String id = getChannelId(context);
        String name = getChannelName(context);

        NotificationChannel mChannel = new NotificationChannel(id,
                name, NotificationManager.IMPORTANCE_LOW);
        mChannel.enableLights(false);
        mChannel.enableVibration(false);
        // Lights are disabled above, so this color shows only if lights are turned on later.
        mChannel.setLightColor(Color.BLUE);
        mChannel.setDescription(context.getString(R.string.vpn_channel_description));
        // Secret visibility keeps the notification off a secure lock screen.
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

        return mChannel;
    }

    @Override
    public String getChannelName(Context context) {
        return "VPN State";
    }
}
