/*
 * Holds only compile-time String constants: one value for each outcome of a set of operations,
 * plus keys for the values that go with those outcomes. Each value has one of two dot-separated
 * shapes. One is a shared prefix, then "event", an operation name and an outcome such as SUCCESS
 * or FAILURE. The other is the prefix, then "extra", an operation name and a field name. There are
 * no methods, no state and no initialization order to respect. The class works only as a
 * namespace, so what matters is that each string stays distinct and keeps the same text.
 */
package com.elbenex.proandroidapp.services;

/**
 * Every field is public static final and set from a string literal, so the compiler copies each
 * value into the classes that read it. After editing a value, recompile every class that refers to
 * it, or that class keeps the old text. Two constants must never share a value, because String
 * equality could then not tell their outcomes apart.
 */
public class Events {

    /**
     * The SUCCESS and FAILURE values of a pair differ only after the last dot. A full-string
     * comparison separates them. A check on the prefix up to and including the operation name and
     * its trailing dot matches both, which is how to react to either outcome of one operation.
     */
    public static final String EVENT_SIGNIN_SUCCESS = "smithpro.event.SIGNIN.SUCCESS";
    public static final String EVENT_SIGNIN_FAILURE = "smithpro.event.SIGNIN.FAILURE";

    /**
     * Extra keys use the "extra" segment where events use "event". An extra key therefore never
     * equals an event value, even when the operation name matches and the last segments look
     * alike, such as FAILURE_MESSAGE against FAILURE.
     */
    public static final String EXTRA_SIGNIN_FAILURE_MESSAGE = "smithpro.extra.SIGNIN.FAILURE_MESSAGE";

    /**
     * SIGNIN_BY_PHONE is its own operation segment, not a suffix added after SIGNIN's dot. A
     * prefix test for "smithpro.event.SIGNIN." fails on "smithpro.event.SIGNIN_BY_PHONE.SUCCESS",
     * because the character after SIGNIN is an underscore, not a dot.
     */
    public static final String EVENT_SIGNIN_BY_PHONE_SUCCESS = "smithpro.event.SIGNIN_BY_PHONE.SUCCESS";
    public static final String EVENT_SIGNIN_BY_PHONE_FAILURE = "smithpro.event.SIGNIN_BY_PHONE.FAILURE";

    /**
     * This failure message key is separate from the plain sign-in one. Code that handles both
     * sign-in failures must read the key that matches the event it got. Reading the other key
     * finds a different name.
     */
    public static final String EXTRA_SIGNIN_BY_PHONE_FAILURE_MESSAGE = "smithpro.extra.SIGNIN_BY_PHONE.FAILURE_MESSAGE";

    /**
     * The register operation has a success value, a failure value and one message key for the
     * failure case. There is no key for any value on success.
     */
    public static final String EVENT_REGISTER_SUCCESS = "smithpro.event.REGISTER.SUCCESS";
    public static final String EVENT_REGISTER_FAILURE = "smithpro.event.REGISTER.FAILURE";

    public static final String EXTRA_REGISTER_FAILURE_MESSAGE = "smithpro.extra.REGISTER.FAILURE_MESSAGE";

    /**
     * FORGOT_PASSWORD is the only operation in this class with a third outcome. Besides SUCCESS
     * and FAILURE, EMAIL_NOT_FOUND is its own value, so code that branches on this operation's
     * outcomes needs three cases. This operation also has no extra key of its own.
     */
    public static final String EVENT_FORGOT_PASSWORD_SUCCESS = "smithpro.event.FORGOT_PASSWORD.SUCCESS";
    public static final String EVENT_FORGOT_PASSWORD_FAILURE = "smithpro.event.FORGOT_PASSWORD.FAILURE";
    public static final String EVENT_FORGOT_PASSWORD_EMAIL_NOT_FOUND = "smithpro.event.FORGOT_PASSWORD.EMAIL_NOT_FOUND";

    public static final String EVENT_GET_USER_INFO_SUCCESS = "smithpro.event.GET_USER_INFO.SUCCESS";
    public static final String EVENT_GET_USER_INFO_FAILURE = "smithpro.event.GET_USER_INFO.FAILURE";

    /**
     * This is the one key declared for the user-info operation, and it belongs with the SUCCESS
     * value above; the failure value has no message key.
     */
    public static final String EXTRA_GET_USER_INFO_USER = "smithpro.extra.GET_USER_INFO.USER";

    /**
     * The statistics operation has six extra keys, all tied to the one success value and each
     * naming one figure. A reader that wants every figure needs all six keys. A new figure would
     * need a new key with the same GET_ALL_STATISTICS segment.
     */
    public static final String EVENT_GET_ALL_STATISTICS_SUCCESS = "smithpro.event.GET_ALL_STATISTICS.SUCCESS";
    public static final String EVENT_GET_ALL_STATISTICS_FAILURE = "smithpro.event.GET_ALL_STATISTICS.FAILURE";

    /**
     * The six keys share everything up to the last dot, so TOTAL_APPOINTMENT and TOTAL_SALES
     * differ only in their final segment. A typo there yields a new, unrelated key rather than a
     * compile error, because the text is never checked against anything.
     */
    public static final String EXTRA_GET_ALL_STATISTICS_TOTAL_APPOINTMENT = "smithpro.extra.GET_ALL_STATISTICS.TOTAL_APPOINTMENT";
    public static final String EXTRA_GET_ALL_STATISTICS_QUOTES_SENT = "smithpro.extra.GET_ALL_STATISTICS.QUOTES_SENT";
    public static final String EXTRA_GET_ALL_STATISTICS_QUOTES_VIEWED = "smithpro.extra.GET_ALL_STATISTICS.QUOTES_VIEWED";
    public static final String EXTRA_GET_ALL_STATISTICS_OUTSTANDING_SALES = "smithpro.extra.GET_ALL_STATISTICS.OUTSTANDING_SALES";
    public static final String EXTRA_GET_ALL_STATISTICS_QUOTES_DECLINED = "smithpro.extra.GET_ALL_STATISTICS.QUOTES_DECLINED";
    public static final String EXTRA_GET_ALL_STATISTICS_TOTAL_SALES = "smithpro.extra.GET_ALL_STATISTICS.TOTAL_SALES";

    public static final String EVENT_GET_CATEGORIES_SUCCESS = "smithpro.event.GET_CATEGORIES.SUCCESS";
    public static final String EVENT_GET_CATEGORIES_FAILURE = "smithpro.event.GET_CATEGORIES.FAILURE";

    /**
     * The category key name is singular even though it goes with the category-list operation. Use
     * the constant, not a retyped string, so the exact text matches.
     */
    public static final String EXTRA_GET_CATEGORIES_CATEGORY = "smithpro.extra.GET_CATEGORIES.CATEGORY";

