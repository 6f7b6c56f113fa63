/*
 * Handles the install broadcast by reducing its "referrer" extra to a "source/medium" label,
 * storing it in settings, then passing the same intent on to two more install-referrer receivers.
 */
package com.melverio.game.dinosaur;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.sponsorpay.sdk.android.advertiser.InstallReferrerReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReferrerReceiver extends InstallReferrerReceiver
{
    /**
     * Lazily captures the utm_source and utm_medium values, and each must be followed by "&", so
     * "utm_source=a&utm_medium=b&x" gives "a/b" but a referrer ending right after the medium value
     * does not match.
     */
    private static final Pattern REF_PATTERN =
        Pattern
                .compile(".*?utm_source=(.+?)&utm_medium=(.+?)&.*?");
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle extras = intent.getExtras();
        if (null != extras) 
        {
            String referrerString = extras.getString("referrer");
            if (null != referrerString) 
            {
                StringBuilder referrerNameBuilder = new StringBuilder();
                Matcher matcher = REF_PATTERN.matcher(referrerString);
                // Without a match, the raw referrer string is stored unchanged.
                if (matcher.find()) 
                {                  
                    referrerNameBuilder.append(matcher.group(1))
                    .append("/")
                    .append(matcher.group(2));
                    referrerString=referrerNameBuilder.toString();
                }
                // A referrer that GameActivity.isEmpty reports as empty is stored as "direct".
                if(GameActivity.isEmpty(referrerString))
                {
                    referrerString="direct";
                }
                
                SettingPreferences.saveReferrerString(context.getApplicationContext(), referrerString);
            }
        }
        
       // Forwarding runs even when the extras or referrer are missing, so both other receivers
       // still get every broadcast.
       new com.dornelio.receiver.InstallReferrerReceiver().onReceive(context, intent);
       super.onReceive(context, intent);
       
    }

}
