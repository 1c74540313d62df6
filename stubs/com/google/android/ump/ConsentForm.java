// Stand-in for the User Messaging Platform (not served on Maven Central): the consent form shown to the user.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