    /**
     * Updating lead categories has only an outcome pair and no extra key. Any detail of a failure
     * must come from somewhere other than this class.
     */
    public static final String EVENT_UPDATE_LEAD_CATEGORIES_SUCCESS = "smithpro.event.UPDATE_LEAD_CATEGORIES.SUCCESS";
    public static final String EVENT_UPDATE_LEAD_CATEGORIES_FAILURE = "smithpro.event.UPDATE_LEAD_CATEGORIES.FAILURE";

    public static final String EVENT_GET_TAXES_SUCCESS = "smithpro.event.GET_TAXES.SUCCESS";
    public static final String EVENT_GET_TAXES_FAILURE = "smithpro.event.GET_TAXES.FAILURE";

    public static final String EVENT_DELETE_TAX_SUCCESS = "smithpro.event.DELETE_TAX.SUCCESS";
    public static final String EVENT_DELETE_TAX_FAILURE = "smithpro.event.DELETE_TAX.FAILURE";

    public static final String EVENT_ADD_TAX_SUCCESS = "smithpro.event.ADD_TAX.SUCCESS";
    public static final String EVENT_ADD_TAX_FAILURE = "smithpro.event.ADD_TAX.FAILURE";

    /**
     * These two failure-message keys carry the ADD_INVOICE and ADD_PROSETTING segments even though
     * they sit among the tax constants. Declaration order has no effect on any value, so they pair
     * with the ADD_INVOICE and ADD_PROSETTING events declared further down.
     */
    public static final String EXTRA_ADD_INVOICE_FAILURE_MESSAGE = "smithpro.extra.ADD_INVOICE.FAILURE_MESSAGE";
    public static final String EXTRA_ADD_PROSETTING_FAILURE_MESSAGE = "smithpro.extra.ADD_PROSETTING.FAILURE_MESSAGE";

    /**
     * Adding a tax has one key for the id returned on success and one for the message on failure.
     * Which key to read depends on which of the two outcome values arrived.
     */
    public static final String EXTRA_ADD_TAX_SUCCESS_ID = "smithpro.extra.ADD_TAX.SUCCESS_ID";
    public static final String EXTRA_ADD_TAX_FAILURE_MESSAGE = "smithpro.extra.ADD_TAX.FAILURE_MESSAGE";

    public static final String EVENT_UPDATE_MAX_RADIUS_SUCCESS = "smithpro.event.UPDATE_MAX_RADIUS.SUCCESS";
    public static final String EVENT_UPDATE_MAX_RADIUS_FAILURE = "smithpro.event.UPDATE_MAX_RADIUS.FAILURE";

    /**
     * The by-project chat pair and the chat-list pair are separate operations. "GET_CHAT_LIST" is
     * not a prefix of "GET_CHATS_BY_PROJECT", so string-prefix tests do not confuse them.
     */
    public static final String EVENT_GET_CHATS_BY_PROJECT_SUCCESS = "smithpro.event.GET_CHATS_BY_PROJECT.SUCCESS";
    public static final String EVENT_GET_CHATS_BY_PROJECT_FAILURE = "smithpro.event.GET_CHATS_BY_PROJECT.FAILURE";

    public static final String EVENT_GET_CHAT_LIST_SUCCESS = "smithpro.event.GET_CHAT_LIST.SUCCESS";
    public static final String EVENT_GET_CHAT_LIST_FAILURE = "smithpro.event.GET_CHAT_LIST.FAILURE";

    /**
     * Getting the provider and updating it are separate pairs. Only the update has a failure
     * message key, declared two lines below its pair. The notifications update after that is yet
     * another operation with no extras.
     */
    public static final String EVENT_GET_PROVIDER_SUCCESS = "smithpro.event.GET_PROVIDER.SUCCESS";
    public static final String EVENT_GET_PROVIDER_FAILURE = "smithpro.event.GET_PROVIDER.FAILURE";

    public static final String EVENT_UPDATE_PROVIDER_SUCCESS = "smithpro.event.UPDATE_PROVIDER.SUCCESS";
    public static final String EVENT_UPDATE_PROVIDER_FAILURE = "smithpro.event.UPDATE_PROVIDER.FAILURE";

    public static final String EXTRA_UPDATE_PROVIDER_FAILURE_MESSAGE = "smithpro.extra.UPDATE_PROVIDER.FAILURE_MESSAGE";

    public static final String EVENT_UPDATE_PROVIDER_NOTIFICATIONS_SUCCESS = "smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.SUCCESS";
    public static final String EVENT_UPDATE_PROVIDER_NOTIFICATIONS_FAILURE = "smithpro.event.UPDATE_PROVIDER_NOTIFICATIONS.FAILURE";

    /**
     * Only creating a portfolio declares an id key. Updating, deleting and listing portfolios
     * below have bare outcome pairs.
     */
    public static final String EVENT_CREATE_PORTFOLIO_SUCCESS = "smithpro.event.CREATE_PORTFOLIO.SUCCESS";
    public static final String EVENT_CREATE_PORTFOLIO_FAILURE = "smithpro.event.CREATE_PORTFOLIO.FAILURE";

    public static final String EXTRA_CREATE_PORTFOLIO_ID = "smithpro.extra.CREATE_PORTFOLIO.ID";

    public static final String EVENT_UPDATE_PORTFOLIO_SUCCESS = "smithpro.event.UPDATE_PORTFOLIO.SUCCESS";
    public static final String EVENT_UPDATE_PORTFOLIO_FAILURE = "smithpro.event.UPDATE_PORTFOLIO.FAILURE";

    public static final String EVENT_DELETE_PORTFOLIO_SUCCESS = "smithpro.event.DELETE_PORTFOLIO.SUCCESS";
    public static final String EVENT_DELETE_PORTFOLIO_FAILURE = "smithpro.event.DELETE_PORTFOLIO.FAILURE";

    public static final String EVENT_GET_PORTFOLIOS_SUCCESS = "smithpro.event.GET_PORTFOLIOS.SUCCESS";
    public static final String EVENT_GET_PORTFOLIOS_FAILURE = "smithpro.event.GET_PORTFOLIOS.FAILURE";

    /**
     * Portfolio photos have four operations in this class: listing here, deleting and uploading
     * further down, and setting the cover just below. Each has its own operation segment.
     */
    public static final String EVENT_GET_PORTFOLIO_PHOTOS_SUCCESS = "smithpro.event.GET_PORTFOLIO_PHOTOS.SUCCESS";
    public static final String EVENT_GET_PORTFOLIO_PHOTOS_FAILURE = "smithpro.event.GET_PORTFOLIO_PHOTOS.FAILURE";

    public static final String EVENT_SET_COVER_PORTFOLIO_SUCCESS = "smithpro.event.SET_COVER_PORTFOLIO.SUCCESS";
    public static final String EVENT_SET_COVER_PORTFOLIO_FAILURE = "smithpro.event.SET_COVER_PORTFOLIO.FAILURE";

