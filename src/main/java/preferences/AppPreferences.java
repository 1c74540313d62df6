package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.mlkit_vision_barcode.a_2;
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;
import barcode.model.Checks;
import analytics.AnalyticsBundles;

/**
 * Helper class for accessing the app preferences.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    /**
     * This is null when the constructor got a null context. Otherwise it is a MODE_PRIVATE file,
     * readable only by this app.
     */
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        // With a null context the constructor does nothing else, and prefs stays null for the life
        // of this instance. Every getter and setter then works against that null.
        if (context != null) {
            // The file name is taken from the app_name string resource, so renaming that string
            // opens a new, empty file and leaves every stored value behind. getString resolves
            // against the current locale, so if app_name were translated, each language would read
            // and write a different file.
            this.prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
    }

    public void setDashboardNewAdRefresh(int i) {
        // This is an int key. A reader must use getInt, since SharedPreferences throws
        // ClassCastException when a key holds a different type than the getter asks for. The same
        // holds for every int, string and boolean key below: changing the type a key is written
        // with breaks existing readers until the old value is gone.
        AnalyticsBundles.putInt(this.prefs, "dashboardNewAdRefresh", i);
    }

    public void setStoragesAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "storagesAdRefresh", i);
    }

    public void setOnBoardNatCtaHeight(int i) {
        // This is read back by getOnBoardNatCtaHeight under "onBoardNatCTAHeight".
        AnalyticsBundles.putInt(this.prefs, "onBoardNatCTAHeight", i);
    }

    public void setPremAllSplashVar(int i) {
        // This is read back by getPremAllSplashVar.
        AnalyticsBundles.putInt(this.prefs, "premAllSplashVar", i);
    }

    public void setAllAppOpenId(String str) {
        // This is a string key. A reader must use getString on "allAppOpenId"; reading it as
        // another type throws ClassCastException.
        a_2.p(this.prefs, "allAppOpenId", str);
    }

    public void setOnBoardOneNatCtaSize(int i) {
        // This is read back by getOnBoardOneNatCtaSize, whose fallback is 3 rather than 0.
        AnalyticsBundles.putInt(this.prefs, "onBoardOneNatCTASize", i);
    }

    public void setStoragesAdClickAble(boolean z) {
        // This is a boolean key. A reader must use getBoolean on "storagesAdClickAble".
        a_2.q(this.prefs, "storagesAdClickAble", z);
    }

    public void setDrawerAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "drawerAdRefresh", i);
    }

    public void setStoragesShowAdLoading(boolean z) {
        a_2.q(this.prefs, "storagesShowAdLoading", z);
    }

    public void setOnBoardOneBannerAd(String str) {
        a_2.p(this.prefs, "onBoardOneBannerAd", str);
    }

    public void setViewPagerAdClickAble(boolean z) {
        a_2.q(this.prefs, "viewPagerAdClickAble", z);
    }

    public void setQrViewerAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerAdRefresh", i);
    }

    public void setAppOpenLoading(boolean z) {
        a_2.q(this.prefs, "appOpenLoading", z);
    }

    public void setOnBoardOneChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardOneChoiceAd", i);
    }

    public void setViewPagerAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerAdRefresh", i);
    }

    public void setQrViewerAdClickAble(boolean z) {
        a_2.q(this.prefs, "qrViewerAdClickAble", z);
    }

    public void setOnBoardOneNativeAd(String str) {
        // This is read back by getOnBoardOneNativeAd.
        a_2.p(this.prefs, "onBoardOneNativeAd", str);
    }

    public void setOnBoardAdClickAble(boolean z) {
        a_2.q(this.prefs, "onBoardAdClickAble", z);
    }

    public void setUseToHowAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "useToHowAdRefresh", i);
    }

    public void setDirectWifiFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragNatCTAHeight", i);
    }

    public void setOnBoardTwoNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTwoNatCTASize", i);
    }

    public void setDashboardNewAdClickAble(boolean z) {
        a_2.q(this.prefs, "dashboardNewAdClickAble", z);
    }

    public void setStoragesChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "storagesChoiceAd", i);
    }

    public void setOnBoardLoadControl(boolean z) {
        a_2.q(this.prefs, "onBoardLoadControl", z);
    }

    public void setDashboardNewChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardNewChoiceAd", i);
    }

    public void setScannerShowAdLoading(boolean z) {
        a_2.q(this.prefs, "scannerShowAdLoading", z);
    }

    public void setOnBoardTwoChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTwoChoiceAd", i);
    }

    public void setDashboardNewNatBtnColor(String str) {
        a_2.p(this.prefs, "dashboardNewNatBtnColor", str);
    }

    public void setScannerChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "scannerChoiceAd", i);
    }

    public void setCloneDashboardAdClickAble(boolean z) {
        a_2.q(this.prefs, "cloneDashboardAdClickAble", z);
    }

    public void setDrawerAdClickAble(boolean z) {
        a_2.q(this.prefs, "drawerAdClickAble", z);
    }

    public void setDashboardNewNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardNewNatCTAHeight", i);
    }

    public void setDrawerChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "drawerChoiceAd", i);
    }

    public void setScannerAdClickAble(boolean z) {
        a_2.q(this.prefs, "scannerAdClickAble", z);
    }

    public void setLanguageNatBtnColor(String str) {
        a_2.p(this.prefs, "langNatBtnColor", str);
    }

    public void setDrawerNatBtnColor(String str) {
        a_2.p(this.prefs, "drawerNatBtnColor", str);
    }

    public void setUseToHowNatBtnColor(String str) {
        a_2.p(this.prefs, "useToHowNatBtnColor", str);
    }

    public void setDrawerNativeAd(String str) {
        a_2.p(this.prefs, "drawerNativeAd", str);
    }

    public void setUseToHowAdClickAble(boolean z) {
        a_2.q(this.prefs, "useToHowAdClickAble", z);
    }

    public void setViewPagerBannerAd(String str) {
        a_2.p(this.prefs, "viewPagerBannerAd", str);
    }

    public void setHistFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "histFragNatCTAHeight", i);
    }

    public void setScannerBannerAd(String str) {
        a_2.p(this.prefs, "scannerBannerAd", str);
    }

    public void setDashboardBottomNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardBottomNatCTASize", i);
    }

    public void setOnBoardBtnControl(boolean z) {
        a_2.q(this.prefs, "onBoardBtnControl", z);
    }

    public void setLanguageNatCtaHeight(int i) {
        // The language keys are not uniform. This one uses the short "lang" prefix
        // ("langNatCTAHeight"), while setLanguageBannerAd and setLanguageChoiceAd write
        // "language..." keys. Any reader must use the exact key written here, not one built from
        // the method name.
        AnalyticsBundles.putInt(this.prefs, "langNatCTAHeight", i);
    }

    public void setHistFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "histFragNatCTASize", i);
    }

    public void setDrawerShowAdLoading(boolean z) {
        a_2.q(this.prefs, "drawerShowAdLoading", z);
    }

    public void setDirectWifiFragNatBtnColor(String str) {
        a_2.p(this.prefs, "directWifiFragNatBtnColor", str);
    }

    public void setScannerNatBtnColor(String str) {
        a_2.p(this.prefs, "scannerNatBtnColor", str);
    }

    public void setOnBoardFourNativeAd(String str) {
        a_2.p(this.prefs, "onBoardFourNativeAd", str);
    }

    public void setDirectWifiFragNativeAd(String str) {
        a_2.p(this.prefs, "directWifiFragNativeAd", str);
    }

    public void setHistFragNativeAd(String str) {
        a_2.p(this.prefs, "histFragNativeAd", str);
    }

    public void setOnBoardPos(int i) {
        // This is read back by getOnBoardPos.
        AnalyticsBundles.putInt(this.prefs, "onBoardPos", i);
    }

    public void setDirectWifiFragAdClickAble(boolean z) {
        a_2.q(this.prefs, "directWifiFragAdClickAble", z);
    }

    public void setTimeBaseAdCounter(int i) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAdCounter", i);
    }

    public void setLanguageNatTxtColor(String str) {
        a_2.p(this.prefs, "langNatTxtColor", str);
    }

    public void setDashboardBottomAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardBottomAdRefresh", i);
    }

    public void setSplashPremiumType(int i) {
        // This is read back by getSplashPremiumType.
        AnalyticsBundles.putInt(this.prefs, "splashPremiumType", i);
    }

    public void setHistFragBannerAd(String str) {
        a_2.p(this.prefs, "histFragBannerAd", str);
    }

    public void setOnBoardFullNativeType(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardFullNativeType", i);
    }

    public void setInviteFragAdClickAble(boolean z) {
        a_2.q(this.prefs, "inviteFragAdClickAble", z);
    }

    public void setLanguageNativeAd(String str) {
        a_2.p(this.prefs, "langNativeAd", str);
    }

    public void setOnBoardBtnAnimated(boolean z) {
        a_2.q(this.prefs, "onBoardBtnAnimated", z);
    }

    public void setPermissionCounter(int i) {
        // This stores the given value as-is. Counting up relies on the caller passing
        // getPermissionCounter() plus one.
        AnalyticsBundles.putInt(this.prefs, "permissionCounter", i);
    }

    public void setLanguageBannerAd(String str) {
        // The prefix here is "language", unlike the sibling "langNativeAd" and "langNatBtnColor".
        // Normalising it would orphan values already stored under the old key.
        a_2.p(this.prefs, "languageBannerAd", str);
    }

    public void setDirectWifiFragBannerAd(String str) {
        a_2.p(this.prefs, "directWifiFragBannerAd", str);
    }

    public void setGoToScannerFragBannerAd(String str) {
        a_2.p(this.prefs, "goToScannerFragBannerAd", str);
    }

    public void setRecDeviceFragNatBtnColor(String str) {
        a_2.p(this.prefs, "recDeviceFragNatBtnColor", str);
    }

    public void setDashboardNewBannerAd(String str) {
        a_2.p(this.prefs, "dashboardNewBannerAd", str);
    }

    public void setOnBoardThreeBannerAd(String str) {
        a_2.p(this.prefs, "onBoardThreeBannerAd", str);
    }

    public void setOnBoardSwipeAnimated(boolean z) {
        a_2.q(this.prefs, "onBoardSwipeAnimated", z);
    }

    public void setDirectWifiFragNatTxtColor(String str) {
        a_2.p(this.prefs, "directWifiFragNatTxtColor", str);
    }

    public void setDashboardNewNativeAd(String str) {
        a_2.p(this.prefs, "dashboardNewNativeAd", str);
    }

    public void setOnBoardTwoBannerAd(String str) {
        a_2.p(this.prefs, "onBoardTwoBannerAd", str);
    }

    public void setLanguageShowAdLoading(boolean z) {
        a_2.q(this.prefs, "langShowAdLoading", z);
    }

    public void setOnBoardShowAdLoading(boolean z) {
        a_2.q(this.prefs, "onBoardShowAdLoading", z);
    }

    public void setAllTimeLanguage(boolean z) {
        // The underscored key "all_Time_Language" is read back by getAllTimeLanguage. It breaks
        // from the camelCase used elsewhere, so it cannot be rebuilt from the method name.
        a_2.q(this.prefs, "all_Time_Language", z);
    }

    public void setDirectWifiFragShowAdLoading(boolean z) {
        a_2.q(this.prefs, "directWifiFragShowAdLoading", z);
    }

    public void setRecDeviceFragNatTxtColor(String str) {
        a_2.p(this.prefs, "recDeviceFragNatTxtColor", str);
    }

    public void setDashboardNewNatTxtColor(String str) {
        a_2.p(this.prefs, "dashboardNewNatTxtColor", str);
    }

    public void setOnBoardThreeNativeAd(String str) {
        a_2.p(this.prefs, "onBoardThreeNativeAd", str);
    }

    public void setOnBoardSwipeControl(boolean z) {
        a_2.q(this.prefs, "onBoardSwipeControl", z);
    }

    public void setAllTimeOnBoard(boolean z) {
        // The key "all_Time_OnBoard" is read by getAllTimeOnBoard.
        a_2.q(this.prefs, "all_Time_OnBoard", z);
    }

    public void setShowDashboardSysNav(boolean z) {
        a_2.q(this.prefs, "showDashboardSysNav", z);
    }

    public void setDashboardBottomShowAdLoading(boolean z) {
        a_2.q(this.prefs, "dashboardBottomShowAdLoading", z);
    }

    public void setLanguageChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "languageChoiceAd", i);
    }

    public void setHistFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "histFragAdRefresh", i);
    }

    public void setAllTimePremium(boolean z) {
        // The key "all_Time_Premium" is read by getAllTimePremium.
        a_2.q(this.prefs, "all_Time_Premium", z);
    }

    public void setDashboardBottomNatTxtColor(String str) {
        a_2.p(this.prefs, "dashboardBottomNatTxtColor", str);
    }

    public void setSplashBannerAd(String str) {
        a_2.p(this.prefs, "splashBannerAd", str);
    }

    public void setStoragesNativeAd(String str) {
        a_2.p(this.prefs, "storagesNativeAd", str);
    }

    public void setGoToScannerFragNatBtnColor(String str) {
        a_2.p(this.prefs, "goToScannerFragNatBtnColor", str);
    }

    public void setTrialPrice(String str) {
        a_2.p(this.prefs, "trialPrice", str);
    }

    public void setOnBoardTextEnd(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTextEnd", i);
    }

    public void setSplashShowAdLoading(boolean z) {
        a_2.q(this.prefs, "splashShowAdLoading", z);
    }

    public void setShowExitNav(boolean z) {
        a_2.q(this.prefs, "showExitNav", z);
    }

    public void setOnBoardTextStart(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTextStart", i);
    }

    public void setDirectWifiFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragChoiceAd", i);
    }

    public void setCloneFileAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileAdRefresh", i);
    }

    public void setGoToScannerFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragAdRefresh", i);
    }

    public void setShowTransferSysNav(boolean z) {
        a_2.q(this.prefs, "showTransferSysNav", z);
    }

    public void setLinkCreateNatBtnColor(String str) {
        a_2.p(this.prefs, "linkCreateNatBtnColor", str);
    }

    public void setRecDeviceFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragNatCTASize", i);
    }

    public void setFirstTimeLanguage(boolean z) {
        // The key "first_Time_Language" is paired with getFirstTimeLanguage. It is distinct from
        // the plain "first_Time" key read by isFirstTime.
        a_2.q(this.prefs, "first_Time_Language", z);
    }

    public void setLanguageNatCtaPos(int i) {
        AnalyticsBundles.putInt(this.prefs, "langNatCTAPos", i);
    }

    public void setTransFragNatBtnColor(String str) {
        a_2.p(this.prefs, "transFragNatBtnColor", str);
    }

    public void setQrViewerNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerNatCTASize", i);
    }

    public void setFirstTimeOnBoard(boolean z) {
        // The key "first_Time_OnBoard" is read by getFirstTimeOnBoard.
        a_2.q(this.prefs, "first_Time_OnBoard", z);
    }

    public void setShowInnerSysNav(boolean z) {
        a_2.q(this.prefs, "showInnerSysNav", z);
    }

    public void setDirectWifiFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragAdRefresh", i);
    }

    public void setRecDeviceFragShowAdLoading(boolean z) {
        a_2.q(this.prefs, "recDeviceFragShowAdLoading", z);
    }

    public void setUseToHowChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "useToHowChoiceAd", i);
    }

    public void setFirstTimePremium(boolean z) {
        // The key "first_Time_Premium" is read by getFirstTimePremium.
        a_2.q(this.prefs, "first_Time_Premium", z);
    }

    public void setRecDeviceFragAdClickAble(boolean z) {
        a_2.q(this.prefs, "recDeviceFragAdClickAble", z);
    }

    public void setQrViewerNatBtnColor(String str) {
        a_2.p(this.prefs, "qrViewerNatBtnColor", str);
    }

    public void setLinkCreateNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateNatCTASize", i);
    }

    public void setTransFragNatTxtColor(String str) {
        a_2.p(this.prefs, "transFragNatTxtColor", str);
    }

    public void setHeaderPremiumType(int i) {
        // This is read back by getHeaderPremiumType.
        AnalyticsBundles.putInt(this.prefs, "headerPremiumType", i);
    }

    public void setQrViewerNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerNatCTAHeight", i);
    }

    public void setCloneFileNatBtnColor(String str) {
        a_2.p(this.prefs, "cloneFileNatBtnColor", str);
    }

    public void setLinkCreateNativeAd(String str) {
        a_2.p(this.prefs, "linkCreateNativeAd", str);
    }

    public void setTransFragNativeAd(String str) {
        a_2.p(this.prefs, "transFragNativeAd", str);
    }

    public void setGoToScannerFragNatTxtColor(String str) {
        a_2.p(this.prefs, "goToScannerFragNatTxtColor", str);
    }

    public void setDirectWifiFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragNatCTASize", i);
    }

    public void setScannerNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "scannerNatCTASize", i);
    }

    public void setTransFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "transFragNatCTAHeight", i);
    }

    public void setExitFragNatBtnColor(String str) {
        a_2.p(this.prefs, "exitFragNatBtnColor", str);
    }

    public void setOnBoardFiveNativeAd(String str) {
        a_2.p(this.prefs, "onBoardFiveNativeAd", str);
    }

    public void setLinkCreateNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateNatCTAHeight", i);
    }

    public void setTransFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "transFragNatCTASize", i);
    }

    public void setExitFragNatTxtColor(String str) {
        a_2.p(this.prefs, "exitFragNatTxtColor", str);
    }

    public void setLinkCreateChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateChoiceAd", i);
    }

    public void setTransFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "transFragChoiceAd", i);
    }

    public void setExitFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "exitFragNatCTASize", i);
    }

    public void setScannerNativeAd(String str) {
        a_2.p(this.prefs, "scannerNativeAd", str);
    }

    public void setTransFragShowAdLoading(boolean z) {
        a_2.q(this.prefs, "transFragShowAdLoading", z);
    }

    public void setLinkCreateShowAdLoading(boolean z) {
        a_2.q(this.prefs, "linkCreateShowAdLoading", z);
    }

    public void setOnBoardSkipControl(boolean z) {
        a_2.q(this.prefs, "onBoardSkipControl", z);
    }

    public void setScannerNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "scannerNatCTAHeight", i);
    }

    public void setCloneDashboardChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardChoiceAd", i);
    }

    public void setCloneDashboardNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardNatCTASize", i);
    }

    public void setExitFragShowAdLoading(boolean z) {
        a_2.q(this.prefs, "exitFragShowAdLoading", z);
    }

    public void setRecDeviceFragNativeAd(String str) {
        a_2.p(this.prefs, "recDeviceFragNativeAd", str);
    }

    public void setLanguageNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "langNatCTASize", i);
    }

    public void setCloneDashboardNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardNatCTAHeight", i);
    }

    public void setViewPagerShowAdLoading(boolean z) {
        a_2.q(this.prefs, "viewPagerShowAdLoading", z);
    }

    public void setRecDeviceFragBannerAd(String str) {
        a_2.p(this.prefs, "recDeviceFragBannerAd", str);
    }

    public void setCloneDashboardNativeAd(String str) {
        a_2.p(this.prefs, "cloneDashboardNativeAd", str);
    }

    public void setLinkCreateBannerAd(String str) {
        a_2.p(this.prefs, "linkCreateBannerAd", str);
    }

    public void setDashboardBottomAdClickAble(boolean z) {
        a_2.q(this.prefs, "dashboardBottomAdClickAble", z);
    }

    public void setShowExitScreen(boolean z) {
        a_2.q(this.prefs, "showExitScreen", z);
    }

    public void setLinkCreateNatTxtColor(String str) {
        a_2.p(this.prefs, "linkCreateNatTxtColor", str);
    }

    public void setDrawerBannerAd(String str) {
        a_2.p(this.prefs, "drawerBannerAd", str);
    }

    public void setHistFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "histFragChoiceAd", i);
    }

    public void setCloneFileAdClickAble(boolean z) {
        a_2.q(this.prefs, "cloneFileAdClickAble", z);
    }

    public void setDashboardBottomNativeAd(String str) {
        a_2.p(this.prefs, "dashboardBottomNativeAd", str);
    }

    public void setTimeBaseInterstitialLoading(boolean z) {
        a_2.q(this.prefs, "timeBaseInterstitialLoading", z);
    }

    public void setCloneFileChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileChoiceAd", i);
    }

    public void setLinkCreateAdClickAble(boolean z) {
        a_2.q(this.prefs, "linkCreateAdClickAble", z);
    }

    public void setUseToHowNativeAd(String str) {
        a_2.p(this.prefs, "useToHowNativeAd", str);
    }

    public void setCloneFileNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileNatCTASize", i);
    }

    public void setTimeBaseInterstitial(String str) {
        // The getter for this key is getTimeBaseInterstitial. Keep the two key strings identical.
        a_2.p(this.prefs, "timeBaseInterstitial", str);
    }

    public void setTransFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "transFragAdRefresh", i);
    }

    public void setLinkCreateAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateAdRefresh", i);
    }

    public void setCloneFileNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileNatCTAHeight", i);
    }

    public void setInviteFragNativeAd(String str) {
        a_2.p(this.prefs, "inviteFragNativeAd", str);
    }

    public void setRecDeviceFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragAdRefresh", i);
    }

    public void setInviteNatCtaHeight(int i) {
        // The method name drops "Frag", but the key is "inviteFragNatCTAHeight", the same family
        // as setInviteFragNatCtaSize.
        AnalyticsBundles.putInt(this.prefs, "inviteFragNatCTAHeight", i);
    }

    public void setOnBoardThreeNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardThreeNatCTASize", i);
    }

    public void setWeeklyOfferText(String str) {
        a_2.p(this.prefs, "weeklyOfferText", str);
    }

    public void setUseToHowBannerAd(String str) {
        a_2.p(this.prefs, "useToHowBannerAd", str);
    }

    public void setInviteFragNatBtnColor(String str) {
        a_2.p(this.prefs, "inviteFragNatBtnColor", str);
    }

    public void setUseToHowNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "useToHowNatCTAHeight", i);
    }

    public void setWeeklyPrice(String str) {
        // This is read back by getWeeklyPrice.
        a_2.p(this.prefs, "weeklyPrice", str);
    }

    public void setInviteFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragNatCTASize", i);
    }

    public void setUseToHowNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "useToHowNatCTASize", i);
    }

    public void setExitFragBannerAd(String str) {
        a_2.p(this.prefs, "exitFragBannerAd", str);
    }

    public void setGoToScannerFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragNatCTAHeight", i);
    }

    public void setUseToHowNatTxtColor(String str) {
        a_2.p(this.prefs, "useToHowNatTxtColor", str);
    }

    public void setViewPagerNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerNatCTAHeight", i);
    }

    public void setGoToScannerFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragNatCTASize", i);
    }

    public void setViewPagerNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerNatCTASize", i);
    }

    public void setRecDeviceFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragNatCTAHeight", i);
    }

    public void setExitFragNativeAd(String str) {
        a_2.p(this.prefs, "exitFragNativeAd", str);
    }

    public void setViewPagerNatBtnColor(String str) {
        a_2.p(this.prefs, "viewPagerNatBtnColor", str);
    }

    public void setRecDeviceFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragChoiceAd", i);
    }

    public void setExitFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "exitFragNatCTAHeight", i);
    }

    public void setCloneFileNativeAd(String str) {
        a_2.p(this.prefs, "cloneFileNativeAd", str);
    }

    public void setStoragesBannerAd(String str) {
        a_2.p(this.prefs, "storagesBannerAd", str);
    }

    public void setTimeBaseAd1(int i) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAd1", i);
    }

    public void setCloneFileShowAdLoading(boolean z) {
        a_2.q(this.prefs, "cloneFileShowAdLoading", z);
    }

    public void setStoragesNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "storagesNatCTASize", i);
    }

    public void setTimeBaseAdTimerValue(int i) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAdTimerValue", i);
    }

    public void setGoToScannerFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragChoiceAd", i);
    }

    public void setStoragesNatBtnColor(String str) {
        a_2.p(this.prefs, "storagesNatBtnColor", str);
    }

    public void setTimeBaseAdTimer(int i) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAdTimer", i);
    }

    public void setOnBoardTwoNativeAd(String str) {
        a_2.p(this.prefs, "onBoardTwoNativeAd", str);
    }

    public void setInviteFragShowAdLoading(boolean z) {
        a_2.q(this.prefs, "inviteFragShowAdLoading", z);
    }

    public void setStoragesNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "storagesNatCTAHeight", i);
    }

    public void setStoragesNatTxtColor(String str) {
        a_2.p(this.prefs, "storagesNatTxtColor", str);
    }

    public void setTransFragAdClickAble(boolean z) {
        a_2.q(this.prefs, "transFragAdClickAble", z);
    }

    public void setCloneDashboardNatBtnColor(String str) {
        a_2.p(this.prefs, "cloneDashboardNatBtnColor", str);
    }

    public void setQrViewerChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerChoiceAd", i);
    }

    public void setInviteFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragChoiceAd", i);
    }

    public void setCloneDashboardNatTxtColor(String str) {
        a_2.p(this.prefs, "cloneDashboardNatTxtColor", str);
    }

    public void setExitFragAdClickAble(boolean z) {
        a_2.q(this.prefs, "exitFragAdClickAble", z);
    }

    public void setQrViewerNativeAd(String str) {
        a_2.p(this.prefs, "qrViewerNativeAd", str);
    }

    public void setCloneDashboardShowAdLoading(boolean z) {
        a_2.q(this.prefs, "cloneDashboardShowAdLoading", z);
    }

    public boolean getAllTimePremium() {
        // Every getter passes prefs through Checks.checkNotNull before reading. The setters hand
        // prefs straight to their helpers without that call.
        Checks.checkNotNull(prefs);
        // This returns false until setAllTimePremium has written the key at least once.
        return prefs.getBoolean("all_Time_Premium", false);
    }

    public boolean getFirstTimePremium() {
        Checks.checkNotNull(prefs);
        // This is a separate key from all_Time_Premium. Both start out false, and writing one
        // leaves the other unchanged.
        return prefs.getBoolean("first_Time_Premium", false);
    }

    public boolean getAllTimeLanguage() {
        Checks.checkNotNull(prefs);
        // This returns false until setAllTimeLanguage has run.
        return prefs.getBoolean("all_Time_Language", false);
    }

    public boolean getFirstTimeLanguage() {
        Checks.checkNotNull(prefs);
        // This returns false until setFirstTimeLanguage has run.
        return prefs.getBoolean("first_Time_Language", false);
    }

    public boolean getAllTimeOnBoard() {
        Checks.checkNotNull(prefs);
        // This returns false until setAllTimeOnBoard has run.
        return prefs.getBoolean("all_Time_OnBoard", false);
    }

    public boolean getFirstTimeOnBoard() {
        Checks.checkNotNull(prefs);
        // This returns false until setFirstTimeOnBoard has run.
        return prefs.getBoolean("first_Time_OnBoard", false);
    }

    public void setDashboardBottomNatCtaHeight(int height) {
        AnalyticsBundles.putInt(prefs, "dashboardBottomNatCTAHeight", height);
    }

    public void setDrawerNatCtaHeight(int height) {
        AnalyticsBundles.putInt(prefs, "drawerNatCTAHeight", height);
    }

    public void setDrawerNatCtaSize(int size) {
        AnalyticsBundles.putInt(prefs, "drawerNatCTASize", size);
    }

    public void setDashboardNewNatCtaSize(int size) {
        AnalyticsBundles.putInt(prefs, "dashboardNewNatCTASize", size);
    }

    public void setLangNatTxtSize(int size) {
        // The key is "langNatTxt" with no Size suffix. A reader has to use this spelling.
        AnalyticsBundles.putInt(prefs, "langNatTxt", size);
    }

    public void setScannerAdRefresh(int value) {
        AnalyticsBundles.putInt(prefs, "scannerAdRefresh", value);
    }

    /**
     * This is read back by getOnBoardNatBtnColor under the same key.
     */
    public void setOnBoardNatBtnColor(String onBoardNatBtnColor) {
        a_2.p(prefs, "onBoardNatBtnColor", onBoardNatBtnColor);
    }

    public String getOnBoardNatBtnColor() {
        Checks.checkNotNull(prefs);
        // This reads the key written by setOnBoardNatBtnColor, falling back to the given default
        // when unset.
        return prefs.getString("onBoardNatBtnColor", "");
    }

    public void setOnBoardNatCtaTxtColor(String onBoardNatCtaTxtColor) {
        // The key here must match getOnBoardNatCtaTxtColor character for character. Renaming
        // either side alone leaves the getter on its default.
        a_2.p(prefs, "onBoardNatCtaTxtColor", onBoardNatCtaTxtColor);
    }

    public String getOnBoardNatCtaTxtColor() {
        Checks.checkNotNull(prefs);
        // This key is "onBoardNatCtaTxtColor", mixed case and with Cta in it, unlike the
        // "...NatTxtColor" keys of the other screens. The getter and setter only agree because
        // both use this exact spelling.
        return prefs.getString("onBoardNatCtaTxtColor", "");
    }

    public boolean getOnBoardShowAdLoading() {
        Checks.checkNotNull(prefs);
        // This reads "onBoardShowAdLoading" from setOnBoardShowAdLoading, and is false when unset.
        return prefs.getBoolean("onBoardShowAdLoading", false);
    }

    public boolean getOnBoardLoadControl() {
        Checks.checkNotNull(prefs);
        // This reads "onBoardLoadControl" from setOnBoardLoadControl, and is false when unset.
        return prefs.getBoolean("onBoardLoadControl", false);
    }

    public boolean getOnBoardAdClickAble() {
        Checks.checkNotNull(prefs);
        // This reads "onBoardAdClickAble" from setOnBoardAdClickAble, and is false when unset.
        return prefs.getBoolean("onBoardAdClickAble", false);
    }

    public int getOnBoardPos() {
        Checks.checkNotNull(prefs);
        // This reads the int written by setOnBoardPos, and is 0 before any write.
        return prefs.getInt("onBoardPos", 0);
    }

    public int getOnBoardNatCtaHeight() {
        Checks.checkNotNull(prefs);
        // The key spells CTA in capitals while the method says Cta. It must stay exactly
        // "onBoardNatCTAHeight" to match setOnBoardNatCtaHeight, because keys are case-sensitive.
        return prefs.getInt("onBoardNatCTAHeight", 0);
    }

    public int getOnBoardOneNatCtaSize() {
        Checks.checkNotNull(prefs);
        // The default here is 3, not 0. Until setOnBoardOneNatCtaSize has run, callers get 3
        // rather than the zero the other CTA getters fall back to.
        return prefs.getInt("onBoardOneNatCTASize", 3);
    }

    public String getWeeklyPrice() {
        Checks.checkNotNull(prefs);
        // This reads the key written by setWeeklyPrice, falling back to the given default when
        // unset.
        return prefs.getString("weeklyPrice", "");
    }

    public boolean getAppPurchased() {
        Checks.checkNotNull(prefs);
        // No setter in this class writes "app_purchased". From here it reads false until the key
        // holds a value.
        return prefs.getBoolean("app_purchased", false);
    }

    public int getSplashPremiumType() {
        Checks.checkNotNull(prefs);
        // This reads the value from setSplashPremiumType, and is 0 when unset.
        return prefs.getInt("splashPremiumType", 0);
    }

    public void setInviteFragNatTxtColor(String str) {
        a_2.p(this.prefs, "inviteFragNatTxtColor", str);
    }

    public void setCloneDashboardBannerAd(String str) {
        a_2.p(this.prefs, "cloneDashboardBannerAd", str);
    }

    public void setDrawerNatTxtColor(String str) {
        a_2.p(this.prefs, "drawerNatTxtColor", str);
    }

    public void setQrViewerBannerAd(String str) {
        a_2.p(this.prefs, "qrViewerBannerAd", str);
    }

    public void setTransFragBannerAd(String str) {
        a_2.p(this.prefs, "transFragBannerAd", str);
    }

    public void setCloneFileBannerAd(String str) {
        a_2.p(this.prefs, "cloneFileBannerAd", str);
    }

    public void setQrViewerNatTxtColor(String str) {
        a_2.p(this.prefs, "qrViewerNatTxtColor", str);
    }

    public void setCloneFileNatTxtColor(String str) {
        a_2.p(this.prefs, "cloneFileNatTxtColor", str);
    }

    public void setDashboardBottomBannerAd(String str) {
        a_2.p(this.prefs, "dashboardBottomBannerAd", str);
    }

    public void setDashboardBottomNatBtnColor(String str) {
        a_2.p(this.prefs, "dashboardBottomNatBtnColor", str);
    }

    public void setGoToScannerFragNativeAd(String str) {
        a_2.p(this.prefs, "goToScannerFragNativeAd", str);
    }

    public void setScannerNatTxtColor(String str) {
        a_2.p(this.prefs, "scannerNatTxtColor", str);
    }

    public void setHistFragNatBtnColor(String str) {
        a_2.p(this.prefs, "histFragNatBtnColor", str);
    }

    public void setViewPagerNatTxtColor(String str) {
        a_2.p(this.prefs, "viewPagerNatTxtColor", str);
    }

    public void setViewPagerNativeAd(String str) {
        a_2.p(this.prefs, "viewPagerNativeAd", str);
    }

    public void setHistFragNatTxtColor(String str) {
        a_2.p(this.prefs, "histFragNatTxtColor", str);
    }

    public void setInviteFragBannerAd(String str) {
        a_2.p(this.prefs, "inviteFragBannerAd", str);
    }

    public void setLangAdBtnAnimated(boolean z) {
        a_2.q(this.prefs, "langAdBtnAnimated", z);
    }

    public void setLangAdClickAble(boolean z) {
        a_2.q(this.prefs, "langAdClickAble", z);
    }

    public void setIsPremiumDashboard(boolean z) {
        a_2.q(this.prefs, "isPremiumDashboard", z);
    }

    public void setQrViewerShowAdLoading(boolean z) {
        a_2.q(this.prefs, "qrViewerShowAdLoading", z);
    }

    public void setGoToScannerFragAdClickAble(boolean z) {
        a_2.q(this.prefs, "goToScannerFragAdClickAble", z);
    }

    public void setOnBoardBtnType(boolean z) {
        a_2.q(this.prefs, "onBoardBtnType", z);
    }

    public void setUseToHowShowAdLoading(boolean z) {
        a_2.q(this.prefs, "useToHowShowAdLoading", z);
    }

    public void setGoToScannerFragShowAdLoading(boolean z) {
        a_2.q(this.prefs, "goToScannerFragShowAdLoading", z);
    }

    public void setHistFragAdClickAble(boolean z) {
        a_2.q(this.prefs, "histFragAdClickAble", z);
    }

    public void setDashboardNewShowAdLoading(boolean z) {
        a_2.q(this.prefs, "dashboardNewShowAdLoading", z);
    }

    public void setShowLangSysNav(boolean z) {
        a_2.q(this.prefs, "showLangSysNav", z);
    }

    public void setShowOnBoardSysNav(boolean z) {
        a_2.q(this.prefs, "showOnBoardSysNav", z);
    }

    public void setHistFragShowAdLoading(boolean z) {
        a_2.q(this.prefs, "histFragShowAdLoading", z);
    }

    public void setCloneDashboardAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardAdRefresh", i);
    }

    public void setLangAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "langAdRefresh", i);
    }

    public void setPremFirstSplashVar(int i) {
        // This is read back by getPremFirstSplashVar.
        AnalyticsBundles.putInt(this.prefs, "premFirstSplashVar", i);
    }

    public void setExitFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "exitFragAdRefresh", i);
    }

    public void setExitFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "exitFragChoiceAd", i);
    }

    public void setDashboardBottomChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardBottomChoiceAd", i);
    }

    public void setViewPagerChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerChoiceAd", i);
    }

    public void setInviteFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragAdRefresh", i);
    }

    public void setOnBoardThreeChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardThreeChoiceAd", i);
    }

    public int getDbIndex() {
        Checks.checkNotNull(prefs);
        // No setter in this class writes "dbIndex". An unset store yields index 0.
        return prefs.getInt("dbIndex", 0);
    }

    public boolean isFirstTime() {
        Checks.checkNotNull(prefs);
        // The default is true, so a store that has never held "first_Time" reports a first run. No
        // setter in this class writes this key. It is also separate from first_Time_Premium,
        // first_Time_Language and first_Time_OnBoard.
        return prefs.getBoolean("first_Time", true);
    }

    public int getHeaderPremiumType() {
        Checks.checkNotNull(prefs);
        // This reads the value from setHeaderPremiumType, and is 0 when unset.
        return prefs.getInt("headerPremiumType", 0);
    }

    public String getLanguageName() {
        Checks.checkNotNull(prefs);
        // No setter in this class writes "languageName". An unset store falls back to "en".
        return prefs.getString("languageName", "en");
    }

    public String getOnBoardOneNativeAd() {
        Checks.checkNotNull(prefs);
        // This reads the same key setOnBoardOneNativeAd writes, and falls back to the given
        // default when nothing is stored.
        return prefs.getString("onBoardOneNativeAd", "");
    }

    public int getPermissionCounter() {
        Checks.checkNotNull(prefs);
        // This starts at 0. setPermissionCounter overwrites rather than adds, so a caller that
        // counts must read here, add and write back. Nothing in this class makes that read and
        // write a single step.
        return prefs.getInt("permissionCounter", 0);
    }

    public int getPremAllSplashVar() {
        Checks.checkNotNull(prefs);
        // This reads "premAllSplashVar" as written by setPremAllSplashVar, and is 0 when unset.
        return prefs.getInt("premAllSplashVar", 0);
    }

    public int getPremFirstSplashVar() {
        Checks.checkNotNull(prefs);
        // This reads "premFirstSplashVar" as written by setPremFirstSplashVar, and is 0 when
        // unset.
        return prefs.getInt("premFirstSplashVar", 0);
    }

    public String getTimeBaseInterstitial() {
        Checks.checkNotNull(prefs);
        // This reads the key written by setTimeBaseInterstitial.
        String string = prefs.getString("timeBaseInterstitial", "");
        // Never hands back null, even if a null was stored.
        return string != null ? string : "";
    }
}
