/*
 * Defines the shared string keys used by this app's services package as compile-time constants.
 * Names starting ACTION_ identify an operation, and names starting EXTRA_ identify a value carried
 * along with one. Every ACTION_ value begins with "smithpro.action." and every EXTRA_ value begins
 * with "smithpro.extra.", so an action key can never equal an extra key. The class holds no state
 * and no methods, and nothing in it ties a given extra to a given action. Any code that matches on
 * these keys compares string contents, so it should refer to these fields rather than retype the
 * text, where a one-character slip would silently fail to match.
 */
package com.elbenex.proandroidapp.services;

/**
 * Each field is a static final String initialised with a literal, which makes it a compile-time
 * constant. The compiler copies such values into every class that reads them, so after changing a
 * value, every class that uses it must be recompiled or it keeps the old text. Being constant
 * expressions, these fields can also serve as case labels in a switch on a String.
 */
public class Actions {

    /**
     * Each action value is "smithpro.action." followed by the part of the field name after
     * ACTION_, so this one is "smithpro.action.SIGNIN". A new action should keep that form and
     * must not repeat an existing value, or two operations would become indistinguishable.
     */
    public static final String ACTION_SIGNIN = "smithpro.action.SIGNIN";

    public static final String ACTION_REGISTER = "smithpro.action.REGISTER";

    public static final String ACTION_UPDATE_PROVIDER = "smithpro.action.UPDATE_PROVIDER";

    public static final String ACTION_UPLOAD_MEDIA = "smithpro.action.UPLOAD_MEDIA";

    /**
     * The value "smithpro.action.SIGNIN_BY_PHONE" begins with the whole of ACTION_SIGNIN's value.
     * Matching must therefore use equality and not a prefix or contains test, or a phone sign-in
     * would also be taken for a plain sign-in.
     */
    public static final String ACTION_SIGNIN_BY_PHONE = "smithpro.action.SIGNIN_BY_PHONE";

    public static final String ACTION_GET_INVOICE_PAYMENTS = "smithpro.action.GET_INVOICE_PAYMENTS";

    /**
     * The estimate and invoice keys run in parallel from here down: get, delete, email, unique,
     * add, update, photo list, and signature upload. A key added to one family has no counterpart
     * in the other unless both are added.
     */
    public static final String ACTION_GET_ESTIMATES = "smithpro.action.GET_ESTIMATES";

    public static final String ACTION_GET_INVOICES = "smithpro.action.GET_INVOICES";

    public static final String ACTION_DELETE_ESTIMATE = "smithpro.action.DELETE_ESTIMATE";

    public static final String ACTION_DELETE_INVOICE = "smithpro.action.DELETE_INVOICE";

    public static final String ACTION_EMAIL_ESTIMATE = "smithpro.action.EMAIL_ESTIMATE";

    public static final String ACTION_EMAIL_INVOICE = "smithpro.action.EMAIL_INVOICE";

    public static final String ACTION_INVOICE_UNIQUE = "smithpro.action.INVOICE_UNIQUE";

    public static final String ACTION_ESTIMATE_UNIQUE = "smithpro.action.ESTIMATE_UNIQUE";

    public static final String ACTION_ADD_ESTIMATE = "smithpro.action.ADD_ESTIMATE";

    public static final String ACTION_ADD_INVOICE = "smithpro.action.ADD_INVOICE";

    /**
     * "smithpro.action.ADD_INVOICE_PAYMENT" contains ACTION_ADD_INVOICE's value as its start, so
     * only exact comparison keeps the two apart. The same holds for ACTION_UPDATE_INVOICE_PAYMENT
     * against ACTION_UPDATE_INVOICE.
     */
    public static final String ACTION_ADD_INVOICE_PAYMENT = "smithpro.action.ADD_INVOICE_PAYMENT";

    public static final String ACTION_UPDATE_ESTIMATE = "smithpro.action.UPDATE_ESTIMATE";

    public static final String ACTION_UPDATE_INVOICE = "smithpro.action.UPDATE_INVOICE";

    public static final String ACTION_UPDATE_INVOICE_PAYMENT = "smithpro.action.UPDATE_INVOICE_PAYMENT";

    public static final String ACTION_UPDATE_PROSETTING = "smithpro.action.UPDATE_PROSETTING";

