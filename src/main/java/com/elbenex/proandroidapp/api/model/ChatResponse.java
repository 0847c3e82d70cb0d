/*
 * Holds a chat reply parsed by Gson: the "Chats" list and the single "Quote". Either getter
 * returns null when its key was absent.
 */
package com.elbenex.proandroidapp.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatResponse {

    @SerializedName("Chats")
    private ArrayList<Chat> chats;
    @SerializedName("Quote")
    private ChatQuote quote;

    public ArrayList<Chat> getChats() {
        return chats;
    }

    public ChatQuote getQuote() {
        return quote;
    }
}
