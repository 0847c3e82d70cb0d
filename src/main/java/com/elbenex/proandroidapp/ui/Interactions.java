/*
 * Static helpers open each of the app's screens. Every helper builds an explicit Intent for one
 * activity class, attaches extras under fixed string keys, and starts it from the caller. Most
 * helpers that take an Activity pass their Intent to one of the two shared starters at the end of
 * the class. Those starters start the activity and then apply the activity_enter and
 * activity_no_animation resources as the enter and exit animations. Screens that report back are
 * started for a result, and many of those also copy the request code into a REQUEST_CODE extra.
 * Model objects travel as Parceler wrappers, ids and flags as primitive extras, and the class
 * keeps no state, so helpers can be called in any order.
 */
package com.elbenex.proandroidapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChooseCategoryActivity;
import com.elbenex.proandroidapp.activities.ForgotPasswordActivity;
import com.elbenex.proandroidapp.activities.GenericWebviewActivity;
import com.elbenex.proandroidapp.activities.LaunchActivity;
import com.elbenex.proandroidapp.activities.MainActivity;
import com.elbenex.proandroidapp.activities.RateAppActivity;
import com.elbenex.proandroidapp.activities.RegisterActivity;
import com.elbenex.proandroidapp.activities.SearchActivity;
import com.elbenex.proandroidapp.activities.SelectedCategoryActivity;
import com.elbenex.proandroidapp.activities.SignInActivity;
import com.elbenex.proandroidapp.activities.client.ClientActivity;
import com.elbenex.proandroidapp.activities.client.ClientDetailsActivity;
import com.elbenex.proandroidapp.activities.client.ClientsActivity;
import com.elbenex.proandroidapp.activities.drawer.AddEditCouponActivity;
import com.elbenex.proandroidapp.activities.drawer.ChatLinkActivity;
import com.elbenex.proandroidapp.activities.drawer.CompanyProfileActivity;
import com.elbenex.proandroidapp.activities.drawer.ConciergeActivity;
import com.elbenex.proandroidapp.activities.drawer.CouponActivity;
import com.elbenex.proandroidapp.activities.drawer.CouponsActivity;
import com.elbenex.proandroidapp.activities.drawer.FaqActivity;
import com.elbenex.proandroidapp.activities.drawer.FullProfileActivity;
import com.elbenex.proandroidapp.activities.drawer.IncludeCitiesActivity;
import com.elbenex.proandroidapp.activities.drawer.LeadSettingsActivity;
import com.elbenex.proandroidapp.activities.drawer.NavHelpPrivacyActivity;
import com.elbenex.proandroidapp.activities.drawer.NavMyCompanyActivity;
import com.elbenex.proandroidapp.activities.drawer.PortfolioActivity;
import com.elbenex.proandroidapp.activities.drawer.PortfolioPhotosActivity;
import com.elbenex.proandroidapp.activities.drawer.PortfoliosActivity;
import com.elbenex.proandroidapp.activities.drawer.PrivacyPolicyActivity;
import com.elbenex.proandroidapp.activities.drawer.QuoteListActivity;
import com.elbenex.proandroidapp.activities.drawer.ReviewsActivity;
import com.elbenex.proandroidapp.activities.drawer.ScoreActivity;
import com.elbenex.proandroidapp.activities.drawer.SelectCategoryActivity;
import com.elbenex.proandroidapp.activities.drawer.SettingsActivity;
import com.elbenex.proandroidapp.activities.drawer.StatisticsActivity;
import com.elbenex.proandroidapp.activities.drawer.TermsOfServicesActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.AddAttachmentActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.ContractContentActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.EmailActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.EstimateActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.EstimateDetailsActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.EstimateInvoiceClientActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.EstimateInvoiceContractActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.EstimateInvoiceProductActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.InvoiceActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.InvoiceDetailsActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.NewPaymentActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.PaymentsActivity;
import com.elbenex.proandroidapp.activities.estimateinvoice.SignatureActivity;
import com.elbenex.proandroidapp.activities.leads.AppointmentsActivity;
import com.elbenex.proandroidapp.activities.leads.BusinessToolActivity;
import com.elbenex.proandroidapp.activities.leads.BuyCreditActivity;
import com.elbenex.proandroidapp.activities.leads.BuyCreditConfirmationActivity;
import com.elbenex.proandroidapp.activities.leads.ChatActivity;
import com.elbenex.proandroidapp.activities.leads.CompanyInformation;
import com.elbenex.proandroidapp.activities.leads.CompleteCategoryCreditListActivity;
import com.elbenex.proandroidapp.activities.leads.CreateEditNotesTemplateActivity;
import com.elbenex.proandroidapp.activities.leads.CreditCardFormActivity;
import com.elbenex.proandroidapp.activities.leads.LeadsActivity;
import com.elbenex.proandroidapp.activities.leads.NotesTemplatesActivity;
import com.elbenex.proandroidapp.activities.leads.PhotoViewActivity;
import com.elbenex.proandroidapp.activities.leads.ProjectDetailActivity;
import com.elbenex.proandroidapp.activities.leads.ProposeTimeActivity;
import com.elbenex.proandroidapp.activities.leads.QuoteDetailActivity;
import com.elbenex.proandroidapp.activities.leads.QuoteNotesActivity;
import com.elbenex.proandroidapp.activities.leads.ReloadAppointmentCreditActivity;
import com.elbenex.proandroidapp.activities.leads.SendQuoteActivity;
import com.elbenex.proandroidapp.activities.leads.VideoViewActivity;
import com.elbenex.proandroidapp.activities.settings.AboutActivity;
import com.elbenex.proandroidapp.activities.settings.ContractActivity;
import com.elbenex.proandroidapp.activities.settings.ContractsActivity;
import com.elbenex.proandroidapp.activities.settings.DocSettingsActivity;
import com.elbenex.proandroidapp.activities.settings.HelpActivity;
import com.elbenex.proandroidapp.activities.settings.MyAccountActivity;
import com.elbenex.proandroidapp.activities.settings.MyCompanyActivity;
import com.elbenex.proandroidapp.activities.settings.NotificationsActivity;
import com.elbenex.proandroidapp.activities.settings.PreferencesActivity;
import com.elbenex.proandroidapp.activities.settings.ProductActivity;
import com.elbenex.proandroidapp.activities.settings.ProductsActivity;
import com.elbenex.proandroidapp.activities.settings.TaxesActivity;
import com.elbenex.proandroidapp.api.model.AttachmentItem;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceClient;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceContract;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.NotesTemplate;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Has no fields and its own code never creates an instance. Every member is static, so callers
 * write Interactions.startX(...) and no helper depends on an earlier call.
 */