    public static final String ACTION_UPDATE_GCM_TOKEN = "smithpro.action.UPDATE_GCM_TOKEN";

    public static final String ACTION_UPLOAD_COMPANY_LOGO = "smithpro.action.UPLOAD_COMPANY_LOGO";

    public static final String ACTION_ADD_PROSETTING = "smithpro.action.ADD_PROSETTING";

    public static final String ACTION_GET_PROSETTING = "smithpro.action.GET_PROSETTING";

    public static final String ACTION_ADD_TAX = "smithpro.action.ADD_TAX";

    public static final String ACTION_DELETE_TAX = "smithpro.action.DELETE_TAX";

    public static final String ACTION_GET_TAXES = "smithpro.action.GET_TAXES";

    public static final String ACTION_ADD_PRODUCT = "smithpro.action.ADD_PRODUCT";

    public static final String ACTION_UPDATE_PRODUCT = "smithpro.action.UPDATE_PRODUCT";

    public static final String ACTION_DELETE_PRODUCT = "smithpro.action.DELETE_PRODUCT";

    public static final String ACTION_GET_PRODUCTS = "smithpro.action.GET_PRODUCTS";

    public static final String ACTION_ADD_CITY = "smithpro.action.ADD_CITY";

    public static final String ACTION_DELETE_CITY = "smithpro.action.DELETE_CITY";

    public static final String ACTION_DELETE_POTENTIAL = "smithpro.action.DELETE_POTENTIAL";

    public static final String ACTION_DELETE_CONTRACT = "smithpro.action.DELETE_CONTRACT";

    public static final String ACTION_DELETE_CLIENT = "smithpro.action.DELETE_CLIENT";

    public static final String ACTION_ADD_CLIENT = "smithpro.action.ADD_CLIENT";

    public static final String ACTION_UPDATE_CLIENT = "smithpro.action.UPDATE_CLIENT";

    public static final String ACTION_ADD_CONTRACT = "smithpro.action.ADD_CONTRACT";

    public static final String ACTION_UPDATE_CONTRACT = "smithpro.action.UPDATE_CONTRACT";

    public static final String ACTION_CREATE_COUPON = "smithpro.action.CREATE_COUPON";

    public static final String ACTION_UPDATE_COUPON = "smithpro.action.UPDATE_COUPON";

    public static final String ACTION_DELETE_COUPON = "smithpro.action.DELETE_COUPON";

    public static final String ACTION_GET_COUPONS = "smithpro.action.GET_COUPONS";

    public static final String ACTION_GET_USER_INFO = "smithpro.action.GET_USER_INFO";

    public static final String ACTION_USE_CREDIT = "smithpro.action.USE_CREDIT";

    /**
     * "smithpro.action.USE_CREDIT_WITH_USER" begins with ACTION_USE_CREDIT's value, so a prefix
     * test on the shorter key would wrongly match this one too.
     */
    public static final String ACTION_USE_CREDIT_WITH_USER = "smithpro.action.USE_CREDIT_WITH_USER";

    public static final String ACTION_BUY_CREDIT_NATIVE = "smithpro.action.BUY_CREDIT_NATIVE";

    public static final String ACTION_GET_BETA_TEST = "smithpro.action.GET_BETA_TEST";

    public static final String ACTION_GET_ADMIN_CHATS = "smithpro.action.GET_ADMIN_CHATS";

    public static final String ACTION_SEND_ADMIN_CHAT = "smithpro.action.SEND_ADMIN_CHAT";

    public static final String ACTION_RESOLVE_LINK = "smithpro.action.RESOLVE_LINK";

    public static final String ACTION_GET_CATEGORIES = "smithpro.action.GET_CATEGORIES";

    /**
     * Here the value does not repeat the field name: the field says CHATS, but the string is
     * "smithpro.action.GET_CHAT_BY_PROJECT". A literal rebuilt from the field name would not
     * match, so code must use this field.
     */
    public static final String ACTION_GET_CHATS_BY_PROJECT = "smithpro.action.GET_CHAT_BY_PROJECT";

    public static final String ACTION_SEND_CHAT = "smithpro.action.SEND_CHAT";

    public static final String ACTION_DELETE_APPOINTMENT = "smithpro.action.DELETE_APPOINTMENT";

