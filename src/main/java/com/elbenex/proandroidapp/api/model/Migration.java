/*
 * Upgrades the on-device Realm schema one version at a time, from version 0 up to version 5.
 * execute receives the stored version and runs a chain of if-blocks. Each block applies that
 * version's changes and then increments the local version, so the next block sees the new number
 * and runs too. A database at 0 therefore passes through every block, while one at 2 only gets the
 * Category table and the later Provider columns. The blocks add columns, primary keys and search
 * indexes through Table handles looked up by model class, and never remove anything.
 */
package com.elbenex.proandroidapp.api.model;

import io.realm.Realm;
import io.realm.RealmMigration;
import io.realm.internal.ColumnType;
import io.realm.internal.Table;

/**
 * Holds no fields, so its whole effect is the column changes made through the Realm passed to
 * execute.
 */
public class Migration implements RealmMigration {
    /**
     * Takes the schema version found on disk and returns the version after migrating. Inputs 0
     * through 4 each end at 5. Any other value falls through every block and comes back unchanged,
     * so a database already at 5 is left untouched.
     */
    @Override
    public long execute(Realm realm, long version) {

        // Migrate from version 0 to version 1
        if (version == 0) {

            // The step from 0 to 1 only extends two existing tables, Estimate and Invoice, by one
            // integer column each, imageCount.
            Table estimateTable = realm.getTable(Estimate.class);
            estimateTable.addColumn(ColumnType.INTEGER, "imageCount");

            Table invoiceTable = realm.getTable(Invoice.class);
            invoiceTable.addColumn(ColumnType.INTEGER, "imageCount");

            // Incrementing here, rather than returning, lets a version-0 database continue
            // straight into the version 1 block below: 0 becomes 1, the next if matches, and so on
            // until 5.
            version++;
        }

        if (version == 1) {

            Table leadTable = realm.getTable(Lead.class);
            // addColumn returns the new column's index, which addSearchIndex needs. setPrimaryKey
            // takes the column name instead, so it can only run after the column exists. The same
            // id, primary key and search index steps open every table that this block sets up from
            // scratch.
            long idColumn = leadTable.addColumn(ColumnType.INTEGER, "id");
            leadTable.setPrimaryKey("id");
            leadTable.addSearchIndex(idColumn);
            leadTable.addColumn(ColumnType.INTEGER, "quoteId");
            leadTable.addColumn(ColumnType.STRING, "name");
            leadTable.addColumn(ColumnType.STRING, "street");
            leadTable.addColumn(ColumnType.STRING, "locality");
            leadTable.addColumn(ColumnType.STRING, "region");
            leadTable.addColumn(ColumnType.INTEGER, "postalCode");
            leadTable.addColumn(ColumnType.INTEGER, "categoryType");
            leadTable.addColumn(ColumnType.STRING, "textDescription");
            leadTable.addColumn(ColumnType.STRING, "pictureUrl");
            leadTable.addColumn(ColumnType.STRING, "videoUrl");
            leadTable.addColumn(ColumnType.BOOLEAN, "isPotential");

            // Provider is extended rather than set up with an id column. It gains eleven columns
            // here and five more in the version 2 block.
            Table providerTable = realm.getTable(Provider.class);
            providerTable.addColumn(ColumnType.INTEGER, "appointmentCredit");
            providerTable.addColumn(ColumnType.INTEGER, "bidCount");
            providerTable.addColumn(ColumnType.INTEGER, "prepaid");
            providerTable.addColumn(ColumnType.INTEGER, "referralPaidCount");
            providerTable.addColumn(ColumnType.BOOLEAN, "sendSms");
            providerTable.addColumn(ColumnType.BOOLEAN, "sendEmail");
            providerTable.addColumn(ColumnType.BOOLEAN, "saturdayLead");
            providerTable.addColumn(ColumnType.BOOLEAN, "sundayLead");
            providerTable.addColumn(ColumnType.BOOLEAN, "autoFollowUp");
            providerTable.addColumn(ColumnType.STRING, "businessDescription");
            providerTable.addColumn(ColumnType.INTEGER, "proState");

            Table chatTable = realm.getTable(Chat.class);
            long chatIdColumn = chatTable.addColumn(ColumnType.INTEGER, "id");
            chatTable.setPrimaryKey("id");
            chatTable.addSearchIndex(chatIdColumn);
            chatTable.addColumn(ColumnType.INTEGER, "projectId");
            chatTable.addColumn(ColumnType.INTEGER, "userId");
            chatTable.addColumn(ColumnType.INTEGER, "providerId");
            chatTable.addColumn(ColumnType.DATE, "chatDate");
            chatTable.addColumn(ColumnType.DATE, "lastViewed");
            chatTable.addColumn(ColumnType.STRING, "chatMessage");
            chatTable.addColumn(ColumnType.BOOLEAN, "fromUser");
            chatTable.addColumn(ColumnType.BOOLEAN, "viewed");
            chatTable.addColumn(ColumnType.BOOLEAN, "hidden");
            chatTable.addColumn(ColumnType.INTEGER, "state");

            Table chatProjectTable = realm.getTable(ChatProject.class);
            long chatProjectIdColumn = chatProjectTable.addColumn(ColumnType.INTEGER, "id");
            chatProjectTable.setPrimaryKey("id");
            chatProjectTable.addSearchIndex(chatProjectIdColumn);
            chatProjectTable.addColumn(ColumnType.INTEGER, "userId");
            chatProjectTable.addColumn(ColumnType.STRING, "name");
            chatProjectTable.addColumn(ColumnType.DATE, "createdDate");
            chatProjectTable.addColumn(ColumnType.DATE, "modifiedDate");
            chatProjectTable.addColumn(ColumnType.DATE, "completedDate");
            chatProjectTable.addColumn(ColumnType.STRING, "street");
            chatProjectTable.addColumn(ColumnType.STRING, "locality");
            chatProjectTable.addColumn(ColumnType.STRING, "region");
            chatProjectTable.addColumn(ColumnType.INTEGER, "postalCode");
            chatProjectTable.addColumn(ColumnType.INTEGER, "categoryType");
            chatProjectTable.addColumn(ColumnType.STRING, "timeIndicator");
            chatProjectTable.addColumn(ColumnType.STRING, "textDescription");
            chatProjectTable.addColumn(ColumnType.STRING, "audioUrl");
            chatProjectTable.addColumn(ColumnType.STRING, "pictureUrl");
            chatProjectTable.addColumn(ColumnType.STRING, "videoUrl");
            chatProjectTable.addColumn(ColumnType.INTEGER, "status");
            chatProjectTable.addColumn(ColumnType.DOUBLE, "zipCodeLatitude");
            chatProjectTable.addColumn(ColumnType.DOUBLE, "zipCodeLongitude");
            chatProjectTable.addColumn(ColumnType.INTEGER, "videoCount");
            chatProjectTable.addColumn(ColumnType.INTEGER, "pictureCount");
            chatProjectTable.addColumn(ColumnType.INTEGER, "audioCount");
            chatProjectTable.addColumn(ColumnType.BOOLEAN, "deleted");
            chatProjectTable.addColumn(ColumnType.STRING, "shortDescription");
            chatProjectTable.addColumn(ColumnType.STRING, "additionalDescription");
            chatProjectTable.addColumn(ColumnType.BOOLEAN, "demo");
            chatProjectTable.addColumn(ColumnType.INTEGER, "appointmentState");
            chatProjectTable.addColumn(ColumnType.DATE, "appointmentDateFrom");
            chatProjectTable.addColumn(ColumnType.DATE, "appointmentDateTo");
            chatProjectTable.addColumn(ColumnType.INTEGER, "appointmentId");
            chatProjectTable.addColumn(ColumnType.STRING, "estimateDescription");
            chatProjectTable.addColumn(ColumnType.INTEGER, "adminUserId");
            chatProjectTable.addColumn(ColumnType.INTEGER, "bidCount");
            chatProjectTable.addColumn(ColumnType.STRING, "afterPhotos");
            chatProjectTable.addColumn(ColumnType.INTEGER, "afterPhotosCount");
            chatProjectTable.addColumn(ColumnType.STRING, "specialCode");
            chatProjectTable.addColumn(ColumnType.INTEGER, "regionType");

            Table chatUserTable = realm.getTable(ChatUser.class);
            long chatUserIdColumn = chatUserTable.addColumn(ColumnType.INTEGER, "id");
            chatUserTable.setPrimaryKey("id");
            chatUserTable.addSearchIndex(chatUserIdColumn);
            chatUserTable.addColumn(ColumnType.STRING, "email");
            chatUserTable.addColumn(ColumnType.STRING, "name");
            chatUserTable.addColumn(ColumnType.STRING, "phone");
            chatUserTable.addColumn(ColumnType.STRING, "street");
            chatUserTable.addColumn(ColumnType.STRING, "locality");
            chatUserTable.addColumn(ColumnType.STRING, "region");
            // Lead, ChatProject, ChatQuote and ActiveQuote store postalCode as an integer, but
            // ChatUser stores it as a string.
            chatUserTable.addColumn(ColumnType.STRING, "postalCode");
            chatUserTable.addColumn(ColumnType.STRING, "profileImageUrl");

            Table chatQuoteTable = realm.getTable(ChatQuote.class);
            long chatQuoteIdColumn = chatQuoteTable.addColumn(ColumnType.INTEGER, "id");
            chatQuoteTable.setPrimaryKey("id");
            chatQuoteTable.addSearchIndex(chatQuoteIdColumn);
            chatQuoteTable.addColumn(ColumnType.INTEGER, "projectId");
            chatQuoteTable.addColumn(ColumnType.INTEGER, "userId");
            chatQuoteTable.addColumn(ColumnType.STRING, "name");
            chatQuoteTable.addColumn(ColumnType.DATE, "createdDate");
            chatQuoteTable.addColumn(ColumnType.DATE, "modifiedDate");
            chatQuoteTable.addColumn(ColumnType.STRING, "street");
            chatQuoteTable.addColumn(ColumnType.STRING, "locality");
            chatQuoteTable.addColumn(ColumnType.STRING, "region");
            chatQuoteTable.addColumn(ColumnType.INTEGER, "postalCode");
            chatQuoteTable.addColumn(ColumnType.STRING, "summary");
            chatQuoteTable.addColumn(ColumnType.STRING, "pictureUrl");
            chatQuoteTable.addColumn(ColumnType.INTEGER, "status");
            chatQuoteTable.addColumn(ColumnType.DOUBLE, "zipCodeLatitude");
            chatQuoteTable.addColumn(ColumnType.DOUBLE, "zipCodeLongitude");
            chatQuoteTable.addColumn(ColumnType.INTEGER, "appointmentState");
            chatQuoteTable.addColumn(ColumnType.BOOLEAN, "demo");

            // ActiveQuote repeats ChatQuote's columns in the same order and adds
            // appointmentDateFrom, appointmentDateTo and deletedByPro at the end.
            Table activeQuoteTable = realm.getTable(ActiveQuote.class);
            long activeQuoteIdColumn = activeQuoteTable.addColumn(ColumnType.INTEGER, "id");
            activeQuoteTable.setPrimaryKey("id");
            activeQuoteTable.addSearchIndex(activeQuoteIdColumn);
            activeQuoteTable.addColumn(ColumnType.INTEGER, "projectId");
            activeQuoteTable.addColumn(ColumnType.INTEGER, "userId");
            activeQuoteTable.addColumn(ColumnType.STRING, "name");
            activeQuoteTable.addColumn(ColumnType.DATE, "createdDate");
            activeQuoteTable.addColumn(ColumnType.DATE, "modifiedDate");
            activeQuoteTable.addColumn(ColumnType.STRING, "street");
            activeQuoteTable.addColumn(ColumnType.STRING, "locality");
            activeQuoteTable.addColumn(ColumnType.STRING, "region");
            activeQuoteTable.addColumn(ColumnType.INTEGER, "postalCode");
            activeQuoteTable.addColumn(ColumnType.STRING, "summary");
            activeQuoteTable.addColumn(ColumnType.STRING, "pictureUrl");
            activeQuoteTable.addColumn(ColumnType.INTEGER, "status");
            activeQuoteTable.addColumn(ColumnType.DOUBLE, "zipCodeLatitude");
            activeQuoteTable.addColumn(ColumnType.DOUBLE, "zipCodeLongitude");
            activeQuoteTable.addColumn(ColumnType.INTEGER, "appointmentState");
            activeQuoteTable.addColumn(ColumnType.BOOLEAN, "demo");
            activeQuoteTable.addColumn(ColumnType.DATE, "appointmentDateFrom");
            activeQuoteTable.addColumn(ColumnType.DATE, "appointmentDateTo");
            activeQuoteTable.addColumn(ColumnType.BOOLEAN, "deletedByPro");

            Table adminChatTable = realm.getTable(AdminChat.class);
            long adminChatIdColumn = adminChatTable.addColumn(ColumnType.INTEGER, "id");
            adminChatTable.setPrimaryKey("id");
            adminChatTable.addSearchIndex(adminChatIdColumn);
            adminChatTable.addColumn(ColumnType.INTEGER, "adminUserId");
            adminChatTable.addColumn(ColumnType.DATE, "messageDate");
            adminChatTable.addColumn(ColumnType.STRING, "message");
            adminChatTable.addColumn(ColumnType.BOOLEAN, "fromUser");
            adminChatTable.addColumn(ColumnType.BOOLEAN, "viewed");
            adminChatTable.addColumn(ColumnType.INTEGER, "internalAdmin");
            adminChatTable.addColumn(ColumnType.INTEGER, "anonProviderId");
            adminChatTable.addColumn(ColumnType.INTEGER, "dismissedBy");

            Table adminTable = realm.getTable(Admin.class);
            long adminIdColumn = adminTable.addColumn(ColumnType.INTEGER, "id");
            adminTable.setPrimaryKey("id");
            adminTable.addSearchIndex(adminIdColumn);
            adminTable.addColumn(ColumnType.STRING, "name");
            adminTable.addColumn(ColumnType.BOOLEAN, "isSuper");

            Table portfolioTable = realm.getTable(Portfolio.class);
            long portfolioIdColumn = portfolioTable.addColumn(ColumnType.INTEGER, "id");
            portfolioTable.setPrimaryKey("id");
            portfolioTable.addSearchIndex(portfolioIdColumn);
            portfolioTable.addColumn(ColumnType.STRING, "name");
            portfolioTable.addColumn(ColumnType.STRING, "homeownerName");
            portfolioTable.addColumn(ColumnType.DOUBLE, "price");
            portfolioTable.addColumn(ColumnType.BOOLEAN, "deleted");
            portfolioTable.addColumn(ColumnType.INTEGER, "pictureCount");
            portfolioTable.addColumn(ColumnType.STRING, "location");
            portfolioTable.addColumn(ColumnType.INTEGER, "projectId");
            portfolioTable.addColumn(ColumnType.INTEGER, "userId");
            portfolioTable.addColumn(ColumnType.STRING, "coverImageUrl");
            portfolioTable.addColumn(ColumnType.STRING, "description");

            Table portfolioPhotoTable = realm.getTable(PortfolioPhoto.class);
            long portfolioPhotoIdColumn = portfolioPhotoTable.addColumn(ColumnType.INTEGER, "id");
            portfolioPhotoTable.setPrimaryKey("id");
            portfolioPhotoTable.addSearchIndex(portfolioPhotoIdColumn);
            portfolioPhotoTable.addColumn(ColumnType.INTEGER, "projectId");
            portfolioPhotoTable.addColumn(ColumnType.INTEGER, "userId");
            portfolioPhotoTable.addColumn(ColumnType.INTEGER, "quoteId");
            portfolioPhotoTable.addColumn(ColumnType.STRING, "url");
            portfolioPhotoTable.addColumn(ColumnType.STRING, "caption");
            portfolioPhotoTable.addColumn(ColumnType.INTEGER, "albumId");

            // A database that entered at 1 leaves this block at 2. One that entered at 0 arrives
            // here already bumped to 1, so both continue into the version 2 block.
            version++;

        }

        if (version == 2) {

            // categories
            Table categoryTable = realm.getTable(Category.class);
            // Category gets the same id, primary key and search index setup as the tables added
            // for version 1, and parentCategory is stored as a string column, not an integer.
            long categoryTableIdColumn = categoryTable.addColumn(ColumnType.INTEGER, "id");
            categoryTable.setPrimaryKey("id");
            categoryTable.addSearchIndex(categoryTableIdColumn);
            categoryTable.addColumn(ColumnType.STRING, "name");
            categoryTable.addColumn(ColumnType.STRING, "parentCategory");

            // provider table additions
            Table providerTable = realm.getTable(Provider.class);
            // Provider's version 1 columns already exist at this point, so only new names are
            // added. The categories and includeCities values are each kept in a single string
            // column.
            providerTable.addColumn(ColumnType.STRING, "categories");
            providerTable.addColumn(ColumnType.STRING, "includeCities");
            providerTable.addColumn(ColumnType.INTEGER, "maxRadius");
            providerTable.addColumn(ColumnType.INTEGER, "adminUserId");
            providerTable.addColumn(ColumnType.BOOLEAN, "oneStateOnly");

            version++;

        }

        // versions 3 and 4 carry no schema changes
        if(version == 3) {
            // Versions 3 and 4 only advance the number, so a database at 3 reaches 5 without
            // touching any table.
            version++;
        }

        if(version == 4) {
            // Any later schema change needs a new block after this one, because databases already
            // at 5 skip every block above.
            version++;
        }

        // Example: an input of 2 runs the Category and Provider block, then 3 and 4 advance, and 5
        // is returned.
        return version;

    }
}
