package com.elbenex.proandroidapp.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.SmithProApplication;
import com.elbenex.proandroidapp.api.ProApiClient;
import com.elbenex.proandroidapp.api.SmithApiClient;
import com.elbenex.proandroidapp.api.model.AttachmentItem;
import com.elbenex.proandroidapp.api.model.GenericMessage;
import com.elbenex.proandroidapp.api.model.Notification;
import com.elbenex.proandroidapp.api.model.Photo;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Sales;
import com.elbenex.proandroidapp.utils.MediaUtils;
import com.elbenex.proandroidapp.utils.Preferences;
import com.google.common.collect.Lists;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.parceler.Parcels;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Bridges network calls to the UI through local broadcasts: every request ends in a
 * "smithpro.event.<ACTION>.SUCCESS" or ".FAILURE" intent, and callers learn the outcome only by
 * listening for those actions.
 */
public class ApiService extends Service {

    private ProApiClient mProApiClient;
    private SmithApiClient mSmithApiClient;

    /**
     * Public methods pack their arguments into a Bundle and post a message with a numeric code to
     * this handler; the matching handle* method later reads the same Bundle keys, so key names
     * must stay identical on both sides.
     */
    private class ClientHandler extends Handler
    {

        private void handleGetSales(Bundle args)
        {

            long providerId = args.getLong("providerId");

            Call<Sales> call = mSmithApiClient.getSales(providerId);
            call.enqueue(new Callback<Sales>()
            {
                @Override
                public void onResponse(Response<Sales> response, Retrofit retrofit)
                {
                    Sales sales = response.body();
                    // A null body covers both a transport-level success with an HTTP error status
                    // and an empty payload; both are reported as FAILURE.
                    if (sales != null)
                    {
                        Intent intent = new Intent("smithpro.event.GET_SALES.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_SALES.TOTAL", Parcels.wrap(Sales.class, sales));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_SALES.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_SALES.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getNotifications(long providerId)
        {

            Bundle data = new Bundle();
            data.putLong("providerId", providerId);

            // obtainMessage(what, obj) stores the Bundle in Message.obj, not in Message.getData(),
            // so whoever handles the message must read it from obj.
            Message message = obtainMessage(5044, data);
            sendMessage(message);

        }

        private void handleGetNotifications(Bundle args)
        {

            long providerId = args.getLong("providerId");

            Call<List<Notification>> call = mSmithApiClient.getNotifications(providerId);
            call.enqueue(new Callback<List<Notification>>()
            {
                @Override
                public void onResponse(Response<List<Notification>> response, Retrofit retrofit)
                {
                    List<Notification> notifications = response.body();
                    if (notifications != null)
                    {
                        Intent intent = new Intent("smithpro.event.GET_NOTIFICATIONS.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_NOTIFICATIONS.NOTIFICATIONS", Parcels.wrap(notifications));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_NOTIFICATIONS.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_NOTIFICATIONS.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void deleteNotification(long providerId, long notificationId)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("notificationId", notificationId);

            Message message = obtainMessage(5045, data);
            sendMessage(message);
        }

        /**
         * The notification id is final because the callback captures it and echoes it back, so
         * listeners know which entry to drop.
         */
        private void handleDeleteNotification(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long notificationId = args.getLong("notificationId");

            HashMap<String, Long> fieldMaps = new HashMap<>();
            // The server expects the notification id under the form field "nid".
            fieldMaps.put("nid", notificationId);

            Call<GenericMessage> call = mSmithApiClient.deleteNotification(providerId, fieldMaps);
            call.enqueue(new Callback<GenericMessage>()
            {
                @Override
                public void onResponse(Response<GenericMessage> response, Retrofit retrofit)
                {
                    GenericMessage genericMessage = response.body();
                    // Any response reaches this branch whatever its HTTP status or body, and is
                    // reported as SUCCESS; only onFailure reports FAILURE, and that intent carries
                    // no id.
                    Intent intent = new Intent("smithpro.event.DELETE_NOTIFICATION.SUCCESS");
                    intent.putExtra("smithpro.extra.DELETE_NOTIFICATION.ID", notificationId);
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.DELETE_NOTIFICATION.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getProvider(long providerId)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);

            Message message = obtainMessage(5046, data);
            sendMessage(message);
        }

        private void handleGetProvider(Bundle args)
        {
            long providerId = args.getLong("providerId");

            Call<Provider> call = mSmithApiClient.getProvider(providerId);
            call.enqueue(new Callback<Provider>()
            {
                @Override
                public void onResponse(Response<Provider> response, Retrofit retrofit)
                {
                    Provider provider = response.body();
                    // A non-empty message on the returned Provider is treated as an error payload,
                    // so success needs both a body and an empty message.
                    if (provider != null && TextUtils.isEmpty(provider.getMessage()))
                    {
                        // Id and session go to Preferences before the Realm write, so they are
                        // stored even if the database step throws.
                        Preferences.setProviderId(ApiService.this, provider.getId());
                        Preferences.setProviderSession(ApiService.this, provider.getSession());

                        Realm r = Realm.getInstance(SmithProApplication.sRealmConfiguration);

                        // Keep only a single Provider object in the realm database.

                        r.beginTransaction();
                        r.where(Provider.class).findAll().clear();
                        r.commitTransaction();

                        // Clearing and inserting are two separate commits, so between them the
                        // realm holds no Provider at all; a reader on another thread can briefly
                        // see it empty.
                        r.beginTransaction();
                        r.copyToRealmOrUpdate(provider);
                        r.commitTransaction();
                        // The instance is opened and closed inside this callback, so none of its
                        // objects may be kept after this point.
                        r.close();

                        Intent intent = new Intent("smithpro.event.GET_PROVIDER.SUCCESS");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_PROVIDER.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_PROVIDER.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void uploadMedia(ArrayList<AttachmentItem> medias, long estimateId, long invoiceId)
        {
            Bundle data = new Bundle();
            data.putParcelable("medias", Parcels.wrap(medias));
            data.putLong("estimateId", estimateId);
            data.putLong("invoiceId", invoiceId);

            Message message = obtainMessage(5047, data);
            sendMessage(message);
        }

        /**
         * Uploads run synchronously with call.execute(), so this handler's looper must not be the
         * main thread; Android throws NetworkOnMainThreadException for network calls there.
         */
        private void handleUploadMedia(Bundle args)
        {
            List<AttachmentItem> medias = Parcels.unwrap(args.getParcelable("medias"));
            long invoiceId = args.getLong("invoiceId");
            long estimateId = args.getLong("estimateId");

            List<String> photoUrls = Lists.newArrayList();

            // Items are handled one at a time, and the URL list is built in the same order as the
            // items.
            for (AttachmentItem item : medias)
            {

                // If the item has already been uploaded, add its photo URL to the list of uploaded photo
                // URLs and continue with the next item.

                if (item.isUploaded)
                {
                    // For an item already uploaded, its mediaUri is taken as the remote URL as it
                    // stands, with no request.
                    photoUrls.add(item.mediaUri.toString());
                    continue;
                }

                File f = new File(item.mediaUri.getPath());

                File fileToUpload = null;
                // Files over 300,000 bytes (about 293 KB) are passed to resizeImage; a null result
                // falls back to the original file below.
                if (f.length() > 300000L)
                {
                    fileToUpload = resizeImage(f.getAbsolutePath(), f.getName());
                }

                // If resizing failed or if it was not attempted because the picture file's size did
                // not exceed maximum, just use the picture file itself for uploading.

                if (fileToUpload == null)
                {
                    fileToUpload = f;
                }
                else
                {
                    // If we are using the resized file for uploading instead of the original image file,
                    // delete the original image file.
                    f.delete();
                }

                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), fileToUpload);
                Map<String, RequestBody> data = new HashMap<>();

                // The part-map key smuggles a filename into the part header. With a file named
                // "a.jpg" the key becomes myfile"; filename="a.jpg" and is then wrapped into
                // name="...", giving name="myfile"; filename="a.jpg" " in the Content-Disposition.
                String formData = "myfile\"; filename=\"" + fileToUpload.getName() + "\" ";

                data.put(formData, body);

                Call<String> call = mProApiClient.uploadPhotoSync(data);
                try
                {
                    // An IOException or an empty body only skips this item: no URL is added, the
                    // loop goes on, and the returned list can end up shorter than the list of
                    // items.
                    Response<String> response = call.execute();
                    String photoUrl = response.body();

                    if (!TextUtils.isEmpty(photoUrl))
                    {
                        photoUrls.add(photoUrl);
                    }
                }
                catch (IOException e)
                {

                }

                // The file that was sent is deleted whether or not the upload worked; when no
                // resize happened this is the original image file.
                fileToUpload.delete();
            }

            // Runs once after all items, including when the media list was empty.
            MediaUtils.clearImageFiles();

            // SUCCESS is always sent, even if every upload failed. Both the estimate and the
            // invoice id are echoed so the listener can tell which record the URLs belong to.
            Intent intent = new Intent("smithpro.event.UPLOAD_MEDIA.SUCCESS");
            intent.putExtra("smithpro.extra.UPLOAD_MEDIA.URLS", Parcels.wrap(photoUrls));
            intent.putExtra("smithpro.extra.UPLOAD_MEDIA.ESTIMATE_ID", estimateId);
            intent.putExtra("smithpro.extra.UPLOAD_MEDIA.INVOICE_ID", invoiceId);
            LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);

        }

        public void storeInvoicePhotoList(long providerId, long invoiceId, ArrayList<Photo> photoList)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("invoiceId", invoiceId);
            data.putParcelable("photoList", Parcels.wrap(photoList));

            // Invoice store uses 5049 and estimate store uses 5048; the invoice and estimate codes
            // are in opposite order for store (5048/5049) and update (5052/5053).
            Message message = obtainMessage(5049, data);
            sendMessage(message);
        }

        private void handleStoreInvoicePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long invoiceId = args.getLong("invoiceId");
            List<Photo> photoList = Parcels.unwrap(args.getParcelable("photoList"));

            // !(x > 0) means x <= 0. Bundle.getLong returns 0 for a missing key, so an absent id
            // also fails here at once, with no request made.
            if (!(providerId > 0) || !(invoiceId > 0))
            {
                Intent intent = new Intent("smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<List<Photo>> call = mSmithApiClient.storeInvoicePhotoList(providerId, invoiceId, photoList);
            call.enqueue(new Callback<List<Photo>>()
            {
                @Override
                public void onResponse(Response<List<Photo>> response, Retrofit retrofit)
                {
                    List<Photo> photoList = response.body();
                    // Store and update treat an empty returned list as FAILURE, while the get
                    // calls below accept an empty list as SUCCESS and fail only on null.
                    if (photoList != null && photoList.size() > 0)
                    {
                        Intent intent = new Intent("smithpro.event.STORE_INVOICE_PHOTO_LIST.SUCCESS");
                        // Only the id is returned on success; listeners must fetch the list again
                        // to see what the server stored.
                        intent.putExtra("smithpro.extra.STORE_INVOICE_PHOTO_LIST.INVOICE_ID", invoiceId);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.STORE_INVOICE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void storeEstimatePhotoList(long providerId, long estimateId, ArrayList<Photo> photoList)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("estimateId", estimateId);
            data.putParcelable("photoList", Parcels.wrap(photoList));

            Message message = obtainMessage(5048, data);
            sendMessage(message);
        }

        private void handleStoreEstimatePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long estimateId = args.getLong("estimateId");
            List<Photo> photoList = Parcels.unwrap(args.getParcelable("photoList"));

            if (!(providerId > 0) || !(estimateId > 0))
            {
                Intent intent = new Intent("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<List<Photo>> call = mSmithApiClient.storeEstimatePhotoList(providerId, estimateId, photoList);
            call.enqueue(new Callback<List<Photo>>()
            {
                @Override
                public void onResponse(Response<List<Photo>> response, Retrofit retrofit)
                {
                    List<Photo> photoList = response.body();
                    if (photoList != null && photoList.size() > 0)
                    {
                        Intent intent = new Intent("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.STORE_ESTIMATE_PHOTO_LIST.ESTIMATE_ID", estimateId);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.STORE_ESTIMATE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getEstimatePhotoList(long providerId, long estimateId)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("estimateId", estimateId);

            Message message = obtainMessage(5050, data);
            sendMessage(message);
        }

        private void handleGetEstimatePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            long estimateId = args.getLong("estimateId");

            if (!(providerId > 0) || !(estimateId > 0))
            {
                Intent intent = new Intent("smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<ArrayList<Photo>> call = mSmithApiClient.getEstimatePhotoList(providerId, estimateId);
            call.enqueue(new Callback<ArrayList<Photo>>()
            {
                @Override
                public void onResponse(Response<ArrayList<Photo>> response, Retrofit retrofit)
                {
                    ArrayList<Photo> photoList = response.body();
                    // An empty list is a valid result here, meaning the estimate has no photos.
                    if (photoList != null)
                    {
                        Intent intent = new Intent("smithpro.event.GET_ESTIMATE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_ESTIMATE_PHOTO_LIST.LIST", Parcels.wrap(photoList));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_ESTIMATE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void getInvoicePhotoList(long providerId, long invoiceId)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("invoiceId", invoiceId);

            Message message = obtainMessage(5051, data);
            sendMessage(message);
        }

        private void handleGetInvoicePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            long invoiceId = args.getLong("invoiceId");

            if (!(providerId > 0) || !(invoiceId > 0))
            {
                Intent intent = new Intent("smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<ArrayList<Photo>> call = mSmithApiClient.getInvoicePhotoList(providerId, invoiceId);
            call.enqueue(new Callback<ArrayList<Photo>>()
            {
                @Override
                public void onResponse(Response<ArrayList<Photo>> response, Retrofit retrofit)
                {
                    ArrayList<Photo> photoList = response.body();
                    if (photoList != null)
                    {
                        Intent intent = new Intent("smithpro.event.GET_INVOICE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.GET_INVOICE_PHOTO_LIST.LIST", Parcels.wrap(photoList));
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.GET_INVOICE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void updateInvoicePhotoList(long providerId, long invoiceId, ArrayList<Photo> photoList)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("invoiceId", invoiceId);
            data.putParcelable("photoList", Parcels.wrap(photoList));

            // 5053 is invoice update and 5052 is estimate update, the reverse of the order in
            // which the two methods appear.
            Message message = obtainMessage(5053, data);
            sendMessage(message);
        }

        private void handleUpdateInvoicePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long invoiceId = args.getLong("invoiceId");
            List<Photo> photoList = Parcels.unwrap(args.getParcelable("photoList"));

            if (!(providerId > 0) || !(invoiceId > 0))
            {
                Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            Call<List<Photo>> call = mSmithApiClient.updateInvoicePhotoList(providerId, invoiceId, photoList);
            call.enqueue(new Callback<List<Photo>>()
            {
                @Override
                public void onResponse(Response<List<Photo>> response, Retrofit retrofit)
                {
                    List<Photo> photoList = response.body();
                    if (photoList != null && photoList.size() > 0)
                    {
                        Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.UPDATE_INVOICE_PHOTO_LIST.INVOICE_ID", invoiceId);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.UPDATE_INVOICE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }

        public void updateEstimatePhotoList(long providerId, long estimateId, ArrayList<Photo> photoList)
        {
            Bundle data = new Bundle();
            data.putLong("providerId", providerId);
            data.putLong("estimateId", estimateId);
            data.putParcelable("photoList", Parcels.wrap(photoList));

            Message message = obtainMessage(5052, data);
            sendMessage(message);
        }

        private void handleUpdateEstimatePhotoList(final Bundle args)
        {
            long providerId = args.getLong("providerId");
            final long estimateId = args.getLong("estimateId");
            List<Photo> photoList = Parcels.unwrap(args.getParcelable("photoList"));

            if (!(providerId > 0) || !(estimateId > 0))
            {
                Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE");
                LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                return;
            }

            // The same positive-id check and non-empty-response rule as the invoice update apply
            // here.
            Call<List<Photo>> call = mSmithApiClient.updateEstimatePhotoList(providerId, estimateId, photoList);
            call.enqueue(new Callback<List<Photo>>()
            {
                @Override
                public void onResponse(Response<List<Photo>> response, Retrofit retrofit)
                {
                    List<Photo> photoList = response.body();
                    if (photoList != null && photoList.size() > 0)
                    {
                        Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.SUCCESS");
                        intent.putExtra("smithpro.extra.UPDATE_ESTIMATE_PHOTO_LIST.ESTIMATE_ID", estimateId);
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                    else
                    {
                        Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE");
                        LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                    }
                }

                @Override
                public void onFailure(Throwable t)
                {
                    Intent intent = new Intent("smithpro.event.UPDATE_ESTIMATE_PHOTO_LIST.FAILURE");
                    LocalBroadcastManager.getInstance(ApiService.this).sendBroadcast(intent);
                }
            });
        }
    }


}