    /**
     * Each UNDO_ value is its delete counterpart's value with UNDO_ inserted after the prefix. For
     * example, "smithpro.action.DELETE_APPOINTMENT" becomes
     * "smithpro.action.UNDO_DELETE_APPOINTMENT". The delete text then sits inside the undo key, so
     * only exact equality tells them apart.
     */
    public static final String ACTION_UNDO_DELETE_APPOINTMENT = "smithpro.action.UNDO_DELETE_APPOINTMENT";

    /**
     * Pairs with ACTION_DELETE_POTENTIAL, declared among the other delete keys above.
     */
    public static final String ACTION_UNDO_DELETE_POTENTIAL = "smithpro.action.UNDO_DELETE_POTENTIAL";

    /**
     * Pairs with ACTION_DELETE_LEAD on the next line.
     */
    public static final String ACTION_UNDO_DELETE_LEAD = "smithpro.action.UNDO_DELETE_LEAD";

    public static final String ACTION_DELETE_LEAD = "smithpro.action.DELETE_LEAD";

    public static final String ACTION_HIGHLIGHT = "smithpro.action.HIGHLIGHT";

    public static final String ACTION_PROJECT_AUDIT = "smithpro.action.PROJECT_AUDIT";

    public static final String ACTION_GET_PROJECT_DETAIL = "smithpro.action.GET_PROJECT_DETAIL";

    public static final String ACTION_GET_SALES = "smithpro.action.GET_SALES";

    public static final String ACTION_GET_REVIEWS = "smithpro.action.GET_REVIEWS";

    public static final String ACTION_GET_CHAT_LIST = "smithpro.action.GET_CHAT_LIST";

    public static final String ACTION_GET_RECENT_NOTES = "smithpro.action.GET_RECENT_NOTES";

    public static final String ACTION_GET_NOTIFICATIONS = "smithpro.action.GET_NOTIFICATIONS";

    public static final String ACTION_GET_PROVIDER = "smithpro.action.GET_PROVIDER";

    public static final String ACTION_CHECK_PRO_ACTIONS = "smithpro.action.CHECK_PRO_ACTIONS";

    public static final String ACTION_SAVE_PRO_ANSWER = "smithpro.action.SAVE_PRO_ANSWER";

    public static final String ACTION_DELETE_NOTIFICATION = "smithpro.action.DELETE_NOTIFICATION";

    /**
     * The click and shown keys for rating the app are separate values, so each event is matched
     * independently of the other.
     */
    public static final String ACTION_PRO_CLICK_RATE_APP = "smithpro.action.PRO_CLICK_RATE_APP";

    public static final String ACTION_PRO_SHOWN_RATE_APP = "smithpro.action.PRO_SHOWN_RATE_APP";

    public static final String ACTION_ADD_PRO_TO_QUOTE = "smithpro.action.ADD_PRO_TO_QUOTE";

    public static final String ACTION_UPDATE_LEAD_CATEGORIES = "smithpro.action.UPDATE_LEAD_CATEGORIES";

    public static final String ACTION_FORGOT_PASSWORD = "smithpro.action.FORGOT_PASSWORD";

    public static final String ACTION_GET_FAQ = "smithpro.action.GET_FAQ";

    public static final String ACTION_SEND_QUOTE = "smithpro.action.SEND_QUOTE";

    public static final String ACTION_DECLINE_LEAD = "smithpro.action.DECLINE_LEAD";

    public static final String ACTION_UPDATE_MAX_RADIUS = "smithpro.action.UPDATE_MAX_RADIUS";

    public static final String ACTION_UPDATE_ONE_STATE_ONLY = "smithpro.action.UPDATE_ONE_STATE_ONLY";

    public static final String ACTION_UPDATE_PROVIDER_NOTIFICATIONS = "smithpro.action.UPDATE_PROVIDER_NOTIFICATIONS";

    public static final String ACTION_START_LEAD_PROGRAM = "smithpro.action.START_LEAD_PROGRAM";

    /**
     * The three appointment-time keys (confirm, delete, propose) are distinct from
     * ACTION_DELETE_APPOINTMENT. "smithpro.action.DELETE_APPOINTMENT_TIME" begins with that key's
     * value, so a prefix test would confuse them.
     */
    public static final String ACTION_CONFIRM_APPOINTMENT_TIME = "smithpro.action.CONFIRM_APPOINTMENT_TIME";

