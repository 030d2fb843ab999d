/*
 * Holds the SDK's user-facing text as public static String fields, which other code reads
 * directly, and fills them from one of two hardcoded sets of literals. The static initializer
 * calls setLanguage(0) when the class is first initialized, so the fields hold Simplified Chinese
 * text before any caller can read them. A later call to setLanguage stores the chosen language in
 * LanguageConfig.languageType and then reassigns the fields in place. Several entries are
 * String.format patterns with %s or %d. Some contain HTML tags such as <a>, <font> and <br>, or
 * embedded newline characters.
 */
package com.c3733.sdk.core.res;

/** Localized string table, selected by interface language. */
public final class LocaleStrings {
    /**
     * The public fields below are replaced whenever setLanguage runs, so a read returns whichever
     * language was loaded last. A caller that stored a value earlier, for example in a view or a
     * local, keeps the old text. Java strings are immutable and the field is pointed at a new
     * object, not edited.
     */
    public static String warmTip;
    public static String networkRequestError;
    public static String laterSpeak;
    public static String noRecords;
    public static String announcement;
    /**
     * Not a literal: each branch builds it as appName plus the word for game. It therefore follows
     * whatever appName held at the moment setLanguage assigned it.
     */
    public static String gameName;
    public static String ok;
    public static String exit;
    public static String cancel;
    public static String pleaseWait;
    public static String loadingInProgress;
    public static String clickToRetry;
    public static String noDataTemporarily;
    public static String submit;
    public static String iKnow;
    public static String dataAbnormal;
    public static String unknown;
    public static String privacyPolicyUpdatePrompt;
    /**
     * HTML with two %s placeholders, both inside <a href=...> attributes. String.format fills them
     * left to right, so the first argument becomes the target of the user agreement link and the
     * second the target of the privacy policy link. The text itself is built from appSdkName when
     * setLanguage runs.
     */
    public static String privacyPolicyIntro;
    /**
     * Plain text with no placeholder, concatenated from appSdkName. Like the other derived
     * entries, it is fixed when assigned and does not change if appSdkName changes later.
     */
    public static String privacyPermissionIntro;
    public static String privacyPolicy;
    public static String userAgreementShort;
    public static String serviceAgreementAndPrivacy;
    /**
     * Three label and explanation pairs follow: deviceInfo with deviceIdReadNotice, microphone
     * with voiceAndScreenFeatures, and storageSpaceDesc with resourceCacheDesc. In the last pair,
     * storageSpaceDesc holds the short label and resourceCacheDesc the longer explanation.
     */
    public static String deviceInfo;
    public static String deviceIdReadNotice;
    public static String microphone;
    public static String voiceAndScreenFeatures;
    public static String storageSpaceDesc;
    public static String resourceCacheDesc;
    public static String disagree;
    public static String agree;
    public static String agreeAndEnter;
    /**
     * Takes the same two %s link targets in the same order as privacyPolicyIntro: user agreement
     * first, privacy policy second. Callers can pass identical arguments to both.
     */
    public static String disagreeAuthWarning;
    /**
     * This entry and the next carry a <font color=...> span around part of the sentence and take
     * no format arguments. They only render as coloured text where the caller interprets HTML.
     */
    public static String confirmCancelAuthExit;
    public static String confirmCancelAuthReturn;
    /**
     * Two %s href placeholders again, first for the user agreement anchor and then for the privacy
     * one. The bracket style of the anchor text differs from the two entries above, but the
     * argument order does not.
     */
    public static String userAgreementPrompt;
    public static String cancelAuthorization;
    public static String thinkAgain;
    public static String viewInBox;
    public static String appNotFound;
    public static String boxVersionTooLow;
    /**
     * Built from appName when setLanguage runs and takes no format arguments.
     */
    public static String upgradeBoxPrompt;
    public static String claimInBox;
    public static String uriParseFailed;
    /**
     * The web address inside this text is literal, not a placeholder, so String.format is not
     * needed. The Traditional branch puts spaces around the address and the Simplified branch does
     * not.
     */
    public static String nonOfficialVersionWarning;
    public static String oneKeyLogin;
    public static String otherChannels;
    public static String quickRegister;
    public static String login;
    public static String register;
    public static String loginSuccess;
    public static String getVerifyCode;
    /**
     * A %d pattern, so String.format needs an integral argument. For example,
     * String.format(resendCountdown, 60) produces the label with (60) at its end. Passing a String
     * instead throws IllegalFormatConversionException.
     */
    public static String resendCountdown;
    /**
     * Also %d. Formatting with 59 puts "59S" at the start of the text. A non-integral argument
     * fails the same way as for resendCountdown.
     */
    public static String resendSeconds;
    public static String enterVerifyCode;
    public static String emailVerifyCode;
    public static String enterAccountPassword;
    public static String forgotPassword;
    public static String enterSecurityAnswer;
    public static String readAndAgree;
    public static String loginMeansAgree;
    /**
     * Starts with "1." and has no trailing line break. realNameNotice starts with <br> and "2.",
     * so the two continue one numbered list when shown one after the other.
     */
    public static String minorPolicyNotice;
    /**
     * The Title variants here and at userAgreementTitle and privacyPolicyTitle wrap the name in
     * book-title brackets. The bare variants such as antiAddictionPolicy and userAgreement hold
     * the name alone.
     */
    public static String antiAddictionPolicyTitle;
    public static String antiAddictionPolicy;
    public static String realNameNotice;
    public static String registerMeansAgree;
    public static String userAgreement;
    public static String userAgreementTitle;
    public static String privacyPolicyTitle;
    public static String readAgreeFirst;
    public static String importantReminder;
    /**
     * Ends with a colon and has no placeholder, so any user name shown after it must be appended
     * by the caller.
     */
    public static String unbindWarning;
    public static String bindSuccess;
    public static String unbindSuccess;
    public static String bindPhoneBenefit;
    public static String unbindPhone;
    public static String bindPhoneFirst;
    public static String bindNow;
    public static String bindPhoneNumber;
    public static String passwordEmpty;
    public static String enterPhoneNumber;
    public static String reenterPassword;
    public static String passwordMismatch;
    public static String enterNewPassword;
    public static String reenterNewPassword;
    /**
     * The 8 to 16 range exists only as text here. This class checks no input, so it enforces no
     * length.
     */
    public static String passwordFormatHint;
    public static String enterYourNewPassword;
    /**
     * One %s, placed inside a <font color=...> span so that only the inserted account name is
     * coloured. String.format(modifyingUserPassword, name) converts any object with
     * String.valueOf, so null shows as "null".
     */
    public static String modifyingUserPassword;
    public static String aboutSubAccount;
    /**
     * Four numbered rules meant to be listed in order 1 to 4. Only subAccountRule3 is built from
     * appName. The limit of 10 stated in rule 1 is text only.
     */
    public static String subAccountRule1;
    public static String subAccountRule2;
    public static String subAccountRule3;
    public static String subAccountRule4;
    public static String phoneBindPrompt;
    public static String unboundPhoneWarning;
    public static String unbind;
    public static String confirmDeleteAccount;
    public static String promptTitle;
    public static String knowAndNoPrompt;
    public static String continueEnterGame;
    public static String chooseSubAccountEnter;
    public static String addSubAccount;
    public static String add;
    public static String modifySubAccountName;
    public static String confirmModify;
    /**
     * The limit of 8 appears only inside the message, and maxTenChars states 10. Neither number is
     * checked anywhere in this class.
     */
    public static String subAccountNameTooLong;
    public static String enterSubAccountName;
    public static String enterEmail;
    public static String switchAccount;
    public static String autoLoggingIn;
    public static String chooseMethod;
    public static String bindEmail;
    public static String changeBindEmail;
    public static String setSecurityQuestion;
    public static String enterSecurityAnswerPrompt;
    public static String emailVerifyBind;
    public static String newEmailVerify;
    public static String chooseSecurityQuestion;
    public static String accountModifyingPassword;
    public static String maxTenChars;
    public static String setSecurityAnswer;
    public static String setSecurityAnswerShort;
    public static String forgotPasswordOption;
    public static String forgotAccountOption;
    public static String chooseQuestion;
    public static String forgotAccountAndPassword;
    public static String phoneLogin;
    public static String accountLogin;
    public static String accountRegister;
    public static String quickSignup;
    public static String mainAccountLoginWarning;
    public static String mainAccountNote;
    public static String loginDirectlyNotRecommended;
    public static String loginWithSubAccount;
    public static String enterGame;
    /**
     * Holds an anchor whose href is the literal a rather than a %s placeholder. A click on it
     * therefore carries that fixed value, and no formatting step is needed.
     */
    public static String noSmsTapVoiceCode;
    public static String unregisteredDirectRegister;
    public static String recoverPassword;
    public static String imageUploadUnsupported;
    public static String noAccountYet;
    public static String goRegister;
    public static String enterAccountToRecover;
    public static String enterLoginAccount;
    public static String enterPhoneOrUsername;
    public static String enterUsername;
    public static String enterUsernameOrPhoneOrEmail;
    public static String enterPhoneOrUsernameShort;
    public static String resetPassword;
    public static String mainAccountLogin;
    public static String chooseAccountLogin;
    public static String loginExpiredRelogin;
    public static String screenshotSaved;
    public static String enterPassword;
    public static String accountsRandomGenerated;
    public static String suggestExistingAccount;
    public static String recentLogin;
    public static String usernameEmpty;
    public static String loggingIn;
    public static String pleaseLoginFirst;
    public static String registering;
    public static String loginInvalid;
    public static String loginExpired;
    public static String notLoggedIn;
    public static String networkPoor;
    public static String retryLoginQuestion;
    public static String reLogin;
    public static String setNickname;
    public static String enterNickname;
    public static String respectfullyWait;
    public static String serverOpenNotice;
    public static String firstServerOpenTime;
    public static String cancelRealName;
    public static String realNameRequired;
    public static String cancelAuthWillExit;
    public static String cancelRealNameShort;
    public static String minorProtectionNotice;
    public static String continueGame;
    public static String declined;
    public static String infoEncryptedNotice;
    public static String newAccountMustBindPhone;
    public static String newAccountBindSecure;
    public static String pleaseReLogin;
    public static String rememberPassword;
    public static String confirmLogout;
    public static String logoutPartGameNote;
    public static String antiAddictionSystem;
    public static String realNameInstructions;
    /**
     * Contains a \n between its two numbered lines. A view that collapses or ignores newlines
     * would run the items together.
     */
    public static String minorPlayLimits;
    public static String enterRealName;
    public static String enterIdNumber;
    public static String verifyNow;
    public static String submitVerify;
    public static String collapse;
    public static String saveCardShort;
    public static String settings;
    public static String vipPriceTable;
    public static String vipPriceNote;
    public static String toolbox;
    public static String mine;
    public static String platformCoin;
    public static String goRecharge;
    public static String svipCenter;
    public static String saveMoneyPlayCard;
    public static String saveMoneyCard;
    public static String myAccounts;
    public static String rechargeRecords;
    public static String myRebate;
    public static String changePassword;
    public static String bindPhoneShort;
    public static String realNameVerify;
    public static String realNameLawNotice;
    public static String verified;
    public static String reviewing;
    public static String expired;
    public static String accountRecycled;
    public static String enableNow;
    public static String payNow;
    /**
     * One %s for the day count. Because it is %s rather than %d, String.format(daysRemaining, 3)
     * and String.format(daysRemaining, "3") give the same text.
     */
    public static String daysRemaining;
    public static String moreToolsInDev;
    public static String personalInfo;
    public static String platformCoinRecharge;
    public static String account;
    public static String nickname;
    public static String platformCoinBalance;
    public static String voucher;
    public static String myVouchers;
    public static String svipVoucher;
    /**
     * This field and claimGiftsOneKey each take one %s count. Like the other %s patterns, they
     * accept numbers or strings alike.
     */
    public static String claimVouchersOneKey;
    public static String claimGiftsOneKey;
    public static String viewMyVouchers;
    public static String viewMyGifts;
    public static String noVouchers;
    public static String voucherDetail;
    public static String name;
    public static String amount;
    public static String validPeriod;
    public static String applicableGame;
    public static String useCondition;
    public static String detail;
    public static String claim;
    public static String claimed;
    public static String claimSuccess;
    public static String svipExclusive;
    public static String becomeSvip;
    public static String claimExclusiveGift;
    public static String voucherUsageHint;
    public static String payInGame;
    /**
     * One %s for the end date. Any formatting of that date has to happen before the call, since %s
     * only applies String.valueOf.
     */
    public static String validUntil;
    /**
     * Just the currency unit with no placeholder. usableAbove and minPayAmount write the same unit
     * inline instead of using this field.
     */
    public static String yuan;
    /**
     * One %s for a threshold amount, placed between the words for "full" and the currency unit.
     */
    public static String usableAbove;
    public static String use;
    public static String usable;
    public static String used;
    public static String expiredLabel;
    public static String claimVoucher;
    public static String openNow;
    public static String svipMember;
    public static String openSaveMoneyCard;
    public static String openSvipDesc;
    public static String sixYuanVoucherDaily;
    /**
     * This field and claimedGiftsCount take one %s count each. They pair with placedInMyVouchers
     * and placedInMyGifts, which take no arguments.
     */
    public static String claimedVouchersCount;
    public static String placedInMyVouchers;
    public static String claimedGiftsCount;
    /** HTML; %d is the VIP extra prize count of a sign-in day. */
    public static String vipRewardFormat;
    public static String placedInMyGifts;
    public static String gift;
    public static String giftVoucher;
    public static String gameGift;
    public static String myGifts;
    public static String quickCopy;
    public static String claimedAll;
    public static String copy;
    public static String accountCopied;
    public static String goView;
    public static String normalGift;
    public static String rechargeGift;
    public static String svipGift;
    public static String saveCardGift;
    public static String remaining;
    public static String giftCode;
    public static String reasonExplanation;
    /**
     * These labels contain inner spaces that widen three-character labels toward the width of
     * four-character ones such as rechargeAccountLabel. remarkLabel is padded with a run of spaces
     * for the same effect. Trimming them changes how the labels line up.
     */
    public static String giftCodeLabel;
    public static String rechargeAccountLabel;
    public static String contactMethod;
    public static String remarkLabel;
    /**
     * One %s, placed inside a <font color=...> span so that only the code itself is coloured.
     */
    public static String giftCodeFormat;
    public static String qqGroupNumber;
    public static String joinGroup;
    public static String usageInstructions;
    public static String copyGiftCode;
    public static String giftCodeCopied;
    public static String startTime;
    public static String endTime;
    public static String giftDetail;
    public static String giftContent;
    public static String usageMethod;
    public static String cautionItems;
    public static String giftTime;
    /**
     * In both branches, comeFrom + gameBox + getMoreBonus yields exactly the same text as
     * downloadGetBonus. That lets a caller style the box name separately while keeping the same
     * sentence.
     */
    public static String downloadGetBonus;
    public static String comeFrom;
    public static String getMoreBonus;
    public static String bonus;
    public static String exchangeProps;
    public static String buyProps;
    public static String props;
    /**
     * One %s for the number of days. As with the other %s patterns, an Integer or a String
     * argument both work.
     */
    public static String checkInDays;
    public static String earnCoins;
    public static String goClaim;
    public static String goOpen;
    /**
     * Derived from appName and the word for game box. Several prompts repeat that same pairing
     * inline instead of using this field.
     */
    public static String gameBox;
    public static String downloadGiftRecharge;
    public static String goExchange;
    public static String doTaskForCoins;
    public static String achievementTask;
    public static String newbieTask;
    public static String taskHint;
    /**
     * A %d pattern for the amount, so the argument must be integral. String.format(payForTaskHint,
     * 100) inserts 100, while a decimal amount such as 0.5 throws
     * IllegalFormatConversionException.
     */
    public static String payForTaskHint;
    /**
     * The 30-minute figure is fixed in the text and takes no argument, unlike payForTaskHint.
     */
    public static String onlineTaskHint;
    public static String expandMore;
    public static String goComplete;
    public static String completed;
    public static String usageDetail;
    public static String noUsageDetail;
    public static String rebate;
    public static String rebateDetail;
    public static String all;
    public static String coinRebate;
    public static String limitedActivity;
    public static String longTermActivity;
    public static String rebateApply;
    public static String noRebateActivity;
    public static String rebateGuide;
    public static String applyList;
    public static String applyRecord;
    public static String nextStep;
    public static String coin;
    public static String rechargeAmount;
    public static String smallAccount;
    public static String applyStatus;
    public static String autoRelease;
    public static String chooseSmallAccount;
    public static String contactService;
    public static String noSecurityQuestionList;
    public static String applyDetail;
    public static String rechargeTime;
    public static String applyTime;
    public static String returnToGame;
    public static String exitGame;
    public static String freeToPlayPromo;
    public static String moreGameRecommend;
    public static String rechargeCenter;
    public static String rechargeRecord;
    public static String rechargeGuide;
    public static String rechargeSuccess;
    public static String paymentAmount;
    public static String paymentMethod;
    /**
     * Padded with inner spaces like giftCodeLabel, and so is rechargeTo. The three-character
     * labels then take up about the width of paymentMethod and paymentStatus.
     */
    public static String orderNumber;
    public static String paymentStatus;
    public static String rechargeTo;
    public static String paySuccess;
    public static String payFailed;
    public static String unpaid;
    public static String paramError;
    /**
     * The 0.01 minimum exists only in this message. No amount is compared against it in this
     * class.
     */
    public static String minPayAmount;
    public static String paying;
    public static String confirmCancelOrder;
    public static String cancelOrder;
    public static String unknownGame;
    public static String canceled;
    public static String orderCanceled;
    public static String confirmPaymentDone;
    public static String unfinishedPayment;
    public static String paymentCompleted;
    public static String gameAnnouncement;
    public static String hotActivity;
    public static String viewActivityDetail;
    public static String flipHideShowIcon;
    public static String dontShowAgain;
    public static String hide;
    public static String accelerator;
    /**
     * Contains a \n after the first phrase, so the text shows on two lines where newlines are
     * honoured.
     */
    public static String dragHere;
    public static String gameStabilityNotice;
    public static String opened;
    public static String paused;
    public static String assistant;
    public static String schemeIntro;
    public static String launch;
    public static String laterSay;
    public static String noticeLink;
    public static String openLinkFailed;
    public static String timeUnset;
    public static String confirmResetPassword;
    public static String menuText;
    public static String upgradeNow;
    public static String firstLaunchDownloadPlugin;
    public static String downloading;
    public static String downloadComplete;
    public static String downloadFailed;
    public static String redownload;
    public static String deleteVideoConfirm;
    public static String delete;
    public static String smallAccountVideo;
    public static String smallAccountVideoDesc;
    public static String goSmallAccountTrade;
    public static String upload;
    public static String start;
    public static String uploading;
    public static String recordError;
    public static String recordInitFailed;
    public static String createFolderFailed;
    public static String recordNotSupported;
    public static String noNetwork;
    public static String closeRecordNote;
    public static String uploadFailedRetry;
    public static String smallWindowMode;
    public static String smallWindowSwitchNote;
    public static String launchNow;
    public static String closeSmallWindowMode;
    public static String smallAssistantLabel;
    public static String smallWindowDesc;
    public static String notAdaptedAndroid;
    public static String urlEmpty;
    public static String copySuccess;
    public static String tryLater;
    public static String querying;
    public static String connectTimeout;
    public static String dataException;
    public static String requestFailed;
    public static String checkNetwork;
    public static String refreshed;
    public static String vipLevel;
    public static String warning;
    public static String error;
    public static String close;
    public static String goDownload;
    public static String updateGame;
    public static String returnGameBox;
    public static String download;
    public static String downloadNow;
    public static String downloadLater;
    public static String noInstallPermission;
    /**
     * Contains a \n in the middle of a word, built around appName, so it wraps at that fixed point
     * where newlines are honoured.
     */
    public static String downloadInBoxPrompt;
    public static String confirm;
    /**
     * requestCanceled holds identical text in both branches, while taskCanceled and
     * alreadyDispatched differ only in script. None of the three takes an argument.
     */
    public static String requestCanceled;
    public static String taskCanceled;
    public static String alreadyDispatched;
    public static String problemFeedback;
    public static String pageLoadFailed;
    public static String reload;
    public static String closePage;
    /**
     * Single-character unit suffixes with no placeholder. A time is shown by appending them to the
     * numbers, for example 2 + hour + 30 + minute.
     */
    public static String hour;
    public static String minute;
    public static String packageNameEmpty;
    public static String qqNotDetected;
    public static String wechatNotDetected;
    public static String loading;
    public static String reachedBottom;
    public static String loadComplete;
    public static String noContent;
    public static String modify;
    public static String lastUsed;
    public static String onSale;
    public static String unavailable;
    public static String switchLabel;
    public static String current;
    public static String programExceptionScreenshot;
    public static String noPromptToday;
    public static String noPromptAgain;
    public static String sayLater;
    public static String openInBrowser;
    public static String notRunningOnCloud;
    public static String contactServiceHint;
    /**
     * One %s for the coin amount, placed before a coloured <font> span that takes no argument.
     */
    public static String coinMemberShare;

