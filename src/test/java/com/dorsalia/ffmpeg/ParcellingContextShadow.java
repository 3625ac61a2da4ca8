/*
 * Gives every startService call the intent a real device would deliver. The intent is written to a
 * Parcel and read back as a new Intent, and only that copy is passed to Robolectric's own
 * startService.
 */
package com.dorsalia.ffmpeg;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Does what Android does when a service is started and Robolectric doesn't: the intent is parcelled at once, so a
 * list the caller empties after startService still reaches the service whole.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ParcellingContextShadow extends ShadowContextImpl {
    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        Parcel parcel = Parcel.obtain();
        service.writeToParcel(parcel, 0);
        // Rewinding to 0 makes createFromParcel read from where writeToParcel began; without it,
        // the read would start at the end of the written data.
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        // The parcel can be recycled here because the new intent was already built from its data.
        parcel.recycle();
        return super.startService(sent);
    }
}
