/*
 * Holds one project's detail from an API response: the project, a quote, the user, two lists of
 * appointment options, and bid and credit values. Gson fills the private fields from the JSON keys
 * named in @SerializedName, and @Parcel lets ProjectDetail$$Parcelable move the same fields
 * through Android parcels by name.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ProjectDetail {
    @SerializedName("Quote")
    private Quote quote;
    @SerializedName("Project")
    private Project project;
    @SerializedName("User")
    private SmithUser user;
    /**
     * The JSON key Options fills providerOptions and UserProposedOptions fills userOptions.
     * Renaming these Java fields also requires changing the names used in
     * ProjectDetail$$Parcelable.
     */
    @SerializedName("Options")
    private ArrayList<AppointmentOption> providerOptions;
    @SerializedName("UserProposedOptions")
    private ArrayList<AppointmentOption> userOptions;
    @SerializedName("CanProBid")
    private boolean canProBid;
    @SerializedName("CreditNeeded")
    private int creditNeeded;
    @SerializedName("CanProUseCredit")
    private boolean canProUseCredit;

    public Quote getQuote() {
        return quote;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public SmithUser getUser() {
        return user;
    }

    public void setUser(SmithUser user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<AppointmentOption> getProviderOptions() {
        return providerOptions;
    }

    public void setProviderOptions(ArrayList<AppointmentOption> providerOptions) {
        this.providerOptions = providerOptions;
    }

    public ArrayList<AppointmentOption> getUserOptions() {
        return userOptions;
    }

    public void setUserOptions(ArrayList<AppointmentOption> userOptions) {
        this.userOptions = userOptions;
    }

    public boolean isCanProBid() {
        return canProBid;
    }

    public void setCanProBid(boolean canProBid) {
        this.canProBid = canProBid;
    }

    public int getCreditNeeded() {
        return creditNeeded;
    }

    public void setCreditNeeded(int creditNeeded) {
        this.creditNeeded = creditNeeded;
    }

    public boolean isCanProUseCredit() {
        return canProUseCredit;
    }

    public void setCanProUseCredit(boolean canProUseCredit) {
        this.canProUseCredit = canProUseCredit;
    }
}