    public static final String ACTION_DELETE_APPOINTMENT_TIME = "smithpro.action.DELETE_APPOINTMENT_TIME";

    public static final String ACTION_PROPOSE_APPOINTMENT_TIME = "smithpro.action.PROPOSE_APPOINTMENT_TIME";

    public static final String ACTION_GET_PORTFOLIOS = "smithpro.action.GET_PORTFOLIOS";

    public static final String ACTION_CREATE_PORTFOLIO = "smithpro.action.CREATE_PORTFOLIO";

    public static final String ACTION_UPDATE_PORTFOLIO = "smithpro.action.UPDATE_PORTFOLIO";

    public static final String ACTION_DELETE_PORTFOLIO = "smithpro.action.DELETE_PORTFOLIO";

    public static final String ACTION_GET_PORTFOLIO_PHOTOS = "smithpro.action.GET_PORTFOLIO_PHOTOS";

    public static final String ACTION_UPLOAD_PORTFOLIO_PHOTO = "smithpro.action.UPLOAD_PORTFOLIO_PHOTO";

    public static final String ACTION_DELETE_PORTFOLIO_PHOTO = "smithpro.action.DELETE_PORTFOLIO_PHOTO";

    public static final String ACTION_UPLOAD_CHAT_IMAGE = "smithpro.action.UPLOAD_CHAT_IMAGE";

    public static final String ACTION_UPLOAD_ADMIN_CHAT_IMAGE = "smithpro.action.UPLOAD_ADMIN_CHAT_IMAGE";

    public static final String ACTION_GET_NOTES_TEMPLATES = "smithpro.action.GET_NOTES_TEMPLATES";

    public static final String ACTION_CREATE_NOTES_TEMPLATE = "smithpro.action.CREATE_NOTES_TEMPLATE";

    public static final String ACTION_UPDATE_NOTES_TEMPLATE = "smithpro.action.UPDATE_NOTES_TEMPLATE";

    public static final String ACTION_DELETE_NOTES_TEMPLATE = "smithpro.action.DELETE_NOTES_TEMPLATE";

    /**
     * Its value is "smithpro.action.SET_COVER_PORTFOLIO", following the field name exactly even
     * though the other portfolio keys put PORTFOLIO before the verb's object.
     */
    public static final String ACTION_SET_COVER_PORTFOLIO = "smithpro.action.SET_COVER_PORTFOLIO";

    public static final String ACTION_GET_INVOICE_PHOTO_LIST = "smithpro.action.GET_INVOICE_PHOTO_LIST";

    public static final String ACTION_GET_ESTIMATE_PHOTO_LIST = "smithpro.action.GET_ESTIMATE_PHOTO_LIST";

    public static final String ACTION_UPDATE_ESTIMATE_PHOTO_LIST = "smithpro.action.UPDATE_ESTIMATE_PHOTO_LIST";

    public static final String ACTION_UPDATE_INVOICE_PHOTO_LIST = "smithpro.action.UPDATE_INVOICE_PHOTO_LIST";

    /**
     * STORE and UPDATE photo-list keys are separate values for both estimates and invoices. Code
     * handling one of them does not receive the other.
     */
    public static final String ACTION_STORE_ESTIMATE_PHOTO_LIST = "smithpro.action.STORE_ESTIMATE_PHOTO_LIST";

    public static final String ACTION_STORE_INVOICE_PHOTO_LIST = "smithpro.action.STORE_INVOICE_PHOTO_LIST";

    /**
     * The sent, viewed and declined quote lists each have their own key and are not distinguished
     * by an extra.
     */
    public static final String ACTION_GET_QUOTES_SENT = "smithpro.action.GET_QUOTES_SENT";

    public static final String ACTION_GET_QUOTES_VIEWED = "smithpro.action.GET_QUOTES_VIEWED";

    public static final String ACTION_GET_QUOTES_DECLINED = "smithpro.action.GET_QUOTES_DECLINED";

    public static final String ACTION_UPLOAD_ESTIMATE_SIGNATURE = "smithpro.action.UPLOAD_ESTIMATE_SIGNATURE";

    public static final String ACTION_UPLOAD_INVOICE_SIGNATURE = "smithpro.action.UPLOAD_INVOICE_SIGNATURE";

