package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Service that runs API requests on a background handler thread. The client
 * handler defines the argument keys and message codes for those requests.
 */
public class ApiService extends Service {
	/**
	 * Every request posted here runs one at a time, in posting order, on the single background
	 * thread. It never runs on the main thread.
	 */
	private ClientHandler mHandler;
	/**
	 * This is the only reference kept to the worker thread, since the HandlerThread itself isn't
	 * stored. Quitting this looper is what ends that thread.
	 */
	private Looper mLooper;

	/**
	 * This builds a fresh thread and handler on each call and overwrites both fields. A second
	 * call leaves the earlier thread running unless its looper was quit first.
	 */
	private void makeHandler()
	{
		// Priority 10 is the android.os.Process thread priority, equal to
		// THREAD_PRIORITY_BACKGROUND. Requests on this thread therefore yield the CPU to the UI
		// thread. It is not a java.lang.Thread priority, so don't swap in Thread constants.
		HandlerThread th = new HandlerThread("ApiService.Thread", 10);
		// The thread must be started before getLooper(). On a thread that isn't alive, getLooper()
		// returns null, and the handler would then be built without a looper.
		th.start();
		
		// getLooper() blocks until the new thread has prepared its looper. After this line mLooper
		// is non-null and already looping.
		mLooper = th.getLooper();
		// The handler is bound to the worker's looper, not the caller's. Its messages are handled
		// on the background thread, whichever thread sends them.
		mHandler = new ClientHandler(mLooper);
	}

	/**
	 * This is a non-static inner class, so every instance holds a reference to the enclosing
	 * ApiService. Messages still queued on the looper keep the service reachable until they are
	 * handled or the looper quits.
	 */
	private class ClientHandler extends Handler
	{
		/**
		 * These strings are the argument keys for the requests. A sender and the code reading a
		 * value must use the same constant. Changing a string's value silently drops that argument
		 * for any code that spells the key out literally.
		 */
		private static final String ARG_FREE_ON_SITE	   	 		= "freeOnSite";
		private static final String ARG_CATEGORIES	   	 			= "categories";
		private static final String ARG_CATEGORY_NAMES	 			= "categoryNames";
		private static final String ARG_PRODUCT 		   	 		= "product";
		private static final String ARG_MESSAGE 		   	  		= "message";
		private static final String ARG_CITY 			   	 		= "city";
		private static final String ARG_MAX_RADIUS 		   	 		= "maxRadius";
		private static final String ARG_TERM_TEXT 		   	  		= "termtext";
		private static final String ARG_EMAIL 			   	 		= "email";
		private static final String ARG_PASSWORD 		   			= "password";
		private static final String ARG_USER_ID 		   			= "userId";
		private static final String ARG_PHONE 			   			= "phone";
		private static final String ARG_NOTIFICATION_ID			 	= "notificationId";
		private static final String ARG_AUDIT_TYPE     		   		= "auditType";

		/**
		 * These keys carry image and logo locations and chat text or ids used by the upload and
		 * chat requests below.
		 */
		private static final String ARG_CHAT_IMAGE_URI 	   		= "chatImageUri";
		private static final String ARG_COMPANY_LOGO_PATH 	   		= "companyLogoPath";
		private static final String ARG_CHAT_MESSAGE 				= "chatMessage";
		private static final String ARG_MESSAGE_ID 	        		= "messageId";

