/*
 * Admin record that Gson fills from the AdminUserID, Name and IsSuper keys, Realm stores keyed by
 * id, and Admin$$Parcelable copies through its getters and setters.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.AdminRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

/**
 * BEAN mode makes Parceler go through the accessors, and listing AdminRealmProxy lets a
 * Realm-managed instance be wrapped as an Admin.
 */
@Parcel(implementations = AdminRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Admin.class })
public class Admin extends RealmObject {

    @PrimaryKey
    @SerializedName("AdminUserID")
    private long id;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsSuper")
    private boolean isSuper;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public void setIsSuper(boolean isSuper) {
        this.isSuper = isSuper;
    }
}
