package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.api.model.NotesTemplate;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.ResolveLinkResponse;
import com.elbenex.proandroidapp.utils.ExifUtils;
import com.elbenex.proandroidapp.utils.Preferences;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import timber.log.Timber;

/**
 * Runs API requests and reports each outcome only inside this process through
 * LocalBroadcastManager, as "smithpro.event.<NAME>.SUCCESS" or ".FAILURE" actions.
 */
public class ApiService extends Service {
  private SmithApiClient mSmithApiClient;

  /**
   * Each public method packs its arguments into a Bundle and posts a message with its own code;
   * the matching private handle method reads the same Bundle keys back. A key renamed on only one
   * side reads as 0 or null, fails the checks and broadcasts FAILURE.
   */
  private class ClientHandler extends Handler {

    public void updateCoupon(long couponId, long providerId, String title,
                             String description, int discountType, int discountValue,
                             String category) {
      Bundle args = new Bundle();
      args.putLong("couponId", couponId);
      args.putLong("providerId", providerId);
      args.putString("couponTitle", title);
      args.putString("couponDescription", description);
      args.putInt("couponDiscountType", discountType);
      args.putInt("couponDiscountValue", discountValue);
      args.putString("couponCategory", category);

      sendMessage(obtainMessage(5108, args));
    }

