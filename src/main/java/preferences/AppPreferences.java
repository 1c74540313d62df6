package preferences;

import android.content.Context;
import android.content.SharedPreferences;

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
        this.prefs.edit().putString("allAppOpenId", str).apply();
    }

    public void setOnBoardOneNatCtaSize(int i) {
        // This is read back by getOnBoardOneNatCtaSize, whose fallback is 3 rather than 0.
        AnalyticsBundles.putInt(this.prefs, "onBoardOneNatCTASize", i);
    }

    public void setStoragesAdClickAble(boolean z) {
        // This is a boolean key. A reader must use getBoolean on "storagesAdClickAble".
        this.prefs.edit().putBoolean("storagesAdClickAble", z).apply();
    }

    public void setDrawerAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "drawerAdRefresh", i);
    }

    public void setStoragesShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("storagesShowAdLoading", z).apply();
    }

    public void setOnBoardOneBannerAd(String str) {
        this.prefs.edit().putString("onBoardOneBannerAd", str).apply();
    }

    public void setViewPagerAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("viewPagerAdClickAble", z).apply();
    }

    public void setQrViewerAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerAdRefresh", i);
    }

    public void setAppOpenLoading(boolean z) {
        this.prefs.edit().putBoolean("appOpenLoading", z).apply();
    }

    public void setOnBoardOneChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardOneChoiceAd", i);
    }

    public void setViewPagerAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerAdRefresh", i);
    }

    public void setQrViewerAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("qrViewerAdClickAble", z).apply();
    }

    public void setOnBoardOneNativeAd(String str) {
        // This is read back by getOnBoardOneNativeAd.
        this.prefs.edit().putString("onBoardOneNativeAd", str).apply();
    }

    public void setOnBoardAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("onBoardAdClickAble", z).apply();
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
        this.prefs.edit().putBoolean("dashboardNewAdClickAble", z).apply();
    }

    public void setStoragesChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "storagesChoiceAd", i);
    }

    public void setOnBoardLoadControl(boolean z) {
        this.prefs.edit().putBoolean("onBoardLoadControl", z).apply();
    }

    public void setDashboardNewChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardNewChoiceAd", i);
    }

    public void setScannerShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("scannerShowAdLoading", z).apply();
    }

    public void setOnBoardTwoChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTwoChoiceAd", i);
    }

    public void setDashboardNewNatBtnColor(String str) {
        this.prefs.edit().putString("dashboardNewNatBtnColor", str).apply();
    }

    public void setScannerChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "scannerChoiceAd", i);
    }

    public void setCloneDashboardAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("cloneDashboardAdClickAble", z).apply();
    }

    public void setDrawerAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("drawerAdClickAble", z).apply();
    }

    public void setDashboardNewNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardNewNatCTAHeight", i);
    }

    public void setDrawerChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "drawerChoiceAd", i);
    }

    public void setScannerAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("scannerAdClickAble", z).apply();
    }

    public void setLanguageNatBtnColor(String str) {
        this.prefs.edit().putString("langNatBtnColor", str).apply();
    }

    public void setDrawerNatBtnColor(String str) {
        this.prefs.edit().putString("drawerNatBtnColor", str).apply();
    }

    public void setUseToHowNatBtnColor(String str) {
        this.prefs.edit().putString("useToHowNatBtnColor", str).apply();
    }

    public void setDrawerNativeAd(String str) {
        this.prefs.edit().putString("drawerNativeAd", str).apply();
    }

    public void setUseToHowAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("useToHowAdClickAble", z).apply();
    }

    public void setViewPagerBannerAd(String str) {
        this.prefs.edit().putString("viewPagerBannerAd", str).apply();
    }

    public void setHistFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "histFragNatCTAHeight", i);
    }

    public void setScannerBannerAd(String str) {
        this.prefs.edit().putString("scannerBannerAd", str).apply();
    }

    public void setDashboardBottomNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardBottomNatCTASize", i);
    }

    public void setOnBoardBtnControl(boolean z) {
        this.prefs.edit().putBoolean("onBoardBtnControl", z).apply();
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
        this.prefs.edit().putBoolean("drawerShowAdLoading", z).apply();
    }

    public void setDirectWifiFragNatBtnColor(String str) {
        this.prefs.edit().putString("directWifiFragNatBtnColor", str).apply();
    }

    public void setScannerNatBtnColor(String str) {
        this.prefs.edit().putString("scannerNatBtnColor", str).apply();
    }

    public void setOnBoardFourNativeAd(String str) {
        this.prefs.edit().putString("onBoardFourNativeAd", str).apply();
    }

    public void setDirectWifiFragNativeAd(String str) {
        this.prefs.edit().putString("directWifiFragNativeAd", str).apply();
    }

    public void setHistFragNativeAd(String str) {
        this.prefs.edit().putString("histFragNativeAd", str).apply();
    }

    public void setOnBoardPos(int i) {
        // This is read back by getOnBoardPos.
        AnalyticsBundles.putInt(this.prefs, "onBoardPos", i);
    }

    public void setDirectWifiFragAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("directWifiFragAdClickAble", z).apply();
    }

    public void setTimeBaseAdCounter(int i) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAdCounter", i);
    }

    public void setLanguageNatTxtColor(String str) {
        this.prefs.edit().putString("langNatTxtColor", str).apply();
    }

    public void setDashboardBottomAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "dashboardBottomAdRefresh", i);
    }

    public void setSplashPremiumType(int i) {
        // This is read back by getSplashPremiumType.
        AnalyticsBundles.putInt(this.prefs, "splashPremiumType", i);
    }

    public void setHistFragBannerAd(String str) {
        this.prefs.edit().putString("histFragBannerAd", str).apply();
    }

    public void setOnBoardFullNativeType(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardFullNativeType", i);
    }

    public void setInviteFragAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("inviteFragAdClickAble", z).apply();
    }

    public void setLanguageNativeAd(String str) {
        this.prefs.edit().putString("langNativeAd", str).apply();
    }

    public void setOnBoardBtnAnimated(boolean z) {
        this.prefs.edit().putBoolean("onBoardBtnAnimated", z).apply();
    }

    public void setPermissionCounter(int i) {
        // This stores the given value as-is. Counting up relies on the caller passing
        // getPermissionCounter() plus one.
        AnalyticsBundles.putInt(this.prefs, "permissionCounter", i);
    }

    public void setLanguageBannerAd(String str) {
        // The prefix here is "language", unlike the sibling "langNativeAd" and "langNatBtnColor".
        // Normalising it would orphan values already stored under the old key.
        this.prefs.edit().putString("languageBannerAd", str).apply();
    }

    public void setDirectWifiFragBannerAd(String str) {
        this.prefs.edit().putString("directWifiFragBannerAd", str).apply();
    }

    public void setGoToScannerFragBannerAd(String str) {
        this.prefs.edit().putString("goToScannerFragBannerAd", str).apply();
    }

    public void setRecDeviceFragNatBtnColor(String str) {
        this.prefs.edit().putString("recDeviceFragNatBtnColor", str).apply();
    }

    public void setDashboardNewBannerAd(String str) {
        this.prefs.edit().putString("dashboardNewBannerAd", str).apply();
    }

    public void setOnBoardThreeBannerAd(String str) {
        this.prefs.edit().putString("onBoardThreeBannerAd", str).apply();
    }

    public void setOnBoardSwipeAnimated(boolean z) {
        this.prefs.edit().putBoolean("onBoardSwipeAnimated", z).apply();
    }

    public void setDirectWifiFragNatTxtColor(String str) {
        this.prefs.edit().putString("directWifiFragNatTxtColor", str).apply();
    }

    public void setDashboardNewNativeAd(String str) {
        this.prefs.edit().putString("dashboardNewNativeAd", str).apply();
    }

    public void setOnBoardTwoBannerAd(String str) {
        this.prefs.edit().putString("onBoardTwoBannerAd", str).apply();
    }

    public void setLanguageShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("langShowAdLoading", z).apply();
    }

    public void setOnBoardShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("onBoardShowAdLoading", z).apply();
    }

    public void setAllTimeLanguage(boolean z) {
        // The underscored key "all_Time_Language" is read back by getAllTimeLanguage. It breaks
        // from the camelCase used elsewhere, so it cannot be rebuilt from the method name.
        this.prefs.edit().putBoolean("all_Time_Language", z).apply();
    }

    public void setDirectWifiFragShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("directWifiFragShowAdLoading", z).apply();
    }

    public void setRecDeviceFragNatTxtColor(String str) {
        this.prefs.edit().putString("recDeviceFragNatTxtColor", str).apply();
    }

    public void setDashboardNewNatTxtColor(String str) {
        this.prefs.edit().putString("dashboardNewNatTxtColor", str).apply();
    }

    public void setOnBoardThreeNativeAd(String str) {
        this.prefs.edit().putString("onBoardThreeNativeAd", str).apply();
    }

    public void setOnBoardSwipeControl(boolean z) {
        this.prefs.edit().putBoolean("onBoardSwipeControl", z).apply();
    }

    public void setAllTimeOnBoard(boolean z) {
        // The key "all_Time_OnBoard" is read by getAllTimeOnBoard.
        this.prefs.edit().putBoolean("all_Time_OnBoard", z).apply();
    }

    public void setShowDashboardSysNav(boolean z) {
        this.prefs.edit().putBoolean("showDashboardSysNav", z).apply();
    }

    public void setDashboardBottomShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("dashboardBottomShowAdLoading", z).apply();
    }

    public void setLanguageChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "languageChoiceAd", i);
    }

    public void setHistFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "histFragAdRefresh", i);
    }

    public void setAllTimePremium(boolean z) {
        // The key "all_Time_Premium" is read by getAllTimePremium.
        this.prefs.edit().putBoolean("all_Time_Premium", z).apply();
    }

    public void setDashboardBottomNatTxtColor(String str) {
        this.prefs.edit().putString("dashboardBottomNatTxtColor", str).apply();
    }

    public void setSplashBannerAd(String str) {
        this.prefs.edit().putString("splashBannerAd", str).apply();
    }

    public void setStoragesNativeAd(String str) {
        this.prefs.edit().putString("storagesNativeAd", str).apply();
    }

    public void setGoToScannerFragNatBtnColor(String str) {
        this.prefs.edit().putString("goToScannerFragNatBtnColor", str).apply();
    }

    public void setTrialPrice(String str) {
        this.prefs.edit().putString("trialPrice", str).apply();
    }

    public void setOnBoardTextEnd(int i) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTextEnd", i);
    }

    public void setSplashShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("splashShowAdLoading", z).apply();
    }

    public void setShowExitNav(boolean z) {
        this.prefs.edit().putBoolean("showExitNav", z).apply();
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
        this.prefs.edit().putBoolean("showTransferSysNav", z).apply();
    }

    public void setLinkCreateNatBtnColor(String str) {
        this.prefs.edit().putString("linkCreateNatBtnColor", str).apply();
    }

    public void setRecDeviceFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragNatCTASize", i);
    }

    public void setFirstTimeLanguage(boolean z) {
        // The key "first_Time_Language" is paired with getFirstTimeLanguage. It is distinct from
        // the plain "first_Time" key read by isFirstTime.
        this.prefs.edit().putBoolean("first_Time_Language", z).apply();
    }

    public void setLanguageNatCtaPos(int i) {
        AnalyticsBundles.putInt(this.prefs, "langNatCTAPos", i);
    }

    public void setTransFragNatBtnColor(String str) {
        this.prefs.edit().putString("transFragNatBtnColor", str).apply();
    }

    public void setQrViewerNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerNatCTASize", i);
    }

    public void setFirstTimeOnBoard(boolean z) {
        // The key "first_Time_OnBoard" is read by getFirstTimeOnBoard.
        this.prefs.edit().putBoolean("first_Time_OnBoard", z).apply();
    }

    public void setShowInnerSysNav(boolean z) {
        this.prefs.edit().putBoolean("showInnerSysNav", z).apply();
    }

    public void setDirectWifiFragAdRefresh(int i) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragAdRefresh", i);
    }

    public void setRecDeviceFragShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("recDeviceFragShowAdLoading", z).apply();
    }

    public void setUseToHowChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "useToHowChoiceAd", i);
    }

    public void setFirstTimePremium(boolean z) {
        // The key "first_Time_Premium" is read by getFirstTimePremium.
        this.prefs.edit().putBoolean("first_Time_Premium", z).apply();
    }

    public void setRecDeviceFragAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("recDeviceFragAdClickAble", z).apply();
    }

    public void setQrViewerNatBtnColor(String str) {
        this.prefs.edit().putString("qrViewerNatBtnColor", str).apply();
    }

    public void setLinkCreateNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateNatCTASize", i);
    }

    public void setTransFragNatTxtColor(String str) {
        this.prefs.edit().putString("transFragNatTxtColor", str).apply();
    }

    public void setHeaderPremiumType(int i) {
        // This is read back by getHeaderPremiumType.
        AnalyticsBundles.putInt(this.prefs, "headerPremiumType", i);
    }

    public void setQrViewerNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerNatCTAHeight", i);
    }

    public void setCloneFileNatBtnColor(String str) {
        this.prefs.edit().putString("cloneFileNatBtnColor", str).apply();
    }

    public void setLinkCreateNativeAd(String str) {
        this.prefs.edit().putString("linkCreateNativeAd", str).apply();
    }

    public void setTransFragNativeAd(String str) {
        this.prefs.edit().putString("transFragNativeAd", str).apply();
    }

    public void setGoToScannerFragNatTxtColor(String str) {
        this.prefs.edit().putString("goToScannerFragNatTxtColor", str).apply();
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
        this.prefs.edit().putString("exitFragNatBtnColor", str).apply();
    }

    public void setOnBoardFiveNativeAd(String str) {
        this.prefs.edit().putString("onBoardFiveNativeAd", str).apply();
    }

    public void setLinkCreateNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateNatCTAHeight", i);
    }

    public void setTransFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "transFragNatCTASize", i);
    }

    public void setExitFragNatTxtColor(String str) {
        this.prefs.edit().putString("exitFragNatTxtColor", str).apply();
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
        this.prefs.edit().putString("scannerNativeAd", str).apply();
    }

    public void setTransFragShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("transFragShowAdLoading", z).apply();
    }

    public void setLinkCreateShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("linkCreateShowAdLoading", z).apply();
    }

    public void setOnBoardSkipControl(boolean z) {
        this.prefs.edit().putBoolean("onBoardSkipControl", z).apply();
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
        this.prefs.edit().putBoolean("exitFragShowAdLoading", z).apply();
    }

    public void setRecDeviceFragNativeAd(String str) {
        this.prefs.edit().putString("recDeviceFragNativeAd", str).apply();
    }

    public void setLanguageNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "langNatCTASize", i);
    }

    public void setCloneDashboardNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardNatCTAHeight", i);
    }

    public void setViewPagerShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("viewPagerShowAdLoading", z).apply();
    }

    public void setRecDeviceFragBannerAd(String str) {
        this.prefs.edit().putString("recDeviceFragBannerAd", str).apply();
    }

    public void setCloneDashboardNativeAd(String str) {
        this.prefs.edit().putString("cloneDashboardNativeAd", str).apply();
    }

    public void setLinkCreateBannerAd(String str) {
        this.prefs.edit().putString("linkCreateBannerAd", str).apply();
    }

    public void setDashboardBottomAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("dashboardBottomAdClickAble", z).apply();
    }

    public void setShowExitScreen(boolean z) {
        this.prefs.edit().putBoolean("showExitScreen", z).apply();
    }

    public void setLinkCreateNatTxtColor(String str) {
        this.prefs.edit().putString("linkCreateNatTxtColor", str).apply();
    }

    public void setDrawerBannerAd(String str) {
        this.prefs.edit().putString("drawerBannerAd", str).apply();
    }

    public void setHistFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "histFragChoiceAd", i);
    }

    public void setCloneFileAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("cloneFileAdClickAble", z).apply();
    }

    public void setDashboardBottomNativeAd(String str) {
        this.prefs.edit().putString("dashboardBottomNativeAd", str).apply();
    }

    public void setTimeBaseInterstitialLoading(boolean z) {
        this.prefs.edit().putBoolean("timeBaseInterstitialLoading", z).apply();
    }

    public void setCloneFileChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileChoiceAd", i);
    }

    public void setLinkCreateAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("linkCreateAdClickAble", z).apply();
    }

    public void setUseToHowNativeAd(String str) {
        this.prefs.edit().putString("useToHowNativeAd", str).apply();
    }

    public void setCloneFileNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileNatCTASize", i);
    }

    public void setTimeBaseInterstitial(String str) {
        // The getter for this key is getTimeBaseInterstitial. Keep the two key strings identical.
        this.prefs.edit().putString("timeBaseInterstitial", str).apply();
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
        this.prefs.edit().putString("inviteFragNativeAd", str).apply();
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
        this.prefs.edit().putString("weeklyOfferText", str).apply();
    }

    public void setUseToHowBannerAd(String str) {
        this.prefs.edit().putString("useToHowBannerAd", str).apply();
    }

    public void setInviteFragNatBtnColor(String str) {
        this.prefs.edit().putString("inviteFragNatBtnColor", str).apply();
    }

    public void setUseToHowNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "useToHowNatCTAHeight", i);
    }

    public void setWeeklyPrice(String str) {
        // This is read back by getWeeklyPrice.
        this.prefs.edit().putString("weeklyPrice", str).apply();
    }

    public void setInviteFragNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragNatCTASize", i);
    }

    public void setUseToHowNatCtaSize(int i) {
        AnalyticsBundles.putInt(this.prefs, "useToHowNatCTASize", i);
    }

    public void setExitFragBannerAd(String str) {
        this.prefs.edit().putString("exitFragBannerAd", str).apply();
    }

    public void setGoToScannerFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragNatCTAHeight", i);
    }

    public void setUseToHowNatTxtColor(String str) {
        this.prefs.edit().putString("useToHowNatTxtColor", str).apply();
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
        this.prefs.edit().putString("exitFragNativeAd", str).apply();
    }

    public void setViewPagerNatBtnColor(String str) {
        this.prefs.edit().putString("viewPagerNatBtnColor", str).apply();
    }

    public void setRecDeviceFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragChoiceAd", i);
    }

    public void setExitFragNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "exitFragNatCTAHeight", i);
    }

    public void setCloneFileNativeAd(String str) {
        this.prefs.edit().putString("cloneFileNativeAd", str).apply();
    }

    public void setStoragesBannerAd(String str) {
        this.prefs.edit().putString("storagesBannerAd", str).apply();
    }

    public void setTimeBaseAd1(int i) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAd1", i);
    }

    public void setCloneFileShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("cloneFileShowAdLoading", z).apply();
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
        this.prefs.edit().putString("storagesNatBtnColor", str).apply();
    }

    public void setTimeBaseAdTimer(int i) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAdTimer", i);
    }

    public void setOnBoardTwoNativeAd(String str) {
        this.prefs.edit().putString("onBoardTwoNativeAd", str).apply();
    }

    public void setInviteFragShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("inviteFragShowAdLoading", z).apply();
    }

    public void setStoragesNatCtaHeight(int i) {
        AnalyticsBundles.putInt(this.prefs, "storagesNatCTAHeight", i);
    }

    public void setStoragesNatTxtColor(String str) {
        this.prefs.edit().putString("storagesNatTxtColor", str).apply();
    }

    public void setTransFragAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("transFragAdClickAble", z).apply();
    }

    public void setCloneDashboardNatBtnColor(String str) {
        this.prefs.edit().putString("cloneDashboardNatBtnColor", str).apply();
    }

    public void setQrViewerChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerChoiceAd", i);
    }

    public void setInviteFragChoiceAd(int i) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragChoiceAd", i);
    }

    public void setCloneDashboardNatTxtColor(String str) {
        this.prefs.edit().putString("cloneDashboardNatTxtColor", str).apply();
    }

    public void setExitFragAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("exitFragAdClickAble", z).apply();
    }

    public void setQrViewerNativeAd(String str) {
        this.prefs.edit().putString("qrViewerNativeAd", str).apply();
    }

    public void setCloneDashboardShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("cloneDashboardShowAdLoading", z).apply();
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
        prefs.edit().putString("onBoardNatBtnColor", onBoardNatBtnColor).apply();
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
        prefs.edit().putString("onBoardNatCtaTxtColor", onBoardNatCtaTxtColor).apply();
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
        this.prefs.edit().putString("inviteFragNatTxtColor", str).apply();
    }

    public void setCloneDashboardBannerAd(String str) {
        this.prefs.edit().putString("cloneDashboardBannerAd", str).apply();
    }

    public void setDrawerNatTxtColor(String str) {
        this.prefs.edit().putString("drawerNatTxtColor", str).apply();
    }

    public void setQrViewerBannerAd(String str) {
        this.prefs.edit().putString("qrViewerBannerAd", str).apply();
    }

    public void setTransFragBannerAd(String str) {
        this.prefs.edit().putString("transFragBannerAd", str).apply();
    }

    public void setCloneFileBannerAd(String str) {
        this.prefs.edit().putString("cloneFileBannerAd", str).apply();
    }

    public void setQrViewerNatTxtColor(String str) {
        this.prefs.edit().putString("qrViewerNatTxtColor", str).apply();
    }

    public void setCloneFileNatTxtColor(String str) {
        this.prefs.edit().putString("cloneFileNatTxtColor", str).apply();
    }

    public void setDashboardBottomBannerAd(String str) {
        this.prefs.edit().putString("dashboardBottomBannerAd", str).apply();
    }

    public void setDashboardBottomNatBtnColor(String str) {
        this.prefs.edit().putString("dashboardBottomNatBtnColor", str).apply();
    }

    public void setGoToScannerFragNativeAd(String str) {
        this.prefs.edit().putString("goToScannerFragNativeAd", str).apply();
    }

    public void setScannerNatTxtColor(String str) {
        this.prefs.edit().putString("scannerNatTxtColor", str).apply();
    }

    public void setHistFragNatBtnColor(String str) {
        this.prefs.edit().putString("histFragNatBtnColor", str).apply();
    }

    public void setViewPagerNatTxtColor(String str) {
        this.prefs.edit().putString("viewPagerNatTxtColor", str).apply();
    }

    public void setViewPagerNativeAd(String str) {
        this.prefs.edit().putString("viewPagerNativeAd", str).apply();
    }

    public void setHistFragNatTxtColor(String str) {
        this.prefs.edit().putString("histFragNatTxtColor", str).apply();
    }

    public void setInviteFragBannerAd(String str) {
        this.prefs.edit().putString("inviteFragBannerAd", str).apply();
    }

    public void setLangAdBtnAnimated(boolean z) {
        this.prefs.edit().putBoolean("langAdBtnAnimated", z).apply();
    }

    public void setLangAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("langAdClickAble", z).apply();
    }

    public void setIsPremiumDashboard(boolean z) {
        this.prefs.edit().putBoolean("isPremiumDashboard", z).apply();
    }

    public void setQrViewerShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("qrViewerShowAdLoading", z).apply();
    }

    public void setGoToScannerFragAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("goToScannerFragAdClickAble", z).apply();
    }

    public void setOnBoardBtnType(boolean z) {
        this.prefs.edit().putBoolean("onBoardBtnType", z).apply();
    }

    public void setUseToHowShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("useToHowShowAdLoading", z).apply();
    }

    public void setGoToScannerFragShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("goToScannerFragShowAdLoading", z).apply();
    }

    public void setHistFragAdClickAble(boolean z) {
        this.prefs.edit().putBoolean("histFragAdClickAble", z).apply();
    }

    public void setDashboardNewShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("dashboardNewShowAdLoading", z).apply();
    }

    public void setShowLangSysNav(boolean z) {
        this.prefs.edit().putBoolean("showLangSysNav", z).apply();
    }

    public void setShowOnBoardSysNav(boolean z) {
        this.prefs.edit().putBoolean("showOnBoardSysNav", z).apply();
    }

    public void setHistFragShowAdLoading(boolean z) {
        this.prefs.edit().putBoolean("histFragShowAdLoading", z).apply();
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
        // The id of the history row (recent_table) of the latest transfer day; 0 when unset.
        return prefs.getInt("dbIndex", 0);
    }

    public void setDbIndex(int i) {
        AnalyticsBundles.putInt(this.prefs, "dbIndex", i);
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

    /**
     * How storage access is asked for below Android 11: 2 sends the user to the app's settings
     * screen first, any other value requests the permissions directly. 0 when unset.
     */
    public int getPermissionType() {
        Checks.checkNotNull(prefs);
        return prefs.getInt("permissionType", 0);
    }
}