    /**
     * These two private fields exist only to build other strings. Each branch assigns them first,
     * because the assignments below read them at the time of concatenation.
     */
    private static String appName;
    private static String appSdkName;

    static {
        // Runs once, when the class is initialized, so the public fields are filled before any
        // code can read them. Without it they would stay null until a caller ran setLanguage.
        setLanguage(0);
    }
    
    /**
     * Stores the given language in LanguageConfig.languageType, then reassigns the public fields
     * from one of two literal sets. It can be called again at any time to switch. Strings that
     * callers already hold keep the old language, and only later reads of the fields see the new
     * text.
     */
    public static void setLanguage(int language) {
    	// Stored before any text is assigned and stored exactly as given, even for values that
    	// only fall through to the Simplified branch. After setLanguage(5), for example,
    	// languageType is 5 while the strings are Simplified.
    	LanguageConfig.languageType = language;
    	// 1 selects Traditional Chinese, any other value Simplified Chinese
    	if (language == 1) {
        	// Must come before every assignment that concatenates appName or appSdkName. On the
        	// first call, reading them earlier would find null and put "null" into the text.
        	appName = "Acme";
            appSdkName = appName + " SDK";
        	gameName = appName + "遊戲";
        	warmTip = "溫馨提示";
        	networkRequestError = "網絡請求錯誤，請重試";
        	laterSpeak = "以後再說";
        	noRecords = "沒有記錄~";
        	announcement = "公告";
        	ok = "確定";
        	exit = "退出";
        	cancel = "取消";
            pleaseWait = "請稍後...";
            loadingInProgress = "加載中...";
            clickToRetry = "點擊重試";
            noDataTemporarily = "暫無數據";
            submit = "提交";
            iKnow = "我知道了";
            dataAbnormal = "數據异常";
            unknown = "未知";
            privacyPolicyUpdatePrompt = "隱私政策更新提示";
            // The concatenation is evaluated here, once per setLanguage call. Changing appSdkName
            // without calling setLanguage again leaves this text unchanged.
            privacyPolicyIntro = "感謝您選擇我們的" + appSdkName + "系統，我們非常重視您的個人資訊與隱私保護。為了更好地保障您的個人權益，在使用我們的產品及/或服務前，請您務必打開連結並謹慎閱讀<a href=%s>【使用者協定】</a>和<a href=%s>【隱私政策】</a>的全部內容，同意並接受全部條款後方可使用我們提供的產品及/或服務。尤其是：<br/>1.我們對您的個人資訊的收集/保存/使用/對外提供/保護等規則條款，以及您的用戶權利等條款；<br/>2.約定我們的限制責任、免責條款、發生糾紛時適用的法律及管轄條款；";
            privacyPermissionIntro = "為了提供優質的遊戲服務，" + appSdkName + "系統可能獲取以下基礎許可權授權";
            privacyPolicy = "隱私政策";
            userAgreementShort = "使用者協定";
            serviceAgreementAndPrivacy = "服務協議及隱私保護";
            deviceInfo = "設備資訊";
            deviceIdReadNotice = "讀取唯一設備識別符，保障帳號使用安全";
            microphone = "麥克風";
            voiceAndScreenFeatures = "實現遊戲語音傳輸、錄屏分享及客服語音功能";
            storageSpaceDesc = "儲存空間";
            resourceCacheDesc = "實現應用程序對遊戲資源及相關檔的緩存與取用";
        	disagree = "不同意";
        	agree = "同意";
        	agreeAndEnter = "同意並進入";
        	disagreeAuthWarning = "不同意授權<a href=%s>【使用者協定】</a>和<a href=%s>【隱私政策】</a>將無法進行遊戲";
        	confirmCancelAuthExit = "是否確認<font color=#FE6600>取消授權並退出遊戲</font>";
        	confirmCancelAuthReturn = "是否確認<font color=#FE6600>取消授權並返回盒子</font>";
        	userAgreementPrompt = "為了更好地保障您的合法權益，請您閱讀並同意以下協議<a href=%s>《用戶協議》</a>和<a href=%s>《隱私協議》</a>";
        	cancelAuthorization = "取消授權";
        	thinkAgain = "我再想想";
        	viewInBox = "請到遊戲盒內查看";
        	appNotFound = "未找到相關應用";
            boxVersionTooLow = "遊戲盒版本過低";
        	upgradeBoxPrompt = "請陞級到最新版" + appName + "遊戲盒";
        	claimInBox = "請到遊戲盒內領取";
        	uriParseFailed = "uri解析失敗";
        	nonOfficialVersionWarning = "您當前使用的遊戲為非官方版本，謹防受騙，請前往 https://m.acme.example 下載官方版";
        	oneKeyLogin = "一鍵登入";
        	otherChannels = "其他管道";
        	quickRegister = "快速登錄";
       		login = "登入";
        	register = "註冊";
        	loginSuccess = "登入成功";
        	getVerifyCode = "獲取驗證碼";
        	// Keeps the same placeholders as the Simplified pattern, %d here and %d in
        	// resendSeconds. Callers can pass the same argument types in both languages.
        	resendCountdown = "再次獲取(%d)";
        	resendSeconds = "%dS 重新獲取";
        	enterVerifyCode = "請輸入驗證碼";
        	emailVerifyCode = "郵箱驗證碼";
        	enterAccountPassword = "請輸入帳號密碼";
        	forgotPassword = "忘記密碼?";
        	enterSecurityAnswer = "請輸入您的密保答案";
        	readAndAgree = "我已經詳細閱讀並同意";
        	loginMeansAgree = "登錄即代表您已同意";
        	minorPolicyNotice = "1.應國家未成年防沈迷政策要求，將限制未成年人每日遊戲時間，充值等，詳情請查看";
        	antiAddictionPolicyTitle = "《防沈迷政策》";
        	antiAddictionPolicy = "防沈迷政策";
        	realNameNotice = "<br>2.實名認證通過後，不可更改，請如實填寫";
        	registerMeansAgree = "註冊即代表您已同意";
        	userAgreement = "用戶協議";
        	userAgreementTitle = "《用戶協議》";
        	privacyPolicyTitle = "《隱私政策》";
        	readAgreeFirst = "請先閱讀並同意用戶協議和隱私政策";
        	importantReminder = "重要提醒";
        	unbindWarning = "解綁手機後將不能使用手機號登入APP和遊戲，請一定牢記您的用戶名：";
        	bindSuccess = "綁定成功";
        	unbindSuccess = "解綁成功";
        	bindPhoneBenefit = "綁定手機號，保障帳戶安全，同時快速找回密碼";
        	unbindPhone = "解綁手機";
        	bindPhoneFirst = "請先綁定手機";
        	bindNow = "立即綁定";
        	bindPhoneNumber = "綁定手機號";
        	passwordEmpty = "密碼不能為空";
        	enterPhoneNumber = "請輸入手機號碼";
        	reenterPassword = "請再次輸入密碼";
        	passwordMismatch = "兩次輸入的密碼不一致";
        	enterNewPassword = "請輸入新密碼";
        	reenterNewPassword = "請再次輸入新密碼";
        	passwordFormatHint = "請輸入8~16位數字或字母";
        	enterYourNewPassword = "請輸入您的新密碼";
        	modifyingUserPassword = "您正在修改用戶<font color=#FE6600>%s</font>的密碼";
        	aboutSubAccount = "關於小號";
        	// The limit of 10 in this rule is text only. Nothing in setLanguage or elsewhere in
        	// this class counts accounts.
        	subAccountRule1 = "1、您可以在一個遊戲裏創建最多10個小號。";
        	subAccountRule2 = "2、各小號相互獨立。等同於一個平臺帳號在每個遊戲裏可以創建多個子帳號。";
        	subAccountRule3 = "3、在" + appName + "交易中心，可以將小號出售，同時不影響其他小號正常遊戲。";
        	subAccountRule4 = "4、小號帳號為新建角色，若進入原遊戲角色，請選擇“不使用小號，進入遊戲”，但該角色不可交易！";
        	phoneBindPrompt = "手機號綁定提示";
        	unboundPhoneWarning = "您還未綁定手機號碼，帳號安全係數較低，請儘快綁定您的手機號碼，以免造成不必要的損失。";
        	unbind = "去綁定";
        	confirmDeleteAccount = "確認要删除帳號？";
        	promptTitle = "提示";
        	knowAndNoPrompt = "我已經知道了，不再提示";
        	continueEnterGame = "繼續進入遊戲";
        	chooseSubAccountEnter = "選擇小號進入";
        	addSubAccount = "添加小號";
        	add = "添加";
        	modifySubAccountName = "修改小號暱稱";
        	confirmModify = "確認修改";
        	subAccountNameTooLong = "小號名稱不能超過8個字元";
        	enterSubAccountName = "請輸入小號名稱";
        	enterEmail = "請輸入郵箱";
        	switchAccount = "切換帳號";
        	autoLoggingIn = "自動登錄中";
        	chooseMethod = "選擇管道";
        	bindEmail = "綁定郵箱";
        	changeBindEmail = "更換綁定郵箱";
        	setSecurityQuestion = "請設置密保問題";
        	enterSecurityAnswerPrompt = "請輸入密保問題答案";
        	emailVerifyBind = "綁定郵箱驗證";
        	newEmailVerify = "綁定新郵箱驗證";
        	chooseSecurityQuestion = "請選擇密保問題";
        	accountModifyingPassword = "您正在修改密碼的賬號";
        	maxTenChars = "最長可輸入10個字符";
        	setSecurityAnswer = "設置密保問題答案";
        	setSecurityAnswerShort = "設置密保答案";
        	forgotPasswordOption = "我忘記了密碼";
        	forgotAccountOption = "我忘記了帳號";
        	chooseQuestion = "請選擇問題";
        	forgotAccountAndPassword = "我忘記了帳號和密碼";
        	phoneLogin = "手機登入";
            accountLogin = "帳號登入";
        	accountRegister = "賬號註冊";
        	quickSignup = "快速注册";
        	mainAccountLoginWarning = "當前正使用主體帳號登入遊戲，主體帳號下所創建的所有遊戲角色均不可出售。是否要重新選擇小號進入遊戲？";
        	mainAccountNote = "注：使用主體帳號直接登入，則遊戲角色資訊不可交易/回收！";
        	loginDirectlyNotRecommended = "（不建議）直接登入遊戲";
        	loginWithSubAccount = "使用小號登入";
        	enterGame = "進入遊戲";
        	noSmsTapVoiceCode = "收不到簡訊？<a href=a>點擊獲取語音驗證碼</a>";
        	unregisteredDirectRegister = "未注册的用戶直接注册登入";
        	recoverPassword = "找回密碼";
        	imageUploadUnsupported = "當前遊戲暫不支持上傳圖片";
        	noAccountYet = "還沒賬號?";
        	goRegister = "去註冊";
        	enterAccountToRecover = "請輸入想要找回密碼的帳號";
        	enterLoginAccount = "請輸入您的登錄賬號";
        	enterPhoneOrUsername = "請輸入手機號/用戶名";
        	enterUsername = "請輸入用戶名";
        	enterUsernameOrPhoneOrEmail = "請輸入用戶名/手機號/郵箱";
        	enterPhoneOrUsernameShort = "請輸入手機號或用戶名";
        	resetPassword = "重置密碼";
        	mainAccountLogin = "主號登入";
        	chooseAccountLogin = "請選擇帳號登入";
        	loginExpiredRelogin = "登入失效，請重新登入";
        	screenshotSaved = "截圖已保存至相冊";
        	enterPassword = "請輸入密碼";
        	accountsRandomGenerated = "以下帳號由系統隨機生成";
        	suggestExistingAccount = "註: 建議使用現有遊戲平臺賬號。";
        	recentLogin = "最近登入：";
        	usernameEmpty = "用戶名不能為空";
        	loggingIn = "正在登入...";
        	pleaseLoginFirst = "請先登錄";
        	registering = "正在注册...";
        	loginInvalid = "登入失效";
        	loginExpired = "登入過期";
        	notLoggedIn = "當前未登錄";
        	networkPoor = "網絡狀況不佳";
        	retryLoginQuestion = "是否嘗試重新登入";
        	reLogin = "重新登入";
        	setNickname = "設定暱稱";
        	enterNickname = "請輸入暱稱";
        	respectfullyWait = "敬請期待";
        	serverOpenNotice = "開服提醒";
        	firstServerOpenTime = "首服開服時間";
        	cancelRealName = "去實名認證";
        	realNameRequired = "需要實名認證";
        	cancelAuthWillExit = "取消認證將無法繼續遊戲";
        	cancelRealNameShort = "去認證";
        	minorProtectionNotice = "未成年玩家保護須知";
        	continueGame = "繼續遊戲";
        	declined = "殘忍拒絕";
        	infoEncryptedNotice = "您的資訊將會被加密並僅用作身份認證，不會被分享給協力廠商";
        	newAccountMustBindPhone = "當前帳號為一鍵注册，必須綁定手機號後才能充值";
        	newAccountBindSecure = "當前帳號為一鍵注册，綁定手機號保障帳戶安全";
        	pleaseReLogin = "請重新登入";
        	rememberPassword = "記住密碼";
        	confirmLogout = "確認登出";
        	logoutPartGameNote = "登出後部分遊戲需要點擊遊戲內的按鈕才能呼出登入視窗";
        	antiAddictionSystem = "防沉迷系統";
        	realNameInstructions = "據國家相關規定，請完成實名認證；未成年玩家將受到以下遊戲健康限制：";
        	minorPlayLimits = "1.可玩遊戲時間段將受到限制\n2.遊戲充值金額將受到限制";
        	enterRealName = "請輸入您的真實姓名";
        	enterIdNumber = "請輸入您的身份證號";
        	verifyNow = "立即認證";
        	submitVerify = "提交認證";
        	collapse = "收起";
        	saveCardShort = "省錢卡";
        	settings = "設置";
        	vipPriceTable = "VIP價格表";
        	vipPriceNote = "部分遊戲月卡、基金、理財、禮包不算VIP經驗和充值，此錶由遊戲廠商提供，僅供參考。如與實際不符，請以遊戲內為准，詳細諮詢客服。";
        	toolbox = "工具箱";
        	mine = "我的";
        	platformCoin = "平臺幣";
        	goRecharge = "去充值";
        	svipCenter = "SVIP中心";
        	saveMoneyPlayCard = "省錢暢玩卡";
        	saveMoneyCard = "省錢卡";
        	myAccounts = "我的小號";
        	rechargeRecords = "充值記錄";
        	myRebate = "我的返利";
        	changePassword = "修改密碼";
        	bindPhoneShort = "綁定手機";
        	realNameVerify = "實名認證";
        	realNameLawNotice = "根據國家相關法律，需要進行實名認證";
        	verified = "已認證";
        	reviewing = "稽核中";
        	expired = "到期";
        	accountRecycled = "小號回收";
        	enableNow = "立即開通";
        	payNow = "立即續費";
        	daysRemaining = "剩餘 %s 天";
        	moreToolsInDev = "更多工具開發中";
        	personalInfo = "個人資料";
        	platformCoinRecharge = "充值平臺幣";
        	account = "帳號";
        	nickname = "暱稱";
        	platformCoinBalance = "平臺幣餘額";
        	voucher = "代金券";
        	myVouchers = "我的代金券";
        	svipVoucher = "SVIP券";
        	claimVouchersOneKey = "一鍵領取%s張代金券";
        	claimGiftsOneKey = "一鍵領取%s個禮包";
        	viewMyVouchers = "查看我的代金券";
        	viewMyGifts = "查看我的禮包";
        	noVouchers = "暫無代金券";
        	voucherDetail = "代金券詳情";
        	name = "名稱";
        	amount = "金額";
        	validPeriod = "有效期";
        	applicableGame = "適用遊戲";
        	useCondition = "使用條件";
        	detail = "詳情";
        	claim = "領取";
        	claimed = "已領取";
        	claimSuccess = "領取成功";
        	svipExclusive = "SVIP專屬";
        	becomeSvip = "成為SVIP";
        	claimExclusiveGift = "領專屬禮包";
        	voucherUsageHint = "領券後在遊戲內選擇代金券支付即可抵用";
        	payInGame = "在遊戲內支付";
        	validUntil = "有效期至%s";
        	yuan = "元";
        	usableAbove = "滿%s元可用";
        	use = "使用";
        	usable = "可使用";
        	used = "已使用";
        	expiredLabel = "已過期";
        	claimVoucher = "領代金券";
        	openNow = "馬上開通";
        	svipMember = "SVIP會員";
        	openSaveMoneyCard = "開通省錢暢玩卡";
        	openSvipDesc = "開通SVIP會員服務，領專屬代金券";
        	sixYuanVoucherDaily = "6元代金券天天拿  低至1.6元/天";
        	claimedVouchersCount = "成功領取%s張代金券";
        	placedInMyVouchers = "已放到「我的代金券」";
        	claimedGiftsCount = "成功領取%s個禮包";
        	// The %d stays inside the <font> span, as in the Simplified branch, so only the
        	// multiplier number is coloured.
        	vipRewardFormat = "VIP額外獎勵<font color='#FF7E47'>x%d</font>";
        	placedInMyGifts = "已放到「我的禮包」";
        	gift = "禮包";
        	giftVoucher = "禮包券";
        	gameGift = "遊戲禮包";
        	myGifts = "我的禮包";
        	quickCopy = "快捷複製";
        	claimedAll = "已領完";
        	copy = "複製";
        	accountCopied = "賬號已復制";
        	goView = "前往查看";
        	normalGift = "普通禮包";
        	rechargeGift = "充值禮包";
        	svipGift = "SVIP會員禮包";
        	saveCardGift = "暢玩卡專享禮包";
        	remaining = "剩餘";
        	giftCode = "禮包碼";
        	reasonExplanation = "原因說明";
        	giftCodeLabel = "禮 包 碼 ：";
        	rechargeAccountLabel = "充值賬號：";
        	contactMethod = "聯系方式";
        	remarkLabel = "備      註 ：";
        	giftCodeFormat = "禮包碼：<font color=#2BBE88>%s</font>";
        	qqGroupNumber = "QQ群號";
        	joinGroup = "加群";
        	usageInstructions = "使用說明";
        	copyGiftCode = "複製禮包碼";
        	giftCodeCopied = "禮包碼已複製";
        	startTime = "開始時間";
        	endTime = "結束時間";
        	giftDetail = "禮包詳情";
        	giftContent = "禮包內容";
        	usageMethod = "使用方法";
        	cautionItems = "注意事項";
        	giftTime = "禮包時間";
        	// Built from the appName assigned at the top of this branch, so the box name matches
        	// gameBox a few lines below.
        	downloadGetBonus = "來" + appName + "遊戲盒，領取更多遊戲福利";
        	comeFrom = "來";
        	getMoreBonus = "，領取更多遊戲福利";
        	bonus = "福利";
        	exchangeProps = "兌換道具";
        	buyProps = "購買道具";
        	props = "道具";
        	checkInDays = "累簽%s天";
        	earnCoins = "賺金幣";
        	goClaim = "前往領取";
        	goOpen = "前往開通";
        	// Uses the same appName value as downloadGetBonus above, which keeps comeFrom +
        	// gameBox + getMoreBonus equal to downloadGetBonus in this language.
        	gameBox = appName + "遊戲盒";
        	downloadGiftRecharge = "下載即送648大禮包，充值享0.1折特權！";
        	goExchange = "前往兌換";
        	doTaskForCoins = "做任務得金幣";
        	expandMore = "展開查看更多";
        	goComplete = "去完成";
        	completed = "已完成";
        	achievementTask = "成就任務";
        	newbieTask = "新手任務";
        	taskHint = "任務提示";
        	payForTaskHint = "在平臺遊戲內使用微信支付/支付寶支付累計充值滿%d元，即可完成任務哦~";
        	onlineTaskHint = "遊戲內在線時長滿30分鐘，即可完成任務";
        	usageDetail = "使用明細";
        	noUsageDetail = "暫無使用明細";
        	rebate = "返利";
        	rebateDetail = "返利活動詳情";
        	all = "全部";
        	coinRebate = "貨幣返利";
        	limitedActivity = "限時活動";
        	longTermActivity = "長期活動";
        	rebateApply = "返利申請";
        	noRebateActivity = "暫無返利活動";
        	rebateGuide = "返利指南";
        	applyList = "申請清單";
        	applyRecord = "申請記錄";
        	nextStep = "下一步";
        	coin = "金幣";
        	rechargeAmount = "充值金額";
        	smallAccount = "小號";
        	applyStatus = "申請狀態";
        	autoRelease = "自動發放";
        	chooseSmallAccount = "選擇小號";
        	contactService = "聯系客服";
        	noSecurityQuestionList = "未獲取到密保問題列表數據";
        	applyDetail = "申請詳情";
        	rechargeTime = "充值時間";
        	applyTime = "申請時間";
        	returnToGame = "返回遊戲";
        	exitGame = "退出遊戲";
        	freeToPlayPromo = "零氪白嫖！上百款爆款遊戲天天狂送648！立即下載暢玩！";
        	moreGameRecommend = "更多遊戲推薦";
        	rechargeCenter = "充值中心";
        	rechargeRecord = "充值記錄";
        	rechargeGuide = "充值說明";
        	rechargeSuccess = "充值成功";
        	paymentAmount = "支付金額";
        	paymentMethod = "支付方式：";
        	orderNumber = "訂 單 號 ：";
        	paymentStatus = "支付情況：";
        	rechargeTo = "充 值 到 ：";
        	paySuccess = "支付成功";
        	payFailed = "支付失敗";
        	unpaid = "未支付";
        	paramError = "參數錯誤";
        	minPayAmount = "支付金額最少不能低於0.01元";
        	paying = "正在支付...";
        	confirmCancelOrder = "確認取消當前訂單？";
        	cancelOrder = "取消訂單";
        	unknownGame = "未知遊戲";
        	canceled = "已取消";
        	orderCanceled = "訂單已取消";
        	confirmPaymentDone = "請完成支付？";
        	unfinishedPayment = "未完成支付";
        	paymentCompleted = "已完成支付";
        	gameAnnouncement = "遊戲公告";
        	hotActivity = "熱門活動";
        	viewActivityDetail = "查看活動詳情";
        	flipHideShowIcon = "翻一翻隱藏/顯示小圖標";
        	dontShowAgain = "不再顯示";
        	hide = "隱藏";
        	accelerator = "加速器";
        	dragHere = "拖動至此\n可關閉懸浮窗。";
        	gameStabilityNotice = "部分遊戲存在封號、不生效等問題。速度過高可能導致閃退、卡死、請謹慎使用~";
        	opened = "已開啟";
        	paused = "已暫停";
        	assistant = "掛機助手";
        	schemeIntro = "方案介紹";
        	launch = "啟動";
        	laterSay = "稍後再說";
        	firstLaunchDownloadPlugin = "首次啟動需下載運行插件，請先下載";
        	downloading = "下載中，請稍等片刻...";
        	downloadComplete = "下載完成，掛機助手可啟動啦~";
        	downloadFailed = "抱歉，下載失敗請重試";
        	redownload = "重新下載";
        	deleteVideoConfirm = "是否要删除該視頻";
        	delete = "删除";
        	smallAccountVideo = "小號視頻";
        	smallAccountVideoDesc = "小號視頻可用於小號交易時進行展示，小號出售選擇視頻。";
        	goSmallAccountTrade = "去小號交易";
        	upload = "上傳";
        	start = "開始";
        	uploading = "上傳中...";
        	recordError = "錄屏出現錯誤";
        	recordInitFailed = "錄屏初始化失敗";
        	createFolderFailed = "創建資料夾失敗";
        	recordNotSupported = "當前手機系統版本不支持錄屏";
        	noNetwork = "當前無網絡連接，請檢查網絡設定";
        	closeRecordNote = "關閉後則無法上傳當前視頻，如需再次上傳，請重新錄製 ";
        	uploadFailedRetry = "視頻上傳失敗，請重試！";
        	smallWindowMode = "小窗模式";
        	smallWindowSwitchNote = "切換後臺時自動開啟小窗，可隨時關注遊戲";
        	launchNow = "立即啟動";
        	closeSmallWindowMode = "關閉小窗模式";
        	smallAssistantLabel = "小貼士:";
        	smallWindowDesc = "開啟小窗模式後遊戲切換成後臺運行，如果並未出現小窗，可前往設備【設置】頁，開啟當前遊戲的系統懸浮窗權限";
        	notAdaptedAndroid = "當前遊戲未適配高版本安卓系統，若不能正常使用請嘗試到設定裏打開[全屏顯示] ";
        	urlEmpty = "Url不能為空";
        	copySuccess = "複製成功，請儘快使用";
        	tryLater = "請稍後再試";
        	querying = "正在查詢...";
        	connectTimeout = "連接超時";
        	dataException = "數據异常";
        	requestFailed = "請求失敗";
        	checkNetwork = "請檢查網絡";
        	refreshed = "已重繪";
        	vipLevel = "VIP等級";
        	warning = "警告";
        	error = "錯誤";
        	close = "關閉";
        	goDownload = "去下載";
        	updateGame = "更新遊戲";
        	returnGameBox = "返回遊戲盒";
        	download = "下載";
        	downloadNow = "立即下載";
        	downloadLater = "暫不下載";
        	noInstallPermission = "未獲取到安裝權限";
        	// The \n splits the text at a fixed point. It is built from appName in the same way as
        	// the Simplified entry.
        	downloadInBoxPrompt = "為了您更好的體驗，該操作需要在" + appName + "遊\n戲盒內進行，是否進行下載？";
        	confirm = "確認";
        	requestCanceled = "request已經取消，在分發時finish";
        	taskCanceled = "任務已經取消";
        	alreadyDispatched = "已經分發過本響應";
        	problemFeedback = "問題迴響";
        	pageLoadFailed = "網頁加載失敗，請檢查網絡";
        	reload = "重新加載";
        	closePage = "關閉頁面";
        	hour = "時";
        	minute = "分";
        	packageNameEmpty = "包名不能為空";
        	qqNotDetected = "未檢測到QQ";
        	wechatNotDetected = "未檢測到微信";
        	loading = "正在加載...";
        	reachedBottom = "已經到底了哦~~";
        	loadComplete = "加載完成";
        	noContent = "暫無內容";
        	modify = "修改";
        	lastUsed = "上次使用";
        	onSale = "出售中";
        	unavailable = "不可用";
        	switchLabel = "切换";
        	current = "當前";
        	programExceptionScreenshot = "程式异常，請將此介面截圖發送給客服";
        	noPromptToday = "今日不再提示";
        	noPromptAgain = "不再提示";
        	sayLater = "下次再說";
        	openInBrowser = "去打開";
        	notRunningOnCloud = "沒有運行在海馬雲";
        	contactServiceHint = "請聯系客服";
        	coinMemberShare = "%s金幣<font color='#FF6C5B'>(會員專享)</font>";
        	noticeLink = "查看詳情";
        	openLinkFailed = "打開鏈接失敗";
        	timeUnset = "待定";
        	confirmResetPassword = "確認重置密碼";
        	menuText = "菜單";
        	// Last assignment of the Traditional branch. A field assigned only in the other branch
        	// would keep its earlier-language text after switching to this one.
        	upgradeNow = "立即陞級";
        			
        } else {
        	// 简体中文
        	appName = "Acme";
        	// Assigned right after appName and before any entry that reads it. privacyPolicyIntro
        	// and privacyPermissionIntro in this branch depend on that order.
        	appSdkName = appName + " SDK";
        	gameName = appName + "游戏";
        	warmTip = "温馨提示";
        	networkRequestError = "网络请求错误，请重试";
        	laterSpeak = "以后再说";
        	noRecords = "没有记录~";
        	announcement = "公告";
        	ok = "确定";
        	exit = "退出";
        	cancel = "取消";
            pleaseWait = "请稍后...";
            loadingInProgress = "加载中...";
            clickToRetry = "点击重试";
            noDataTemporarily = "暂无数据";
            submit = "提交";
            iKnow = "我知道了";
            dataAbnormal = "数据异常";
            unknown = "未知";
            privacyPolicyUpdatePrompt = "隐私政策更新提示";
        	// Same two href placeholders in the same order as the Traditional text: the user
        	// agreement link first and the privacy policy link second. Callers need no
        	// per-language argument handling.
        	privacyPolicyIntro = "感谢您选择我们的" + appSdkName + "系统，我们非常重视您的个人信息与隐私保护。为了更好地保障您的个人权益，在使用我们的产品及/或服务前，请您务必打开链接并谨慎阅读<a href=%s>【用户协议】</a>和<a href=%s>【隐私政策】</a>的全部内容，同意并接受全部条款后方可使用我们提供的产品及/或服务。尤其是：<br/>1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款；<br/>2.约定我们的限制责任、免责条款、发生纠纷时适用的法律及管辖条款；";
        	privacyPermissionIntro = "为了提供优质的游戏服务，" + appSdkName + "系统可能获取以下基础权限授权";
            privacyPolicy = "隐私政策";
            userAgreementShort = "用户协议";
            serviceAgreementAndPrivacy = "服务协议及隐私保护";
            deviceInfo = "设备信息";
            deviceIdReadNotice = "读取唯一设备识别符，保障账号使用安全";
            microphone = "麦克风";
            voiceAndScreenFeatures = "实现游戏语音传输、录屏分享及客服语音功能";
            storageSpaceDesc = "储存空间";
            resourceCacheDesc = "实现应用程序对游戏资源及相关文件的缓存与取用";
        	disagree = "不同意";
        	agree = "同意";
        	agreeAndEnter = "同意并进入";
        	disagreeAuthWarning = "不同意授权<a href=%s>【用户协议】</a>和<a href=%s>【隐私政策】</a>将无法进行游戏";
        	confirmCancelAuthExit = "是否确认<font color=#FE6600>取消授权并退出游戏</font>";
        	confirmCancelAuthReturn = "是否確認<font color=#FE6600>取消授权并返回盒子</font>";
        	userAgreementPrompt = "为了更好地保障您的合法权益，请您阅读并同意以下协议<a href=%s>《用户协议》</a>和<a href=%s>《隐私协议》</a>";
        	cancelAuthorization = "取消授权";
        	thinkAgain = "我再想想";
        	viewInBox = "请到游戏盒内查看";
        	appNotFound = "未找到相关应用";
        	boxVersionTooLow = "游戏盒版本过低";
        	upgradeBoxPrompt = "请升级到最新版" + appName + "游戏盒";
        	claimInBox = "请到游戏盒内领取";
        	uriParseFailed = "uri解析失败";
        	// Unlike the Traditional branch, the literal address here has no surrounding spaces.
        	// It is still not a placeholder.
        	nonOfficialVersionWarning = "您当前使用的游戏为非官方版本，谨防受骗，请前往https://m.acme.example下载官方版";
        	oneKeyLogin = "一键登录";
        	otherChannels = "其他方式";
        	quickRegister = "快速登录";
        	login = "登录";
        	register = "注册";
        	loginSuccess = "登录成功";
        	getVerifyCode = "获取验证码";
        	// Same %d pattern as the Traditional branch, so one String.format call with an int
        	// works in either language.
        	resendCountdown = "再次获取(%d)";
        	resendSeconds = "%dS 重新获取";
        	enterVerifyCode = "请输入验证码";
        	emailVerifyCode = "邮箱验证码";
        	enterAccountPassword = "请输入账号密码";
        	forgotPassword = "忘记密码?";
        	enterSecurityAnswer = "请输入您的密保答案";
        	readAndAgree = "我已经详细阅读并同意";
        	loginMeansAgree = "登录即代表您已同意";
        	minorPolicyNotice = "1.应国家未成年防沉迷政策要求，将限制未成年人每日游戏时间，充值等，详情请查看";
        	antiAddictionPolicyTitle = "《防沉迷政策》";
        	antiAddictionPolicy = "防沉迷政策";
        	realNameNotice = "<br>2.实名认证通过后，不可更改，请如实填写";
        	registerMeansAgree = "注册即代表您已同意";
        	userAgreement = "用户协议";
        	userAgreementTitle = "《用户协议》";
        	privacyPolicyTitle = "《隐私政策》";
        	readAgreeFirst = "请先阅读并同意用户协议和隐私政策";
        	importantReminder = "重要提醒";
        	unbindWarning = "解绑手机后将不能使用手机号登录APP和游戏，请一定牢记您的用户名：";
        	bindSuccess = "绑定成功";
        	unbindSuccess = "解绑成功";
        	bindPhoneBenefit = "绑定手机号，保障账户安全，同时快速找回密码";
        	unbindPhone = "解绑手机";
        	bindPhoneFirst = "请先绑定手机";
        	bindNow = "立即绑定";
        	bindPhoneNumber = "绑定手机号";
        	passwordEmpty = "密码不能为空";
        	enterPhoneNumber = "请输入手机号码";
        	reenterPassword = "请再次输入密码";
        	passwordMismatch = "两次输入的密码不一致";
        	enterNewPassword = "请输入新密码";
        	reenterNewPassword = "请再次输入新密码";
        	passwordFormatHint = "请输入8~16位数字或字母";
        	enterYourNewPassword = "请输入您的新密码";
        	modifyingUserPassword = "您正在修改用户<font color=#FE6600>%s</font>的密码";
        	aboutSubAccount = "关于小号";
        	subAccountRule1 = "1、您可以在一个游戏里创建最多10个小号。";
        	subAccountRule2 = "2、各小号相互独立。等同于一个平台账号在每个游戏里可以创建多个子账号。";
        	subAccountRule3 = "3、在" + appName + "交易中心，可以将小号出售，同时不影响其他小号正常游戏。";
        	subAccountRule4 = "4、小号账号为新建角色，若进入原游戏角色，请选择“不使用小号,进入游戏”，但该角色不可交易！";
        	phoneBindPrompt = "手机号绑定提示";
        	unboundPhoneWarning = "您还未绑定手机号码，账号安全系数较低，请尽快绑定您的手机号码，以免造成不必要的损失。";
        	unbind = "去绑定";
        	confirmDeleteAccount = "确认要删除账号？";
        	promptTitle = "提示";
        	knowAndNoPrompt = "我已经知道了，不再提示";
        	continueEnterGame = "继续进入游戏";
        	chooseSubAccountEnter = "选择小号进入";
        	addSubAccount = "添加小号";
        	add = "添加";
        	modifySubAccountName = "修改小号昵称";
        	confirmModify = "确认修改";
        	subAccountNameTooLong = "小号名称不能超过8个字符";
        	enterSubAccountName = "请输入小号名称";
        	enterEmail = "请输入邮箱";
        	switchAccount = "切换账号";
        	autoLoggingIn = "自动登录中";
        	chooseMethod = "选择方式";
        	bindEmail = "绑定邮箱";
        	changeBindEmail = "更换绑定邮箱";
        	setSecurityQuestion = "请设置密保问题";
        	enterSecurityAnswerPrompt = "请输入密保问题答案";
        	emailVerifyBind = "绑定邮箱验证";
        	newEmailVerify = "绑定新邮箱验证";
        	chooseSecurityQuestion = "请选择密保问题";
        	accountModifyingPassword = "您正在修改密码的账号";
        	maxTenChars = "最长可输入10个字符";
        	setSecurityAnswer = "设置密保问题答案";
        	setSecurityAnswerShort = "设置密保答案";
        	forgotPasswordOption = "我忘记了密码";
        	forgotAccountOption = "我忘记了账号";
        	chooseQuestion = "请选择问题";
        	forgotAccountAndPassword = "我忘记了账号和密码";
        	phoneLogin = "手机登录";
        	accountLogin = "账号登录";
        	accountRegister = "账号注册";
        	quickSignup = "快速注册";
        	mainAccountLoginWarning = "当前正使用主体账号登录游戏，主体账号下所创建的所有游戏角色均不可出售。是否要重新选择小号进入游戏？";
        	mainAccountNote = "注：使用主体账号直接登录，则游戏角色信息不可交易/回收！";
        	loginDirectlyNotRecommended = "（不建议）直接登录游戏 ";
        	loginWithSubAccount = "使用小号登录";
        	enterGame = "进入游戏";
        	noSmsTapVoiceCode = "收不到短信？<a href=a>点击获取语音验证码</a>";
        	unregisteredDirectRegister = "未注册的用户直接注册登录";
        	recoverPassword = "找回密码";
        	imageUploadUnsupported = "当前游戏暂不支持上传图片";
        	noAccountYet = "还没账号?";
        	goRegister = "去注册";
        	enterAccountToRecover = "请输入想要找回密码的账号";
        	enterLoginAccount = "请输入您的登录账号";
        	enterPhoneOrUsername = "请输入手机号/用户名";
        	enterUsername = "请输入用户名";
        	enterUsernameOrPhoneOrEmail = "请输入用户名/手机号/邮箱";
        	enterPhoneOrUsernameShort = "请输入手机号或用户名";
        	resetPassword = "重置密码";
        	mainAccountLogin = "主号登录";
        	chooseAccountLogin = "请选择账号登录";
        	loginExpiredRelogin = "登录失效，请重新登录";
            screenshotSaved = "截图已保存至相册";
            enterPassword = "请输入密码";
        	accountsRandomGenerated = "以下账号由系统随机生成";
        	suggestExistingAccount = "注: 建议使用现有游戏平台账号。";
        	recentLogin = "最近登录：";
        	usernameEmpty = "用户名不能为空";
        	loggingIn = "正在登录...";
            pleaseLoginFirst = "请先登录";
        	registering = "正在注册...";
            loginInvalid = "登录失效";
        	loginExpired = "登录过期";
        	notLoggedIn = "当前未登录";
        	networkPoor = "网络状况不佳";
        	retryLoginQuestion = "是否尝试重新登录";
        	reLogin = "重新登录";
            setNickname = "设置昵称";
            enterNickname = "请输入昵称";
            respectfullyWait = "敬请期待";
            serverOpenNotice = "开服提醒";
            firstServerOpenTime = "首服开服时间";
            cancelRealName = "去实名认证";
            realNameRequired = "需要实名认证";
            cancelAuthWillExit = "取消认证将无法继续游戏";
            cancelRealNameShort = "去认证";
            minorProtectionNotice = "未成年玩家保护须知";
            continueGame = "继续游戏";
            declined = "残忍拒绝";
            infoEncryptedNotice = "您的信息将会被加密并仅用作身份认证，不会被分享给第三方";
            newAccountMustBindPhone = "当前账号为一键注册，必须绑定手机号后才能充值";
            newAccountBindSecure = "当前账号为一键注册，绑定手机号保障账户安全";
            pleaseReLogin = "请重新登录";
            rememberPassword = "记住密码";
            confirmLogout = "确认退出登录";
            logoutPartGameNote = "退出登录后部分游戏需要点击游戏内的按钮才能呼出登录窗口";
            antiAddictionSystem = "防沉迷系统";
            realNameInstructions = "据国家相关规定，请完成实名认证；未成年玩家将受到以下游戏健康限制：";
            minorPlayLimits = "1.可玩游戏时间段将受到限制\n2.游戏充值金额将受到限制";
            enterRealName = "请输入您的真实姓名";
            enterIdNumber = "请输入您的身份证号";
            verifyNow = "立即认证";
            submitVerify = "提交认证";
            collapse = "收起";
            settings = "设置";
            saveCardShort = "省钱卡";
            vipPriceTable = "VIP价格表";
            vipPriceNote = "部分游戏月卡、基金、理财、礼包不算VIP经验和充值，此表由游戏厂商提供，仅供参考。如与实际不符，请以游戏内为准，详细咨询客服。";
            toolbox = "工具箱";
            mine = "我的";
            platformCoin = "平台币";
            goRecharge = "去充值";
            svipCenter = "SVIP中心";
            saveMoneyPlayCard = "省钱畅玩卡";
            saveMoneyCard = "省钱卡";
            myAccounts = "我的小号";
            rechargeRecords = "充值记录";
            myRebate = "我的返利";
            changePassword = "修改密码";
            bindPhoneShort = "绑定手机";
            realNameVerify = "实名认证";
            realNameLawNotice = "根据国家相关法律，需要进行实名认证";
            verified = "已认证";
            reviewing = "审核中";
            expired = "到期";
            accountRecycled = "小号回收";
            enableNow = "立即开通";
        	payNow = "立即续费";
        	daysRemaining = "剩余 %s 天";
        	moreToolsInDev = "更多工具开发中";
            personalInfo = "个人资料";
            platformCoinRecharge = "充值平台币";
            account = "账号";
            nickname = "昵称";
            platformCoinBalance = "平台币余额";
            voucher = "代金券";
            myVouchers = "我的代金券";
            svipVoucher = "SVIP券";
            claimVouchersOneKey = "一键领取%s张代金券";
            claimGiftsOneKey = "一键领取%s个礼包";
            viewMyVouchers = "查看我的代金券";
            viewMyGifts = "查看我的礼包";
            noVouchers = "暂无代金券";
            voucherDetail = "代金券详情";
            name = "名称";
            amount = "金额";
            validPeriod = "有效期";
            applicableGame = "适用游戏";
            useCondition = "使用条件";
            detail = "详情";
            claim = "领取";
            claimed = "已领取";
            claimSuccess = "领取成功";
            svipExclusive = "SVIP专属";
            becomeSvip = "成为SVIP";
            claimExclusiveGift = "领专属礼包";
            voucherUsageHint = "领券后在游戏内选择代金券支付即可抵用";
            payInGame = "在游戏内支付";
            validUntil = "有效期至%s";
            yuan = "元";
            usableAbove = "满%s元可用";
            use = "使用";
            usable = "可使用";
            used = "已使用";
            expiredLabel = "已过期";
            claimVoucher = "领代金券";
            openNow = "马上开通";
            svipMember = "SVIP会员";
            openSaveMoneyCard = "开通省钱畅玩卡";
            openSvipDesc = "开通SVIP会员服务，领专属代金券";
            sixYuanVoucherDaily = "6元代金券天天拿  低至1.6元/天";
            claimedVouchersCount = "成功领取%s张代金券";
            placedInMyVouchers = "已放到“我的代金券”";
            claimedGiftsCount = "成功领取%s个礼包";
            // Matches the Traditional pattern with one %d inside the colour span, so callers pass
            // an int for both languages.
            vipRewardFormat = "VIP额外奖励<font color='#FF7E47'>x%d</font>";
            placedInMyGifts = "已放到“我的礼包”";
            gift = "礼包";
            giftVoucher = "礼包券";
            gameGift = "游戏礼包";
            myGifts = "我的礼包";
            quickCopy = "快捷复制";
            claimedAll = "已领完";
            copy = "复制";
            accountCopied = "账号已复制";
            goView = "前往查看";
            normalGift = "普通礼包";
            rechargeGift = "充值礼包";
            svipGift = "SVIP会员礼包";
            saveCardGift = "畅玩卡专享礼包";
            remaining = "剩余";
            giftCode = "礼包码";
            reasonExplanation = "原因说明";
            giftCodeLabel = "礼 包 码 ：";
            rechargeAccountLabel = "充值账号：";
            contactMethod = "联系方式";
            remarkLabel = "备      注 ：";
            giftCodeFormat = "礼包码：<font color=#2BBE88>%s</font>";
            qqGroupNumber = "QQ群号";
            joinGroup = "加群";
            usageInstructions = "使用说明";
            copyGiftCode = "复制礼包码";
            giftCodeCopied = "礼包码已复制";
            startTime = "开始时间";
            endTime = "结束时间";
            giftDetail = "礼包详情";
            giftContent = "礼包内容";
            usageMethod = "使用方法";
            cautionItems = "注意事项";
            giftTime = "礼包时间";
            // Concatenated from the appName set at the top of this branch, and stays equal to
            // comeFrom + gameBox + getMoreBonus for this language.
            downloadGetBonus = "来" + appName + "游戏盒，领取更多游戏福利";
            comeFrom = "来";
            getMoreBonus = "，领取更多游戏福利";
            bonus = "福利";
            exchangeProps = "兑换道具";
            buyProps = "购买道具";
            props = "道具";
            checkInDays = "累签%s天";
            earnCoins = "赚金币";
            goClaim = "前往领取";
            goOpen = "前往开通";
            gameBox = appName + "游戏盒";
            downloadGiftRecharge = "下载即送648大礼包，充值享0.1折特权！";
            goExchange = "前往兑换";
            doTaskForCoins = "做任务得金币";
            expandMore = "展开查看更多";
            goComplete = "去完成";
            completed = "已完成";
            achievementTask = "成就任务";
            newbieTask = "新手任务";
            taskHint = "任务提示";
            // %d again, as in the Traditional text, so the amount argument must be integral in
            // both languages.
            payForTaskHint = "在平台游戏内使用微信支付/支付宝支付累计充值满%d元，即可完成任务哦~";
            onlineTaskHint = "游戏内在线时长满30分钟，即可完成任务";
            usageDetail = "使用明细";
            noUsageDetail = "暂无使用明细";
            rebate = "返利";
            rebateDetail = "返利活动详情";
            all = "全部";
            coinRebate = "货币返利";
            limitedActivity = "限时活动";
            longTermActivity = "长期活动";
            rebateApply = "返利申请";
            noRebateActivity = "暂无返利活动";
            rebateGuide = "返利指南";
            applyList = "申请列表";
            applyRecord = "申请记录";
            nextStep = "下一步";
            coin = "金币";
        	rechargeAmount = "充值金额";
        	smallAccount = "小号";
        	applyStatus = "申请状态";
        	autoRelease = "自动发放";
        	chooseSmallAccount = "选择小号";
        	contactService = "联系客服";
            noSecurityQuestionList = "未获取到密保问题列表数据";
            applyDetail = "申请详情";
            rechargeTime = "充值时间";
            applyTime = "申请时间";
            returnToGame = "返回游戏";
            exitGame = "退出游戏";
            freeToPlayPromo = "零氪白嫖！上百款爆款游戏天天狂送648！立即下载畅玩！";
            moreGameRecommend = "更多游戏推荐";
            rechargeCenter = "充值中心";
            rechargeRecord = "充值记录";
            rechargeGuide = "充值说明";
            rechargeSuccess = "充值成功";
            paymentAmount = "支付金额";
            paymentMethod = "支付方式：";
            orderNumber = "订 单 号 ：";
            paymentStatus = "支付情况：";
            rechargeTo = "充 值 到 ：";
            paySuccess = "支付成功";
            payFailed = "支付失败";
            unpaid = "未支付";
            paramError = "参数错误";
            minPayAmount = "支付金额最少不能低于0.01元";
            paying = "正在支付...";
            confirmCancelOrder = "确认取消当前订单？";
            cancelOrder = "取消订单";
            unknownGame = "未知游戏";
            canceled = "已取消";
            orderCanceled = "订单已取消";
            confirmPaymentDone = "请完成支付？";
            unfinishedPayment = "未完成支付";
            paymentCompleted = "已完成支付";
            gameAnnouncement = "游戏公告";
            hotActivity = "热门活动";
            viewActivityDetail = "查看活动详情";
            flipHideShowIcon = "翻一翻隐藏/显示小图标";
            dontShowAgain = "不再显示";
            hide = "隐藏";
            accelerator = "加速器";
            dragHere = "拖动至此\n可关闭悬浮窗";
            gameStabilityNotice = "部分游戏存在封号、不生效等问题。速度过高可能导致闪退、卡死、请谨慎使用~";
            opened = "已开启";
            paused = "已暂停";
            assistant = "挂机助手";
            schemeIntro = "方案介绍";
            launch = "启动";
            laterSay = "稍后再说";
            firstLaunchDownloadPlugin = "首次启动需下载运行插件，请先下载";
            downloading = "下载中，请稍等片刻...";
            downloadComplete = "下载完成，挂机助手可启动啦~";
            downloadFailed = "抱歉，下载失败请重试";
            redownload = "重新下载";
            deleteVideoConfirm = "是否要删除该视频";
            delete = "删除";
            smallAccountVideo = "小号视频";
            smallAccountVideoDesc = "小号视频可用于小号交易时进行展示，小号出售选择视频。";
            goSmallAccountTrade = "去小号交易";
            upload = "上传";
            start = "开始";
            uploading = "上传中...";
            recordError = "录屏出现错误";
            recordInitFailed = "录屏初始化失败";
            createFolderFailed = "创建文件夹失败";
            recordNotSupported = "当前手机系统版本不支持录屏";
            noNetwork = "当前无网络连接，请检查网络设置";
            closeRecordNote = "关闭后则无法上传当前视频，如需再次上传，请重新录制 ";
            uploadFailedRetry = "视频上传失败，请重试！";
            smallWindowMode = "小窗模式";
            smallWindowSwitchNote = "切换后台时自动开启小窗，可随时关注游戏";
            launchNow = "立即启动";
            closeSmallWindowMode = "关闭小窗模式";
            smallAssistantLabel = "小贴士:";
            smallWindowDesc = "开启小窗模式后游戏切换成后台运行，如果并未出现小窗，可前往设备【设置】页，开启当前游戏的系统悬浮窗权限";
            // Carries a trailing space, as the Traditional text does, and takes no format
            // arguments.
            notAdaptedAndroid = "当前游戏未适配高版本安卓系统，若不能正常使用请尝试到设置里打开 [全屏显示] ";
            urlEmpty = "Url不能为空";
            copySuccess = "复制成功，请尽快使用";
            tryLater = "请稍后再试";
            querying = "正在查询...";
            connectTimeout = "连接超时";
            dataException = "数据异常";
            requestFailed = "请求失败";
            checkNetwork = "请检查网络";
            refreshed = "已刷新";
            vipLevel = "VIP等级";
            warning = "警告";
            error = "错误";
            close = "关闭";
            goDownload = "去下载";
            updateGame = "更新游戏";
            returnGameBox = "返回游戏盒";
            download = "下载";
            downloadNow = "立即下载";
            downloadLater = "暂不下载";
            noInstallPermission = "未获取到安装权限";
            // Same \n break and appName concatenation as the Traditional version. Only the script
            // differs.
            downloadInBoxPrompt = "为了您更好的体验，该操作需要在" + appName + "游\n戏盒内进行，是否进行下载？";
            confirm = "确认";
            requestCanceled = "request已经取消，在分发时finish";
            taskCanceled = "任务已经取消";
            alreadyDispatched = "已经分发过本响应";
            problemFeedback = "问题反馈";
            pageLoadFailed = "网页加载失败，请检查网络";
            reload = "重新加载";
            closePage = "关闭页面";
            hour = "时";
            minute = "分";
            packageNameEmpty = "包名不能为空";
            qqNotDetected = "未检测到QQ";
            wechatNotDetected = "未检测到微信";
            loading = "正在加载...";
        	reachedBottom = "已经到底了哦~~";
        	loadComplete = "加载完成";
        	noContent = "暂无内容";
        	modify = "修改";
            lastUsed = "上次使用";
            onSale = "出售中";
            unavailable = "不可用";
            switchLabel = "切换";
            current = "当前";
            programExceptionScreenshot = "程序异常，请将此界面截图发送给客服";
            noPromptToday = "今日不再提示";
            noPromptAgain = "不再提示";
            sayLater = "下次再说";
            openInBrowser = "去打开";
            notRunningOnCloud = "没有运行在海马云";
            contactServiceHint = "请联系客服";
            // One %s before the coloured span, the same shape as the Traditional pattern, so one
            // format call fits both.
            coinMemberShare = "%s金币<font color='#FF6C5B'>(会员专享)</font>";
            noticeLink = "查看详情";
            openLinkFailed = "打开链接失败";
            timeUnset = "待定";
            confirmResetPassword = "确认重置密码";
            menuText = "菜单";
            // Last assignment of the Simplified branch. A new public field needs an assignment in
            // both branches. Otherwise it stays null in a language that never set it, or keeps the
            // other language's text after a switch.
            upgradeNow = "立即升级";
        }
    }

}
