package com.elbenex.proandroidapp.api.model;

import java.util.Date;

/**
 * This class contains the data model for the chat list item
 */
public class ChatListItem {
    /**
     * This is a plain holder with no checks: the dates and strings may be null, and
     * numUnreadMessages starts at 0.
     */
    public long projectId;
    public long userId;
    public String userProfileUrl;
    public String userName;
    public String projectName;
    public String lastMessage;
    public Date lastViewed;
    public Date chatDate;
    public int numUnreadMessages;
    public long chatId;
}