		/**
		 * The keys are listed in alphabetical order by constant name. A new key belongs at its
		 * sorted place, and its string must not duplicate an existing one, or two arguments would
		 * overwrite each other.
		 */
		private static final String ARG_ADD_PRO_ONLY				= "addProOnly";
		private static final String ARG_APPOINTMENT_ID				= "appointmentId";
		private static final String ARG_APPOINTMENT_TIME_LIST		= "appointmentTimeList";
		private static final String ARG_AUTO_FOLLOW_UP				= "autoFollowUp";
		private static final String ARG_CLIENT						= "client";
		private static final String ARG_CLIENT_SIGNATURE_ENABLED	= "clientSignatureEnabled";
		private static final String ARG_CONTRACT					= "contract";
		private static final String ARG_COUPON_CATEGORY				= "couponCategory";
		private static final String ARG_COUPON_DESCRIPTION			= "couponDescription";
		private static final String ARG_COUPON_DISCOUNT_TYPE		= "couponDiscountType";
		private static final String ARG_COUPON_DISCOUNT_VALUE		= "couponDiscountValue";
		private static final String ARG_COUPON_ID					= "couponId";
		private static final String ARG_COUPON_TITLE				= "couponTitle";
		private static final String ARG_CREDIT_COUNT				= "creditCount";
		private static final String ARG_CREDIT_FEE					= "creditFee";
		private static final String ARG_DECLINE_REASON				= "declineReason";
		private static final String ARG_EMAIL_BODY					= "emailBody";
		private static final String ARG_EMAIL_COPY					= "emailCopy";
		private static final String ARG_EMAIL_SUBJECT				= "emailSubject";
		private static final String ARG_EMAIL_TO					= "emailTo";
		private static final String ARG_ESTIMATE					= "estimate";
		private static final String ARG_ESTIMATE_ID					= "estimateId";
		private static final String ARG_ESTIMATE_NUMBER				= "estimateNumber";
		private static final String ARG_GCM_TOKEN					= "gcmToken";
		private static final String ARG_HIGHLIGHT_DESCRIPTION		= "highlightDescription";
		private static final String ARG_HIGHLIGHT_TITLE				= "highlightTitle";
		private static final String ARG_HIGHLIGHT_TYPE				= "highlightType";
		private static final String ARG_INVOICE						= "invoice";
		private static final String ARG_INVOICE_ID					= "invoiceId";
		private static final String ARG_INVOICE_NUMBER				= "invoiceNumber";
		private static final String ARG_INVOICE_PAYMENT				= "invoicePayment";
		private static final String ARG_IS_ANDROID_PAY				= "isAndroidPay";
		private static final String ARG_LEADS_SATURDAYS				= "leadsSaturdays";
		private static final String ARG_LEADS_SUNDAYS				= "leadsSundays";
		private static final String ARG_MEDIAS						= "medias";
		private static final String ARG_MESSAGE_URL					= "messageUrl";
		private static final String ARG_NOTES_TEMPLATE_DESCRIPTION	= "notesTemplateDescription";
		private static final String ARG_NOTES_TEMPLATE_ID			= "notesTemplateId";
		private static final String ARG_NOTES_TEMPLATE_TITLE		= "notesTemplateTitle";
		private static final String ARG_ONE_STATE_ONLY				= "oneStateOnly";
		private static final String ARG_PHOTO_LIST					= "photoList";
		private static final String ARG_PORTFOLIO_COST				= "portfolioCost";
		private static final String ARG_PORTFOLIO_ID				= "portfolioId";
		private static final String ARG_PORTFOLIO_LOCATION			= "portfolioLocation";
		private static final String ARG_PORTFOLIO_NAME				= "portfolioName";
		private static final String ARG_PORTFOLIO_PHOTO_ID			= "portfolioPhotoId";
		private static final String ARG_PORTFOLIO_PHOTO_URI			= "portfolioPhotoUri";
		private static final String ARG_PROJECT_ID					= "projectId";
		private static final String ARG_PROSETTING					= "prosetting";
		private static final String ARG_PROVIDER					= "provider";
		private static final String ARG_PROVIDER_ID					= "providerId";
		private static final String ARG_PRO_ANSWER					= "proAnswer";
		private static final String ARG_PRO_SIGNATURE_ENABLED		= "proSignatureEnabled";
		private static final String ARG_QUESTION_ID					= "questionId";
		private static final String ARG_QUOTE_ID					= "quoteId";
		private static final String ARG_QUOTE_NOTES					= "quoteNotes";
		private static final String ARG_QUOTE_PRICE					= "quotePrice";
		private static final String ARG_SEND_EMAIL					= "sendEmail";
		private static final String ARG_SEND_SMS					= "sendSms";
		private static final String ARG_SIGNATURE_PATH				= "signaturePath";
		private static final String ARG_SIGNATURE_TYPE				= "signatureType";
		private static final String ARG_STRIPE_TOKEN				= "stripeToken";
		private static final String ARG_TAX							= "tax";