public class Interactions {

    /**
     * Accepts any Context, not only an Activity, and calls Context.startActivity directly. No
     * extras are added and no custom transition is applied, so the system default animation is
     * used.
     */
    public static void startLaunchActivity(Context ctx) {
        Intent i = new Intent(ctx, LaunchActivity.class);
        ctx.startActivity(i);
    }

    /**
     * Same plain start as startLaunchActivity, aimed at MainActivity with no extras. The overload
     * below differs only by adding the NOTIFICATION_URL extra.
     */
    public static void startMainActivity(Context ctx) {
        Intent i = new Intent(ctx, MainActivity.class);
        ctx.startActivity(i);
    }

    /**
     * The url is stored unchanged under NOTIFICATION_URL, the same key startHelpActivity uses. A
     * null url is still put, so the key is present and its value is null.
     */
    public static void startMainActivity(Context ctx, String url) {
        Intent i = new Intent(ctx, MainActivity.class);
        i.putExtra("smithpro.EXTRA.NOTIFICATION_URL", url);
        ctx.startActivity(i);
    }

    /**
     * Asks for a result under the caller's code but adds no REQUEST_CODE extra. It bypasses the
     * sliding starter, so the system's default transition applies.
     */
    public static void startRegisterActivityForResults(Activity activity, int code) {
        Intent i = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(i, code);
    }

    /**
     * Follows the register helper: no extras, default transition, and the caller's code comes back
     * in onActivityResult, which is how the caller tells sign-in results apart from other screens.
     */
    public static void startSignInActivityForResult(Activity activity, int code) {
        Intent i = new Intent(activity, SignInActivity.class);
        activity.startActivityForResult(i, code);
    }

    /**
     * Third of the account-entry helpers that call startActivityForResult directly. The code
     * passed in is the only value the caller gets back to identify this screen's result.
     */
    public static void startForgotPasswordActivityForResult(Activity activity, int code) {
        Intent i = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivityForResult(i, code);
    }

