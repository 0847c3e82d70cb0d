/*
 * Gathers the constants that activities share when one starts another and gets an answer back:
 * integer request codes, string keys for Intent extras, quote header kinds, custom result codes
 * and two progress timeouts. Both the starting side and the started side refer to the same
 * constant, so a value edited here changes in both places at once.
 */
package com.elbenex.proandroidapp.activities;

/**
 * Holds only static final fields set from literals and no state. Java inlines such constants into
 * the classes that use them, so changing a value needs those classes recompiled.
 */
public class ActivityConstants {
    /**
     * Request codes start at 1001 and each is unique in this class. A screen that starts several
     * others can therefore tell the replies apart by code alone, and a new code should take a
     * number not used here.
     */
    public static final int FORGOT_PASSWORD_REQUEST_CODE = 1001;
    public static final int REGISTER_REQUEST_CODE = 1002;
    public static final int SIGNIN_REQUEST_CODE = 1003;
    public static final int CONTACT_PICKER_REQUEST_CODE = 1004;
    public static final int ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE = 1005;
    public static final int ESTIMATE_INVOICE_CLIENT_REQUEST_CODE = 1006;
    public static final int ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE = 1007;
    public static final int PRODUCTS_ESTIMATE_INVOICE_PRODUCT_REQUEST_CODE = 1008;
    public static final int CLIENTS_ACTIVITY_REQUEST_CODE = 1009;
    public static final int ADDRESS_BOOK_CONTACT_REQUEST_CODE = 1010;
    public static final int CONTRACTS_ESTIMATE_INVOICE_CONTRACT_REQUEST_CODE = 1011;
    public static final int DUPLICATE_ESTIMATE_REQUEST_CODE = 1012;
    public static final int DUPLICATE_INVOICE_REQUEST_CODE = 1013;
    public static final int MY_ACCOUNT_REQUEST_CODE = 1014;
    public static final int PAYMENTS_REQUEST_CODE = 1015;
    public static final int NEW_PAYMENT_REQUEST_CODE = 1016;
    public static final int SIGNATURE_REQUEST_CODE = 1017;
    public static final int CREATE_ESTIMATE_REQUEST_CODE = 1018;
    public static final int CREATE_INVOICE_REQUEST_CODE = 1019;
    public static final int CHOOSE_PHOTO_REQUEST_CODE = 1020;
    public static final int TAKE_PHOTO_REQUEST_CODE = 1021;
    public static final int ADD_ATTACHMENT_REQUEST_CODE = 1022;
    public static final int UPDATE_ESTIMATE_REQUEST_CODE = 1023;
    public static final int UPDATE_INVOICE_REQUEST_CODE = 1024;
    public static final int PROJECT_DETAIL_REQUEST_CODE = 1025;
    public static final int SEND_TO_HOMEOWNER_REQUEST_CODE = 1026;
    public static final int RELOAD_APPOINTMENT_CREDIT_REQUEST_CODE = 1027;
    public static final int CHAT_REQUEST_CODE = 1028;
    public static final int APPOINTMENTS_REQUEST_CODE = 1029;
    public static final int PORTFOLIO_PHOTOS_REQUEST_CODE = 1030;
    public static final int QUOTE_DETAIL_REQUEST_CODE = 1031;
    public static final int PROPOSE_TIME_REQUEST_CODE = 1032;
    public static final int COMPANY_INFORMATION_REQUEST_CODE = 1033;
    public static final int CHOOSE_CATEGORY_REQUEST_CODE = 1034;
    public static final int INCLUDE_CITIES_REQUEST_CODE = 1035;
    public static final int ADD_EDIT_COUPON_REQUEST_CODE = 1036;
    public static final int SELECT_CATEGORY_REQUEST_CODE = 1037;
    public static final int BUY_CREDIT_REQUEST_CODE = 1038;
    public static final int CREDIT_CARD_FORM_REQUEST_CODE = 1039;
    /**
     * The sequence skips 1040, jumping from 1039 to 1041, so 1040 and 1045 are the next free
     * numbers.
     */
    public static final int QUOTE_NOTES_REQUEST_CODE = 1041;
    public static final int NOTES_TEMPLATES_REQUEST_CODE = 1042;
    public static final int CREATE_EDIT_NOTES_TEMPLATE_REQUEST_CODE = 1043;
    /**
     * All request codes stay below 65536, because support-library activities reject request codes
     * that use more than the lower 16 bits.
     */
    public static final int COUPON_REQUEST_CODE = 1044;

