/*
 * Gson maps the response's "Chats" and "AdminsArray" JSON arrays onto these two lists.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminChatResponse {

    @SerializedName("Chats")
    public List<AdminChat> adminChats;

    @SerializedName("AdminsArray")
    public List<Admin> admins;
}