    public static final String EVENT_START_LEAD_PROGRAM_SUCCESS = "smithpro.event.START_LEAD_PROGRAM.SUCCESS";
    public static final String EVENT_START_LEAD_PROGRAM_FAILURE = "smithpro.event.START_LEAD_PROGRAM.FAILURE";

    public static final String EVENT_SEND_CHAT_SUCCESS = "smithpro.event.SEND_CHAT.SUCCESS";
    public static final String EVENT_SEND_CHAT_FAILURE = "smithpro.event.SEND_CHAT.FAILURE";

    /**
     * The operation name here includes ONLY as part of its segment. Keep the whole segment when
     * comparing, since the text between the dots is the whole name.
     */
    public static final String EVENT_UPDATE_ONE_STATE_ONLY_SUCCESS = "smithpro.event.UPDATE_ONE_STATE_ONLY.SUCCESS";
    public static final String EVENT_UPDATE_ONE_STATE_ONLY_FAILURE = "smithpro.event.UPDATE_ONE_STATE_ONLY.FAILURE";

    public static final String EVENT_GET_CLIENTS_SUCCESS = "smithpro.event.GET_CLIENTS.SUCCESS";
    public static final String EVENT_GET_CLIENTS_FAILURE = "smithpro.event.GET_CLIENTS.FAILURE";

    public static final String EVENT_GET_RECENT_NOTES_SUCCESS = "smithpro.event.GET_RECENT_NOTES.SUCCESS";
    public static final String EVENT_GET_RECENT_NOTES_FAILURE = "smithpro.event.GET_RECENT_NOTES.FAILURE";

    /**
     * The recent-notes key belongs to GET_RECENT_NOTES and is distinct from the notes-template
     * keys that follow, even though both deal with notes.
     */
    public static final String EXTRA_GET_RECENT_NOTES_NOTES = "smithpro.extra.GET_RECENT_NOTES.NOTES";

    /**
     * The notes-template group covers delete, update, create and list. Only create (an id) and
     * list (the templates) declare extra keys, so delete and update give back nothing beyond their
     * outcome.
     */
    public static final String EVENT_DELETE_NOTES_TEMPLATE_SUCCESS = "smithpro.event.DELETE_NOTES_TEMPLATE.SUCCESS";
    public static final String EVENT_DELETE_NOTES_TEMPLATE_FAILURE = "smithpro.event.DELETE_NOTES_TEMPLATE.FAILURE";

    public static final String EVENT_UPDATE_NOTES_TEMPLATE_SUCCESS = "smithpro.event.UPDATE_NOTES_TEMPLATE.SUCCESS";
    public static final String EVENT_UPDATE_NOTES_TEMPLATE_FAILURE = "smithpro.event.UPDATE_NOTES_TEMPLATE.FAILURE";

    public static final String EVENT_CREATE_NOTES_TEMPLATE_SUCCESS = "smithpro.event.CREATE_NOTES_TEMPLATE.SUCCESS";
    public static final String EVENT_CREATE_NOTES_TEMPLATE_FAILURE = "smithpro.event.CREATE_NOTES_TEMPLATE.FAILURE";

    public static final String EXTRA_CREATE_NOTES_TEMPLATE_NOTES_TEMPLATE_ID = "smithpro.extra.CREATE_NOTES_TEMPLATE.NOTES_TEMPLATE_ID";

    public static final String EVENT_GET_NOTES_TEMPLATES_SUCCESS = "smithpro.event.GET_NOTES_TEMPLATES.SUCCESS";
    public static final String EVENT_GET_NOTES_TEMPLATES_FAILURE = "smithpro.event.GET_NOTES_TEMPLATES.FAILURE";

    public static final String EXTRA_GET_NOTES_TEMPLATES_NOTES_TEMPLATES = "smithpro.extra.GET_NOTES_TEMPLATES.NOTES_TEMPLATES";

    public static final String EVENT_UPDATE_GCM_TOKEN_SUCCESS = "smithpro.event.UPDATE_GCM_TOKEN.SUCCESS";
    public static final String EVENT_UPDATE_GCM_TOKEN_FAILURE = "smithpro.event.UPDATE_GCM_TOKEN.FAILURE";

    /**
     * The three quote lists (sent, viewed, declined) each have their own outcome pair. All of them
     * fall under the single quotes key declared below.
     */
    public static final String EVENT_GET_QUOTES_SENT_SUCCESS = "smithpro.event.GET_QUOTES_SENT.SUCCESS";
    public static final String EVENT_GET_QUOTES_SENT_FAILURE = "smithpro.event.GET_QUOTES_SENT.FAILURE";

    public static final String EVENT_GET_QUOTES_VIEWED_SUCCESS = "smithpro.event.GET_QUOTES_VIEWED.SUCCESS";
    public static final String EVENT_GET_QUOTES_VIEWED_FAILURE = "smithpro.event.GET_QUOTES_VIEWED.FAILURE";

    public static final String EVENT_GET_QUOTES_DECLINED_SUCCESS = "smithpro.event.GET_QUOTES_DECLINED.SUCCESS";
    public static final String EVENT_GET_QUOTES_DECLINED_FAILURE = "smithpro.event.GET_QUOTES_DECLINED.FAILURE";

    /**
     * The GET_QUOTES segment matches none of the three event operation names above. This is the
     * only quote-list key in the class, so the key alone does not tell which of the three lists a
     * value holds; the event it arrived with does.
     */
    public static final String EXTRA_GET_QUOTES_QUOTES = "smithpro.extra.GET_QUOTES.QUOTES";

    /**
     * Emailing an invoice and emailing an estimate are separate pairs with no extra keys.
     */
    public static final String EVENT_EMAIL_INVOICE_SUCCESS = "smithpro.event.EMAIL_INVOICE.SUCCESS";
    public static final String EVENT_EMAIL_INVOICE_FAILURE = "smithpro.event.EMAIL_INVOICE.FAILURE";

    public static final String EVENT_EMAIL_ESTIMATE_SUCCESS = "smithpro.event.EMAIL_ESTIMATE.SUCCESS";
    public static final String EVENT_EMAIL_ESTIMATE_FAILURE = "smithpro.event.EMAIL_ESTIMATE.FAILURE";

    /**
     * Updating and adding invoice payments each have a failure message key. Listing payments, just
     * below, has none.
     */
    public static final String EVENT_UPDATE_INVOICE_PAYMENT_SUCCESS = "smithpro.event.UPDATE_INVOICE_PAYMENT.SUCCESS";
    public static final String EVENT_UPDATE_INVOICE_PAYMENT_FAILURE = "smithpro.event.UPDATE_INVOICE_PAYMENT.FAILURE";

    public static final String EXTRA_UPDATE_INVOICE_PAYMENT_FAILURE_MESSAGE = "smithpro.extra.UPDATE_INVOICE_PAYMENT.FAILURE_MESSAGE";

