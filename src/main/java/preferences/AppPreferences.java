/*
 * Keeps the app's screen-level display settings, onboarding, language and premium flags, and a few
 * text and price strings in one private SharedPreferences store, opened once by the constructor
 * under the name held in the app_name string resource. Int setters pass the store, a key and the
 * value to AnalyticsBundles.putInt. Boolean and String setters open an editor, put one value and
 * apply() it. Getters read keys back with fixed defaults. Writers and readers are tied only by
 * identical literal key strings, so a value comes back only when the getter uses exactly the key
 * its setter wrote.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R;
import kotlin.jvm.internal.Intrinsics;
import analytics.AnalyticsBundles;

/**
 * Helper class for accessing the app preferences.
 */
public final class AppPreferences {
    /**
     * Static slot for a shared instance. The constructor never assigns it, and a static reference
     * field starts as null, so it stays null until some caller stores an AppPreferences here. Code
     * reading it cannot assume it has been filled.
     */
    public static AppPreferences instance;
    /**
     * Stays null when the constructor received a null Context. In that state, setters that call
     * prefs.edit() throw NullPointerException, and getters stop at their checkNotNull call.
     * Instances built in one process with the same store name share data, because
     * getSharedPreferences hands back the same underlying object for the same name.
     */
    public SharedPreferences prefs;

