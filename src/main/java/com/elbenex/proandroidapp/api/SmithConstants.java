/*
 * Groups the integer codes and format strings shared with the backend API: quote statuses, project
 * statuses, prepay modes, appointment states, user-action codes and credit-purchase events. The
 * class has only static final fields and no behaviour. The same value appears in several groups
 * (0, 100 and 200, among others), so an int only has meaning together with the group it belongs
 * to. Within a group the declaration order is not the numeric order, so any test of order has to
 * use the values themselves.
 */
package com.elbenex.proandroidapp.api;

/**
 * Contains all the constants used by the backend API
 *
 */
public class SmithConstants {
    //QuoteStatuses
    public static final int QUOTE_STATUS_NOT_PROCESSED = 0;
    public static final int QUOTE_STATUS_PENDING_DETAILS = 10;
    public static final int QUOTE_STATUS_EMAIL_SENT = 100;
    public static final int QUOTE_STATUS_TEXT_MESSAGE_SENT = 200;
    public static final int QUOTE_STATUS_VOICE_MAIL_SENT = 300;
    public static final int QUOTE_STATUS_PROVIDER_SIGNED_UP = 400;

    public static final int QUOTE_STATUS_BID_RECEIVED = 500;
    public static final int QUOTE_STATUS_BID_ACCEPTED = 600;
    public static final int QUOTE_STATUS_BID_ACCEPTED_PROVIDER_RATED = 650;
    public static final int QUOTE_STATUS_BID_REJECTED = 700;
    public static final int QUOTE_STATUS_BID_CANCELLED_BY_PROVIDER = 800;
    public static final int QUOTE_STATUS_PROVIDER_NOT_AVAILABLE = 900;
    /**
     * These three are declared after 900 but fall by value between BID_RECEIVED (500) and
     * BID_ACCEPTED (600): 525 < 550 < 575 < 600.
     */
    public static final int QUOTE_STATUS_FREE_IN_HOME_REQUESTED = 525;
    public static final int QUOTE_STATUS_FREE_IN_HOME_SCHEDULED = 550;
    public static final int QUOTE_STATUS_HIRED_IN_PROGRESS = 575;
    /**
     * 750 and 760 fall between BID_REJECTED (700) and BID_CANCELLED_BY_PROVIDER (800).
     */
    public static final int QUOTE_STATUS_USER_REJECTED_PRO = 750;
    public static final int QUOTE_STATUS_USER_REJECTED_PRICE = 760;

    //Project status

    public static final int PROJECT_WAITING = 0;
    public static final int PROJECT_ON_HOLD = 10;
    public static final int PROJECT_ADD_MORE_DETAILS = 30;
    /**
     * Declared after ADD_MORE_DETAILS but smaller (25 < 30), so it comes first when sorted by
     * value.
     */
    public static final int PROJECT_SYSTEM_MONITORING = 25;
    /**
     * 150 is declared before PROVIDERS_CONTACTED but is larger than its 100.
     */
    public static final int PROJECT_CONTACT_PRO = 150;
    public static final int PROJECT_PROVIDERS_CONTACTED = 100;
    public static final int PROJECT_BID_RECEIVED = 200;
    public static final int PROJECT_BID_ACCEPTED = 300;
    public  static final int PROJECT_BID_ACCEPTED_PROVIDER_RATED = 350;
    public static final int PROJECT_BID_REJECTED = 400;
    /**
     * 225 and 275 fall between BID_RECEIVED (200) and BID_ACCEPTED (300).
     */
    public static final int PROJECT_APPOINTMENT_REQUESTED = 225;
    public static final int PROJECT_HIRED_IN_PROGRESS = 275;


    /**
     * By value the low project codes run 0, 10, 25, 30, 50, 75, then 100.
     */
    public static final int PROJECT_ADMIN_NOT_APPROVED = 50;
    public static final int PROJECT_ADMIN_APPROVED = 75;
    /**
     * 250 joins 225 and 275 in the range between 200 and 300.
     */
    public static final int PROJECT_APPOINTMENT_SCHEDULED = 250;


    //prepay status
    public static final int PREPAY_DISABLE = 0;
    /**
     * Prepay modes step by 100 up from PREPAY_DISABLE at 0.
     */
    public static final int PREPAY_ENABLED = 100;
    public static final int PREPAY_SELF_SERVICE = 200;
    public static final int PREPAY_CONCIERGE = 300;

    //Project appointment status
    public static final int APPOINTMENT_NOT_SCHEDULED = 0;
    public static final int APPOINTMENT_USER_PROPOSED = 100;
    public static final int APPOINTMENT_PRO_PROPOSED = 200;
    public static final int APPOINTMENT_CONFIRMED = 300;
    /**
     * Declared last, but 50 lies between NOT_SCHEDULED (0) and USER_PROPOSED (100).
     */
    public static final int APPOINTMENT_NOT_CANCELLED = 50;