		/**
		 * These are the request codes. They run without gaps from 5001 to 5117, one per request.
		 * Each value must stay unique, because a duplicate would make two requests
		 * indistinguishable to the handler. A new request should take the next unused number,
		 * 5118.
		 */
		private static final int MSG_REGISTER							= 5001;
		private static final int MSG_SIGNIN								= 5002;
		private static final int MSG_GET_CLIENTS						= 5003;
		private static final int MSG_ADD_CLIENT							= 5004;
		private static final int MSG_UPDATE_CLIENT						= 5005;
		private static final int MSG_DELETE_CLIENT						= 5006;
		private static final int MSG_GET_TAXES							= 5007;
		private static final int MSG_ADD_TAX							= 5008;
		private static final int MSG_DELETE_TAX							= 5009;
		private static final int MSG_GET_CONTRACTS						= 5010;
		private static final int MSG_ADD_CONTRACT						= 5011;
		private static final int MSG_UPDATE_CONTRACT					= 5012;
		private static final int MSG_DELETE_CONTRACT					= 5013;
		private static final int MSG_GET_PRODUCTS					    = 5014;
		private static final int MSG_ADD_PRODUCT						= 5015;
		private static final int MSG_UPDATE_PRODUCT						= 5016;
		private static final int MSG_DELETE_PRODUCT						= 5017;
		private static final int MSG_GET_ESTIMATES						= 5018;
		private static final int MSG_ADD_ESTIMATE						= 5019;
		private static final int MSG_UPDATE_ESTIMATE					= 5020;
		private static final int MSG_DELETE_ESTIMATE					= 5021;
		private static final int MSG_GET_INVOICES						= 5022;
		private static final int MSG_ADD_INVOICE						= 5023;
		private static final int MSG_UPDATE_INVOICE						= 5024;
		private static final int MSG_DELETE_INVOICE						= 5025;
		private static final int MSG_GET_PROSETTING						= 5026;
		private static final int MSG_ADD_PROSETTING						= 5027;
		private static final int MSG_UPDATE_PROSETTING					= 5028;
		private static final int MSG_UPLOAD_ESTIMATE_SIGNATURE		    = 5029;
		private static final int MSG_UPLOAD_INVOICE_SIGNATURE			= 5030;
		private static final int MSG_GET_INVOICE_PAYMENTS				= 5031;
		private static final int MSG_ADD_INVOICE_PAYMENT				= 5032;
		private static final int MSG_UPDATE_INVOICE_PAYMENT				= 5033;
		private static final int MSG_UPDATE_PROVIDER					= 5034;
		private static final int MSG_EMAIL_ESTIMATE						= 5035;
		private static final int MSG_EMAIL_INVOICE						= 5036;
		private static final int MSG_UPLOAD_COMPANY_LOGO				= 5037;
		private static final int MSG_FORGOT_PASSOWRD				    = 5038;
		private static final int MSG_ESTIMATE_UNIQUE				    = 5039;
		private static final int MSG_INVOICE_UNIQUE				    	= 5040;
		private static final int MSG_UPDATE_GCM_TOKEN		   		 	= 5041;
		private static final int MSG_GET_CATEGORIES  				  	= 5042;
		private static final int MSG_GET_SALES  				    	= 5043;
		private static final int MSG_GET_NOTIFICATIONS  				= 5044;
		private static final int MSG_DELETE_NOTIFICATION  				= 5045;
		private static final int MSG_GET_PROVIDER   					= 5046;
		private static final int MSG_UPLOAD_MEDIA 					  	= 5047;
		private static final int MSG_STORE_ESTIMATE_PHOTO_LIST 	 	  	= 5048;
		private static final int MSG_STORE_INVOICE_PHOTO_LIST 	 	 	= 5049;
		private static final int MSG_GET_ESTIMATE_PHOTO_LIST 	 	  	= 5050;
		private static final int MSG_GET_INVOICE_PHOTO_LIST 	 	  	= 5051;
		private static final int MSG_UPDATE_ESTIMATE_PHOTO_LIST 	  	= 5052;
		private static final int MSG_UPDATE_INVOICE_PHOTO_LIST 	  		= 5053;
		private static final int MSG_GET_BETA_TEST 	  					= 5054;
		private static final int MSG_GET_LEADS 	  						= 5055;
		private static final int MSG_DELETE_POTENTIAL 	  				= 5056;
		private static final int MSG_UNDO_DELETE_POTENTIAL 	  			= 5057;
		private static final int MSG_GET_USER_INFO 	  					= 5058;
		private static final int MSG_GET_PROJECT_DETAIL			 	  	= 5059;
		private static final int MSG_DELETE_LEAD			 	  	    = 5060;
		private static final int MSG_UNDO_DELETE_LEAD			 	  	= 5061;
		private static final int MSG_ADD_PRO_TO_QUOTE			 	  	= 5062;
		private static final int MSG_DECLINE_LEAD			 	  	    = 5063;
		private static final int MSG_GET_RECENT_NOTES			 	  	= 5064;
		private static final int MSG_SEND_QUOTE			 	  			= 5065;
		private static final int MSG_GET_CHAT_LIST			 	  		= 5066;
		private static final int MSG_GET_CHATS_BY_PROJECT			 	= 5067;
		private static final int MSG_UPLOAD_CHAT_IMAGE			 	  	= 5068;
		private static final int MSG_SEND_CHAT			 	  			= 5069;
		private static final int MSG_DELETE_APPOINTMENT			 	  	= 5070;
		private static final int MSG_UNDO_DELETE_APPOINTMENT			= 5071;
		private static final int MSG_GET_FAQ			 	  			= 5072;
		private static final int MSG_SAVE_PRO_ANSWER		 	  		= 5073;
		private static final int MSG_GET_ALL_STATISTICS		 	  		= 5074;
		private static final int MSG_GET_ADMIN_CHATS		 	  		= 5075;
		private static final int MSG_UPLOAD_ADMIN_CHAT_IMAGE		 	= 5076;
		private static final int MSG_SEND_ADMIN_CHAT		 			= 5077;
		private static final int MSG_UPDATE_PROVIDER_NOTIFICATIONS		= 5078;
		private static final int MSG_GET_PORTFOLIOS		 	  			= 5079;
		private static final int MSG_GET_PORTFOLIO_PHOTOS		 	  	= 5080;
		private static final int MSG_DELETE_PORTFOLIO		 	  		= 5081;
		private static final int MSG_CREATE_PORTFOLIO		 	  		= 5082;
		private static final int MSG_UPDATE_PORTFOLIO		 	  		= 5083;
		private static final int MSG_DELETE_PORTFOLIO_PHOTO		 	  	= 5084;
		private static final int MSG_UPLOAD_PORTFOLIO_PHOTO		 	  	= 5085;
		private static final int MSG_SET_COVER_PORTFOLIO		 	  	= 5086;
		private static final int MSG_PROPOSE_APPOINTMENT_TIME		    = 5087;
		private static final int MSG_DELETE_APPOINTMENT_TIME		    = 5088;
		private static final int MSG_CONFIRM_APPOINTMENT_TIME		    = 5089;
		private static final int MSG_GET_QUOTES_SENT		 	  		= 5090;
		private static final int MSG_GET_QUOTES_VIEWED		 	  		= 5091;
		private static final int MSG_GET_QUOTES_DECLINED		 	  	= 5092;
		private static final int MSG_GET_REVIEWS		      			= 5093;
		private static final int MSG_USE_CREDIT	      				    = 5094;
		private static final int MSG_HIGHLIGHT	      				    = 5095;
		private static final int MSG_START_LEAD_PROGRAM	      			= 5096;
		private static final int MSG_CHECK_PRO_ACTIONS 	      			= 5097;
		private static final int MSG_PRO_SHOWN_RATE_APP 	      	   	= 5098;
		private static final int MSG_PRO_CLICK_RATE_APP 	      	   	= 5099;
		private static final int MSG_UPDATE_LEAD_CATEGORIES      	   	= 5100;
		private static final int MSG_ADD_CITY      	   					= 5101;
		private static final int MSG_DELETE_CITY      	   				= 5102;
		private static final int MSG_UPDATE_MAX_RADIUS      	   		= 5103;
		private static final int MSG_UPDATE_ONE_STATE_ONLY      	   	= 5104;
		private static final int MSG_SIGNIN_BY_PHONE		      	   	= 5105;
		private static final int MSG_GET_COUPONS		      	   		= 5106;
		private static final int MSG_CREATE_COUPON		      	   		= 5107;
		private static final int MSG_UPDATE_COUPON		      	   		= 5108;
		private static final int MSG_DELETE_COUPON		      	   		= 5109;
		private static final int MSG_BUY_CREDIT_NATIVE 					= 5110;
		private static final int MSG_PROJECT_AUDIT 						= 5111;
		private static final int MSG_GET_NOTES_TEMPLATES 				= 5112;
		private static final int MSG_CREATE_NOTES_TEMPLATE 				= 5113;
		private static final int MSG_UPDATE_NOTES_TEMPLATE 				= 5114;
		private static final int MSG_DELETE_NOTES_TEMPLATE 				= 5115;
		private static final int MSG_RESOLVE_LINK 				= 5116;
		/**
		 * This code follows 5116 in the sequence. Being last in the list does not mean it was
		 * handled or added in any particular order relative to the others.
		 */
		private static final int MSG_USE_CREDIT_WITH_USER 	      		= 5117;

		/**
		 * The looper must be passed explicitly. There is no default-looper constructor here, so
		 * the handler can only run on the thread that owns the given looper.
		 */
		public ClientHandler(Looper looper)
		{
			super(looper);
		}

	}
}
