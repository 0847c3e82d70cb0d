/*
 * Lists the provider's FAQ questions with editable answers and saves changed answers through
 * ApiServiceClient. onCreate registers a receiver, requests the FAQ and shows a loading dialog
 * with a timeout; the success broadcast refills qaItems and buildList inflates one row per item
 * into faqList. An answer field saves when it loses focus and its text differs from the stored
 * answer, and lastFocusedPosition lets onDestroy save the field that still had focus. The row
 * index in faqList, the EditText tag and the qaItems index must stay aligned for these lookups.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.api.model.QuestionAnswerItem;
import com.elbenex.proandroidapp.services.ApiServiceClient;
import com.elbenex.proandroidapp.utils.CommonUtils;
import com.elbenex.proandroidapp.utils.MaterialDialogUtils;
import com.elbenex.proandroidapp.utils.ProviderUtils;
import com.elbenex.proandroidapp.utils.ToastUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import org.parceler.Parcels;

public class FaqActivity extends ChildActivity{
	ApiServiceClient mClient;
	private MaterialDialog mLoadingDialog;

	@Bind(R.id.faq_list) LinearLayout faqList;

	protected Handler mHandler = new Handler();
	/**
	 * Fires after PROGRESS_BAR_TIMEOUT if no broadcast arrived; it toasts but keeps the screen
	 * open, while the failure broadcast also finishes it.
	 */
	protected Runnable mLoadingDialogRunnable = new Runnable() {

		@Override
		public void run() {
			hideLoadingDialog();
			ToastUtils.showToast(FaqActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
		}
	};

	private BroadcastReceiver mRegisterListener = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String act = intent.getAction();

			if ("smithpro.event.GET_FAQ.SUCCESS".equals(act)) {
				hideLoadingDialog();

				ArrayList<QuestionAnswerItem> items = Parcels.unwrap(intent.getParcelableExtra("smithpro.extra.GET_FAQ.QA"));
				// Clearing first keeps qaItems equal to the latest response, so row indexes map
				// one to one onto items.
				qaItems.clear();
				qaItems.addAll(items);
				buildList();

			} else if ("smithpro.event.GET_FAQ.FAILURE".equals(act)) {
				hideLoadingDialog();

				ToastUtils.showToast(FaqActivity.this, R.string.general_connection_error, Toast.LENGTH_SHORT);
				finish();
			}
		}
	};

	private ArrayList<QuestionAnswerItem> qaItems = Lists.newArrayList();
	/**
	 * -1 means no answer field has had focus yet; the focus listener sets it to a row index and
	 * onDestroy reads it.
	 */
	private int lastFocusedPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);
		ButterKnife.bind(this);

		mClient = new ApiServiceClient(this);

		registerListener();

		mClient.getFaq(ProviderUtils.getCurrentProviderId(this));
		showLoadingDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterListener();
		// Removes the pending timeout so its toast cannot appear after the activity is gone.
		mHandler.removeCallbacks(mLoadingDialogRunnable);

		// Catches the last focused field, whose edits may never have triggered a focus-loss save;
		// getChildAt uses the same index because buildList adds rows in qaItems order.
		if (lastFocusedPosition >= 0) {
			EditText answerEdit = ((EditText)faqList.getChildAt(lastFocusedPosition).findViewById(R.id.faq_label_answer));
			String answerStr = answerEdit.getText().toString();

			// The focus listener updates the stored answer after each save, so this compares
			// against the text last sent.
			if (CommonUtils.isDifferent(answerStr, qaItems.get(lastFocusedPosition).answer)) {
				if (!TextUtils.isEmpty(answerStr)) {
					mClient.saveProAnswer(
							ProviderUtils.getCurrentProviderId(this),
							qaItems.get(lastFocusedPosition).questionId,
							answerStr);

				} else {
					// An empty answer is sent as a single space, e.g. clearing "Yes" sends " ".
					mClient.saveProAnswer(
							ProviderUtils.getCurrentProviderId(this),
							qaItems.get(lastFocusedPosition).questionId,
							" ");
				}
			}
		}
	}

	/**
	 * Rebuilds every row from qaItems, tagging each answer field with its index so the focus
	 * listener can find its item.
	 */
	private void buildList() {
		faqList.removeAllViews();
		int position = 0;
		for (QuestionAnswerItem qa : qaItems) {
			View viewItem = getLayoutInflater().inflate(R.layout.item_faq, faqList, false);
			TextView question = ((TextView)viewItem.findViewById(R.id.faq_label_question));
			EditText answer = ((EditText)viewItem.findViewById(R.id.faq_label_answer));

			// save position
			answer.setTag(position);

			// Fills the question text into the question string resource as a format template.
			question.setText(String.format(getString(R.string.question), qa.question));
			answer.setText(qa.answer);
			answer.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					EditText answerEdit = (EditText)v;
					String answerStr = answerEdit.getText().toString();
					int focusedPosition = (Integer)answerEdit.getTag();
					QuestionAnswerItem focusedItem = qaItems.get(focusedPosition);
					String currentAnswerStr = focusedItem.answer;

					// Saves only when focus leaves a field whose text changed; gaining focus never
					// sends anything.
					if (!hasFocus && CommonUtils.isDifferent(answerStr, currentAnswerStr)) {
						if (!TextUtils.isEmpty(answerStr)) {
							mClient.saveProAnswer(
									ProviderUtils.getCurrentProviderId(FaqActivity.this),
									qaItems.get(focusedPosition).questionId,
									answerStr);

						} else {
							mClient.saveProAnswer(
									ProviderUtils.getCurrentProviderId(FaqActivity.this),
									qaItems.get(focusedPosition).questionId,
									" ");
						}

						// Stores the typed text, even when empty and sent as " ", so later
						// comparisons here and in onDestroy see it as already saved.
						focusedItem.answer = answerStr;
					}

					// Set on gain and never cleared on loss, so it keeps the index of the last row
					// that had focus.
					if (hasFocus) {
						lastFocusedPosition = focusedPosition;
					}
				}
			});
			faqList.addView(viewItem);
			position++;
		}
	}

	private void registerListener() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("smithpro.event.GET_FAQ.SUCCESS");
		filter.addAction("smithpro.event.GET_FAQ.FAILURE");
		LocalBroadcastManager.getInstance(this).registerReceiver(mRegisterListener, filter);
	}

	private void unregisterListener() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegisterListener);
	}

	private void showLoadingDialog() {
		// The timeout is posted as this same runnable instance so hideLoadingDialog can cancel it
		// by reference.
		mLoadingDialog = MaterialDialogUtils.showLoadingProgress(this);
		mHandler.postDelayed(mLoadingDialogRunnable, ActivityConstants.PROGRESS_BAR_TIMEOUT);
	}

	/**
	 * Safe to call before any dialog was shown, since both references are null-checked.
	 */
	private void hideLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
		if (mHandler != null && mLoadingDialogRunnable != null) {
			mHandler.removeCallbacks(mLoadingDialogRunnable);
		}
	}
}
