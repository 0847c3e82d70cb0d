/*
 * Gson parse target for a chat list reply whose Chats, Projects and Users arrays fill three lists;
 * each getter returns null when its key is absent.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatListResponse {

    @SerializedName("Chats")
    private ArrayList<Chat> chats;
    @SerializedName("Projects")
    private ArrayList<ChatProject> chatProjects;
    @SerializedName("Users")
    private ArrayList<ChatUser> chatUsers;

    public ArrayList<Chat> getChats() {
        return chats;
    }

    public ArrayList<ChatProject> getChatProjects() {
        return chatProjects;
    }

    public ArrayList<ChatUser> getChatUsers() {
        return chatUsers;
    }
}