    /**
     * Opens the store in MODE_PRIVATE, so only this app can read it. The file name is whatever
     * app_name resolves to for this Context when the constructor runs. If that string resolves
     * differently, a different and empty file is opened, and every getter falls back to its
     * default, for example getLanguageName returning "en", until values are written again.
     */
    public AppPreferences(Context context) {
        // A null Context is not rejected here. The object is still built, and the problem only
        // shows at the first edit() or getter call on the null store.
        if (context != null) {
            this.prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
    }

    /**
     * Int setters do not touch the store themselves. They hand prefs, the key and the value to
     * AnalyticsBundles.putInt, so how and when the int is committed is decided in that helper, not
     * in this class.
     */
    public void setDashboardNewAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "dashboardNewAdRefresh", value);
    }

    public void setStoragesAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "storagesAdRefresh", value);
    }

    /**
     * The key uses upper-case CTA: "onBoardNatCTAHeight". getOnBoardNatCtaHeight reads the same
     * spelling, so a value set here comes back there, and 0 comes back if nothing was set.
     */
    public void setOnBoardNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardNatCTAHeight", value);
    }

    /**
     * Read back by getPremAllSplashVar, which returns 0 while the key is absent.
     */
    public void setPremAllSplashVar(int i) {
        AnalyticsBundles.putInt(this.prefs, "premAllSplashVar", i);
    }

    /**
     * Each String setter creates its own editor and calls apply(). The in-memory map changes at
     * once, so a getter called right after on this store already sees the new value. The disk
     * write runs in the background and reports no success or failure to the caller.
     */
    public void setAllAppOpenId(String value) {
        this.prefs.edit().putString("allAppOpenId", value).apply();
    }

    /**
     * Read back by getOnBoardOneNatCtaSize, whose default is 3 rather than 0. With nothing stored
     * the getter returns 3; after setOnBoardOneNatCtaSize(5) it returns 5.
     */
    public void setOnBoardOneNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardOneNatCTASize", value);
    }

    /**
     * Boolean setters use the same one-editor-per-call pattern. Setting several flags in a row
     * performs one apply() per flag rather than a single combined write.
     */
    public void setStoragesAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("storagesAdClickAble", value).apply();
    }

    public void setDrawerAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "drawerAdRefresh", value);
    }

    /**
     * Each ShowAdLoading key is per screen. This one affects only the "storagesShowAdLoading"
     * entry and leaves the keys of other screens untouched.
     */
    public void setStoragesShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("storagesShowAdLoading", value).apply();
    }

    /**
     * Passing null to putString removes the key. The store then behaves as if this value had never
     * been set.
     */
    public void setOnBoardOneBannerAd(String value) {
        this.prefs.edit().putString("onBoardOneBannerAd", value).apply();
    }

    public void setViewPagerAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("viewPagerAdClickAble", value).apply();
    }

    public void setQrViewerAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerAdRefresh", value);
    }

    /**
     * The key is "appOpenLoading". No getter in this class reads it back.
     */
    public void setAppOpenLoading(boolean value) {
        this.prefs.edit().putBoolean("appOpenLoading", value).apply();
    }

    /**
     * The onboarding pages each have their own ChoiceAd key: "onBoardOneChoiceAd",
     * "onBoardTwoChoiceAd" and "onBoardThreeChoiceAd". Writing one never changes the others.
     */
    public void setOnBoardOneChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardOneChoiceAd", value);
    }

    public void setViewPagerAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerAdRefresh", value);
    }

    public void setQrViewerAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("qrViewerAdClickAble", value).apply();
    }

    /**
     * Read back by getOnBoardOneNativeAd, which returns "" while the key is absent or was removed
     * by a null write.
     */
    public void setOnBoardOneNativeAd(String value) {
        this.prefs.edit().putString("onBoardOneNativeAd", value).apply();
    }

    /**
     * Read back by getOnBoardAdClickAble. An unset key reads as false there.
     */
    public void setOnBoardAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("onBoardAdClickAble", value).apply();
    }

    public void setUseToHowAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "useToHowAdRefresh", value);
    }

    /**
     * Stored as "directWifiFragNatCTAHeight". The CTA keys in this class are spelled with
     * upper-case CTA even though the method names use Cta.
     */
    public void setDirectWifiFragNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragNatCTAHeight", value);
    }

    /**
     * One of several per-page onboarding CTA size keys; "onBoardOneNatCTASize" and
     * "onBoardThreeNatCTASize" are separate entries. Only the page-one key has a getter here.
     */
    public void setOnBoardTwoNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTwoNatCTASize", value);
    }

    public void setDashboardNewAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("dashboardNewAdClickAble", value).apply();
    }

    public void setStoragesChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "storagesChoiceAd", value);
    }

    /**
     * Read back by getOnBoardLoadControl with a default of false.
     */
    public void setOnBoardLoadControl(boolean value) {
        this.prefs.edit().putBoolean("onBoardLoadControl", value).apply();
    }

    public void setDashboardNewChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "dashboardNewChoiceAd", value);
    }

    public void setScannerShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("scannerShowAdLoading", value).apply();
    }

    public void setOnBoardTwoChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTwoChoiceAd", value);
    }

    /**
     * Colour settings are stored as plain strings. Nothing here checks their format, so any text,
     * including null, goes straight to putString.
     */
    public void setDashboardNewNatBtnColor(String value) {
        this.prefs.edit().putString("dashboardNewNatBtnColor", value).apply();
    }

    public void setScannerChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "scannerChoiceAd", value);
    }

    public void setCloneDashboardAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("cloneDashboardAdClickAble", value).apply();
    }

    public void setDrawerAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("drawerAdClickAble", value).apply();
    }

    public void setDashboardNewNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "dashboardNewNatCTAHeight", value);
    }

    public void setDrawerChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "drawerChoiceAd", value);
    }

    public void setScannerAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("scannerAdClickAble", value).apply();
    }

    /**
     * The key is "langNatBtnColor", not a name starting with "language". Any reader has to use
     * this exact literal to find the value.
     */
    public void setLanguageNatBtnColor(String value) {
        this.prefs.edit().putString("langNatBtnColor", value).apply();
    }

    public void setDrawerNatBtnColor(String value) {
        this.prefs.edit().putString("drawerNatBtnColor", value).apply();
    }

    public void setUseToHowNatBtnColor(String value) {
        this.prefs.edit().putString("useToHowNatBtnColor", value).apply();
    }

    public void setDrawerNativeAd(String value) {
        this.prefs.edit().putString("drawerNativeAd", value).apply();
    }

    public void setUseToHowAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("useToHowAdClickAble", value).apply();
    }

    public void setViewPagerBannerAd(String value) {
        this.prefs.edit().putString("viewPagerBannerAd", value).apply();
    }

    /**
     * The key is "histFragNatCTAHeight". The History group uses a "histFrag" prefix on all of its
     * keys.
     */
    public void setHistFragNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "histFragNatCTAHeight", value);
    }

    public void setScannerBannerAd(String value) {
        this.prefs.edit().putString("scannerBannerAd", value).apply();
    }

    public void setDashboardBottomNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "dashboardBottomNatCTASize", value);
    }

    public void setOnBoardBtnControl(boolean value) {
        this.prefs.edit().putBoolean("onBoardBtnControl", value).apply();
    }

    /**
     * Stored as "langNatCTAHeight", with the same shortened "lang" prefix as the other language
     * display keys.
     */
    public void setLanguageNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "langNatCTAHeight", value);
    }

    public void setHistFragNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "histFragNatCTASize", value);
    }

    public void setDrawerShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("drawerShowAdLoading", value).apply();
    }

    public void setDirectWifiFragNatBtnColor(String value) {
        this.prefs.edit().putString("directWifiFragNatBtnColor", value).apply();
    }

    public void setScannerNatBtnColor(String value) {
        this.prefs.edit().putString("scannerNatBtnColor", value).apply();
    }

    /**
     * The onboarding native-ad keys for pages one to five are independent String entries. Only
     * "onBoardOneNativeAd" has a getter in this class.
     */
    public void setOnBoardFourNativeAd(String value) {
        this.prefs.edit().putString("onBoardFourNativeAd", value).apply();
    }

    public void setDirectWifiFragNativeAd(String value) {
        this.prefs.edit().putString("directWifiFragNativeAd", value).apply();
    }

    public void setHistFragNativeAd(String value) {
        this.prefs.edit().putString("histFragNativeAd", value).apply();
    }

    /**
     * Read back by getOnBoardPos with a default of 0.
     */
    public void setOnBoardPos(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardPos", value);
    }

    public void setDirectWifiFragAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("directWifiFragAdClickAble", value).apply();
    }

    /**
     * Stored under "timeBaseAdCounter", one of a group of timeBase keys written through
     * AnalyticsBundles.putInt: timeBaseAdCounter, timeBaseAd1, timeBaseAdTimer and
     * timeBaseAdTimerValue.
     */
    public void setTimeBaseAdCounter(int value) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAdCounter", value);
    }

    public void setLanguageNatTxtColor(String value) {
        this.prefs.edit().putString("langNatTxtColor", value).apply();
    }

    public void setDashboardBottomAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "dashboardBottomAdRefresh", value);
    }

    /**
     * Read back by getSplashPremiumType, which returns 0 while the key is absent.
     */
    public void setSplashPremiumType(int i) {
        AnalyticsBundles.putInt(this.prefs, "splashPremiumType", i);
    }

    public void setHistFragBannerAd(String value) {
        this.prefs.edit().putString("histFragBannerAd", value).apply();
    }

    public void setOnBoardFullNativeType(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardFullNativeType", value);
    }

    public void setInviteFragAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("inviteFragAdClickAble", value).apply();
    }

    /**
     * The key is shortened to "langNativeAd", while setLanguageBannerAd writes "languageBannerAd"
     * and setLanguageChoiceAd writes "languageChoiceAd". Keys in the language group are not
     * prefixed the same way, so check each literal before reading it elsewhere.
     */
    public void setLanguageNativeAd(String value) {
        this.prefs.edit().putString("langNativeAd", value).apply();
    }

    public void setOnBoardBtnAnimated(boolean value) {
        this.prefs.edit().putBoolean("onBoardBtnAnimated", value).apply();
    }

    /**
     * Read back by getPermissionCounter with a default of 0.
     */
    public void setPermissionCounter(int value) {
        AnalyticsBundles.putInt(this.prefs, "permissionCounter", value);
    }

    public void setLanguageBannerAd(String value) {
        this.prefs.edit().putString("languageBannerAd", value).apply();
    }

    public void setDirectWifiFragBannerAd(String value) {
        this.prefs.edit().putString("directWifiFragBannerAd", value).apply();
    }

    public void setGoToScannerFragBannerAd(String value) {
        this.prefs.edit().putString("goToScannerFragBannerAd", value).apply();
    }

    public void setRecDeviceFragNatBtnColor(String value) {
        this.prefs.edit().putString("recDeviceFragNatBtnColor", value).apply();
    }

    public void setDashboardNewBannerAd(String value) {
        this.prefs.edit().putString("dashboardNewBannerAd", value).apply();
    }

    public void setOnBoardThreeBannerAd(String value) {
        this.prefs.edit().putString("onBoardThreeBannerAd", value).apply();
    }

    /**
     * The onBoard animation and control flags are separate keys: onBoardBtnAnimated,
     * onBoardSwipeAnimated, onBoardSwipeControl, onBoardBtnControl and onBoardSkipControl. Each
     * setter changes only its own key.
     */
    public void setOnBoardSwipeAnimated(boolean value) {
        this.prefs.edit().putBoolean("onBoardSwipeAnimated", value).apply();
    }

    public void setDirectWifiFragNatTxtColor(String value) {
        this.prefs.edit().putString("directWifiFragNatTxtColor", value).apply();
    }

    public void setDashboardNewNativeAd(String value) {
        this.prefs.edit().putString("dashboardNewNativeAd", value).apply();
    }

    public void setOnBoardTwoBannerAd(String value) {
        this.prefs.edit().putString("onBoardTwoBannerAd", value).apply();
    }

    public void setLanguageShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("langShowAdLoading", value).apply();
    }

    /**
     * Read back by getOnBoardShowAdLoading, which returns false when unset.
     */
    public void setOnBoardShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("onBoardShowAdLoading", value).apply();
    }

    /**
     * Writes "all_Time_Language", which getAllTimeLanguage reads. The key mixes underscores and
     * capitals, so it must be copied exactly.
     */
    public void setAllTimeLanguage(boolean value) {
        this.prefs.edit().putBoolean("all_Time_Language", value).apply();
    }

    public void setDirectWifiFragShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("directWifiFragShowAdLoading", value).apply();
    }

    public void setRecDeviceFragNatTxtColor(String value) {
        this.prefs.edit().putString("recDeviceFragNatTxtColor", value).apply();
    }

    public void setDashboardNewNatTxtColor(String value) {
        this.prefs.edit().putString("dashboardNewNatTxtColor", value).apply();
    }

    public void setOnBoardThreeNativeAd(String value) {
        this.prefs.edit().putString("onBoardThreeNativeAd", value).apply();
    }

    public void setOnBoardSwipeControl(boolean value) {
        this.prefs.edit().putBoolean("onBoardSwipeControl", value).apply();
    }

    /**
     * Writes "all_Time_OnBoard", which getAllTimeOnBoard reads with a default of false.
     */
    public void setAllTimeOnBoard(boolean value) {
        this.prefs.edit().putBoolean("all_Time_OnBoard", value).apply();
    }

    public void setShowDashboardSysNav(boolean value) {
        this.prefs.edit().putBoolean("showDashboardSysNav", value).apply();
    }

    public void setDashboardBottomShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("dashboardBottomShowAdLoading", value).apply();
    }

    public void setLanguageChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "languageChoiceAd", value);
    }

    public void setHistFragAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "histFragAdRefresh", value);
    }

    /**
     * Writes "all_Time_Premium". getAllTimePremium reads it and returns false until true has been
     * stored here.
     */
    public void setAllTimePremium(boolean z) {
        this.prefs.edit().putBoolean("all_Time_Premium", z).apply();
    }

    public void setDashboardBottomNatTxtColor(String value) {
        this.prefs.edit().putString("dashboardBottomNatTxtColor", value).apply();
    }

    public void setSplashBannerAd(String value) {
        this.prefs.edit().putString("splashBannerAd", value).apply();
    }

    public void setStoragesNativeAd(String value) {
        this.prefs.edit().putString("storagesNativeAd", value).apply();
    }

    public void setGoToScannerFragNatBtnColor(String value) {
        this.prefs.edit().putString("goToScannerFragNatBtnColor", value).apply();
    }

    /**
     * Stored as a plain String with no parsing or validation. Passing null removes the key.
     */
    public void setTrialPrice(String str) {
        this.prefs.edit().putString("trialPrice", str).apply();
    }

    /**
     * Stored under "onBoardTextEnd". It is paired in name with setOnBoardTextStart's
     * "onBoardTextStart", but the two are written independently and nothing here keeps them
     * ordered.
     */
    public void setOnBoardTextEnd(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTextEnd", value);
    }

    public void setSplashShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("splashShowAdLoading", value).apply();
    }

    public void setShowExitNav(boolean value) {
        this.prefs.edit().putBoolean("showExitNav", value).apply();
    }

    public void setOnBoardTextStart(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardTextStart", value);
    }

    public void setDirectWifiFragChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragChoiceAd", value);
    }

    public void setCloneFileAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileAdRefresh", value);
    }

    public void setGoToScannerFragAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragAdRefresh", value);
    }

    public void setShowTransferSysNav(boolean value) {
        this.prefs.edit().putBoolean("showTransferSysNav", value).apply();
    }

    public void setLinkCreateNatBtnColor(String value) {
        this.prefs.edit().putString("linkCreateNatBtnColor", value).apply();
    }

    public void setRecDeviceFragNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragNatCTASize", value);
    }

    /**
     * "first_Time_Language" and "all_Time_Language" are different keys. Setting one leaves the
     * other unchanged, and getFirstTimeLanguage and getAllTimeLanguage read them separately.
     */
    public void setFirstTimeLanguage(boolean value) {
        this.prefs.edit().putBoolean("first_Time_Language", value).apply();
    }

    public void setLanguageNatCtaPos(int value) {
        AnalyticsBundles.putInt(this.prefs, "langNatCTAPos", value);
    }

    public void setTransFragNatBtnColor(String value) {
        this.prefs.edit().putString("transFragNatBtnColor", value).apply();
    }

    public void setQrViewerNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerNatCTASize", value);
    }

    /**
     * Writes "first_Time_OnBoard", the key read by getFirstTimeOnBoard. It is distinct from
     * "all_Time_OnBoard".
     */
    public void setFirstTimeOnBoard(boolean value) {
        this.prefs.edit().putBoolean("first_Time_OnBoard", value).apply();
    }

    public void setShowInnerSysNav(boolean value) {
        this.prefs.edit().putBoolean("showInnerSysNav", value).apply();
    }

    public void setDirectWifiFragAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragAdRefresh", value);
    }

    public void setRecDeviceFragShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("recDeviceFragShowAdLoading", value).apply();
    }

    public void setUseToHowChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "useToHowChoiceAd", value);
    }

    /**
     * Writes "first_Time_Premium", read by getFirstTimePremium. It is separate from both
     * "all_Time_Premium" and the "first_Time" key read by isFirstTime.
     */
    public void setFirstTimePremium(boolean z) {
        this.prefs.edit().putBoolean("first_Time_Premium", z).apply();
    }

    public void setRecDeviceFragAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("recDeviceFragAdClickAble", value).apply();
    }

    public void setQrViewerNatBtnColor(String value) {
        this.prefs.edit().putString("qrViewerNatBtnColor", value).apply();
    }

    public void setLinkCreateNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateNatCTASize", value);
    }

    public void setTransFragNatTxtColor(String value) {
        this.prefs.edit().putString("transFragNatTxtColor", value).apply();
    }

    /**
     * Read back by getHeaderPremiumType with a default of 0.
     */
    public void setHeaderPremiumType(int i) {
        AnalyticsBundles.putInt(this.prefs, "headerPremiumType", i);
    }

    public void setQrViewerNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerNatCTAHeight", value);
    }

    public void setCloneFileNatBtnColor(String value) {
        this.prefs.edit().putString("cloneFileNatBtnColor", value).apply();
    }

    public void setLinkCreateNativeAd(String value) {
        this.prefs.edit().putString("linkCreateNativeAd", value).apply();
    }

    public void setTransFragNativeAd(String value) {
        this.prefs.edit().putString("transFragNativeAd", value).apply();
    }

    public void setGoToScannerFragNatTxtColor(String value) {
        this.prefs.edit().putString("goToScannerFragNatTxtColor", value).apply();
    }

    public void setDirectWifiFragNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "directWifiFragNatCTASize", value);
    }

    public void setScannerNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "scannerNatCTASize", value);
    }

    public void setTransFragNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "transFragNatCTAHeight", value);
    }

    public void setExitFragNatBtnColor(String value) {
        this.prefs.edit().putString("exitFragNatBtnColor", value).apply();
    }

    /**
     * The key is "onBoardFiveNativeAd". No page-five ChoiceAd or CTA key is written by this class.
     */
    public void setOnBoardFiveNativeAd(String value) {
        this.prefs.edit().putString("onBoardFiveNativeAd", value).apply();
    }

    public void setLinkCreateNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateNatCTAHeight", value);
    }

    public void setTransFragNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "transFragNatCTASize", value);
    }

    public void setExitFragNatTxtColor(String value) {
        this.prefs.edit().putString("exitFragNatTxtColor", value).apply();
    }

    public void setLinkCreateChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateChoiceAd", value);
    }

    public void setTransFragChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "transFragChoiceAd", value);
    }

    public void setExitFragNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "exitFragNatCTASize", value);
    }

    public void setScannerNativeAd(String value) {
        this.prefs.edit().putString("scannerNativeAd", value).apply();
    }

    public void setTransFragShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("transFragShowAdLoading", value).apply();
    }

    public void setLinkCreateShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("linkCreateShowAdLoading", value).apply();
    }

    public void setOnBoardSkipControl(boolean value) {
        this.prefs.edit().putBoolean("onBoardSkipControl", value).apply();
    }

    public void setScannerNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "scannerNatCTAHeight", value);
    }

    /**
     * The cloneDashboard group stores the same kinds of values as the other screens (ChoiceAd, CTA
     * size and height, colours, ad strings, flags), each under its own "cloneDashboard" key.
     */
    public void setCloneDashboardChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardChoiceAd", value);
    }

    public void setCloneDashboardNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardNatCTASize", value);
    }

    public void setExitFragShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("exitFragShowAdLoading", value).apply();
    }

    public void setRecDeviceFragNativeAd(String value) {
        this.prefs.edit().putString("recDeviceFragNativeAd", value).apply();
    }

    public void setLanguageNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "langNatCTASize", value);
    }

    public void setCloneDashboardNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardNatCTAHeight", value);
    }

    public void setViewPagerShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("viewPagerShowAdLoading", value).apply();
    }

    public void setRecDeviceFragBannerAd(String value) {
        this.prefs.edit().putString("recDeviceFragBannerAd", value).apply();
    }

    public void setCloneDashboardNativeAd(String value) {
        this.prefs.edit().putString("cloneDashboardNativeAd", value).apply();
    }

    public void setLinkCreateBannerAd(String value) {
        this.prefs.edit().putString("linkCreateBannerAd", value).apply();
    }

    public void setDashboardBottomAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("dashboardBottomAdClickAble", value).apply();
    }

    public void setShowExitScreen(boolean value) {
        this.prefs.edit().putBoolean("showExitScreen", value).apply();
    }

    public void setLinkCreateNatTxtColor(String value) {
        this.prefs.edit().putString("linkCreateNatTxtColor", value).apply();
    }

    public void setDrawerBannerAd(String value) {
        this.prefs.edit().putString("drawerBannerAd", value).apply();
    }

    public void setHistFragChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "histFragChoiceAd", value);
    }

    public void setCloneFileAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("cloneFileAdClickAble", value).apply();
    }

    public void setDashboardBottomNativeAd(String value) {
        this.prefs.edit().putString("dashboardBottomNativeAd", value).apply();
    }

    /**
     * "timeBaseInterstitialLoading" is a boolean key that sits beside the String key
     * "timeBaseInterstitial". They are different keys with different types.
     */
    public void setTimeBaseInterstitialLoading(boolean value) {
        this.prefs.edit().putBoolean("timeBaseInterstitialLoading", value).apply();
    }

    public void setCloneFileChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileChoiceAd", value);
    }

    public void setLinkCreateAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("linkCreateAdClickAble", value).apply();
    }

    public void setUseToHowNativeAd(String value) {
        this.prefs.edit().putString("useToHowNativeAd", value).apply();
    }

    public void setCloneFileNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileNatCTASize", value);
    }

    /**
     * Read back by getTimeBaseInterstitial.
     */
    public void setTimeBaseInterstitial(String value) {
        this.prefs.edit().putString("timeBaseInterstitial", value).apply();
    }

    public void setTransFragAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "transFragAdRefresh", value);
    }

    public void setLinkCreateAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "linkCreateAdRefresh", value);
    }

    public void setCloneFileNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "cloneFileNatCTAHeight", value);
    }

    public void setInviteFragNativeAd(String value) {
        this.prefs.edit().putString("inviteFragNativeAd", value).apply();
    }

    public void setRecDeviceFragAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragAdRefresh", value);
    }

    /**
     * The method name leaves out "Frag", but the key is "inviteFragNatCTAHeight", matching the
     * "inviteFrag" prefix used by setInviteFragNatCtaSize and the other invite setters.
     */
    public void setInviteNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragNatCTAHeight", value);
    }

    public void setOnBoardThreeNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardThreeNatCTASize", value);
    }

    /**
     * Stored verbatim as a String. Any formatting is the caller's job.
     */
    public void setWeeklyOfferText(String str) {
        this.prefs.edit().putString("weeklyOfferText", str).apply();
    }

    public void setUseToHowBannerAd(String value) {
        this.prefs.edit().putString("useToHowBannerAd", value).apply();
    }

    public void setInviteFragNatBtnColor(String value) {
        this.prefs.edit().putString("inviteFragNatBtnColor", value).apply();
    }

    public void setUseToHowNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "useToHowNatCTAHeight", value);
    }

    /**
     * Read back by getWeeklyPrice. setWeeklyPrice(null) removes the key, so getWeeklyPrice then
     * returns "".
     */
    public void setWeeklyPrice(String str) {
        this.prefs.edit().putString("weeklyPrice", str).apply();
    }

    public void setInviteFragNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragNatCTASize", value);
    }

    public void setUseToHowNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "useToHowNatCTASize", value);
    }

    public void setExitFragBannerAd(String value) {
        this.prefs.edit().putString("exitFragBannerAd", value).apply();
    }

    public void setGoToScannerFragNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragNatCTAHeight", value);
    }

    public void setUseToHowNatTxtColor(String value) {
        this.prefs.edit().putString("useToHowNatTxtColor", value).apply();
    }

    public void setViewPagerNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerNatCTAHeight", value);
    }

    public void setGoToScannerFragNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragNatCTASize", value);
    }

    public void setViewPagerNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerNatCTASize", value);
    }

    public void setRecDeviceFragNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragNatCTAHeight", value);
    }

    public void setExitFragNativeAd(String value) {
        this.prefs.edit().putString("exitFragNativeAd", value).apply();
    }

    public void setViewPagerNatBtnColor(String value) {
        this.prefs.edit().putString("viewPagerNatBtnColor", value).apply();
    }

    public void setRecDeviceFragChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "recDeviceFragChoiceAd", value);
    }

    public void setExitFragNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "exitFragNatCTAHeight", value);
    }

    public void setCloneFileNativeAd(String value) {
        this.prefs.edit().putString("cloneFileNativeAd", value).apply();
    }

    public void setStoragesBannerAd(String value) {
        this.prefs.edit().putString("storagesBannerAd", value).apply();
    }

    /**
     * The key is "timeBaseAd1", an int written through AnalyticsBundles.putInt like the rest of
     * the timeBase ints.
     */
    public void setTimeBaseAd1(int value) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAd1", value);
    }

    public void setCloneFileShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("cloneFileShowAdLoading", value).apply();
    }

    public void setStoragesNatCtaSize(int value) {
        AnalyticsBundles.putInt(this.prefs, "storagesNatCTASize", value);
    }

    /**
     * "timeBaseAdTimerValue" and "timeBaseAdTimer" (set by setTimeBaseAdTimer) are two separate
     * int keys. Updating one does not update the other.
     */
    public void setTimeBaseAdTimerValue(int value) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAdTimerValue", value);
    }

    public void setGoToScannerFragChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "goToScannerFragChoiceAd", value);
    }

    public void setStoragesNatBtnColor(String value) {
        this.prefs.edit().putString("storagesNatBtnColor", value).apply();
    }

    public void setTimeBaseAdTimer(int value) {
        AnalyticsBundles.putInt(this.prefs, "timeBaseAdTimer", value);
    }

    public void setOnBoardTwoNativeAd(String value) {
        this.prefs.edit().putString("onBoardTwoNativeAd", value).apply();
    }

    public void setInviteFragShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("inviteFragShowAdLoading", value).apply();
    }

    public void setStoragesNatCtaHeight(int value) {
        AnalyticsBundles.putInt(this.prefs, "storagesNatCTAHeight", value);
    }

    public void setStoragesNatTxtColor(String value) {
        this.prefs.edit().putString("storagesNatTxtColor", value).apply();
    }

    public void setTransFragAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("transFragAdClickAble", value).apply();
    }

    public void setCloneDashboardNatBtnColor(String value) {
        this.prefs.edit().putString("cloneDashboardNatBtnColor", value).apply();
    }

    public void setQrViewerChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "qrViewerChoiceAd", value);
    }

    public void setInviteFragChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragChoiceAd", value);
    }

    public void setCloneDashboardNatTxtColor(String value) {
        this.prefs.edit().putString("cloneDashboardNatTxtColor", value).apply();
    }

    public void setExitFragAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("exitFragAdClickAble", value).apply();
    }

    public void setQrViewerNativeAd(String value) {
        this.prefs.edit().putString("qrViewerNativeAd", value).apply();
    }

    public void setCloneDashboardShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("cloneDashboardShowAdLoading", value).apply();
    }

    public boolean getAllTimePremium() {
        // Every getter passes prefs through Intrinsics.checkNotNull before reading. The setters hand
        // prefs straight to their helpers without that call.
        Intrinsics.checkNotNull(prefs);
        // Returns false when the key is absent, so before any setAllTimePremium call the result is
        // false.
        return prefs.getBoolean("all_Time_Premium", false);
    }

    public boolean getFirstTimePremium() {
        Intrinsics.checkNotNull(prefs);
        // The default is false, like every boolean getter in this class except isFirstTime.
        return prefs.getBoolean("first_Time_Premium", false);
    }

    public boolean getAllTimeLanguage() {
        Intrinsics.checkNotNull(prefs);
        // Reads the key written by setAllTimeLanguage.
        return prefs.getBoolean("all_Time_Language", false);
    }

    public boolean getFirstTimeLanguage() {
        Intrinsics.checkNotNull(prefs);
        // Reads the key written by setFirstTimeLanguage, independently of all_Time_Language.
        return prefs.getBoolean("first_Time_Language", false);
    }

    public boolean getAllTimeOnBoard() {
        Intrinsics.checkNotNull(prefs);
        // Reads the key written by setAllTimeOnBoard.
        return prefs.getBoolean("all_Time_OnBoard", false);
    }

    public boolean getFirstTimeOnBoard() {
        Intrinsics.checkNotNull(prefs);
        // Reads the key written by setFirstTimeOnBoard.
        return prefs.getBoolean("first_Time_OnBoard", false);
    }

    /**
     * Writes "dashboardBottomNatCTAHeight", completing the dashboardBottom CTA pair with
     * setDashboardBottomNatCtaSize. Unqualified prefs here is the same field the other setters
     * reach through this.prefs.
     */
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

    /**
     * The key is "langNatTxt", without a Size suffix, even though the parameter is a size.
     */
    public void setLangNatTxtSize(int size) {
        AnalyticsBundles.putInt(prefs, "langNatTxt", size);
    }

    /**
     * Stored under "scannerAdRefresh", alongside the other per-screen AdRefresh keys.
     */
    public void setScannerAdRefresh(int value) {
        AnalyticsBundles.putInt(prefs, "scannerAdRefresh", value);
    }

    /**
     * Pairs with getOnBoardNatBtnColor on the key "onBoardNatBtnColor".
     */
    public void setOnBoardNatBtnColor(String onBoardNatBtnColor) {
        prefs.edit().putString("onBoardNatBtnColor", onBoardNatBtnColor).apply();
    }

    public String getOnBoardNatBtnColor() {
        Intrinsics.checkNotNull(prefs);
        // Returns "" when no colour is stored, so callers need to handle an empty result before
        // using it as a colour.
        return prefs.getString("onBoardNatBtnColor", "");
    }

    /**
     * This key keeps lower-case "Cta" ("onBoardNatCtaTxtColor"), unlike the CTAHeight and CTASize
     * keys. getOnBoardNatCtaTxtColor reads the identical spelling.
     */
    public void setOnBoardNatCtaTxtColor(String onBoardNatCtaTxtColor) {
        prefs.edit().putString("onBoardNatCtaTxtColor", onBoardNatCtaTxtColor).apply();
    }

    public String getOnBoardNatCtaTxtColor() {
        Intrinsics.checkNotNull(prefs);
        // Returns "" when the key is absent.
        return prefs.getString("onBoardNatCtaTxtColor", "");
    }

    public boolean getOnBoardShowAdLoading() {
        Intrinsics.checkNotNull(prefs);
        // Reads the flag written by setOnBoardShowAdLoading.
        return prefs.getBoolean("onBoardShowAdLoading", false);
    }

    public boolean getOnBoardLoadControl() {
        Intrinsics.checkNotNull(prefs);
        // Reads the flag written by setOnBoardLoadControl.
        return prefs.getBoolean("onBoardLoadControl", false);
    }

    public boolean getOnBoardAdClickAble() {
        Intrinsics.checkNotNull(prefs);
        // Reads the flag written by setOnBoardAdClickAble.
        return prefs.getBoolean("onBoardAdClickAble", false);
    }

    public int getOnBoardPos() {
        Intrinsics.checkNotNull(prefs);
        // SharedPreferences.getInt throws ClassCastException if this key holds a value of another
        // type. The key should therefore only be written through setOnBoardPos or another int
        // write.
        return prefs.getInt("onBoardPos", 0);
    }

    public int getOnBoardNatCtaHeight() {
        Intrinsics.checkNotNull(prefs);
        // Reads the int handed to AnalyticsBundles.putInt by setOnBoardNatCtaHeight.
        return prefs.getInt("onBoardNatCTAHeight", 0);
    }

    public int getOnBoardOneNatCtaSize() {
        Intrinsics.checkNotNull(prefs);
        // The fallback of 3 applies only while the key is absent. A stored 0 is returned as 0.
        return prefs.getInt("onBoardOneNatCTASize", 3);
    }

    public String getWeeklyPrice() {
        Intrinsics.checkNotNull(prefs);
        // Reads the price string from setWeeklyPrice.
        return prefs.getString("weeklyPrice", "");
    }

    public boolean getAppPurchased() {
        Intrinsics.checkNotNull(prefs);
        // No setter in this class writes "app_purchased". The result is false unless that key has
        // been put into this store some other way.
        return prefs.getBoolean("app_purchased", false);
    }

    public int getSplashPremiumType() {
        Intrinsics.checkNotNull(prefs);
        // Reads the int given to setSplashPremiumType.
        return prefs.getInt("splashPremiumType", 0);
    }

    public void setInviteFragNatTxtColor(String value) {
        // Invite display keys share the "inviteFrag" prefix, this one being
        // "inviteFragNatTxtColor".
        this.prefs.edit().putString("inviteFragNatTxtColor", value).apply();
    }

    public void setCloneDashboardBannerAd(String value) {
        this.prefs.edit().putString("cloneDashboardBannerAd", value).apply();
    }

    public void setDrawerNatTxtColor(String value) {
        this.prefs.edit().putString("drawerNatTxtColor", value).apply();
    }

    public void setQrViewerBannerAd(String value) {
        this.prefs.edit().putString("qrViewerBannerAd", value).apply();
    }

    public void setTransFragBannerAd(String value) {
        this.prefs.edit().putString("transFragBannerAd", value).apply();
    }

    public void setCloneFileBannerAd(String value) {
        this.prefs.edit().putString("cloneFileBannerAd", value).apply();
    }

    public void setQrViewerNatTxtColor(String value) {
        this.prefs.edit().putString("qrViewerNatTxtColor", value).apply();
    }

    public void setCloneFileNatTxtColor(String value) {
        this.prefs.edit().putString("cloneFileNatTxtColor", value).apply();
    }

    public void setDashboardBottomBannerAd(String value) {
        this.prefs.edit().putString("dashboardBottomBannerAd", value).apply();
    }

    public void setDashboardBottomNatBtnColor(String value) {
        this.prefs.edit().putString("dashboardBottomNatBtnColor", value).apply();
    }

    public void setGoToScannerFragNativeAd(String value) {
        this.prefs.edit().putString("goToScannerFragNativeAd", value).apply();
    }

    public void setScannerNatTxtColor(String value) {
        this.prefs.edit().putString("scannerNatTxtColor", value).apply();
    }

    public void setHistFragNatBtnColor(String value) {
        this.prefs.edit().putString("histFragNatBtnColor", value).apply();
    }

    public void setViewPagerNatTxtColor(String value) {
        this.prefs.edit().putString("viewPagerNatTxtColor", value).apply();
    }

    public void setViewPagerNativeAd(String value) {
        this.prefs.edit().putString("viewPagerNativeAd", value).apply();
    }

    public void setHistFragNatTxtColor(String value) {
        this.prefs.edit().putString("histFragNatTxtColor", value).apply();
    }

    public void setInviteFragBannerAd(String value) {
        this.prefs.edit().putString("inviteFragBannerAd", value).apply();
    }

    /**
     * Language-screen flags use the "langAd" prefix ("langAdBtnAnimated", "langAdClickAble"),
     * which differs from the "langShowAdLoading" key written by setLanguageShowAdLoading.
     */
    public void setLangAdBtnAnimated(boolean value) {
        this.prefs.edit().putBoolean("langAdBtnAnimated", value).apply();
    }

    public void setLangAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("langAdClickAble", value).apply();
    }

    /**
     * Writes "isPremiumDashboard". No getter in this class reads it back.
     */
    public void setIsPremiumDashboard(boolean z) {
        this.prefs.edit().putBoolean("isPremiumDashboard", z).apply();
    }

    public void setQrViewerShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("qrViewerShowAdLoading", value).apply();
    }

    public void setGoToScannerFragAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("goToScannerFragAdClickAble", value).apply();
    }

    /**
     * The key is "onBoardBtnType", stored as a boolean despite "Type" in its name. Any reader must
     * call getBoolean, or SharedPreferences throws ClassCastException.
     */
    public void setOnBoardBtnType(boolean value) {
        this.prefs.edit().putBoolean("onBoardBtnType", value).apply();
    }

    public void setUseToHowShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("useToHowShowAdLoading", value).apply();
    }

    public void setGoToScannerFragShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("goToScannerFragShowAdLoading", value).apply();
    }

    public void setHistFragAdClickAble(boolean value) {
        this.prefs.edit().putBoolean("histFragAdClickAble", value).apply();
    }

    public void setDashboardNewShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("dashboardNewShowAdLoading", value).apply();
    }

    /**
     * The SysNav flags are one key per screen group: showLangSysNav, showOnBoardSysNav,
     * showDashboardSysNav, showTransferSysNav and showInnerSysNav.
     */
    public void setShowLangSysNav(boolean value) {
        this.prefs.edit().putBoolean("showLangSysNav", value).apply();
    }

    public void setShowOnBoardSysNav(boolean value) {
        this.prefs.edit().putBoolean("showOnBoardSysNav", value).apply();
    }

    public void setHistFragShowAdLoading(boolean value) {
        this.prefs.edit().putBoolean("histFragShowAdLoading", value).apply();
    }

    public void setCloneDashboardAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "cloneDashboardAdRefresh", value);
    }

    /**
     * The key is "langAdRefresh", again using the "lang" prefix rather than "language".
     */
    public void setLangAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "langAdRefresh", value);
    }

    /**
     * Read back by getPremFirstSplashVar with a default of 0.
     */
    public void setPremFirstSplashVar(int i) {
        AnalyticsBundles.putInt(this.prefs, "premFirstSplashVar", i);
    }

    public void setExitFragAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "exitFragAdRefresh", value);
    }

    public void setExitFragChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "exitFragChoiceAd", value);
    }

    public void setDashboardBottomChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "dashboardBottomChoiceAd", value);
    }

    public void setViewPagerChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "viewPagerChoiceAd", value);
    }

    public void setInviteFragAdRefresh(int value) {
        AnalyticsBundles.putInt(this.prefs, "inviteFragAdRefresh", value);
    }

    public void setOnBoardThreeChoiceAd(int value) {
        AnalyticsBundles.putInt(this.prefs, "onBoardThreeChoiceAd", value);
    }

    public int getDbIndex() {
        Intrinsics.checkNotNull(prefs);
        // The id of the history row (recent_table) of the latest transfer day; 0 when unset.
        return prefs.getInt("dbIndex", 0);
    }

    /**
     * Pairs with getDbIndex; both use the key "dbIndex".
     */
    public void setDbIndex(int value) {
        AnalyticsBundles.putInt(this.prefs, "dbIndex", value);
    }

    public boolean isFirstTime() {
        Intrinsics.checkNotNull(prefs);
        // The default is true, unlike every other boolean getter here. A store without a
        // "first_Time" key reports true, and no setter in this class writes that key.
        return prefs.getBoolean("first_Time", true);
    }

    public int getHeaderPremiumType() {
        Intrinsics.checkNotNull(prefs);
        // Reads the int given to setHeaderPremiumType.
        return prefs.getInt("headerPremiumType", 0);
    }

    public String getLanguageName() {
        Intrinsics.checkNotNull(prefs);
        // Falls back to "en" when the key is absent. No setter in this class writes
        // "languageName".
        return prefs.getString("languageName", "en");
    }

    public String getOnBoardOneNativeAd() {
        Intrinsics.checkNotNull(prefs);
        // Reads the string from setOnBoardOneNativeAd, or "" if none was stored.
        return prefs.getString("onBoardOneNativeAd", "");
    }

    public int getPermissionCounter() {
        Intrinsics.checkNotNull(prefs);
        // Reads the int given to setPermissionCounter.
        return prefs.getInt("permissionCounter", 0);
    }

    public int getPremAllSplashVar() {
        Intrinsics.checkNotNull(prefs);
        // Reads the int given to setPremAllSplashVar.
        return prefs.getInt("premAllSplashVar", 0);
    }

    public int getPremFirstSplashVar() {
        Intrinsics.checkNotNull(prefs);
        // Reads the int given to setPremFirstSplashVar.
        return prefs.getInt("premFirstSplashVar", 0);
    }

    public String getTimeBaseInterstitial() {
        Intrinsics.checkNotNull(prefs);
        // Reads the value written by setTimeBaseInterstitial. The "" default covers an absent key.
        String string = prefs.getString("timeBaseInterstitial", "");
        // Never hands back null, even if a null was stored.
        return string != null ? string : "";
    }

    /**
     * How storage access is asked for below Android 11: 2 sends the user to the app's settings
     * screen first, any other value requests the permissions directly. 0 when unset.
     */
    public int getPermissionType() {
        Intrinsics.checkNotNull(prefs);
        // No setter in this class writes "permissionType", so with nothing else writing the key
        // the result is 0.
        return prefs.getInt("permissionType", 0);
    }
}