    public static final String EVENT_ADD_INVOICE_PAYMENT_SUCCESS = "smithpro.event.ADD_INVOICE_PAYMENT.SUCCESS";
    public static final String EVENT_ADD_INVOICE_PAYMENT_FAILURE = "smithpro.event.ADD_INVOICE_PAYMENT.FAILURE";

    public static final String EXTRA_ADD_INVOICE_PAYMENT_FAILURE_MESSAGE = "smithpro.extra.ADD_INVOICE_PAYMENT.FAILURE_MESSAGE";

    public static final String EVENT_GET_INVOICE_PAYMENTS_SUCCESS = "smithpro.event.GET_INVOICE_PAYMENTS.SUCCESS";
    public static final String EVENT_GET_INVOICE_PAYMENTS_FAILURE = "smithpro.event.GET_INVOICE_PAYMENTS.FAILURE";

    /**
     * Like several groups here, the ProSetting operations follow the pattern in which only the
     * write operations (update, add) declare a failure message. The add failure key is declared
     * earlier, among the tax constants.
     */
    public static final String EVENT_GET_PROSETTING_SUCCESS = "smithpro.event.GET_PROSETTING.SUCCESS";
    public static final String EVENT_GET_PROSETTING_FAILURE = "smithpro.event.GET_PROSETTING.FAILURE";

    public static final String EVENT_UPDATE_PROSETTING_SUCCESS = "smithpro.event.UPDATE_PROSETTING.SUCCESS";
    public static final String EVENT_UPDATE_PROSETTING_FAILURE = "smithpro.event.UPDATE_PROSETTING.FAILURE";

    public static final String EXTRA_UPDATE_PROSETTING_FAILURE_MESSAGE = "smithpro.extra.UPDATE_PROSETTING.FAILURE_MESSAGE";

    public static final String EVENT_ADD_PROSETTING_SUCCESS = "smithpro.event.ADD_PROSETTING.SUCCESS";
    public static final String EVENT_ADD_PROSETTING_FAILURE = "smithpro.event.ADD_PROSETTING.FAILURE";

    /**
     * The product operations are list, update, add and delete. Update and add each have a failure
     * message key, and delete appears much further down with a bare pair.
     */
    public static final String EVENT_GET_PRODUCTS_SUCCESS = "smithpro.event.GET_PRODUCTS.SUCCESS";
    public static final String EVENT_GET_PRODUCTS_FAILURE = "smithpro.event.GET_PRODUCTS.FAILURE";

    public static final String EVENT_UPDATE_PRODUCT_SUCCESS = "smithpro.event.UPDATE_PRODUCT.SUCCESS";
    public static final String EVENT_UPDATE_PRODUCT_FAILURE = "smithpro.event.UPDATE_PRODUCT.FAILURE";

    public static final String EXTRA_UPDATE_PRODUCT_FAILURE_MESSAGE = "smithpro.extra.UPDATE_PRODUCT.FAILURE_MESSAGE";

    public static final String EVENT_ADD_PRODUCT_SUCCESS = "smithpro.event.ADD_PRODUCT.SUCCESS";
    public static final String EVENT_ADD_PRODUCT_FAILURE = "smithpro.event.ADD_PRODUCT.FAILURE";

    public static final String EXTRA_ADD_PRODUCT_FAILURE_MESSAGE = "smithpro.extra.ADD_PRODUCT.FAILURE_MESSAGE";

    public static final String EVENT_ADD_CITY_SUCCESS = "smithpro.event.ADD_CITY.SUCCESS";
    public static final String EVENT_ADD_CITY_FAILURE = "smithpro.event.ADD_CITY.FAILURE";

    /**
     * Updating a coupon declares a coupon key. Creating one declares both a coupon key and a
     * coupon id key, so a create receiver has two separate values to read.
     */
    public static final String EVENT_UPDATE_COUPON_SUCCESS = "smithpro.event.UPDATE_COUPON.SUCCESS";
    public static final String EVENT_UPDATE_COUPON_FAILURE = "smithpro.event.UPDATE_COUPON.FAILURE";

    public static final String EXTRA_UPDATE_COUPON_COUPON = "smithpro.extra.UPDATE_COUPON.COUPON";

    public static final String EVENT_CREATE_COUPON_SUCCESS = "smithpro.event.CREATE_COUPON.SUCCESS";
    public static final String EVENT_CREATE_COUPON_FAILURE = "smithpro.event.CREATE_COUPON.FAILURE";

    public static final String EXTRA_CREATE_COUPON_COUPON = "smithpro.extra.CREATE_COUPON.COUPON";
    /**
     * COUPON_ID and COUPON differ only in the last segment. Each is tied to CREATE_COUPON and is
     * not interchangeable with the UPDATE_COUPON coupon key above, whose text differs in the
     * operation segment.
     */
    public static final String EXTRA_CREATE_COUPON_COUPON_ID = "smithpro.extra.CREATE_COUPON.COUPON_ID";

    public static final String EVENT_GET_COUPONS_SUCCESS = "smithpro.event.GET_COUPONS.SUCCESS";
    public static final String EVENT_GET_COUPONS_FAILURE = "smithpro.event.GET_COUPONS.FAILURE";

    public static final String EXTRA_GET_COUPONS_COUPONS = "smithpro.extra.GET_COUPONS.COUPONS";

    /**
     * The invoice and estimate unique-number operations each carry the number under their own key.
     * Reading an estimate number with the invoice key finds a different name.
     */
    public static final String EVENT_INVOICE_UNIQUE_SUCCESS = "smithpro.event.INVOICE_UNIQUE.SUCCESS";
    public static final String EVENT_INVOICE_UNIQUE_FAILURE = "smithpro.event.INVOICE_UNIQUE.FAILURE";

    public static final String EXTRA_INVOICE_UNIQUE_NUMBER = "smithpro.extra.INVOICE_UNIQUE.NUMBER";

    public static final String EVENT_ADD_ESTIMATE_SUCCESS = "smithpro.event.ADD_ESTIMATE.SUCCESS";
    public static final String EVENT_ADD_ESTIMATE_FAILURE = "smithpro.event.ADD_ESTIMATE.FAILURE";

    /**
     * Adding an estimate gives an id key for success and a message key for failure. The
     * add-invoice group below repeats this shape, but its failure message key sits among the tax
     * constants.
     */
    public static final String EXTRA_ADD_ESTIMATE_ID = "smithpro.extra.ADD_ESTIMATE.ID";
    public static final String EXTRA_ADD_ESTIMATE_FAILURE_MESSAGE = "smithpro.extra.ADD_ESTIMATE.FAILURE_MESSAGE";

    public static final String EVENT_ESTIMATE_UNIQUE_SUCCESS = "smithpro.event.ESTIMATE_UNIQUE.SUCCESS";
    public static final String EVENT_ESTIMATE_UNIQUE_FAILURE = "smithpro.event.ESTIMATE_UNIQUE.FAILURE";

    public static final String EXTRA_ESTIMATE_UNIQUE_NUMBER = "smithpro.extra.ESTIMATE_UNIQUE.NUMBER";

