/*
 * Holds an image URL, a callback URL and an optional file name, filled either by Gson through the
 * SerializedName keys or by hand from an org.json object through fromJson.
 */
package com.elbenex.proandroidapp.analytics;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageCrawlUrlResponse {
    public ImageCrawlUrlResponse() {

    }

    @SerializedName("ImageUrl")
    public String imageUrl;
    @SerializedName("CallbackUrl")
    public String callbackUrl;
    @SerializedName("FileName")
    public String fileName;

    // Returns null when ImageUrl or CallbackUrl is missing
    public static ImageCrawlUrlResponse fromJson(JSONObject jo) throws JSONException {
        // Both required keys are checked first, so getString is never called for a missing key;
        // FileName is read only when present and otherwise stays null.
        if (jo != null && jo.has("ImageUrl") && jo.has("CallbackUrl")) {
            ImageCrawlUrlResponse response = new ImageCrawlUrlResponse();

            response.imageUrl = jo.getString("ImageUrl");
            response.callbackUrl = jo.getString("CallbackUrl");
            if (jo.has("FileName"))
                response.fileName = jo.getString("FileName");

            return response;
        }
        return null;
    }
}
