/*
 * Category record mapped by Gson from the CategoryID, CategoryName and ParentCategory keys, stored
 * by Realm under its id primary key, and parceled through its accessors by Category$$Parcelable.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import io.realm.CategoryRealmProxy;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.parceler.Parcel;

@Parcel(implementations = CategoryRealmProxy.class, value = Parcel.Serialization.BEAN, analyze = { Category.class })
public class Category extends RealmObject {

    @PrimaryKey
    @SerializedName("CategoryID")
    private long id;
    @SerializedName("CategoryName")
    private String name;
    // The parent is held as a plain String rather than an id or object, so no Realm link to
    // another Category is kept.
    @SerializedName("ParentCategory")
    private String parentCategory;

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

    public String getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(String parentCategory) {
        this.parentCategory = parentCategory;
    }
}