    /**
     * Uses the sliding result starter, but the request code is not copied into an extra.
     * MyAccountActivity therefore gets no REQUEST_CODE in its Intent, unlike most result-based
     * helpers below.
     */
    public static void startMyAccountActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, MyAccountActivity.class);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Like the other no-argument helpers in this class, it slides the screen in with no extras and
     * asks for no result. Nothing comes back to the caller's onActivityResult.
     */
    public static void startMyCompanyActivity(Activity activity) {
        Intent i = new Intent(activity, MyCompanyActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Same no-extra, no-result slide as startMyCompanyActivity, but aimed at
     * CompanyProfileActivity.
     */
    public static void startCompanyProfileActivity(Activity activity) {
        Intent i = new Intent(activity, CompanyProfileActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startAboutActivity(Activity activity) {
        Intent i = new Intent(activity, AboutActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * No extras and no result. Any data the screen shows has to come from somewhere other than
     * this Intent.
     */
    public static void startTaxesActivity(Activity activity) {
        Intent i = new Intent(activity, TaxesActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startDocSettingsActivity(Activity activity) {
        Intent i = new Intent(activity, DocSettingsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startPreferencesActivity(Activity activity) {
        Intent i = new Intent(activity, PreferencesActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Plain browse entry point. The overload below starts the same class for a result and adds
     * REQUEST_CODE.
     */
    public static void startContractsActivity(Activity activity) {
        Intent i = new Intent(activity, ContractsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * The request code is written twice: as the REQUEST_CODE extra in the Intent ContractsActivity
     * receives, and as the code returned to the caller's onActivityResult. For example, passing 12
     * makes both equal 12.
     */
    public static void startContractsActivityForResult(Activity activity, int requestCode) {
        Intent i = new Intent(activity, ContractsActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The id is stored as a long under OBJECT_ID. A getIntExtra lookup on that key returns its
     * default rather than the value, because the stored type is long.
     */
    public static void startContractActivity(Activity activity, long id) {
        Intent i = new Intent(activity, ContractActivity.class);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", id);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Identical to the overload above except that OBJECT_ID is never put. A lookup of that key
     * falls back to the default given by the reader.
     */
    public static void startContractActivity(Activity activity) {
        Intent i = new Intent(activity, ContractActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * The picker flag is always written, true or false, so the key is present either way. The next
     * overload adds OBJECT_ID on top of the same flag.
     */
    public static void startClientActivity(Activity activity, boolean launchContactPicker) {
        Intent i = new Intent(activity, ClientActivity.class);
        i.putExtra("smithpro.EXTRA.LAUNCH_CONTACT_PICKER", launchContactPicker);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Carries both the client id and the picker flag. Any long id, including 0 or a negative, is
     * stored as given without checks.
     */
    public static void startClientActivity(Activity activity, long id, boolean launchContactPicker) {
        Intent i = new Intent(activity, ClientActivity.class);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", id);
        i.putExtra("smithpro.EXTRA.LAUNCH_CONTACT_PICKER", launchContactPicker);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Sends only the id under the shared OBJECT_ID key that the contract, product, estimate and
     * invoice helpers also use. Each helper targets a different class, so one key name serves all
     * of them.
     */
    public static void startClientDetailsActivity(Activity activity, long id) {
        Intent i = new Intent(activity, ClientDetailsActivity.class);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", id);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Browse-only entry with no result. The overload below turns the same screen into a
     * result-returning one.
     */
    public static void startProductsActivity(Activity activity) {
        Intent i = new Intent(activity, ProductsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * The request code reaches both the extra and startActivityForResult. A caller passing 7 gets
     * onActivityResult with requestCode 7, and the Intent ProductsActivity receives holds 7 under
     * REQUEST_CODE.
     */
    public static void startProductsActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, ProductsActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * No OBJECT_ID, so this is the form to use when no existing product id is available. The next
     * overload supplies one.
     */
    public static void startProductActivity(Activity activity) {
        Intent i = new Intent(activity, ProductActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Same target as the overload above with OBJECT_ID added as a long. No result is requested, so
     * changes made there do not come back through onActivityResult.
     */
    public static void startProductActivity(Activity activity, long id) {
        Intent i = new Intent(activity, ProductActivity.class);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", id);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Detail view keyed by OBJECT_ID. It is started without a result, unlike the editing helpers
     * for the same estimate.
     */
    public static void startEstimateDetailsActivity(Activity activity, long id) {
        Intent i = new Intent(activity, EstimateDetailsActivity.class);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", id);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Invoice counterpart of startEstimateDetailsActivity, with the same OBJECT_ID key and no
     * result.
     */
    public static void startInvoiceDetailsActivity(Activity activity, long id) {
        Intent i = new Intent(activity, InvoiceDetailsActivity.class);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", id);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Update path. Both the REQUEST_CODE extra and the result code are fixed to
     * UPDATE_ESTIMATE_REQUEST_CODE, so the caller's onActivityResult must match that constant
     * rather than a code of its own.
     */
    public static void startEstimateActivity(Activity activity, long id) {
        Intent i = new Intent(activity, EstimateActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", ActivityConstants.UPDATE_ESTIMATE_REQUEST_CODE);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", id);
        startActivityForResultWithSlidingAnimation(activity, i, ActivityConstants.UPDATE_ESTIMATE_REQUEST_CODE);
    }

    /**
     * Create path. It mirrors the update overload but uses CREATE_ESTIMATE_REQUEST_CODE and sends
     * no OBJECT_ID, so the returned constant alone separates create from update.
     */
    public static void startEstimateActivity(Activity activity) {
        Intent i = new Intent(activity, EstimateActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", ActivityConstants.CREATE_ESTIMATE_REQUEST_CODE);
        startActivityForResultWithSlidingAnimation(activity, i, ActivityConstants.CREATE_ESTIMATE_REQUEST_CODE);
    }

    /**
     * Duplicate path. Parcels.wrap(Estimate.class, ...) picks the generated wrapper for the
     * declared Estimate type, and the receiver has to unwrap it with Parcels.unwrap. No OBJECT_ID
     * is sent, and the request code is the caller's rather than a fixed constant.
     */
    public static void startEstimateActivity(Activity activity, Estimate estimate, int requestCode) {
        Intent i = new Intent(activity, EstimateActivity.class);
        i.putExtra("smithpro.EXTRA.DUPLICATE_ESTIMATE", Parcels.wrap(Estimate.class, estimate));
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Update path for invoices, fixed to UPDATE_INVOICE_REQUEST_CODE in both the extra and the
     * result code, with the id under OBJECT_ID.
     */
    public static void startInvoiceActivity(Activity activity, long id) {
        Intent i = new Intent(activity, InvoiceActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", ActivityConstants.UPDATE_INVOICE_REQUEST_CODE);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", id);
        startActivityForResultWithSlidingAnimation(activity, i, ActivityConstants.UPDATE_INVOICE_REQUEST_CODE);
    }

    /**
     * Create path for invoices, using CREATE_INVOICE_REQUEST_CODE and no OBJECT_ID, mirroring
     * startEstimateActivity(Activity).
     */
    public static void startInvoiceActivity(Activity activity) {
        Intent i = new Intent(activity, InvoiceActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", ActivityConstants.CREATE_INVOICE_REQUEST_CODE);
        startActivityForResultWithSlidingAnimation(activity, i, ActivityConstants.CREATE_INVOICE_REQUEST_CODE);
    }

    /**
     * Duplicate path for invoices. The Invoice is wrapped against the declared Invoice class under
     * DUPLICATE_INVOICE, and the caller picks the request code.
     */
    public static void startInvoiceActivity(Activity activity, Invoice invoice, int requestCode) {
        Intent i = new Intent(activity, InvoiceActivity.class);
        i.putExtra("smithpro.EXTRA.DUPLICATE_INVOICE", Parcels.wrap(Invoice.class, invoice));
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Sends only a request code. The two helpers below add a wrapped contract, and the second of
     * those also sets EDIT_ESTIMATE_INVOICE_CONTRACT.
     */
    public static void startEstimateInvoiceContractActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, EstimateInvoiceContractActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Puts the contract under ESTIMATE_INVOICE_CONTRACT but leaves out the edit flag. That absence
     * is the only difference from startEditEstimateInvoiceContractActivity.
     */
    public static void startEstimateInvoiceContractActivity(Activity activity,
                                                            EstimateInvoiceContract contract,
                                                            int requestCode) {
        Intent i = new Intent(activity, EstimateInvoiceContractActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT", Parcels.wrap(EstimateInvoiceContract.class, contract));
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    public static void startEditEstimateInvoiceContractActivity(Activity activity,
                                                                EstimateInvoiceContract contract,
                                                                int requestCode) {
        Intent i = new Intent(activity, EstimateInvoiceContractActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CONTRACT", Parcels.wrap(EstimateInvoiceContract.class, contract));
        // The edit flag is only ever written as true. A getBooleanExtra lookup with default false
        // therefore separates this path from the non-edit overload above.
        i.putExtra("smithpro.EXTRA.EDIT_ESTIMATE_INVOICE_CONTRACT", true);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * New-client form for an estimate or invoice. Only the request code travels, and the edit
     * overload below adds a wrapped client.
     */
    public static void startEstimateInvoiceClientActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, EstimateInvoiceClientActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The client is wrapped against the declared EstimateInvoiceClient class under
     * ESTIMATE_INVOICE_CLIENT. Unlike the contract helpers, no separate edit flag is set.
     */
    public static void startEditEstimateInvoiceClientActivity(Activity activity,
                                                              EstimateInvoiceClient client,
                                                              int requestCode) {
        Intent i = new Intent(activity, EstimateInvoiceClientActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_CLIENT", Parcels.wrap(EstimateInvoiceClient.class, client));
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Blank product entry. The two overloads below either attach a wrapped product with its
     * position or a product id.
     */
    public static void startEstimateInvoiceProductActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, EstimateInvoiceProductActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The position is stored as a plain int next to the wrapped product and is not range-checked
     * here, so any value, including negative ones, is passed as given.
     */
    public static void startEstimateInvoiceProductActivity(Activity activity, int requestCode,
                                                           int position,
                                                           EstimateInvoiceProduct prod) {
        Intent i = new Intent(activity, EstimateInvoiceProductActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT", Parcels.wrap(EstimateInvoiceProduct.class, prod));
        i.putExtra("smithpro.EXTRA.ESTIMATE_INVOICE_PRODUCT_POSITION", position);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The id goes under PRODUCT_ID, not OBJECT_ID, and no wrapped product or position is sent.
     * Readers of this Intent must look for that specific key.
     */
    public static void startEstimateInvoiceProductActivity(Activity activity,
                                                           long id, int requestCode) {
        Intent i = new Intent(activity, EstimateInvoiceProductActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.PRODUCT_ID", id);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Estimate and invoice emails share EmailActivity. What differs is the key holding the id,
     * EMAIL_ESTIMATE or EMAIL_INVOICE, and each helper sets only its own key.
     */
    public static void startEmailEstimateActivity(Activity activity, long id) {
        Intent i = new Intent(activity, EmailActivity.class);
        i.putExtra("smithpro.EXTRA.EMAIL_ESTIMATE", id);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Uses EMAIL_INVOICE for the id, so an Intent from this helper never carries EMAIL_ESTIMATE.
     */
    public static void startEmailInvoiceActivity(Activity activity, long id) {
        Intent i = new Intent(activity, EmailActivity.class);
        i.putExtra("smithpro.EXTRA.EMAIL_INVOICE", id);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Calls startActivityForResult directly with the fixed SIGNATURE_REQUEST_CODE. No slide
     * transition or REQUEST_CODE extra is applied, and the ESTIMATE_SIGNATURE flag marks the
     * OBJECT_ID as an estimate's.
     */
    public static void startEstimateSignatureActivity(Activity activity, long estimateId) {
        Intent i = new Intent(activity, SignatureActivity.class);
        i.putExtra("smithpro.EXTRA.ESTIMATE_SIGNATURE", true);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", estimateId);
        activity.startActivityForResult(i, ActivityConstants.SIGNATURE_REQUEST_CODE);
    }

    /**
     * Shares SIGNATURE_REQUEST_CODE with the estimate variant, so the returned code is the same
     * for both. Only the INVOICE_SIGNATURE flag in the outgoing Intent differs.
     */
    public static void startInvoiceSignatureActivity(Activity activity, long invoiceId) {
        Intent i = new Intent(activity, SignatureActivity.class);
        i.putExtra("smithpro.EXTRA.INVOICE_SIGNATURE", true);
        i.putExtra("smithpro.EXTRA.OBJECT_ID", invoiceId);
        activity.startActivityForResult(i, ActivityConstants.SIGNATURE_REQUEST_CODE);
    }

    /**
     * The contract text itself, not an id, is put under CONTRACT_CONTENT. A null string is stored
     * as given.
     */
    public static void startContractContentActivity(Activity activity, String content) {
        Intent i = new Intent(activity, ContractContentActivity.class);
        i.putExtra("smithpro.EXTRA.CONTRACT_CONTENT", content);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Fixed PAYMENTS_REQUEST_CODE with the invoice id under INVOICE_ID rather than OBJECT_ID. No
     * REQUEST_CODE extra is added.
     */
    public static void startPaymentsActivity(Activity activity, long invoiceId) {
        Intent i = new Intent(activity, PaymentsActivity.class);
        i.putExtra("smithpro.EXTRA.INVOICE_ID", invoiceId);
        startActivityForResultWithSlidingAnimation(activity, i, ActivityConstants.PAYMENTS_REQUEST_CODE);
    }

    /**
     * Both amounts are passed unchanged as doubles and no balance is computed here. For example,
     * total 150.0 and paid 50.0 arrive as two separate extras, and no 100.0 remainder is sent.
     */
    public static void startNewPaymentActivity(Activity activity, long invoiceId, double total, double paid) {
        Intent i = new Intent(activity, NewPaymentActivity.class);
        i.putExtra("smithpro.EXTRA.INVOICE_ID", invoiceId);
        i.putExtra("smithpro.EXTRA.INVOICE_TOTAL", total);
        i.putExtra("smithpro.EXTRA.INVOICE_PAID", paid);
        startActivityForResultWithSlidingAnimation(activity, i, ActivityConstants.NEW_PAYMENT_REQUEST_CODE);
    }

    /**
     * Clients list started for a result, with the code copied into REQUEST_CODE so the list screen
     * can read which code opened it.
     */
    public static void startClientsActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, ClientsActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Help with no extras. The overload below adds the notification url.
     */
    public static void startHelpActivity(Activity activity) {
        Intent i = new Intent(activity, HelpActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Reuses the NOTIFICATION_URL key that startMainActivity(Context, String) writes, so the same
     * key name carries a url into two different screens.
     */
    public static void startHelpActivity(Activity activity, String notificationUrl) {
        Intent i = new Intent(activity, HelpActivity.class);
        i.putExtra("smithpro.EXTRA.NOTIFICATION_URL", notificationUrl);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Plain startActivity with no result and no slide transition. The caller's current tab index
     * is passed unchanged under MAIN_TAB_POSITION.
     */
    public static void startSearchActivity(Activity activity, int currentPosition) {
        Intent i = new Intent(activity, SearchActivity.class);
        i.putExtra("smithpro.EXTRA.MAIN_TAB_POSITION", currentPosition);
        activity.startActivity(i);
    }

    /**
     * Empty attachment picker. The overloads below seed it with a list or with estimate and
     * invoice ids.
     */
    public static void startAddAttachmentActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, AddAttachmentActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The list goes under ATTACHMENT through the single-argument Parcels.wrap, which chooses a
     * wrapper from the runtime type of the list rather than from a declared class.
     */
    public static void startAddAttachmentActivity(Activity activity,
                                                  ArrayList<AttachmentItem> items,
                                                  int requestCode) {
        Intent i = new Intent(activity, AddAttachmentActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.ATTACHMENT", Parcels.wrap(items));
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Both ids are written every time as longs, and neither is treated as unset here. A caller
     * that has only one id still sends whatever value it passes for the other.
     */
    public static void startAddAttachmentActivity(Activity activity,
                                                  long estimateId, long invoiceId,
                                                  int requestCode) {
        Intent i = new Intent(activity, AddAttachmentActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.ESTIMATE_ID", estimateId);
        i.putExtra("smithpro.EXTRA.INVOICE_ID", invoiceId);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Leads list, slid in with no extras and no result.
     */
    public static void startLeadsActivity(Activity activity) {
        Intent i = new Intent(activity, LeadsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * The project id goes under PROJECT_ID, and FROM_CHAT is always written with its boolean
     * value. The caller's request code is both the result code and the REQUEST_CODE extra.
     */
    public static void startProjectDetailActivity(Activity activity, long id,
                                                  boolean fromChat, int requestCode) {
        Intent i = new Intent(activity, ProjectDetailActivity.class);
        i.putExtra("smithpro.EXTRA.PROJECT_ID", id);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.FROM_CHAT", fromChat);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The project id is sent under PROJECT_ID, the same key ProjectDetailActivity uses.
     * QUOTE_HEADER_TYPE is passed through as given.
     */
    public static void startQuoteDetailActivity(Activity activity, long id, int quoteHeaderType,
                                                boolean fromChat, int requestCode) {
        // Apart from QUOTE_HEADER_TYPE, the extras match startProjectDetailActivity key for key,
        // including FROM_CHAT and REQUEST_CODE.
        Intent i = new Intent(activity, QuoteDetailActivity.class);
        i.putExtra("smithpro.EXTRA.PROJECT_ID", id);
        i.putExtra("smithpro.EXTRA.QUOTE_HEADER_TYPE", quoteHeaderType);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.FROM_CHAT", fromChat);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The video url is passed as given under VIDEO_URL, with no result requested.
     */
    public static void startVideoViewActivity(Activity activity, String url) {
        Intent i = new Intent(activity, VideoViewActivity.class);
        i.putExtra("smithpro.EXTRA.VIDEO_URL", url);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Intent has no putExtra for ArrayList itself, so the list of url strings is stored through
     * the Serializable overload under IMAGE_URL_LIST.
     */
    public static void startPhotoViewActivity(Activity activity, ArrayList<String> images) {
        Intent i = new Intent(activity, PhotoViewActivity.class);
        i.putExtra("smithpro.EXTRA.IMAGE_URL_LIST", images);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Base quote submission: project, quote and user ids as longs, plus the credit count as an
     * int. The overload below adds an estimate message and an in-home flag.
     */
    public static void startSendQuoteActivity(Activity activity, long projectId, long quoteId,
                                              long userId, int creditNeeded, int requestCode) {
        Intent i = new Intent(activity, SendQuoteActivity.class);
        i.putExtra("smithpro.EXTRA.PROJECT_ID", projectId);
        i.putExtra("smithpro.EXTRA.QUOTE_ID", quoteId);
        i.putExtra("smithpro.EXTRA.USER_ID", userId);
        i.putExtra("smithpro.EXTRA.CREDIT_NEEDED", creditNeeded);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Carries the same keys as the shorter overload plus ESTIMATE_MESSAGE and FREE_IN_HOME. The
     * message string is stored even when null.
     */
    public static void startSendQuoteActivity(Activity activity, long projectId, long quoteId,
                                              long userId, String estimateMessage, boolean freeInHome,
                                              int creditNeeded, int requestCode) {
        Intent i = new Intent(activity, SendQuoteActivity.class);
        i.putExtra("smithpro.EXTRA.PROJECT_ID", projectId);
        i.putExtra("smithpro.EXTRA.QUOTE_ID", quoteId);
        i.putExtra("smithpro.EXTRA.USER_ID", userId);
        i.putExtra("smithpro.EXTRA.ESTIMATE_MESSAGE", estimateMessage);
        i.putExtra("smithpro.EXTRA.FREE_IN_HOME", freeInHome);
        i.putExtra("smithpro.EXTRA.CREDIT_NEEDED", creditNeeded);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Only a request code travels. The screen gets no credit amount from this Intent.
     */
    public static void startReloadAppointmentCreditActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, ReloadAppointmentCreditActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Besides the project id and name, FROM_PROJECT records the entry point. It is always written,
     * so the key exists whether it is true or false.
     */
    public static void startChatActivity(Activity activity, long projectId, String projectName,
                                         boolean fromProject, int requestCode) {
        Intent i = new Intent(activity, ChatActivity.class);
        i.putExtra("smithpro.EXTRA.PROJECT_ID", projectId);
        i.putExtra("smithpro.EXTRA.PROJECT_NAME", projectName);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        i.putExtra("smithpro.EXTRA.FROM_PROJECT", fromProject);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Appointments list started for a result, with the code mirrored into REQUEST_CODE.
     */
    public static void startAppointmentsActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, AppointmentsActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * No extras and no result. This and the drawer helpers that follow share that shape and differ
     * only in their target class.
     */
    public static void startNavMyCompanyActivity(Activity activity) {
        Intent i = new Intent(activity, NavMyCompanyActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startFaqActivity(Activity activity) {
        Intent i = new Intent(activity, FaqActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startStatisticsActivity(Activity activity) {
        Intent i = new Intent(activity, StatisticsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startConciergeActivity(Activity activity) {
        Intent i = new Intent(activity, ConciergeActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startSettingsActivity(Activity activity) {
        Intent i = new Intent(activity, SettingsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startNavHelpPrivacyActivity(Activity activity) {
        Intent i = new Intent(activity, NavHelpPrivacyActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Privacy policy screen with no extras and no result.
     */
    public static void startPrivacyPolicyActivity(Activity activity) {
        Intent i = new Intent(activity, PrivacyPolicyActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Opens TermsOfServicesActivity. Like its neighbours, it passes nothing and expects nothing
     * back.
     */
    public static void startTosSActivity(Activity activity) {
        Intent i = new Intent(activity, TermsOfServicesActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startNotificationsActivity(Activity activity) {
        Intent i = new Intent(activity, NotificationsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Portfolio list with no result. Returning from it does not call the caller's
     * onActivityResult.
     */
    public static void startPortfoliosActivity(Activity activity) {
        Intent i = new Intent(activity, PortfoliosActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * No PORTFOLIO_ID is sent. The next overload starts the same class with one.
     */
    public static void startPortfolioActivity(Activity activity) {
        Intent i = new Intent(activity, PortfolioActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * The portfolio id is stored as a long under PORTFOLIO_ID, without a result request.
     */
    public static void startPortfolioActivity(Activity activity, long portfolioId) {
        Intent i = new Intent(activity, PortfolioActivity.class);
        i.putExtra("smithpro.EXTRA.PORTFOLIO_ID", portfolioId);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Same PORTFOLIO_ID key as startPortfolioActivity, but started for a result with REQUEST_CODE
     * mirrored.
     */
    public static void startPortfolioPhotosActivity(Activity activity, long portfolioId,
                                                    int requestCode) {
        Intent i = new Intent(activity, PortfolioPhotosActivity.class);
        i.putExtra("smithpro.EXTRA.PORTFOLIO_ID", portfolioId);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The project id under PROJECT_ID and the request code are the only extras.
     */
    public static void startProposeTimeActivity(Activity activity, long projectId, int requestCode) {
        Intent i = new Intent(activity, ProposeTimeActivity.class);
        i.putExtra("smithpro.EXTRA.PROJECT_ID", projectId);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Uses the same QUOTE_HEADER_TYPE key as startQuoteDetailActivity, passing the int unchanged,
     * but requests no result.
     */
    public static void startQuoteListActivity(Activity activity, int quoteHeaderType) {
        Intent i = new Intent(activity, QuoteListActivity.class);
        i.putExtra("smithpro.EXTRA.QUOTE_HEADER_TYPE", quoteHeaderType);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startReviewsActivity(Activity activity) {
        Intent i = new Intent(activity, ReviewsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startBusinessToolActivity(Activity activity) {
        Intent i = new Intent(activity, BusinessToolActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startFullProfileActivity(Activity activity) {
        Intent i = new Intent(activity, FullProfileActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startScoreActivity(Activity activity) {
        Intent i = new Intent(activity, ScoreActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Started for a result with REQUEST_CODE mirrored. The target class is CompanyInformation as
     * named.
     */
    public static void startCompanyInformationActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, CompanyInformation.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    public static void startRateAppActivity(Activity activity) {
        Intent i = new Intent(activity, RateAppActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startLeadSettingsActivity(Activity activity) {
        Intent i = new Intent(activity, LeadSettingsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * The category list is wrapped with the single-argument Parcels.wrap under CATEGORIES. The
     * next overload omits the list entirely.
     */
    public static void startChooseCategoryActivity(Activity activity, ArrayList<Category> categories,
                                                   int requestCode) {
        Intent i = new Intent(activity, ChooseCategoryActivity.class);
        i.putExtra("smithpro.EXTRA.CATEGORIES", Parcels.wrap(categories));
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Same target and request code handling as the overload above, but CATEGORIES is never put.
     */
    public static void startChooseCategoryActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, ChooseCategoryActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Uses SELECTED_CATEGORIES, a different key from the CATEGORIES key used by
     * startChooseCategoryActivity, and requests no result.
     */
    public static void startSelectedCategoryActivity(Activity activity, ArrayList<Category> categories) {
        Intent i = new Intent(activity, SelectedCategoryActivity.class);
        i.putExtra("smithpro.EXTRA.SELECTED_CATEGORIES", Parcels.wrap(categories));
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Request code only, mirrored into REQUEST_CODE.
     */
    public static void startIncludeCitiesActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, IncludeCitiesActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    public static void startCouponsActivity(Activity activity) {
        Intent i = new Intent(activity, CouponsActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * The coupon is wrapped by its runtime type under COUPON. Result and REQUEST_CODE both use the
     * caller's code.
     */
    public static void startCouponActivity(Activity activity, Coupon coupon, int requestCode) {
        Intent i = new Intent(activity, CouponActivity.class);
        i.putExtra("smithpro.EXTRA.COUPON", Parcels.wrap(coupon));
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Without COUPON, the add-or-edit screen receives only the request code. The overload below
     * supplies a coupon under the same key CouponActivity gets.
     */
    public static void startAddEditCouponActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, AddEditCouponActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    public static void startAddEditCouponActivity(Activity activity, Coupon coupon, int requestCode) {
        Intent i = new Intent(activity, AddEditCouponActivity.class);
        i.putExtra("smithpro.EXTRA.COUPON", Parcels.wrap(coupon));
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Category selection started for a result, with the code mirrored into REQUEST_CODE.
     */
    public static void startSelectCategoryActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, SelectCategoryActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Credit purchase started for a result, with only the request code as an extra.
     */
    public static void startBuyCreditActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, BuyCreditActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    public static void startCompleteCategoryCreditListActivity(Activity activity) {
        Intent i = new Intent(activity, CompleteCategoryCreditListActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Count and unit price are sent as separate ints and are not multiplied here. For example, 10
     * credits at 25 arrive as 10 and 25, and no 250 total is sent.
     */
    public static void startBuyCreditConfirmationActivity(Activity activity, int numberOfCredit,
                                                          int unitPrice, int requestCode) {
        Intent i = new Intent(activity, BuyCreditConfirmationActivity.class);
        i.putExtra("smithpro.EXTRA.NUMBER_CREDIT", numberOfCredit);
        i.putExtra("smithpro.EXTRA.CREDIT_PRICE", unitPrice);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Uses the same NUMBER_CREDIT and CREDIT_PRICE keys as the confirmation helper, so both
     * screens receive the pair under identical names and types.
     */
    public static void startCreditCardFormActivity(Activity activity, int numberOfCredit,
                                                   int unitPrice, int requestCode) {
        Intent i = new Intent(activity, CreditCardFormActivity.class);
        i.putExtra("smithpro.EXTRA.NUMBER_CREDIT", numberOfCredit);
        i.putExtra("smithpro.EXTRA.CREDIT_PRICE", unitPrice);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Quote notes started for a result, with the code mirrored into REQUEST_CODE.
     */
    public static void startQuoteNotesActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, QuoteNotesActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Browse form of the templates list. The overload below starts it for a result.
     */
    public static void startNotesTemplatesActivity(Activity activity) {
        Intent i = new Intent(activity, NotesTemplatesActivity.class);
        startActivityWithSlidingAnimation(activity, i);
    }

    public static void startNotesTemplatesActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, NotesTemplatesActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * Without NOTES_TEMPLATE, the screen gets only the request code. The next overload adds a
     * wrapped template under that key.
     */
    public static void startCreateEditNotesTemplateActivity(Activity activity, int requestCode) {
        Intent i = new Intent(activity, CreateEditNotesTemplateActivity.class);
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The template is wrapped by its runtime type under NOTES_TEMPLATE alongside the caller's
     * request code.
     */
    public static void startCreateEditNotesTemplateActivity(Activity activity, NotesTemplate template,
                                                            int requestCode) {
        Intent i = new Intent(activity, CreateEditNotesTemplateActivity.class);
        i.putExtra("smithpro.EXTRA.NOTES_TEMPLATE", Parcels.wrap(template));
        i.putExtra("smithpro.EXTRA.REQUEST_CODE", requestCode);
        startActivityForResultWithSlidingAnimation(activity, i, requestCode);
    }

    /**
     * The url is passed unchanged under URL, with no result requested.
     */
    public static void startGenericWebviewActivity(Activity activity, String url) {
        Intent i = new Intent(activity, GenericWebviewActivity.class);
        i.putExtra("smithpro.EXTRA.URL", url);
        startActivityWithSlidingAnimation(activity, i);
    }

    /**
     * Plain startActivity with no slide and no result. The message id, text and url go under three
     * separate keys.
     */
    public static void startChatLinkActivity(Activity activity, long messageId, String message, String url) {
        Intent i = new Intent(activity, ChatLinkActivity.class);
        i.putExtra("smithpro.EXTRA.MESSAGE_ID", messageId);
        i.putExtra("smithpro.EXTRA.MESSAGE", message);
        i.putExtra("smithpro.EXTRA.MESSAGE_URL", url);
        activity.startActivity(i);
    }

    /**
     * Order matters: overridePendingTransition affects the transition begun by the startActivity
     * just before it, so it has to follow that call. activity_enter is passed as the enter
     * animation and activity_no_animation as the exit animation for the caller.
     */
    public static void startActivityWithSlidingAnimation(Activity activity, Intent i) {
        activity.startActivity(i);
        activity.overridePendingTransition(R.animator.activity_enter, R.animator.activity_no_animation);
    }

    /**
     * Follows the same ordering rule for result-based starts. The request code reaches the
     * caller's onActivityResult but is not put into the Intent here, which is why helpers that
     * want it readable add REQUEST_CODE themselves.
     */
    public static void startActivityForResultWithSlidingAnimation(Activity activity,
                                                                  Intent i, int requestCode) {
        activity.startActivityForResult(i, requestCode);
        activity.overridePendingTransition(R.animator.activity_enter, R.animator.activity_no_animation);
    }
}
