/*
 * Converts taxes and estimate or invoice products to and from org.json objects under the key
 * constants below, so each writer and its reader must agree on the keys. Every method returns null
 * instead of throwing when a JSONException occurs.
 */
package com.elbenex.proandroidapp.utils;

import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct;
import com.elbenex.proandroidapp.api.model.Tax;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static final String DARWIN_TEST_CHECKIN_TAXES_KEY = "TestingJson";
    public static final String PRODUCT_TAXES_KEY = "TaxJson";
    public static final String PRODUCT_NAME_KEY = "ProductName";
    public static final String PRODUCT_RATE_KEY = "ProductRate";
    public static final String PRODUCT_DESCRIPTION_KEY = "ProductDescription";
    public static final String PRODUCT_QUANTITY_KEY = "ProductQuantity";
    public static final String TAX_NAME_KEY = "TaxName";
    public static final String TAX_ID_KEY = "TaxID";
    public static final String TAX_RATE_KEY = "TaxRate";

    public static JSONObject taxToJson(Tax tax) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(TAX_ID_KEY, tax.getId());
            jo.put(TAX_NAME_KEY, tax.getName());
            jo.put(TAX_RATE_KEY, tax.getRate());
        } catch (JSONException e) {
            jo = null;
        }
        return jo;
    }

    /**
     * A missing key, or a value that cannot be read as the requested type, throws JSONException,
     * so the whole tax becomes null.
     */
    public static Tax jsonToTax(JSONObject jo) {
        Tax tax = new Tax();
        try {
            tax.setId(jo.getLong(TAX_ID_KEY));
            tax.setName(jo.getString(TAX_NAME_KEY));
            tax.setRate(jo.getDouble(TAX_RATE_KEY));
        } catch (JSONException e) {
            tax = null;
        }
        return tax;
    }

    /**
     * Reads only name and rate and leaves the id as a new Tax holds it, so objects without a TaxID
     * are accepted.
     */
    public static Tax jsonToDeletedTax(JSONObject jo) {
        Tax tax = new Tax();
        try {
            tax.setName(jo.getString(TAX_NAME_KEY));
            tax.setRate(jo.getDouble(TAX_RATE_KEY));
        } catch (JSONException e) {
            tax = null;
        }
        return tax;
    }

    public static JSONObject productToJson(EstimateInvoiceProduct product) {
        JSONObject jo = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null name or description is
            // written without its key, and jsonToProduct then returns null for that object.
            jo.put(PRODUCT_NAME_KEY, product.getName());
            jo.put(PRODUCT_RATE_KEY, product.getRate());
            jo.put(PRODUCT_DESCRIPTION_KEY, product.getDescription());
            jo.put(PRODUCT_QUANTITY_KEY, product.getQuantity());
            // Taxes are stored as given under TaxJson and read back by jsonToProduct with
            // getString.
            jo.put(PRODUCT_TAXES_KEY, product.getTaxes());
        } catch (JSONException e) {
            jo = null;
        }
        return jo;
    }

    public static EstimateInvoiceProduct jsonToProduct(JSONObject jo) {
        EstimateInvoiceProduct ep = new EstimateInvoiceProduct();
        try {
            ep.setName(jo.getString(PRODUCT_NAME_KEY));
            ep.setRate(jo.getDouble(PRODUCT_RATE_KEY));
            ep.setDescription(jo.getString(PRODUCT_DESCRIPTION_KEY));
            // getInt also accepts a fractional number and drops the fraction, e.g. 2.5 becomes 2.
            ep.setQuantity(jo.getInt(PRODUCT_QUANTITY_KEY));
            ep.setTaxes(jo.getString(PRODUCT_TAXES_KEY));
        } catch (JSONException e) {
            ep = null;
        }
        return ep;
    }
}