    public static final String ACTION_GET_ALL_STATISTICS = "smithpro.action.GET_ALL_STATISTICS";

    public static final String ACTION_GET_LEADS = "smithpro.action.GET_LEADS";

    public static final String ACTION_GET_CONTRACTS = "smithpro.action.GET_CONTRACTS";

    public static final String ACTION_GET_CLIENTS = "smithpro.action.GET_CLIENTS";


    /**
     * Extra keys start here. Each value is "smithpro.extra." plus the part of the name after
     * EXTRA_, so EXTRA_EMAIL gives "smithpro.extra.EMAIL". Because the middle segment differs from
     * the action keys, "smithpro.extra.HIGHLIGHT_TITLE" cannot collide with
     * "smithpro.action.HIGHLIGHT".
     */
    public static final String EXTRA_MEDIAS = "smithpro.extra.MEDIAS";

    public static final String EXTRA_EMAIL = "smithpro.extra.EMAIL";

    public static final String EXTRA_PROVIDER = "smithpro.extra.PROVIDER";

    /**
     * A separate key from EXTRA_PROVIDER: a value stored under one is not found under the other.
     */
    public static final String EXTRA_PROVIDER_ID = "smithpro.extra.PROVIDER_ID";

    public static final String EXTRA_INVOICE_PAYMENT = "smithpro.extra.INVOICE_PAYMENT";

    public static final String EXTRA_ESTIMATE = "smithpro.extra.ESTIMATE";

    public static final String EXTRA_PHOTO_LIST = "smithpro.extra.PHOTO_LIST";

    public static final String EXTRA_COMPANY_LOGO_PATH = "smithpro.extra.COMPANY_LOGO_PATH";

    public static final String EXTRA_CONTRACT = "smithpro.extra.CONTRACT";

    /**
     * Estimates have three independent keys (EXTRA_ESTIMATE, EXTRA_ESTIMATE_ID and this one), and
     * invoices mirror them with EXTRA_INVOICE, EXTRA_INVOICE_ID and EXTRA_INVOICE_NUMBER.
     */
    public static final String EXTRA_ESTIMATE_NUMBER = "smithpro.extra.ESTIMATE_NUMBER";

    /**
     * Kept apart from EXTRA_PRO_SIGNATURE_ENABLED further down, so the client and pro settings are
     * read under different keys.
     */
    public static final String EXTRA_CLIENT_SIGNATURE_ENABLED = "smithpro.extra.CLIENT_SIGNATURE_ENABLED";

    public static final String EXTRA_HIGHLIGHT_TITLE = "smithpro.extra.HIGHLIGHT_TITLE";

    public static final String EXTRA_HIGHLIGHT_DESCRIPTION = "smithpro.extra.HIGHLIGHT_DESCRIPTION";

    public static final String EXTRA_HIGHLIGHT_TYPE = "smithpro.extra.HIGHLIGHT_TYPE";

    public static final String EXTRA_INVOICE = "smithpro.extra.INVOICE";

    public static final String EXTRA_PRODUCT = "smithpro.extra.PRODUCT";

    public static final String EXTRA_TAX = "smithpro.extra.TAX";

    public static final String EXTRA_PROSETTING = "smithpro.extra.PROSETTING";

    public static final String EXTRA_CLIENT = "smithpro.extra.CLIENT";

    public static final String EXTRA_ESTIMATE_ID = "smithpro.extra.ESTIMATE_ID";

    public static final String EXTRA_INVOICE_ID = "smithpro.extra.INVOICE_ID";

    /**
     * EXTRA_SEND_EMAIL and EXTRA_SEND_SMS are independent keys, so both may be present with one
     * request.
     */
    public static final String EXTRA_SEND_EMAIL = "smithpro.extra.SEND_EMAIL";

    public static final String EXTRA_SEND_SMS = "smithpro.extra.SEND_SMS";

    public static final String EXTRA_GCM_TOKEN = "smithpro.extra.GCM_TOKEN";

    public static final String EXTRA_PASSWORD = "smithpro.extra.PASSWORD";

    public static final String EXTRA_PHONE = "smithpro.extra.PHONE";

    public static final String EXTRA_INVOICE_NUMBER = "smithpro.extra.INVOICE_NUMBER";