    // EXTRAs
    public static final String EXTRA_URL = "smithpro.EXTRA.URL";
    /**
     * Every extra key carries the same smithpro.EXTRA. prefix followed by the constant's own name.
     * This keeps them apart from keys that other code puts into the same Intent or Bundle.
     */
    public static final String EXTRA_LAUNCH_CONTACT_PICKER = "smithpro.EXTRA.LAUNCH_CONTACT_PICKER";
    public static final String EXTRA_ESTIMATE_INVOICE_CLIENT = "smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT";
    public static final String EXTRA_ESTIMATE_INVOICE_CONTRACT = "smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT";
    public static final String EXTRA_ESTIMATE_INVOICE_CLIENT_ID = "smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT_ID";
    public static final String EXTRA_CONTRACT_CONTENT = "smithpro.EXTRA.CONTRACT_CONTENT";
    public static final String EXTRA_ESTIMATE_MESSAGE = "smithpro.EXTRA.ESTIMATE_MESSAGE";
    public static final String EXTRA_ESTIMATE_SIGNATURE = "smithpro.EXTRA.ESTIMATE_SIGNATURE";
    public static final String EXTRA_INVOICE_SIGNATURE = "smithpro.EXTRA.INVOICE_SIGNATURE";
    public static final String EXTRA_INVOICE_PAID = "smithpro.EXTRA.INVOICE_PAID";
    public static final String EXTRA_EMAIL_ESTIMATE = "smithpro.EXTRA.EMAIL_ESTIMATE";
    public static final String EXTRA_EMAIL_INVOICE = "smithpro.EXTRA.EMAIL_INVOICE";
    public static final String EXTRA_ESTIMATE_INVOICE_PRODUCT = "smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT";
    public static final String EXTRA_ESTIMATE_INVOICE_PRODUCT_POSITION = "smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION";
    /**
     * A key carries no type. Whatever a sender stores under it, the receiver must read with the
     * matching getter, or it gets null or the getter's default instead.
     */
    public static final String EXTRA_PRODUCT_ID = "smithpro.EXTRA.PRODUCT_ID";
    public static final String EXTRA_EDIT_ESTIMATE_INVOICE_CONTRACT = "smithpro.EXTRA.EDIT_ESTIMATE_INVOICE_CONTRACT";
    public static final String EXTRA_USER_ID = "smithpro.EXTRA.USER_ID";
    public static final String EXTRA_DUPLICATE_ESTIMATE = "smithpro.EXTRA.DUPLICATE_ESTIMATE";
    public static final String EXTRA_DUPLICATE_INVOICE = "smithpro.EXTRA.DUPLICATE_INVOICE";
    public static final String EXTRA_ESTIMATE_ID = "smithpro.EXTRA.ESTIMATE_ID";
    public static final String EXTRA_INVOICE_ID = "smithpro.EXTRA.INVOICE_ID";
    public static final String EXTRA_FROM_PROJECT = "smithpro.EXTRA.FROM_PROJECT";
    public static final String EXTRA_PROJECT_ID = "smithpro.EXTRA.PROJECT_ID";
    public static final String EXTRA_PROJECT_NAME = "smithpro.EXTRA.PROJECT_NAME";
    public static final String EXTRA_IMAGE_URL_LIST = "smithpro.EXTRA.IMAGE_URL_LIST";
    public static final String EXTRA_INVOICE_TOTAL = "smithpro.EXTRA.INVOICE_TOTAL";
    public static final String EXTRA_ATTACHMENT = "smithpro.EXTRA.ATTACHMENT";
    public static final String EXTRA_QUOTE_ID = "smithpro.EXTRA.QUOTE_ID";
    public static final String EXTRA_NOTES_TEMPLATE = "smithpro.EXTRA.NOTES_TEMPLATE";
    public static final String EXTRA_NOTES_TEMPLATE_ID = "smithpro.EXTRA.NOTES_TEMPLATE_ID";
    public static final String EXTRA_VIDEO_URL = "smithpro.EXTRA.VIDEO_URL";
    public static final String EXTRA_FROM_CHAT = "smithpro.EXTRA.FROM_CHAT";
    public static final String EXTRA_MESSAGE_ID = "smithpro.EXTRA.MESSAGE_ID";
    public static final String EXTRA_PORTFOLIO_ID = "smithpro.EXTRA.PORTFOLIO_ID";
    public static final String EXTRA_MESSAGE = "smithpro.EXTRA.MESSAGE";
    public static final String EXTRA_CATEGORIES = "smithpro.EXTRA.CATEGORIES";
    public static final String EXTRA_SELECTED_CATEGORIES = "smithpro.EXTRA.SELECTED_CATEGORIES";
    public static final String EXTRA_FREE_IN_HOME = "smithpro.EXTRA.FREE_IN_HOME";
    public static final String EXTRA_SELECTED_CATEGORY_ID = "smithpro.EXTRA.SELECTED_CATEGORY_ID";
    public static final String EXTRA_SELECTED_CATEGORY_NAME = "smithpro.EXTRA.SELECTED_CATEGORY_NAME";
    public static final String EXTRA_MAIN_TAB_POSITION = "smithpro.EXTRA.MAIN_TAB_POSITION";
    public static final String EXTRA_CREDIT_NEEDED = "smithpro.EXTRA.CREDIT_NEEDED";
    public static final String EXTRA_CREDIT_PRICE = "smithpro.EXTRA.CREDIT_PRICE";
    public static final String EXTRA_NUMBER_CREDIT = "smithpro.EXTRA.NUMBER_CREDIT";
    public static final String EXTRA_NOTIFICATION_URL = "smithpro.EXTRA.NOTIFICATION_URL";
    public static final String EXTRA_QUOTE_NOTES_TEMPLATE = "smithpro.EXTRA.QUOTE_NOTES_TEMPLATE";
    public static final String EXTRA_COUPON_ID = "smithpro.EXTRA.COUPON_ID";
    public static final String EXTRA_COUPON = "smithpro.EXTRA.COUPON";
    public static final String EXTRA_QUOTE_HEADER_TYPE = "smithpro.EXTRA.QUOTE_HEADER_TYPE";
    public static final String EXTRA_MESSAGE_URL = "smithpro.EXTRA.MESSAGE_URL";

    /**
     * Header kinds are numbered 0 to 3. NONE takes 0, which is also the value of an int field in
     * Java that was never assigned, so an unset field reads as no header.
     */
    public static final int QUOTE_HEADER_NONE = 0;
    public static final int QUOTE_HEADER_SENT = 1;
    public static final int QUOTE_HEADER_VIEWED = 2;
    public static final int QUOTE_HEADER_DECLINED = 3;

    /**
     * Custom result codes sit at 50 to 52, clear of Activity.RESULT_OK (-1) and RESULT_CANCELED
     * (0). A caller's onActivityResult can therefore tell delete, logout and refresh apart from
     * the standard outcomes.
     */
    public static final int RESULT_DELETE = 50;
    public static final int RESULT_LOGOUT = 51;
    public static final int RESULT_REFRESH = 52;

    /**
     * The long timeout is twice the normal one, 20000 against 10000. The unit is whatever the code
     * using them assumes.
     */
    public static final int PROGRESS_BAR_LONG_TIMEOUT = 20000;
    public static final int PROGRESS_BAR_TIMEOUT = 10000;
}
