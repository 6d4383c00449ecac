/*
 * Pairs an Intent with an optional options Bundle so both can be handed together to a
 * start-activity call.
 */
package com.evronia.freevidownload.videodownload;

import android.content.Intent;
import android.os.Bundle;

public final class IntentBundle {
    public final Bundle bundle;
    public final Intent intent;

    public IntentBundle(Intent intent, Bundle bundle) {
        this.intent = intent;
        this.bundle = bundle;
    }
}