    public static final String EVENT_ADD_INVOICE_SUCCESS = "smithpro.event.ADD_INVOICE.SUCCESS";
    public static final String EVENT_ADD_INVOICE_FAILURE = "smithpro.event.ADD_INVOICE.FAILURE";

    public static final String EXTRA_ADD_INVOICE_ID = "smithpro.extra.ADD_INVOICE.ID";
    /**
     * This failure message key uses the ADD_CLIENT segment and belongs to the add-client pair
     * declared just after it, not to the add-invoice pair above.
     */
    public static final String EXTRA_ADD_CLIENT_FAILURE_MESSAGE = "smithpro.extra.ADD_CLIENT.FAILURE_MESSAGE";

    public static final String EVENT_ADD_CLIENT_SUCCESS = "smithpro.event.ADD_CLIENT.SUCCESS";
    public static final String EVENT_ADD_CLIENT_FAILURE = "smithpro.event.ADD_CLIENT.FAILURE";

    public static final String EVENT_ADD_CONTRACT_SUCCESS = "smithpro.event.ADD_CONTRACT.SUCCESS";
    public static final String EVENT_ADD_CONTRACT_FAILURE = "smithpro.event.ADD_CONTRACT.FAILURE";

    public static final String EXTRA_ADD_CONTRACT_FAILURE_MESSAGE = "smithpro.extra.ADD_CONTRACT.FAILURE_MESSAGE";

    /**
     * The update pairs for client, contract, invoice and estimate are interleaved with two delete
     * pairs. Their four failure message keys are grouped together after all of them.
     */
    public static final String EVENT_UPDATE_CLIENT_SUCCESS = "smithpro.event.UPDATE_CLIENT.SUCCESS";
    public static final String EVENT_UPDATE_CLIENT_FAILURE = "smithpro.event.UPDATE_CLIENT.FAILURE";

    public static final String EVENT_UPDATE_CONTRACT_SUCCESS = "smithpro.event.UPDATE_CONTRACT.SUCCESS";
    public static final String EVENT_UPDATE_CONTRACT_FAILURE = "smithpro.event.UPDATE_CONTRACT.FAILURE";

    public static final String EVENT_DELETE_CONTRACT_SUCCESS = "smithpro.event.DELETE_CONTRACT.SUCCESS";
    public static final String EVENT_DELETE_CONTRACT_FAILURE = "smithpro.event.DELETE_CONTRACT.FAILURE";

    public static final String EVENT_DELETE_CLIENT_SUCCESS = "smithpro.event.DELETE_CLIENT.SUCCESS";
    public static final String EVENT_DELETE_CLIENT_FAILURE = "smithpro.event.DELETE_CLIENT.FAILURE";

    public static final String EVENT_DELETE_INVOICE_SUCCESS = "smithpro.event.DELETE_INVOICE.SUCCESS";
    public static final String EVENT_DELETE_INVOICE_FAILURE = "smithpro.event.DELETE_INVOICE.FAILURE";

    public static final String EVENT_UPDATE_INVOICE_SUCCESS = "smithpro.event.UPDATE_INVOICE.SUCCESS";
    public static final String EVENT_UPDATE_INVOICE_FAILURE = "smithpro.event.UPDATE_INVOICE.FAILURE";

    public static final String EVENT_UPDATE_ESTIMATE_SUCCESS = "smithpro.event.UPDATE_ESTIMATE.SUCCESS";
    public static final String EVENT_UPDATE_ESTIMATE_FAILURE = "smithpro.event.UPDATE_ESTIMATE.FAILURE";

    /**
     * Each of these keys repeats the operation segment of its update pair. Match them by that
     * segment rather than by their position in the file.
     */
    public static final String EXTRA_UPDATE_CLIENT_FAILURE_MESSAGE = "smithpro.extra.UPDATE_CLIENT.FAILURE_MESSAGE";
    public static final String EXTRA_UPDATE_CONTRACT_FAILURE_MESSAGE = "smithpro.extra.UPDATE_CONTRACT.FAILURE_MESSAGE";
    public static final String EXTRA_UPDATE_INVOICE_FAILURE_MESSAGE = "smithpro.extra.UPDATE_INVOICE.FAILURE_MESSAGE";
    public static final String EXTRA_UPDATE_ESTIMATE_FAILURE_MESSAGE = "smithpro.extra.UPDATE_ESTIMATE.FAILURE_MESSAGE";

    public static final String EVENT_DELETE_ESTIMATE_SUCCESS = "smithpro.event.DELETE_ESTIMATE.SUCCESS";
    public static final String EVENT_DELETE_ESTIMATE_FAILURE = "smithpro.event.DELETE_ESTIMATE.FAILURE";

    public static final String EVENT_GET_CONTRACTS_SUCCESS = "smithpro.event.GET_CONTRACTS.SUCCESS";
    public static final String EVENT_GET_CONTRACTS_FAILURE = "smithpro.event.GET_CONTRACTS.FAILURE";

    public static final String EVENT_GET_ESTIMATES_SUCCESS = "smithpro.event.GET_ESTIMATES.SUCCESS";
    public static final String EVENT_GET_ESTIMATES_FAILURE = "smithpro.event.GET_ESTIMATES.FAILURE";

    public static final String EVENT_GET_INVOICES_SUCCESS = "smithpro.event.GET_INVOICES.SUCCESS";
    public static final String EVENT_GET_INVOICES_FAILURE = "smithpro.event.GET_INVOICES.FAILURE";

    /**
     * Only the sales list declares a total key. The contract, estimate and invoice list pairs
     * above have no extra keys.
     */
    public static final String EVENT_GET_SALES_SUCCESS = "smithpro.event.GET_SALES.SUCCESS";
    public static final String EVENT_GET_SALES_FAILURE = "smithpro.event.GET_SALES.FAILURE";

    public static final String EXTRA_GET_SALES_TOTAL = "smithpro.extra.GET_SALES.TOTAL";

    public static final String EVENT_DELETE_PRODUCT_SUCCESS = "smithpro.event.DELETE_PRODUCT.SUCCESS";
    public static final String EVENT_DELETE_PRODUCT_FAILURE = "smithpro.event.DELETE_PRODUCT.FAILURE";

    public static final String EVENT_GET_LEADS_SUCCESS = "smithpro.event.GET_LEADS.SUCCESS";
    public static final String EVENT_GET_LEADS_FAILURE = "smithpro.event.GET_LEADS.FAILURE";

    /**
     * The leads key belongs to GET_LEADS and is unrelated to the decline, delete and undo lead
     * operations below, which have no extras.
     */
    public static final String EXTRA_GET_LEADS_LEADS = "smithpro.extra.GET_LEADS.LEADS";

