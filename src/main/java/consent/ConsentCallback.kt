/*
 * Consent update listener for the splash screen that continues its startup on either outcome.
 */
package consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.splash.FragmentSplash

/**
 * Answer to the splash's consent request: once the consent status is known (or could not be
 * learned), the splash goes on to start the SDKs and load its ads.
 */
class ConsentCallback(private val splash: FragmentSplash) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateSuccess() {
        splash.initSdkAndLoadAds()
    }

    /**
     * Failure takes the same path as success, so the splash moves on either way; the FormError is
     * never read.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        splash.initSdkAndLoadAds()
    }
}