    /*User Action Constants*/
    public static final int USER_ACTION_NONE = 0;
    public static final int USER_ACTION_SIGNUP = 100;
    public static final int USER_ACTION_CLICK_CREATE_PROJECT = 150;
    public static final int USER_ACTION_CREATE_PROJECT = 200;
    public static final int USER_ACTION_VIEW_BIDS = 300;
    public static final int USER_ACTION_VIEW_SINGLE_BID = 400;
    public static final int USER_ACTION_VIEW_PRO_INFO = 500;
    public static final int USER_ACTION_VIEW_BID_NOTE = 600;

    public static final int USER_ACTION_ACCEPT_BID = 700;
    /**
     * Declared after ACCEPT_BID but smaller than it (650 < 700).
     */
    public static final int USER_ACTION_CLICK_SCHEDULE = 650;
    public static final int USER_ACTION_CHAT_WITH_PRO = 800;
    public static final int USER_ACTION_PROPOSE_APPOINTMENT = 900;
    public static final int USER_ACTION_CONFIRM_APPOINTMENT = 1000;
    public static final int USER_ACTION_GIVE_RATING = 1100;
    public static final int USER_ACTION_CANCEL_PROJECT = 1200;
    public static final int USER_ACTION_VIEW_APPOINTMENT_CONFIRMATION = 1300;
    public static final int USER_ACTION_RATE_APP = 1400;
    public static final int USER_ACTION_CHAT_ADMIN = 1500;
    /**
     * The codes jump from 1500 to 1650, and no constant here takes 1600.
     */
    public static final int USER_ACTION_CALL_PRO = 1650;
    public static final int USER_ACTION_SHARE_EXPERIENCE = 1700;

    //design space user action
    public static final int USER_ACTION_DESIGN_SPACE_POST = 5000;
    /**
     * Design-space actions start at 5000 and step by 50.
     */
    public static final int USER_ACTION_DESIGN_SPACE_LIKE = 5050;
    public static final int USER_ACTION_DESIGN_SPACE_GET_ESTIMATES = 5100;


    public static final String PRO_BUY_CREDIT_TYPE = "ProBuyCredit";
    /**
     * Each *_INFO string takes two integer arguments for String.format, the credit count first and
     * then the dollar amount. For example, String.format(PRO_BUY_CREDIT_CREDIT_CARD_INFO, 10, 50)
     * gives "Tap Credit Card for 10 credits with $50", while passing a double throws
     * IllegalFormatConversionException.
     */
    public static final String PRO_BUY_CREDIT_CREDIT_CARD_INFO = "Tap Credit Card for %d credits with $%d";
    public static final String PRO_BUY_CREDIT_CREDIT_CARD_FAILED_INFO = "Payment Failed for Credit Card for %d credits with $%d";
    public static final String PRO_BUY_CREDIT_CREDIT_CARD_COMPLETED_INFO = "Payment Completion for Credit Card for %d credits with $%d";
    public static final String PRO_BUY_CREDIT_CLICKED_INFO = "Tap Buy for %d credits with $%d";

    /**
     * 16000 is the generic tap, and 16001 to 16003 are the tap for each payment method.
     */
    public static final int PRO_BUY_CREDIT_CLICKED = 16000;
    public static final int PRO_BUY_CREDIT_CLICKED_CREDIT_CARD = 16001;
    public static final int PRO_BUY_CREDIT_CLICKED_APPLE_PAY = 16002;
    public static final int PRO_BUY_CREDIT_CLICKED_ANDROID_PAY = 16003;

    /**
     * A completion code is the method's tap code plus 4; for credit card, 16001 gives 16005.
     */
    public static final int PRO_BUY_CREDIT_CLICKED_PAYMENT_COMPLETED_CREDIT_CARD = 16005;
    public static final int PRO_BUY_CREDIT_CLICKED_PAYMENT_COMPLETED_APPLE_PAY = 16006;
    public static final int PRO_BUY_CREDIT_CLICKED_PAYMENT_COMPLETED_ANDROID_PAY = 16007;

    /**
     * A failure code is the tap code plus 8, so 16001 + 8 = 16009 for credit card. No constant
     * here uses 16004 or 16008.
     */
    public static final int PRO_BUY_CREDIT_CLICKED_PAYMENT_FAILED_CREDIT_CARD = 16009;
    public static final int PRO_BUY_CREDIT_CLICKED_PAYMENT_FAILED_APPLE_PAY = 16010;
    public static final int PRO_BUY_CREDIT_CLICKED_PAYMENT_FAILED_ANDROID_PAY = 16011;








}