    public static final String EVENT_DELETE_APPOINTMENT_SUCCESS = "smithpro.event.DELETE_APPOINTMENT.SUCCESS";
    public static final String EVENT_DELETE_APPOINTMENT_FAILURE = "smithpro.event.DELETE_APPOINTMENT.FAILURE";

    public static final String EVENT_GET_NOTIFICATIONS_SUCCESS = "smithpro.event.GET_NOTIFICATIONS.SUCCESS";
    public static final String EVENT_GET_NOTIFICATIONS_FAILURE = "smithpro.event.GET_NOTIFICATIONS.FAILURE";

    public static final String EXTRA_GET_NOTIFICATIONS_NOTIFICATIONS = "smithpro.extra.GET_NOTIFICATIONS.NOTIFICATIONS";

    public static final String EVENT_DELETE_NOTIFICATION_SUCCESS = "smithpro.event.DELETE_NOTIFICATION.SUCCESS";
    public static final String EVENT_DELETE_NOTIFICATION_FAILURE = "smithpro.event.DELETE_NOTIFICATION.FAILURE";

    /**
     * Deleting a notification declares an id key, so the deleted item can be identified from the
     * key's value rather than the outcome value alone.
     */
    public static final String EXTRA_DELETE_NOTIFICATION_ID = "smithpro.extra.DELETE_NOTIFICATION.ID";

    public static final String EVENT_DECLINE_LEAD_SUCCESS = "smithpro.event.DECLINE_LEAD.SUCCESS";
    public static final String EVENT_DECLINE_LEAD_FAILURE = "smithpro.event.DECLINE_LEAD.FAILURE";

    public static final String EVENT_DELETE_POTENTIAL_SUCCESS = "smithpro.event.DELETE_POTENTIAL.SUCCESS";
    public static final String EVENT_DELETE_POTENTIAL_FAILURE = "smithpro.event.DELETE_POTENTIAL.FAILURE";

    /**
     * Each undo value contains the name of the delete it reverses. A substring search for
     * "DELETE_LEAD" matches both "smithpro.event.DELETE_LEAD.SUCCESS" and
     * "smithpro.event.UNDO_DELETE_LEAD.SUCCESS", so compare whole values to keep delete and undo
     * apart.
     */
    public static final String EVENT_UNDO_DELETE_POTENTIAL_SUCCESS = "smithpro.event.UNDO_DELETE_POTENTIAL.SUCCESS";
    public static final String EVENT_UNDO_DELETE_POTENTIAL_FAILURE = "smithpro.event.UNDO_DELETE_POTENTIAL.FAILURE";

    public static final String EVENT_UNDO_DELETE_APPOINTMENT_SUCCESS = "smithpro.event.UNDO_DELETE_APPOINTMENT.SUCCESS";
    public static final String EVENT_UNDO_DELETE_APPOINTMENT_FAILURE = "smithpro.event.UNDO_DELETE_APPOINTMENT.FAILURE";

    public static final String EVENT_DELETE_LEAD_SUCCESS = "smithpro.event.DELETE_LEAD.SUCCESS";
    public static final String EVENT_DELETE_LEAD_FAILURE = "smithpro.event.DELETE_LEAD.FAILURE";

    public static final String EVENT_UNDO_DELETE_LEAD_SUCCESS = "smithpro.event.UNDO_DELETE_LEAD.SUCCESS";
    public static final String EVENT_UNDO_DELETE_LEAD_FAILURE = "smithpro.event.UNDO_DELETE_LEAD.FAILURE";

    /**
     * The click and shown rate-app operations are separate pairs with distinct segments and no
     * extra keys.
     */
    public static final String EVENT_PRO_CLICK_RATE_APP_SUCCESS = "smithpro.event.PRO_CLICK_RATE_APP.SUCCESS";
    public static final String EVENT_PRO_CLICK_RATE_APP_FAILURE = "smithpro.event.PRO_CLICK_RATE_APP.FAILURE";

    public static final String EVENT_SEND_QUOTE_SUCCESS = "smithpro.event.SEND_QUOTE.SUCCESS";
    public static final String EVENT_SEND_QUOTE_FAILURE = "smithpro.event.SEND_QUOTE.FAILURE";

    public static final String EVENT_PRO_SHOWN_RATE_APP_SUCCESS = "smithpro.event.PRO_SHOWN_RATE_APP.SUCCESS";
    public static final String EVENT_PRO_SHOWN_RATE_APP_FAILURE = "smithpro.event.PRO_SHOWN_RATE_APP.FAILURE";

    public static final String EVENT_DELETE_PORTFOLIO_PHOTO_SUCCESS = "smithpro.event.DELETE_PORTFOLIO_PHOTO.SUCCESS";
    public static final String EVENT_DELETE_PORTFOLIO_PHOTO_FAILURE = "smithpro.event.DELETE_PORTFOLIO_PHOTO.FAILURE";

    public static final String EVENT_ADD_PRO_TO_QUOTE_SUCCESS = "smithpro.event.ADD_PRO_TO_QUOTE.SUCCESS";
    public static final String EVENT_ADD_PRO_TO_QUOTE_FAILURE = "smithpro.event.ADD_PRO_TO_QUOTE.FAILURE";

    /**
     * Adding a pro to a quote declares two keys, one for a flag-like value and one for the quote.
     * Both sit under the ADD_PRO_TO_QUOTE segment and differ only in the final segment.
     */
    public static final String EXTRA_ADD_PRO_TO_QUOTE_ADD_PRO_ONLY = "smithpro.extra.ADD_PRO_TO_QUOTE.ADD_PRO_ONLY";
    public static final String EXTRA_ADD_PRO_TO_QUOTE_QUOTE = "smithpro.extra.ADD_PRO_TO_QUOTE.QUOTE";

    public static final String EVENT_DELETE_CITY_SUCCESS = "smithpro.event.DELETE_CITY.SUCCESS";
    public static final String EVENT_DELETE_CITY_FAILURE = "smithpro.event.DELETE_CITY.FAILURE";

    public static final String EVENT_BUY_CREDIT_NATIVE_SUCCESS = "smithpro.event.BUY_CREDIT_NATIVE.SUCCESS";
    public static final String EVENT_BUY_CREDIT_NATIVE_FAILURE = "smithpro.event.BUY_CREDIT_NATIVE.FAILURE";

    public static final String EVENT_USE_CREDIT_SUCCESS = "smithpro.event.USE_CREDIT.SUCCESS";
    public static final String EVENT_USE_CREDIT_FAILURE = "smithpro.event.USE_CREDIT.FAILURE";

    /**
     * The operation segment in these values, USE_CREDIT_WITH_USER, differs from the constant
     * names' wording. A text search for the name will not find the value and the reverse. The
     * prefix "smithpro.event.USE_CREDIT." does not match these values, because an underscore
     * follows USE_CREDIT.
     */
    public static final String EVENT_USE_CREDIT_WUSER_SUCCESS = "smithpro.event.USE_CREDIT_WITH_USER.SUCCESS";
    public static final String EVENT_USE_CREDIT_WUSER_FAILURE = "smithpro.event.USE_CREDIT_WITH_USER.FAILURE";