    public static final String EXTRA_USER_ID = "smithpro.extra.USER_ID";

    /**
     * Six coupon keys share the COUPON_ part of their values: title, id, category, discount type,
     * discount value and description. Each is looked up on its own.
     */
    public static final String EXTRA_COUPON_TITLE = "smithpro.extra.COUPON_TITLE";

    public static final String EXTRA_COUPON_ID = "smithpro.extra.COUPON_ID";

    public static final String EXTRA_COUPON_CATEGORY = "smithpro.extra.COUPON_CATEGORY";

    public static final String EXTRA_COUPON_DISCOUNT_TYPE = "smithpro.extra.COUPON_DISCOUNT_TYPE";

    public static final String EXTRA_COUPON_DISCOUNT_VALUE = "smithpro.extra.COUPON_DISCOUNT_VALUE";

    public static final String EXTRA_COUPON_DESCRIPTION = "smithpro.extra.COUPON_DESCRIPTION";

    /**
     * Count and fee for credits are separate keys, so one can be supplied without the other.
     */
    public static final String EXTRA_CREDIT_COUNT = "smithpro.extra.CREDIT_COUNT";

    public static final String EXTRA_CREDIT_FEE = "smithpro.extra.CREDIT_FEE";

    /**
     * The next two keys are distinct from the credit count and fee keys just above.
     */
    public static final String EXTRA_STRIPE_TOKEN = "smithpro.extra.STRIPE_TOKEN";

    public static final String EXTRA_IS_ANDROID_PAY = "smithpro.extra.IS_ANDROID_PAY";

    /**
     * EXTRA_MESSAGE, EXTRA_MESSAGE_ID and EXTRA_MESSAGE_URL are three separate keys, and all of
     * them differ from EXTRA_CHAT_MESSAGE declared later.
     */
    public static final String EXTRA_MESSAGE = "smithpro.extra.MESSAGE";

    public static final String EXTRA_MESSAGE_ID = "smithpro.extra.MESSAGE_ID";

    public static final String EXTRA_MESSAGE_URL = "smithpro.extra.MESSAGE_URL";

    /**
     * These four email keys are separate from EXTRA_EMAIL above. "smithpro.extra.EMAIL_TO" begins
     * with that key's value, so only exact comparison separates them.
     */
    public static final String EXTRA_EMAIL_TO = "smithpro.extra.EMAIL_TO";

    public static final String EXTRA_EMAIL_SUBJECT = "smithpro.extra.EMAIL_SUBJECT";

    public static final String EXTRA_EMAIL_BODY = "smithpro.extra.EMAIL_BODY";

    public static final String EXTRA_EMAIL_COPY = "smithpro.extra.EMAIL_COPY";

    /**
     * The project, audit and quote keys from here on each have their own value. A quote id is
     * looked up under "smithpro.extra.QUOTE_ID", not under the project key.
     */
    public static final String EXTRA_PROJECT_ID = "smithpro.extra.PROJECT_ID";

    public static final String EXTRA_AUDIT_TYPE = "smithpro.extra.AUDIT_TYPE";

    public static final String EXTRA_QUOTE_ID = "smithpro.extra.QUOTE_ID";

    public static final String EXTRA_QUOTE_NOTES = "smithpro.extra.QUOTE_NOTES";

    public static final String EXTRA_FREE_ON_SITE = "smithpro.extra.FREE_ON_SITE";

    public static final String EXTRA_QUOTE_PRICE = "smithpro.extra.QUOTE_PRICE";

    public static final String EXTRA_DECLINE_REASON = "smithpro.extra.DECLINE_REASON";

    public static final String EXTRA_CATEGORIES = "smithpro.extra.CATEGORIES";

    public static final String EXTRA_CITY = "smithpro.extra.CITY";

    public static final String EXTRA_AUTO_FOLLOW_UP = "smithpro.extra.AUTO_FOLLOW_UP";

    /**
     * Shares its suffix with ACTION_UPDATE_ONE_STATE_ONLY, but the extra segment keeps the two
     * values different.
     */
    public static final String EXTRA_ONE_STATE_ONLY = "smithpro.extra.ONE_STATE_ONLY";

    /**
     * Likewise matches ACTION_UPDATE_MAX_RADIUS only in suffix.
     */
    public static final String EXTRA_MAX_RADIUS = "smithpro.extra.MAX_RADIUS";