    private void handleUpdateCoupon(Bundle args) {
      final long couponId = args.getLong("couponId");
      final long providerId = args.getLong("providerId");
      final String title = args.getString("couponTitle");
      final String description = args.getString("couponDescription");
      final int discountType = args.getInt("couponDiscountType");
      final int discountValue = args.getInt("couponDiscountValue");
      final String category = args.getString("couponCategory");

      // Category is not checked and may be null; every other field must be positive or non-empty,
      // or FAILURE is broadcast at once.
      if (couponId > 0 && providerId > 0 && !TextUtils.isEmpty(title) &&
          !TextUtils.isEmpty(description) && discountType > 0 && discountValue > 0) {
        // The last two arguments are always sent as empty strings.
        Call<Coupon> call = mSmithApiClient.updateCoupon(couponId, providerId, title, description, discountType, discountValue, category, "", "");
        call.enqueue(new Callback<Coupon>() {
          public void onResponse(Response<Coupon> response, Retrofit retrofit) {
            // An empty body is reported as FAILURE; only a parsed Coupon is sent, wrapped with
            // Parcels, in the SUCCESS extra.
            Coupon couponResponse = response.body();
            Intent i;
            if (couponResponse == null) {
              i = new Intent("smithpro.event.UPDATE_COUPON.FAILURE");
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            } else {
              i = new Intent("smithpro.event.UPDATE_COUPON.SUCCESS");
              i.putExtra("smithpro.extra.UPDATE_COUPON.COUPON", Parcels.wrap(couponResponse));
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.UPDATE_COUPON.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.UPDATE_COUPON.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void deleteCoupon(long couponId, long providerId) {
      Bundle args = new Bundle();
      args.putLong("couponId", couponId);
      args.putLong("providerId", providerId);

      sendMessage(obtainMessage(5109, args));
    }

    private void handleDeleteCoupon(Bundle args) {
      final long couponId = args.getLong("couponId");
      final long providerId = args.getLong("providerId");

      if (couponId > 0 && providerId > 0) {
        Call<Void> call = mSmithApiClient.deleteCoupon(couponId, providerId);
        call.enqueue(new Callback<Void>() {
          // Every response that arrives broadcasts SUCCESS whatever its status code; only
          // onFailure reports FAILURE.
          public void onResponse(Response<Void> response, Retrofit retrofit) {
            Intent i = new Intent("smithpro.event.DELETE_COUPON.SUCCESS");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.DELETE_COUPON.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.DELETE_COUPON.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void buyCreditNative(long providerId, boolean isAndroidPay, int creditCount,
                                int creditFee, String stripeToken) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);
      args.putBoolean("isAndroidPay", isAndroidPay);
      args.putInt("creditCount", creditCount);
      args.putInt("creditFee", creditFee);
      args.putString("stripeToken", stripeToken);

      sendMessage(obtainMessage(5110, args));
    }

    private void handleBuyCreditNative(Bundle args) {
      final long providerId = args.getLong("providerId");
      final boolean isAndroidPay = args.getBoolean("isAndroidPay");
      final int creditCount = args.getInt("creditCount");
      final int creditFee = args.getInt("creditFee");
      final String stripeToken = args.getString("stripeToken");

      // A missing key reads as 0 or null, so an incomplete request broadcasts FAILURE without a
      // network call.
      if (providerId > 0 && creditCount > 0 && creditFee > 0 &&
          !TextUtils.isEmpty(stripeToken)) {

        // The pay flag goes over the wire as 1 or 0.
        Call<Provider> call = mSmithApiClient.buyCreditNative(providerId, providerId, isAndroidPay?1:0, creditCount, creditFee, stripeToken);
        call.enqueue(new Callback<Provider>() {
          public void onResponse(Response<Provider> response, Retrofit retrofit) {

            Provider provider = response.body();
            Intent i;
            if (provider == null) {
              i = new Intent("smithpro.event.BUY_CREDIT_NATIVE.FAILURE");
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            } else {
              // Provider id and session are replaced from the response before the SUCCESS
              // broadcast, so receivers that read Preferences or Realm on that event see the
              // updated provider.
              Preferences.setProviderId(ApiService.this, provider.getId());
              Preferences.setProviderSession(ApiService.this, provider.getSession());

              // The Realm instance is opened, written and closed inside this callback;
              // copyToRealmOrUpdate inserts the provider or overwrites the stored one with the
              // same primary key.
              Realm realm = Realm.getInstance(SmithProApplication.sRealmConfiguration);
              realm.beginTransaction();
              realm.copyToRealmOrUpdate(provider);
              realm.commitTransaction();
              realm.close();

              i = new Intent("smithpro.event.BUY_CREDIT_NATIVE.SUCCESS");
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.BUY_CREDIT_NATIVE.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.BUY_CREDIT_NATIVE.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void projectAudit(long providerId, int auditType, int creditCount, int creditFee) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);
      args.putInt("auditType", auditType);
      args.putInt("creditCount", creditCount);
      args.putInt("creditFee", creditFee);

      sendMessage(obtainMessage(5111, args));
    }

    /**
     * No argument checks here: the audit is always sent, even with a zero provider id.
     */
    private void handleProjectAudit(Bundle args) {
      final long providerId = args.getLong("providerId");
      final int auditType = args.getInt("auditType");
      final int creditCount = args.getInt("creditCount");
      final int creditFee = args.getInt("creditFee");

      // Unlisted audit types send an empty info string. The fee is formatted as a whole number, so
      // 10 credits for a fee of 5 reads "Tap Buy for 10 credits with $5".
      String info = "";
      if (auditType == 16000) {
        info = String.format("Tap Buy for %d credits with $%d", creditCount, creditFee);
      } else if (auditType == 16001) {
        info = String.format("Tap Credit Card for %d credits with $%d", creditCount, creditFee);
      } else if (auditType == 16005) {
        info = String.format("Payment Completion for Credit Card for %d credits with $%d", creditCount, creditFee);
      } else if (auditType == 16009) {
        info = String.format("Payment Failed for Credit Card for %d credits with $%d", creditCount, creditFee);
      }

      // Every audit is filed under the "ProBuyCredit" label.
      Call<Void> call = mSmithApiClient.projectAudit(providerId, auditType, "ProBuyCredit", info);
      call.enqueue(new Callback<Void>() {
        public void onResponse(Response<Void> response, Retrofit retrofit) {
          Intent i = new Intent("smithpro.event.PROJECT_AUDIT.SUCCESS");
          LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
        }

        public void onFailure(Throwable t) {
          Intent i = new Intent("smithpro.event.PROJECT_AUDIT.FAILURE");
          LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
        }
      });
    }

    public void getNotesTemplates(long providerId) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);

      sendMessage(obtainMessage(5112, args));
    }

    private void handleGetNotesTemplates(Bundle args) {
      final long providerId = args.getLong("providerId");

      if (providerId > 0) {
        Call<ArrayList<NotesTemplate>> call = mSmithApiClient.getNotesTemplates(providerId);
        call.enqueue(new Callback<ArrayList<NotesTemplate>>() {
          public void onResponse(Response<ArrayList<NotesTemplate>> response, Retrofit retrofit) {
            // A null body still broadcasts SUCCESS but without the templates extra, so receivers
            // must handle that extra being absent.
            ArrayList<NotesTemplate> notesTemplates = response.body();
            Intent i = new Intent("smithpro.event.GET_NOTES_TEMPLATES.SUCCESS");
            if (notesTemplates != null) {
              i.putExtra("smithpro.extra.GET_NOTES_TEMPLATES.NOTES_TEMPLATES", Parcels.wrap(notesTemplates));
            }
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.GET_NOTES_TEMPLATES.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.GET_NOTES_TEMPLATES.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void createNotesTemplate(long providerId, String title, String description) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);
      args.putString("notesTemplateTitle", title);
      args.putString("notesTemplateDescription", description);

      sendMessage(obtainMessage(5113, args));
    }

    private void handleCreateNotesTemplate(Bundle args) {
      final long providerId = args.getLong("providerId");
      final String title = args.getString("notesTemplateTitle");
      final String description = args.getString("notesTemplateDescription");

      if (providerId > 0 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
        Call<NotesTemplate> call = mSmithApiClient.createNotesTemplate(providerId, title, description);
        call.enqueue(new Callback<NotesTemplate>() {
          public void onResponse(Response<NotesTemplate> response, Retrofit retrofit) {
            // Success carries no payload; receivers have to reload templates to see the new one.
            Intent i = new Intent("smithpro.event.CREATE_NOTES_TEMPLATE.SUCCESS");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.CREATE_NOTES_TEMPLATE.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.CREATE_NOTES_TEMPLATE.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void updateNotesTemplate(long notesTemplateId, long providerId, String title, String description) {
      Bundle args = new Bundle();
      args.putLong("notesTemplateId", notesTemplateId);
      args.putLong("providerId", providerId);
      args.putString("notesTemplateTitle", title);
      args.putString("notesTemplateDescription", description);

      sendMessage(obtainMessage(5114, args));
    }

    private void handleUpdateNotesTemplate(Bundle args) {
      final long notesTemplateId = args.getLong("notesTemplateId");
      final long providerId = args.getLong("providerId");
      final String title = args.getString("notesTemplateTitle");
      final String description = args.getString("notesTemplateDescription");

      if (notesTemplateId > 0 && providerId > 0 && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
        Call<NotesTemplate> call = mSmithApiClient.updateNotesTemplate(notesTemplateId, providerId, title, description);
        call.enqueue(new Callback<NotesTemplate>() {
          public void onResponse(Response<NotesTemplate> response, Retrofit retrofit) {
            // As with create, the updated template is not passed to receivers.
            Intent i = new Intent("smithpro.event.UPDATE_NOTES_TEMPLATE.SUCCESS");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.UPDATE_NOTES_TEMPLATE.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.UPDATE_NOTES_TEMPLATE.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void deleteNotesTemplate(long notesTemplateId, long providerId) {
      Bundle args = new Bundle();
      args.putLong("notesTemplateId", notesTemplateId);
      args.putLong("providerId", providerId);

      sendMessage(obtainMessage(5115, args));
    }

    private void handleDeleteNotesTemplate(Bundle args) {
      final long notesTemplateId = args.getLong("notesTemplateId");
      final long providerId = args.getLong("providerId");

      if (notesTemplateId > 0 && providerId > 0) {
        Call<Void> call = mSmithApiClient.deleteNotesTemplate(notesTemplateId, providerId);
        call.enqueue(new Callback<Void>() {
          public void onResponse(Response<Void> response, Retrofit retrofit) {
            Intent i = new Intent("smithpro.event.DELETE_NOTES_TEMPLATE.SUCCESS");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.DELETE_NOTES_TEMPLATE.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.DELETE_NOTES_TEMPLATE.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    public void resolveLink(long providerId, long messageId, String message, String messageUrl) {
      Bundle args = new Bundle();
      args.putLong("providerId", providerId);
      args.putLong("messageId", messageId);
      args.putString("message", message);
      args.putString("messageUrl", messageUrl);

      sendMessage(obtainMessage(5116, args));
    }

    private void handleResolveLink(Bundle args) {
      final long providerId = args.getLong("providerId");
      final long messageId = args.getLong("messageId");
      final String message = args.getString("message");
      final String messageUrl = args.getString("messageUrl");

      // Message and URL must both be non-empty; messageId is passed through without a check.
      if (providerId > 0 && providerId > 0 && !TextUtils.isEmpty(message) && !TextUtils.isEmpty(messageUrl)) {
        Call<ResolveLinkResponse> call = mSmithApiClient.resolveLink(providerId, messageId, message, messageUrl);
        call.enqueue(new Callback<ResolveLinkResponse>() {
          public void onResponse(Response<ResolveLinkResponse> response, Retrofit retrofit) {
            // Only a non-null ResolveLinkResponse counts as success and travels Parcels-wrapped in
            // the extra.
            ResolveLinkResponse resolveLinkResponse = response.body();
            if (resolveLinkResponse != null) {
              Intent i = new Intent("smithpro.event.RESOLVE_LINK.SUCCESS");
              i.putExtra("smithpro.extra.RESOLVE_LINK.RESPONSE", Parcels.wrap(resolveLinkResponse));
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            } else {
              Intent i = new Intent("smithpro.event.RESOLVE_LINK.FAILURE");
              LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
            }
          }

          public void onFailure(Throwable t) {
            Intent i = new Intent("smithpro.event.RESOLVE_LINK.FAILURE");
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
          }
        });
      } else {
        Intent i = new Intent("smithpro.event.RESOLVE_LINK.FAILURE");
        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(i);
      }
    }

    /**
     * Writes a downscaled JPEG at quality 70 to the app's files directory as "TEMP_" plus
     * fileName, replacing any earlier file of that name. Returns null if writing fails.
     */
    private File resizeImage(String filePath, String fileName) {

      File rv = null;
      Bitmap original;

      BitmapFactory.Options options = new BitmapFactory.Options();
      // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so a large photo
      // is measured before any memory is spent on it.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(filePath, options);

      // Power-of-two sample size from the measured bounds; the second decode below then allocates
      // only the reduced bitmap.
      options.inSampleSize = calculateInSampleSize(options);
      options.inJustDecodeBounds = false;

      original = BitmapFactory.decodeFile(filePath, options);

      String newTempFileName = "TEMP_" + fileName;
      File file = new File(getFilesDir(), newTempFileName);

      if (file.exists()) {
        file.delete();
      }

      try {
        FileOutputStream fOut = new FileOutputStream(file);
        original.compress(Bitmap.CompressFormat.JPEG, 70, fOut);

        File fOriginal = new File(filePath);
        // Bitmap.compress writes no EXIF metadata, so orientation and other tags are copied from
        // the source file into the new JPEG.
        ExifUtils.copyExifData(fOriginal, file, null);

        fOut.flush();
        fOut.close();
        // The decoded bitmap is released once written, since it can be several megabytes.
        original.recycle();

        rv = file;
      } catch (FileNotFoundException e) {
        Timber.e("Error in resizing image", e);
      } catch (IOException e) {
        Timber.e("Error in resizing image", e);
      }

      return rv;
    }

    /**
     * Doubles inSampleSize while both halved dimensions stay above 1024. A 4000x3000 image halves
     * to 2000x1500; 2000 and 1500 both exceed 1024, so the size becomes 2; 2000/2 = 1000 stops the
     * loop, giving a 2000x1500 decode. A 1500x800 image halves to 750 wide and stays at 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options) {
      int reqWidth = 1024;
      int reqHeight = 1024;
      // Raw height and width of image
      final int height = options.outHeight;
      final int width = options.outWidth;
      int inSampleSize = 1;

      if (height > reqHeight || width > reqWidth) {

        final int halfHeight = height / 2;
        final int halfWidth = width / 2;

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while ((halfHeight / inSampleSize) > reqHeight
            && (halfWidth / inSampleSize) > reqWidth) {
          inSampleSize *= 2;
        }
      }

      return inSampleSize;
    }
  }

}