    public static final String EVENT_SAVE_PRO_ANSWER_SUCCESS = "smithpro.event.SAVE_PRO_ANSWER.SUCCESS";
    public static final String EVENT_SAVE_PRO_ANSWER_FAILURE = "smithpro.event.SAVE_PRO_ANSWER.FAILURE";

    public static final String EVENT_GET_REVIEWS_SUCCESS = "smithpro.event.GET_REVIEWS.SUCCESS";
    public static final String EVENT_GET_REVIEWS_FAILURE = "smithpro.event.GET_REVIEWS.FAILURE";

    public static final String EXTRA_GET_REVIEWS_REVIEWS = "smithpro.extra.GET_REVIEWS.REVIEWS";

    public static final String EVENT_UPLOAD_COMPANY_LOGO_SUCCESS = "smithpro.event.UPLOAD_COMPANY_LOGO.SUCCESS";
    public static final String EVENT_UPLOAD_COMPANY_LOGO_FAILURE = "smithpro.event.UPLOAD_COMPANY_LOGO.FAILURE";

    public static final String EXTRA_UPLOAD_COMPANY_LOGO_URL = "smithpro.extra.UPLOAD_COMPANY_LOGO.URL";

    public static final String EVENT_DELETE_COUPON_SUCCESS = "smithpro.event.DELETE_COUPON.SUCCESS";
    public static final String EVENT_DELETE_COUPON_FAILURE = "smithpro.event.DELETE_COUPON.FAILURE";

    public static final String EVENT_PROJECT_AUDIT_SUCCESS = "smithpro.event.PROJECT_AUDIT.SUCCESS";
    public static final String EVENT_PROJECT_AUDIT_FAILURE = "smithpro.event.PROJECT_AUDIT.FAILURE";

    /**
     * Resolving a link carries its whole response under one key rather than several field keys.
     */
    public static final String EVENT_RESOLVE_LINK_SUCCESS = "smithpro.event.RESOLVE_LINK.SUCCESS";
    public static final String EVENT_RESOLVE_LINK_FAILURE = "smithpro.event.RESOLVE_LINK.FAILURE";

    public static final String EXTRA_RESOLVE_LINK_RESPONSE = "smithpro.extra.RESOLVE_LINK.RESPONSE";

    public static final String EVENT_UPLOAD_MEDIA_SUCCESS = "smithpro.event.UPLOAD_MEDIA.SUCCESS";
    public static final String EVENT_UPLOAD_MEDIA_FAILURE = "smithpro.event.UPLOAD_MEDIA.FAILURE";

    /**
     * Uploading media declares three keys under one operation segment: the URLs, plus an estimate
     * id and an invoice id. Each is read by its own key, and a receiver reads whichever applies.
     */
    public static final String EXTRA_UPLOAD_MEDIA_URLS = "smithpro.extra.UPLOAD_MEDIA.URLS";
    public static final String EXTRA_UPLOAD_MEDIA_ESTIMATE_ID = "smithpro.extra.UPLOAD_MEDIA.ESTIMATE_ID";
    public static final String EXTRA_UPLOAD_MEDIA_INVOICE_ID = "smithpro.extra.UPLOAD_MEDIA.INVOICE_ID";

    public static final String EVENT_CHECK_PRO_ACTIONS_SUCCESS = "smithpro.event.CHECK_PRO_ACTIONS.SUCCESS";
    public static final String EVENT_CHECK_PRO_ACTIONS_FAILURE = "smithpro.event.CHECK_PRO_ACTIONS.FAILURE";

    public static final String EXTRA_CHECK_PRO_ACTIONS_ACTIONS = "smithpro.extra.CHECK_PRO_ACTIONS.ACTIONS";

    /**
     * The photo-list group has get, store and update operations for invoices and for estimates.
     * The get operations carry the list, while store and update carry the owning invoice or
     * estimate id.
     */
    public static final String EVENT_GET_INVOICE_PHOTO_LIST_SUCCESS = "smithpro.event.GET_INVOICE_PHOTO_LIST.SUCCESS";
    public static final String EVENT_GET_INVOICE_PHOTO_LIST_FAILURE = "smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE";

    public static final String EXTRA_GET_INVOICE_PHOTO_LIST_LIST = "smithpro.extra.GET_INVOICE_PHOTO_LIST.LIST";

    public static final String EVENT_GET_ESTIMATE_PHOTO_LIST_SUCCESS = "smithpro.event.GET_ESTIMATE_PHOTO_LIST.SUCCESS";
    public static final String EVENT_GET_ESTIMATE_PHOTO_LIST_FAILURE = "smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE";

    public static final String EXTRA_GET_ESTIMATE_PHOTO_LIST_LIST = "smithpro.extra.GET_ESTIMATE_PHOTO_LIST.LIST";

    public static final String EVENT_STORE_INVOICE_PHOTO_LIST_SUCCESS = "smithpro.event.STORE_INVOICE_PHOTO_LIST.SUCCESS";
    public static final String EVENT_STORE_INVOICE_PHOTO_LIST_FAILURE = "smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE";

    public static final String EXTRA_STORE_INVOICE_PHOTO_LIST_INVOICE_ID = "smithpro.extra.STORE_INVOICE_PHOTO_LIST.INVOICE_ID";

    public static final String EVENT_UPDATE_INVOICE_PHOTO_LIST_SUCCESS = "smithpro.event.UPDATE_INVOICE_PHOTO_LIST.SUCCESS";
    public static final String EVENT_UPDATE_INVOICE_PHOTO_LIST_FAILURE = "smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE";

    public static final String EXTRA_UPDATE_INVOICE_PHOTO_LIST_INVOICE_ID = "smithpro.extra.UPDATE_INVOICE_PHOTO_LIST.INVOICE_ID";

    public static final String EVENT_STORE_ESTIMATE_PHOTO_LIST_SUCCESS = "smithpro.event.STORE_ESTIMATE_PHOTO_LIST.SUCCESS";
    public static final String EVENT_STORE_ESTIMATE_PHOTO_LIST_FAILURE = "smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE";

    public static final String EXTRA_STORE_ESTIMATE_PHOTO_LIST_ESTIMATE_ID = "smithpro.extra.STORE_ESTIMATE_PHOTO_LIST.ESTIMATE_ID";

    public static final String EVENT_UPDATE_ESTIMATE_PHOTO_LIST_SUCCESS = "smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.SUCCESS";
    public static final String EVENT_UPDATE_ESTIMATE_PHOTO_LIST_FAILURE = "smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE";

    public static final String EXTRA_UPDATE_ESTIMATE_PHOTO_LIST_ESTIMATE_ID = "smithpro.extra.UPDATE_ESTIMATE_PHOTO_LIST.ESTIMATE_ID";

