/*
 * Stateless static helpers for checking form input, comparing edited values with originals,
 * reading date parts and formatted times, and copying Invoice and Provider objects field by field.
 * The String isDifferent overload is the base that isContractsDifferent and isClientDifferent
 * apply to each field. The double overload calls isDecimal before parsing. The date helpers use
 * the device's default calendar, time zone and locale.
 */
package com.elbenex.proandroidapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.elbenex.proandroidapp.api.model.EstimateInvoiceClient;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceContract;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.Provider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTimeComparator;

import timber.log.Timber;

public class CommonUtils {

    public static boolean isEmailValid(String email){
        boolean rv = false;

        String expression = "^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression,Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if(matcher.matches()){
            rv = true;
        } else {
            rv = false;
        }
        return rv;
    }

    /**
     * Accepts any text of four or more characters. TextUtils.isEmpty catches null first, so null
     * gives false.
     */
    public static boolean isPasswordValid(String password) {
        boolean rv = false;

        if (!TextUtils.isEmpty(password) && password.length() >= 4) {
            rv = true;
        }

        return rv;
    }

    /**
     * True only when the text parses as a signed long. "42" and "-7" pass, while "4.2", a value
     * beyond the long range, or null give false.
     */
    public static boolean isNumeric(String str)
    {
        boolean rv = false;

        try
        {
            Long.valueOf(Long.parseLong(str));
            rv = true;
        }
        catch (NumberFormatException localNumberFormatException)
        {

        }
        return rv;
    }

    /**
     * Null and empty count as the same blank value, so ("", null) is not different and ("a", "")
     * is. Two non-blank strings differ whenever equals fails, so case matters: ("Bob", "bob") is
     * different.
     */
    public static boolean isDifferent(String str1, String str2) {
        boolean rv = false;

        if (TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            rv = true;
        } else if (!TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            rv = true;
        } else if(!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2) && !str1.equals(str2)) {
            rv = true;
        }

        return rv;
    }

    /**
     * A value of 0 stands for "empty". When value1 is positive, non-empty str2 that is not a
     * number, such as ".", is different. For example, (12.5, "12.50") is not different and (0, "")
     * is not different.
     */
    public static boolean isDifferent(double value1, String str2) {
        // A negative value1 matches no branch, so it is never reported as different.
        // Double.parseDouble runs only after isDecimal has accepted str2, so it cannot throw here.
        boolean rv = false;
        if (value1 == 0 && !TextUtils.isEmpty(str2)) {
            rv = true;
        } else if (value1 > 0 && TextUtils.isEmpty(str2)) {
            rv = true;
        } else if (value1 > 0 && !TextUtils.isEmpty(str2)
                && (!isDecimal(str2) || value1 != Double.parseDouble(str2))) {
            rv = true;
        }

        return rv;
    }

    /**
     * Calendar.MONTH is zero-based, so a date in March returns 2.
     */
    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.get(Calendar.MONTH);
    }

    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.get(Calendar.YEAR);
    }

    /**
     * Returns the day of the month, from 1 to 31, in the default time zone.
     */
    public static int getDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.get(Calendar.DATE);
    }

    /**
     * Short weekday name in the default locale, such as "Mon" in English.
     */
    public static String getDayOfWeek(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE");
        return sdf.format(date);
    }

    /**
     * LLL gives the stand-alone short month name in the default locale, such as "Mar" in English.
     */
    public static String getMonthStr(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("LLL");
        return sdf.format(date);
    }

    /**
     * A fresh Calendar starts at the current moment, so this is the time of the call.
     */
    public static Date getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }

    /**
     * 12-hour clock with a zero-padded hour and an AM/PM marker; for example, 14:05 formats as
     * "02:05 PM".
     */
    public static String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        return sdf.format(date);
    }

    /**
     * Two nulls count as equal and exactly one null counts as different. Otherwise name and terms
     * are compared with the blank-aware isDifferent.
     */
    public static boolean isContractsDifferent(EstimateInvoiceContract contract1,
                                               EstimateInvoiceContract contract2) {
        boolean rv = false;
        if (contract1 != null && contract2 == null) {
            rv = true;
        } else if (contract1 == null && contract2 != null) {
            rv = true;
        } else if (contract1 != null && contract2 != null) {
            if (isDifferent(contract1.getName(), contract2.getName()) ||
                    isDifferent(contract1.getTerms(), contract2.getTerms())) {
                rv = true;
            }
        }

        return rv;
    }

    /**
     * Only the calendar date is compared and the time of day is ignored, so 09:00 and 23:59 on the
     * same day match.
     */
    public static boolean isSameDate(Date date1, Date date2) {
        return DateTimeComparator.getDateOnlyInstance().compare(date1, date2) == 0;
    }

    public static boolean isTodaysDate(Date date1) {
        return isSameDate(date1, CommonUtils.getCurrentDate());
    }

    /**
     * Same null rules as isContractsDifferent. The ten contact fields are compared with the
     * blank-aware isDifferent, and the check stops at the first difference.
     */
    public static boolean isClientDifferent(EstimateInvoiceClient client1, EstimateInvoiceClient client2) {
        boolean rv = false;
        if (client1 == null && client2 != null) {
            rv = true;
        } else if (client1 != null && client2 == null) {
            rv = true;
        } else if (client1 != null && client2 != null) {
            if (isDifferent(client1.getName(), client2.getName()) ||
                    isDifferent(client1.getEmail(), client2.getEmail()) ||
                    isDifferent(client1.getMobilePhone(), client2.getMobilePhone()) ||
                    isDifferent(client1.getHomePhone(), client2.getHomePhone()) ||
                    isDifferent(client1.getAddressOne(), client2.getAddressOne()) ||
                    isDifferent(client1.getAddressTwo(), client2.getAddressTwo()) ||
                    isDifferent(client1.getCity(), client2.getCity()) ||
                    isDifferent(client1.getZipPostalCode(), client2.getZipPostalCode()) ||
                    isDifferent(client1.getStateProvince(), client2.getStateProvince()) ||
                    isDifferent(client1.getNotes(), client2.getNotes())) {
                rv = true;
            }
        }

        return rv;
    }

    /**
     * Lists of unequal size differ. Otherwise each product in products1 must be found in products2
     * by equals, so order is ignored. Repeats are not counted, so [A, A] against [A, B] reports no
     * difference.
     */
    public static boolean areProductsDifferent(ArrayList<EstimateInvoiceProduct> products1,
                                               ArrayList<EstimateInvoiceProduct> products2) {
        boolean rv = false;

        if (products1.size() != products2.size()) {
            rv = true;
        } else {
            Iterator<EstimateInvoiceProduct> iterator = products1.iterator();
            while (iterator.hasNext()) {
                EstimateInvoiceProduct ep = iterator.next();
                if (!products2.contains(ep)) {
                    rv = true;
                    break;
                }
            }
        }

        return rv;
    }

    /**
     * Builds a new Invoice and sets each field listed here from the original through its matching
     * getter and setter. Any Invoice field not set here keeps the value a new Invoice starts with.
     */
    public static Invoice copyInvoice(Invoice invoice) {
        Invoice copyInvoice = new Invoice();
        copyInvoice.setId(invoice.getId());
        copyInvoice.setStatus(invoice.getStatus());
        copyInvoice.setPrice(invoice.getPrice());
        copyInvoice.setDiscountMode(invoice.getDiscountMode());
        copyInvoice.setDiscountDollar(invoice.getDiscountDollar());
        copyInvoice.setDiscountPercentage(invoice.getDiscountPercentage());
        copyInvoice.setInvoiceDate(invoice.getInvoiceDate());
        copyInvoice.setNotes(invoice.getNotes());
        copyInvoice.setNumber(invoice.getNumber());
        copyInvoice.setPoNumber(invoice.getPoNumber());
        copyInvoice.setClientName(invoice.getClientName());
        copyInvoice.setClientEmail(invoice.getClientEmail());
        copyInvoice.setClientMobilePhone(invoice.getClientMobilePhone());
        copyInvoice.setClientHomePhone(invoice.getClientHomePhone());
        copyInvoice.setClientAddressOne(invoice.getClientAddressOne());
        copyInvoice.setClientAddressTwo(invoice.getClientAddressTwo());
        copyInvoice.setClientCity(invoice.getClientCity());
        copyInvoice.setClientZipCode(invoice.getClientZipCode());
        copyInvoice.setClientState(invoice.getClientState());
        copyInvoice.setClientPrivateNotes(invoice.getClientPrivateNotes());
        copyInvoice.setClientSignature(invoice.isClientSignature());
        copyInvoice.setMySignature(invoice.isMySignature());
        copyInvoice.setClientSignatureUrl(invoice.getClientSignatureUrl());
        copyInvoice.setMySignatureUrl(invoice.getMySignatureUrl());
        copyInvoice.setClientSignatureDate(invoice.getClientSignatureDate());
        copyInvoice.setMySignatureDate(invoice.getMySignatureDate());
        copyInvoice.setProducts(invoice.getProducts());
        copyInvoice.setContractName(invoice.getContractName());
        copyInvoice.setContractContent(invoice.getContractContent());
        copyInvoice.setInvoiceSigned(invoice.isInvoiceSigned());
        copyInvoice.setInvoiceEmailed(invoice.isInvoiceEmailed());
        copyInvoice.setCreatedDate(invoice.getCreatedDate());
        copyInvoice.setPdfUrl(invoice.getPdfUrl());
        copyInvoice.setPaymentTerms(invoice.getPaymentTerms());
        copyInvoice.setInvoiceDisplayQuantity(invoice.isInvoiceDisplayQuantity());
        copyInvoice.setInvoiceDisplayRate(invoice.isInvoiceDisplayRate());
        copyInvoice.setInvoiceDisplayTotal(invoice.isInvoiceDisplayTotal());

        return copyInvoice;
    }

    /**
     * Returns null for a null provider. Otherwise it returns a new Provider filled field by field,
     * including the password and session values.
     */
    public static Provider copyProvider(Provider provider) {
        Provider copy = null;
        if (provider != null) {
            copy = new Provider();
            copy.setId(provider.getId());
            copy.setEmail(provider.getEmail());
            copy.setPassword(provider.getPassword());
            copy.setSession(provider.getSession());
            copy.setName(provider.getName());
            copy.setContactPerson(provider.getContactPerson());
            copy.setStreet(provider.getStreet());
            copy.setLocality(provider.getLocality());
            copy.setRegion(provider.getRegion());
            copy.setPostalCode(provider.getPostalCode());
            copy.setPhone(provider.getPhone());
            copy.setWebsite(provider.getWebsite());
            copy.setLogoUrl(provider.getLogoUrl());
            copy.setMessage(provider.getMessage());
            copy.setAppointmentCredit(provider.getAppointmentCredit());
            copy.setBidCount(provider.getBidCount());
            copy.setPrepaid(provider.getPrepaid());
            copy.setReferralPaidCount(provider.getReferralPaidCount());
            copy.setSendSms(provider.isSendSms());
            copy.setSendEmail(provider.isSendEmail());
            copy.setSaturdayLead(provider.isSaturdayLead());
            copy.setSundayLead(provider.isSundayLead());
            copy.setSundayLead(provider.isSundayLead());
            copy.setAutoFollowUp(provider.isAutoFollowUp());
            copy.setBusinessDescription(provider.getBusinessDescription());
            copy.setProState(provider.getProState());
        }

        return copy;
    }

    /**
     * True when Integer.parseInt accepts the text. Values past the int range, such as
     * "3000000000", give false, as does null.
     */
    public static boolean isInteger(String str) {
        boolean rv = false;

        try {
            Integer.parseInt(str);
            rv = true;
        } catch(NumberFormatException e) {
        }

        return rv;
    }

    /**
     * True for any text Double.parseDouble reads, such as "12.5" or "-3"; "." or "-" alone gives
     * false.
     */
    public static boolean isDecimal(String str) {
        boolean rv = false;

        try {
            Double.parseDouble(str);
            rv = true;
        } catch(NumberFormatException e) {
        }

        return rv;
    }

    /**
     * Returns "2.0" when the package manager cannot find this app's own package name; otherwise it
     * returns the installed versionName.
     */
    public static String  getAppVersionName(Context context) {
        String versionName = "2.0";
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w("NameNotFoundException when getting packageInfo");
        }
        return versionName;
    }
}
