/*
 * Holds process-wide state as public static fields that screens, scroll listeners and the
 * home-screen widget read and write directly instead of passing values to one another. Every field
 * except YOUTUBE_API_KEY is non-final, so any class may reassign it at any time, and nothing here
 * coordinates access from several threads. Values last only as long as the process; after a
 * restart each field holds its initializer below again.
 */
package com.lantefen.Utility;

/**
 * No instance is needed; every member is static, so all callers share the same values.
 */
public class Constraints {


    public static String PROJECT_KEY = "LanteFen";
    /**
     * ForgotPassword sends this as _deviceid, so if nothing has assigned it by then, an empty
     * string goes out.
     */
    public static String loginId="";
    public static String deviceId="";
    public static String userName="";

    public static String ACADEMY_ACCESS_KEY="";



    public static String ACADEMY_AGREEMENT_TEXT="";




    public static String ACADEMY_TUTORIAL_TYPE = "";
    public static String OTP= "";
    public static String ACADEMY_VIDEO_SHOW= "";

    /**
     * Boxed Integer rather than int, as are the current-page and training-position fields, so a
     * null can be stored, and unboxing it into an int afterwards throws a NullPointerException.
     */
    public static Integer ACADEMY_TOTAL_PAGES= 0;
    public static Integer ACADEMY_CURRENT_PAGES= 0;

    public static String ADDNew= "add_new";

    public static boolean isFirstTimeIncentive = false;


    public static String CountryId = "";

    public static String VIEW_TEXT = "";
    public static String CANCEL_TEXT = "";

    public static String SearchName = "";

    public static String SearchType = "";

    public static int pageName=0; // 0 for my network and 1 for KYC Manager

    public static int Position=0; //...... set position for focus after search

    public static boolean LEAD_COME_FROM=false; // if false from Overview Page else from My Network.

    public static int spinnerPosition=0; //..... to change spinner position on push notification.

    public static boolean isFirstTime=false; //..... to show dailog on first time....
    public static boolean isFirstTimePopup=false; //..... to show popup on first time....

    public static int currentPosition=0;
    /**
     * The widget's cross-button branch sets this back to false before calling CancelNoti on a new
     * AnthemFragment.
     */
    public static boolean isClickLogout=false;
    public static boolean isProfileActivity=true;
    public static boolean isDashboard=true;

    public static boolean isIncentiveActivity=true;
    public static boolean isCatalog=true;
    public static String NotiList = "Noti_list";
    public static String Count = "count";
    public static boolean isSchedule=true;
    public static String UnRead = "unread";
    public static String traingId="";
    public static String memberId="";
    public static String matchingTreeId="";
    public static String traingType="";
    public static String SenderId="";
    public static String IS_BT_SAVE_TEXT="";
    public static String IS_BT_SAVE_DATA="";
    public static String ACADEMY_COURSE_ID = "";
    public static String ACADEMY_CLICK_TRAIN ="";

    public static Integer ACADEMY_TRAINING_POSITION = 0;
    public static Integer ACADEMY_TRAINING_SELECT_POSITION = 0;

    public static String TRAINING_VIDEO_SHOW= "";
    public static String TRAINING_VIDEO_URL= "";
    public static String ACADEMY_LANGUAGE= "";

    public static boolean isNetworkManager=false;
    public static boolean isFinishMain=false;
    public static boolean isMatrixNetworkManager=false;
    public static boolean isSubmitData=false;
    public static boolean isSubmitSucess=false;
    public static boolean isSubmitHomeMeeting=false;

    public static boolean isExpendedProfile=false;
    public static boolean isExpendedKYcManager=false;
    public static boolean isExpendedFinential=false;
    public static boolean isExpendedNetwork=false;

    public static boolean isExpendedInactive=false;
    public static String EPV_MFA_STORE="";
    public static String EPV_FRANCHISEE="";
    public static String EPV_STOCK_POINT="";
    public static String EPV_DIRECT_COMPANY="";
    public static String EPV_MFA_STORE_ID="";
    public static String ACADEMY_AGREE_LABEL = "";
    public static String ACADEMY_DISAGREE_LABEL = "";

    public static String ROOM_ADD_MORE="";

    public static int imageSize=0;



    public static boolean isPlay=false;
    public static boolean isAttendence=false;
    public static String ACADEMY_YES_LABEL="";
    public static String ACADEMY_NO_LABEL="";

    public static String TestimonialsType = "";

    public static String WrittenCat = "";

    public static String path = "";

    public static String memberId1 = "";
    public static String Version = "";

    public static int threashold=60;

    public static String isClickLang ="";


    public static String FromFcmFeedback ="";

    // Your Youtube Developer API Key goes here.
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    public static String SelectedText ="";
    public static String SelectedText1 ="";
    public static String SelectedTextId = "";
    public static String HomeMeetingsId ="";
    public static String NextRankId = "";
    public static String SelectedText2 = "";
    /**
     * A String flag starting at "0" rather than a boolean, so checks must compare text; okbye
     * below works the same way.
     */
    public static String isSpeakOkMFA="0";
    public static String okbye="0";
    public static String EventKeyDetails="";
    public static String eventId="";

    public static String Promotion_Certificate_Key="";
    public static String eventName="";
    public static String eventUrl="";

    public static int totalCount=0;
    public static int firstVisibleItem=0;

    public static String dataSearchProduct="";
    public static String dataSearchFilters="";

    public static boolean isApplyFilter=false;
    public static String SearchId="";

    public static int previousTotal=0;
    /**
     * Shared by every EndlessRecyclerOnScrollListener1 instance: a listener clears its loading
     * flag only once the adapter count exceeds this value, and then stores that count here.
     * Because it is static, a new list must reset it; if it is still 40 from an earlier list and
     * the new list holds 20 items, the flag stays set and onLoadMore is not called while the count
     * is 40 or less.
     */
    public static int previousTotal1=0;
    public static boolean isPdfClick=false;
    public static boolean isApplySearch=false;

    public static boolean isCLICKSEARCH=false;

    public static String showcartwebview="";
    public static String cartwebviewurl="";



}
