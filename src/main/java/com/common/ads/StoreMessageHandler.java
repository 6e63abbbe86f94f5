/*
 * Callback for the Handler built in PlayStoreLinks.openStoreLink; it turns the resolver's outcome
 * into an activity launch, either the resolved store page or the original link in any app that can
 * view it.
 */
package com.common.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

final class StoreMessageHandler implements Handler.Callback {

    final Context context;
    final String url;

    StoreMessageHandler(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 34119: // resolved Play Store URL
                String storeUrl = (String) message.obj;
                PlayStoreLinks.launchStore(context, storeUrl);
                break;
            case 34120: // not resolvable, open the original URL
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Starting an activity from a non-Activity context needs the new task flag.
                    if (!(this.context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
        }
        // Every message counts as handled, including unknown codes, so the Handler's own
        // handleMessage is never called.
        return true;
    }
}