    public static final String EXTRA_ADD_PRO_ONLY = "smithpro.extra.ADD_PRO_ONLY";

    /**
     * Saturdays and Sundays use two independent keys rather than one combined value.
     */
    public static final String EXTRA_LEADS_SATURDAYS = "smithpro.extra.LEADS_SATURDAYS";

    public static final String EXTRA_LEADS_SUNDAYS = "smithpro.extra.LEADS_SUNDAYS";

    /**
     * Shares the APPOINTMENT_ wording with EXTRA_APPOINTMENT_ID below, but the two values differ
     * after that point.
     */
    public static final String EXTRA_APPOINTMENT_TIME_LIST = "smithpro.extra.APPOINTMENT_TIME_LIST";

    /**
     * A separate key from EXTRA_CATEGORIES above: "smithpro.extra.CATEGORY_NAMES" and
     * "smithpro.extra.CATEGORIES" are different strings.
     */
    public static final String EXTRA_CATEGORY_NAMES = "smithpro.extra.CATEGORY_NAMES";

    public static final String EXTRA_TERM_TEXT = "smithpro.extra.TERM_TEXT";

    public static final String EXTRA_CHAT_MESSAGE = "smithpro.extra.CHAT_MESSAGE";

    /**
     * The chat image key differs from EXTRA_PORTFOLIO_PHOTO_URI below, so each upload reads its
     * own key.
     */
    public static final String EXTRA_CHAT_IMAGE_URI = "smithpro.extra.CHAT_IMAGE_URI";

    public static final String EXTRA_APPOINTMENT_ID = "smithpro.extra.APPOINTMENT_ID";

    public static final String EXTRA_NOTIFICATION_ID = "smithpro.extra.NOTIFICATION_ID";

    /**
     * The answer and its question id travel under two keys, each read separately.
     */
    public static final String EXTRA_PRO_ANSWER = "smithpro.extra.PRO_ANSWER";

    public static final String EXTRA_QUESTION_ID = "smithpro.extra.QUESTION_ID";

    /**
     * The notes template id, title and description each have their own key under the
     * NOTES_TEMPLATE_ part of the value.
     */
    public static final String EXTRA_NOTES_TEMPLATE_ID = "smithpro.extra.NOTES_TEMPLATE_ID";

    public static final String EXTRA_NOTES_TEMPLATE_TITLE = "smithpro.extra.NOTES_TEMPLATE_TITLE";

    public static final String EXTRA_NOTES_TEMPLATE_DESCRIPTION = "smithpro.extra.NOTES_TEMPLATE_DESCRIPTION";

    /**
     * The portfolio keys cover id, photo id, name, location, photo URI and cost.
     * EXTRA_PORTFOLIO_ID's value is a prefix of EXTRA_PORTFOLIO_PHOTO_ID's, so matching must be
     * exact.
     */
    public static final String EXTRA_PORTFOLIO_ID = "smithpro.extra.PORTFOLIO_ID";

    public static final String EXTRA_PORTFOLIO_PHOTO_ID = "smithpro.extra.PORTFOLIO_PHOTO_ID";

    public static final String EXTRA_PORTFOLIO_NAME = "smithpro.extra.PORTFOLIO_NAME";

    public static final String EXTRA_PORTFOLIO_LOCATION = "smithpro.extra.PORTFOLIO_LOCATION";

    public static final String EXTRA_PORTFOLIO_PHOTO_URI = "smithpro.extra.PORTFOLIO_PHOTO_URI";

    public static final String EXTRA_PORTFOLIO_COST = "smithpro.extra.PORTFOLIO_COST";

    /**
     * The signature path and signature type use separate keys, apart from the two _ENABLED keys.
     */
    public static final String EXTRA_SIGNATURE_PATH = "smithpro.extra.SIGNATURE_PATH";

    public static final String EXTRA_PRO_SIGNATURE_ENABLED = "smithpro.extra.PRO_SIGNATURE_ENABLED";

    /**
     * The last key in the class. A new extra should follow the same "smithpro.extra." plus name
     * form and must not repeat any value above.
     */
    public static final String EXTRA_SIGNATURE_TYPE = "smithpro.extra.SIGNATURE_TYPE";
}