    public static final String EVENT_GET_PROJECT_DETAIL_SUCCESS = "smithpro.event.GET_PROJECT_DETAIL.SUCCESS";
    public static final String EVENT_GET_PROJECT_DETAIL_FAILURE = "smithpro.event.GET_PROJECT_DETAIL.FAILURE";

    /**
     * Project detail declares two keys under one segment, DETAIL and USER. They differ only after
     * the last dot and are distinct from the separate user-info key near the top.
     */
    public static final String EXTRA_GET_PROJECT_DETAIL_DETAIL = "smithpro.extra.GET_PROJECT_DETAIL.DETAIL";
    public static final String EXTRA_GET_PROJECT_DETAIL_USER = "smithpro.extra.GET_PROJECT_DETAIL.USER";

    public static final String EVENT_UPLOAD_ESTIMATE_SIGNATURE_SUCCESS = "smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.SUCCESS";
    public static final String EVENT_UPLOAD_ESTIMATE_SIGNATURE_FAILURE = "smithpro.event.UPLOAD_ESTIMATE_SIGNATURE.FAILURE";

    /**
     * The estimate and invoice signature uploads each carry a type under their own key. The two
     * keys differ only in the operation segment.
     */
    public static final String EXTRA_UPLOAD_ESTIMATE_SIGNATURE_TYPE = "smithpro.extra.UPLOAD_ESTIMATE_SIGNATURE.TYPE";

    public static final String EVENT_UPLOAD_INVOICE_SIGNATURE_SUCCESS = "smithpro.event.UPLOAD_INVOICE_SIGNATURE.SUCCESS";
    public static final String EVENT_UPLOAD_INVOICE_SIGNATURE_FAILURE = "smithpro.event.UPLOAD_INVOICE_SIGNATURE.FAILURE";

    public static final String EXTRA_UPLOAD_INVOICE_SIGNATURE_TYPE = "smithpro.extra.UPLOAD_INVOICE_SIGNATURE.TYPE";

    public static final String EVENT_GET_ADMIN_CHAT_SUCCESS = "smithpro.event.GET_ADMIN_CHAT.SUCCESS";
    public static final String EVENT_GET_ADMIN_CHAT_FAILURE = "smithpro.event.GET_ADMIN_CHAT.FAILURE";

    public static final String EVENT_SEND_ADMIN_CHAT_SUCCESS = "smithpro.event.SEND_ADMIN_CHAT.SUCCESS";
    public static final String EVENT_SEND_ADMIN_CHAT_FAILURE = "smithpro.event.SEND_ADMIN_CHAT.FAILURE";

    public static final String EVENT_UPLOAD_ADMIN_IMAGE_SUCCESS = "smithpro.event.UPLOAD_ADMIN_IMAGE.SUCCESS";
    public static final String EVENT_UPLOAD_ADMIN_IMAGE_FAILURE = "smithpro.event.UPLOAD_ADMIN_IMAGE.FAILURE";

    /**
     * These image keys use the UPLOAD_ADMIN_CHAT_IMAGE segment, while the events just above use
     * UPLOAD_ADMIN_IMAGE. They also differ from the plain chat image keys below, so the URL, width
     * and height keys of the two uploads are never interchangeable.
     */
    public static final String EXTRA_UPLOAD_ADMIN_CHAT_IMAGE_URL = "smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.URL";
    public static final String EXTRA_UPLOAD_ADMIN_CHAT_IMAGE_WIDTH = "smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.WIDTH";
    public static final String EXTRA_UPLOAD_ADMIN_CHAT_IMAGE_HEIGHT = "smithpro.extra.UPLOAD_ADMIN_CHAT_IMAGE.HEIGHT";

    /**
     * The propose, confirm and delete appointment-time operations are separate pairs.
     * DELETE_APPOINTMENT_TIME also contains the text of the earlier DELETE_APPOINTMENT operation,
     * so only whole-value comparison keeps them apart.
     */
    public static final String EVENT_PROPOSE_APPOINTMENT_TIME_SUCCESS = "smithpro.event.PROPOSE_APPOINTMENT_TIME.SUCCESS";
    public static final String EVENT_PROPOSE_APPOINTMENT_TIME_FAILURE = "smithpro.event.PROPOSE_APPOINTMENT_TIME.FAILURE";

    public static final String EVENT_CONFIRM_APPOINTMENT_TIME_SUCCESS = "smithpro.event.CONFIRM_APPOINTMENT_TIME.SUCCESS";
    public static final String EVENT_CONFIRM_APPOINTMENT_TIME_FAILURE = "smithpro.event.CONFIRM_APPOINTMENT_TIME.FAILURE";

    public static final String EVENT_DELETE_APPOINTMENT_TIME_SUCCESS = "smithpro.event.DELETE_APPOINTMENT_TIME.SUCCESS";
    public static final String EVENT_DELETE_APPOINTMENT_TIME_FAILURE = "smithpro.event.DELETE_APPOINTMENT_TIME.FAILURE";

    public static final String EVENT_UPLOAD_CHAT_IMAGE_SUCCESS = "smithpro.event.UPLOAD_CHAT_IMAGE.SUCCESS";
    public static final String EVENT_UPLOAD_CHAT_IMAGE_FAILURE = "smithpro.event.UPLOAD_CHAT_IMAGE.FAILURE";

    /**
     * The URL, width and height keys share the UPLOAD_CHAT_IMAGE segment with their events and
     * differ only in the final segment.
     */
    public static final String EXTRA_UPLOAD_CHAT_IMAGE_URL = "smithpro.extra.UPLOAD_CHAT_IMAGE.URL";
    public static final String EXTRA_UPLOAD_CHAT_IMAGE_WIDTH = "smithpro.extra.UPLOAD_CHAT_IMAGE.WIDTH";
    public static final String EXTRA_UPLOAD_CHAT_IMAGE_HEIGHT = "smithpro.extra.UPLOAD_CHAT_IMAGE.HEIGHT";

    public static final String EVENT_GET_FAQ_SUCCESS = "smithpro.event.GET_FAQ.SUCCESS";
    public static final String EVENT_GET_FAQ_FAILURE = "smithpro.event.GET_FAQ.FAILURE";

    /**
     * The FAQ key's last segment is QA rather than a plural of the operation name. Use the
     * constant so the exact text matches.
     */
    public static final String EXTRA_GET_FAQ_QA = "smithpro.extra.GET_FAQ.QA";

    /**
     * Uploading a portfolio photo has only an outcome pair, with no URL or id key. Any result
     * detail must come from elsewhere.
     */
    public static final String EVENT_UPLOAD_PORTFOLIO_PHOTO_SUCCESS = "smithpro.event.UPLOAD_PORTFOLIO_PHOTO.SUCCESS";
    public static final String EVENT_UPLOAD_PORTFOLIO_PHOTO_FAILURE = "smithpro.event.UPLOAD_PORTFOLIO_PHOTO.FAILURE";

}
