/*
 * Flattens a ProjectDetail and the Quote, Project, SmithUser and AppointmentOption objects inside
 * it into an Android Parcel, and rebuilds them from one, so the whole tree can pass through
 * Parcelable-based APIs such as Intent extras or saved state. Writing starts in writeToParcel and
 * goes down through writeProjectDetail into one writer per nested type. Reading starts in the
 * Parcel constructor, which CREATOR calls, and goes through readProjectDetail and one reader per
 * type in the same order. The parcel holds no names or tags, so each reader must take exactly the
 * types, count and order its writer put in. Private model fields are read and set by name through
 * Parceler's InjectionUtil, not through the getters and setters.
 */
package com.elbenex.proandroidapp.api.model;

import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class ProjectDetail$$Parcelable implements Parcelable, ParcelWrapper<com.elbenex.proandroidapp.api.model.ProjectDetail> {
    /**
     * The wrapped model, held by reference. It is null when a null ProjectDetail was wrapped, or
     * when the parcel started with the -1 null marker.
     */
    private com.elbenex.proandroidapp.api.model.ProjectDetail projectDetail$$0;

    /**
     * Android looks for this public static field named CREATOR to rebuild the wrapper from a
     * parcel. Renaming or removing it breaks unparcelling of this type.
     */
    public static final Parcelable.Creator<com.elbenex.proandroidapp.api.model.ProjectDetail$$Parcelable> CREATOR = new Parcelable.Creator<com.elbenex.proandroidapp.api.model.ProjectDetail$$Parcelable>() {
        // Hands the parcel to the Parcel constructor, which reads from the parcel's current
        // position onward.
        @Override
        public com.elbenex.proandroidapp.api.model.ProjectDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new com.elbenex.proandroidapp.api.model.ProjectDetail$$Parcelable(parcel$$3);
        }

        // Gives callers that unparcel arrays of wrappers a correctly typed array. Its slots start
        // as null and are filled by the caller.
        @Override
        public com.elbenex.proandroidapp.api.model.ProjectDetail$$Parcelable[] newArray(int size) {
            return new com.elbenex.proandroidapp.api.model.ProjectDetail$$Parcelable[size];
        }
    };

    /**
     * Rebuilds the wrapped ProjectDetail in one pass, from a parcel positioned at the marker that
     * writeToParcel wrote first.
     */
    public ProjectDetail$$Parcelable(android.os.Parcel parcel$$4) {
        com.elbenex.proandroidapp.api.model.ProjectDetail projectDetail$$1;
            // The leading int is the presence marker. -1 means writeToParcel saw a null model; any
            // other value means the model's fields follow. For example, a parcel holding only -1
            // gives a wrapper whose getParcel returns null, and nothing more is read.
            if ((parcel$$4.readInt()) == (-1)) {
                projectDetail$$1 = null;
            } else {
                // Only reached when a body follows the marker; readProjectDetail reads that body
                // and leaves the parcel just past the last value of the model.
                projectDetail$$1 = readProjectDetail(parcel$$4);
            }
        projectDetail$$0 = projectDetail$$1;
    }

    /**
     * Wraps an existing model for writing. No fields are read or copied here, so changes made to
     * the model before writeToParcel still end up in the parcel.
     */
    public ProjectDetail$$Parcelable(com.elbenex.proandroidapp.api.model.ProjectDetail projectDetail$$2) {
        this.projectDetail$$0 = projectDetail$$2;
    }

    /**
     * Zero tells Android the contents hold no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a presence marker and, when the model is not null, the whole nested tree after it.
     * The Parcel constructor reads it back in the same order.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel$$5, int flags) {
            // A null model is written as -1 with nothing after it. The reader stops after -1, so
            // the two sides stay aligned.
            if (projectDetail$$0 == null) {
                parcel$$5.writeInt(-1);
            } else {
                // 1 marks a present model; the reader tests only for -1, so this marker is
                // followed directly by the model's values.
                parcel$$5.writeInt(1);
                writeProjectDetail(projectDetail$$0, parcel$$5, flags);
            }
    }

    /**
     * Creates a fresh ProjectDetail with its no-argument constructor and fills it in the order
     * writeProjectDetail wrote: canProUseCredit, quote, canProBid, creditNeeded, project,
     * providerOptions, userOptions, user. This is not the order the fields are declared in
     * ProjectDetail. Swapping two steps here without the same swap in writeProjectDetail makes
     * every later read land on the wrong values.
     */
    private com.elbenex.proandroidapp.api.model.ProjectDetail readProjectDetail(android.os.Parcel parcel$$6) {
        com.elbenex.proandroidapp.api.model.ProjectDetail projectDetail$$3;
        projectDetail$$3 = new com.elbenex.proandroidapp.api.model.ProjectDetail();

        boolean boolean$$1;
        // Booleans are sent as ints. The writer puts 1 for true and 0 for false, and only 1 reads
        // back as true.
        boolean$$1 = (parcel$$6.readInt()) == 1;

        // The string is the Java field name in ProjectDetail, not the JSON key. Renaming the field
        // means changing it here and in writeProjectDetail.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$3, "canProUseCredit", boolean$$1);

        com.elbenex.proandroidapp.api.model.Quote quote$$1;
        // Nested objects use the same -1 marker as the top level. On -1 the field stays null and
        // readQuote is not called; any other value means the Quote's values follow.
        if ((parcel$$6.readInt()) == (-1)) {
            quote$$1 = null;
        } else {
            // readQuote consumes exactly the block writeQuote produced, so the next int read is
            // canProBid.
            quote$$1 = readQuote(parcel$$6);
        }
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$3, "quote", quote$$1);

        boolean boolean$$0;
        boolean$$0 = (parcel$$6.readInt()) == 1;

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$3, "canProBid", boolean$$0);

        int int$$0;
        // Read as a plain int with no marker, because a primitive can't be null.
        int$$0 = parcel$$6.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$3, "creditNeeded", int$$0);

        com.elbenex.proandroidapp.api.model.Project project$$1;
        if ((parcel$$6.readInt()) == (-1)) {
            project$$1 = null;
        } else {
            // Only called after a non-null marker; readProject then takes the whole Project block,
            // up to and including its status.
            project$$1 = readProject(parcel$$6);
        }
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$3, "project", project$$1);

        java.util.ArrayList<com.elbenex.proandroidapp.api.model.AppointmentOption> arrayList$$0;
        // The list length comes first. A negative value means the list itself was null, while 0
        // gives an empty, non-null list, so null and empty lists stay distinct through a round
        // trip.
        int int$$1 = parcel$$6.readInt();
        if (int$$1 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new java.util.ArrayList<com.elbenex.proandroidapp.api.model.AppointmentOption>();
            // Each element carries its own presence marker, so null entries keep their places. For
            // example, [optionA, null] is written as 2, then 1 and optionA's 13 values, then -1,
            // and reads back as a two-element list with null in the second slot.
            for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
                com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$1;
                    if ((parcel$$6.readInt()) == (-1)) {
                        appointmentOption$$1 = null;
                    } else {
                        appointmentOption$$1 = readAppointmentOption(parcel$$6);
                    }
                // Each non-null element is a new object from readAppointmentOption, so a single
                // instance that appeared twice before writing comes back as two separate objects.
                arrayList$$0.add(appointmentOption$$1);
            }
        }
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$3, "providerOptions", arrayList$$0);

        java.util.ArrayList<com.elbenex.proandroidapp.api.model.AppointmentOption> arrayList$$1;
        // Same length-prefixed layout as providerOptions, read separately. Options shared between
        // the two lists before writing are no longer shared after reading.
        int int$$3 = parcel$$6.readInt();
        if (int$$3 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new java.util.ArrayList<com.elbenex.proandroidapp.api.model.AppointmentOption>();
            for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$3;
                    if ((parcel$$6.readInt()) == (-1)) {
                        appointmentOption$$3 = null;
                    } else {
                        appointmentOption$$3 = readAppointmentOption(parcel$$6);
                    }
                arrayList$$1.add(appointmentOption$$3);
            }
        }
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$3, "userOptions", arrayList$$1);

        com.elbenex.proandroidapp.api.model.SmithUser smithUser$$1;
        // The user comes last in the ProjectDetail block, so after this read the parcel sits just
        // past the whole model.
        if ((parcel$$6.readInt()) == (-1)) {
            smithUser$$1 = null;
        } else {
            smithUser$$1 = readSmithUser(parcel$$6);
        }
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$3, "user", smithUser$$1);
        return projectDetail$$3;
    }

    /**
     * Rebuilds a Quote from the values writeQuote puts in, in the same order. It is only called
     * after a marker other than -1 has been read, so it never sees a marker of its own.
     */
    private com.elbenex.proandroidapp.api.model.Quote readQuote(android.os.Parcel parcel$$7) {
        com.elbenex.proandroidapp.api.model.Quote quote$$2;
        quote$$2 = new com.elbenex.proandroidapp.api.model.Quote();

        double double$$1;
        // Doubles and longs take wider slots in a Parcel than ints. Reading one with the wrong
        // width shifts every later field, not just this one.
        double$$1 = parcel$$7.readDouble();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "zipCodeLatitude", double$$1);

        int int$$5;
        int$$5 = parcel$$7.readInt();

        // postalCode is an int in Quote and Project but a String in SmithUser, so each reader must
        // use the type its own writer used.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "postalCode", int$$5);

        boolean boolean$$2;
        boolean$$2 = (parcel$$7.readInt()) == 1;

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "deletedByPro", boolean$$2);

        boolean boolean$$3;
        boolean$$3 = (parcel$$7.readInt()) == 1;

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "demo", boolean$$3);

        java.util.Date date$$0;
        // Dates are stored with Java serialization. The cast matches the Date that writeQuote
        // passed to writeSerializable at this same position.
        date$$0 = ((java.util.Date) parcel$$7.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "appointmentDateFrom", date$$0);

        String string$$0;
        // writeString and readString carry null as null, so a missing text value stays null
        // instead of turning into text.
        string$$0 = parcel$$7.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "appointmentUserTextProposal", string$$0);

        String string$$1;
        string$$1 = parcel$$7.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "street", string$$1);

        double double$$3;
        double$$3 = parcel$$7.readDouble();

        // price is a double, placed between street and appointmentState; it has to stay at this
        // position in both the reader and writeQuote.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "price", double$$3);

        int int$$6;
        int$$6 = parcel$$7.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "appointmentState", int$$6);

        String string$$2;
        string$$2 = parcel$$7.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "estimateNotes", string$$2);

        long long$$0;
        long$$0 = parcel$$7.readLong();

        // Ids travel as longs, so this value takes the wider long slot between estimateNotes and
        // summary.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "id", long$$0);

        String string$$3;
        string$$3 = parcel$$7.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "summary", string$$3);

        String string$$4;
        string$$4 = parcel$$7.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "pictureUrl", string$$4);

        String string$$5;
        string$$5 = parcel$$7.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "locality", string$$5);

        int int$$7;
        int$$7 = parcel$$7.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "prepayState", int$$7);

        double double$$5;
        double$$5 = parcel$$7.readDouble();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "zipCodeLongitude", double$$5);

        long long$$1;
        long$$1 = parcel$$7.readLong();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "userId", long$$1);

        java.util.Date date$$1;
        date$$1 = ((java.util.Date) parcel$$7.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "appointmentDateTo", date$$1);

        java.util.Date date$$2;
        date$$2 = ((java.util.Date) parcel$$7.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "createdDate", date$$2);

        String string$$6;
        string$$6 = parcel$$7.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "name", string$$6);

        java.util.Date date$$3;
        date$$3 = ((java.util.Date) parcel$$7.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "modifiedDate", date$$3);

        String string$$7;
        string$$7 = parcel$$7.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "region", string$$7);

        long long$$3;
        long$$3 = parcel$$7.readLong();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "projectId", long$$3);

        boolean boolean$$4;
        boolean$$4 = (parcel$$7.readInt()) == 1;

        // freeOnSite uses the same 1-or-0 int encoding as the other booleans.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "freeOnSite", boolean$$4);

        int int$$9;
        int$$9 = parcel$$7.readInt();

        // status is the last value of a Quote. readProjectDetail reads canProBid right after this
        // method returns, so a new Quote field must be added at the matching place in writeQuote
        // too.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Quote.class, quote$$2, "status", int$$9);
        return quote$$2;
    }

    /**
     * Rebuilds a Project in writeProject's order. The layout mixes doubles, strings, ints, longs,
     * booleans stored as ints, and serialized dates. Each name passed to InjectionUtil must match
     * a Java field in Project exactly, because the field is found by that name.
     */
    private com.elbenex.proandroidapp.api.model.Project readProject(android.os.Parcel parcel$$8) {
        com.elbenex.proandroidapp.api.model.Project project$$2;
        project$$2 = new com.elbenex.proandroidapp.api.model.Project();

        double double$$6;
        double$$6 = parcel$$8.readDouble();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "zipCodeLatitude", double$$6);

        String string$$9;
        string$$9 = parcel$$8.readString();

        // afterPhotos is read as a String here; afterPhotosCount, read later, is a separate int in
        // the stream.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "afterPhotos", string$$9);

        int int$$11;
        int$$11 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "postalCode", int$$11);

        boolean boolean$$6;
        boolean$$6 = (parcel$$8.readInt()) == 1;

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "demo", boolean$$6);

        java.util.Date date$$5;
        date$$5 = ((java.util.Date) parcel$$8.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "appointmentDateFrom", date$$5);

        int int$$13;
        int$$13 = parcel$$8.readInt();

        // Counts such as videoCount and audioCount are stored as given; no check ties them to the
        // URLs near them.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "videoCount", int$$13);

        String string$$11;
        string$$11 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "audioUrl", string$$11);

        String string$$13;
        string$$13 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "videoUrl", string$$13);

        String string$$15;
        string$$15 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "timeIndicator", string$$15);

        int int$$15;
        int$$15 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "audioCount", int$$15);

        int int$$17;
        int$$17 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "regionType", int$$17);

        String string$$17;
        string$$17 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "street", string$$17);

        String string$$19;
        string$$19 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "additionalDescription", string$$19);

        int int$$19;
        int$$19 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "appointmentState", int$$19);

        int int$$21;
        int$$21 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "appointmentCreditNeeded", int$$21);

        long long$$5;
        long$$5 = parcel$$8.readLong();

        // id and adminUserId are two longs read back to back; their order must match writeProject.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "id", long$$5);

        long long$$7;
        long$$7 = parcel$$8.readLong();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "adminUserId", long$$7);

        String string$$21;
        string$$21 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "estimateDescription", string$$21);

        String string$$23;
        string$$23 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "pictureUrl", string$$23);

        int int$$23;
        int$$23 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "afterPhotosCount", int$$23);

        String string$$25;
        string$$25 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "locality", string$$25);

        String string$$27;
        string$$27 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "shortDescription", string$$27);

        double double$$8;
        double$$8 = parcel$$8.readDouble();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "zipCodeLongitude", double$$8);

        long long$$9;
        long$$9 = parcel$$8.readLong();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "userId", long$$9);

        int int$$25;
        int$$25 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "pictureCount", int$$25);

        java.util.Date date$$6;
        date$$6 = ((java.util.Date) parcel$$8.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "completedDate", date$$6);

        int int$$27;
        int$$27 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "categoryType", int$$27);

        java.util.Date date$$7;
        date$$7 = ((java.util.Date) parcel$$8.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "appointmentDateTo", date$$7);

        java.util.Date date$$8;
        date$$8 = ((java.util.Date) parcel$$8.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "createdDate", date$$8);

        boolean boolean$$7;
        boolean$$7 = (parcel$$8.readInt()) == 1;

        // deleted uses the same 1-or-0 int encoding as the other booleans.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "deleted", boolean$$7);

        long long$$11;
        long$$11 = parcel$$8.readLong();

        // appointmentId is a long between the deleted flag and name.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "appointmentId", long$$11);

        String string$$29;
        string$$29 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "name", string$$29);

        java.util.Date date$$9;
        date$$9 = ((java.util.Date) parcel$$8.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "modifiedDate", date$$9);

        int int$$29;
        int$$29 = parcel$$8.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "bidCount", int$$29);

        String string$$31;
        string$$31 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "textDescription", string$$31);

        String string$$33;
        string$$33 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "region", string$$33);

        String string$$35;
        string$$35 = parcel$$8.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "specialCode", string$$35);

        int int$$31;
        int$$31 = parcel$$8.readInt();

        // Last value of a Project. The next read in readProjectDetail is the providerOptions
        // length.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.Project.class, project$$2, "status", int$$31);
        return project$$2;
    }

    /**
     * Rebuilds one AppointmentOption from the 13 values writeAppointmentOption writes. Both option
     * lists in readProjectDetail use this method, so a change to the layout affects
     * providerOptions and userOptions alike.
     */
    private com.elbenex.proandroidapp.api.model.AppointmentOption readAppointmentOption(android.os.Parcel parcel$$9) {
        com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$0;
        appointmentOption$$0 = new com.elbenex.proandroidapp.api.model.AppointmentOption();

        boolean boolean$$8;
        boolean$$8 = (parcel$$9.readInt()) == 1;

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "fromUser", boolean$$8);

        int int$$33;
        int$$33 = parcel$$9.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "priority", int$$33);

        int int$$35;
        int$$35 = parcel$$9.readInt();

        // The four time values are interleaved with other fields in a fixed order:
        // appointmentTimeToMinutes, then later appointmentTimeTo, appointmentTimeFromMinutes and
        // appointmentTimeFrom. That order comes from writeAppointmentOption, not from how the
        // names pair up.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "appointmentTimeToMinutes", int$$35);

        long long$$13;
        long$$13 = parcel$$9.readLong();

        // userId and providerId are separate longs at different positions; mixing them up would
        // swap the two ids without any error.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "userId", long$$13);

        int int$$37;
        int$$37 = parcel$$9.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "appointmentTimeTo", int$$37);

        boolean boolean$$9;
        boolean$$9 = (parcel$$9.readInt()) == 1;

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "deleted", boolean$$9);

        java.util.Date date$$10;
        date$$10 = ((java.util.Date) parcel$$9.readSerializable());

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "createdDate", date$$10);

        long long$$15;
        long$$15 = parcel$$9.readLong();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "providerId", long$$15);

        int int$$39;
        int$$39 = parcel$$9.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "appointmentTimeFromMinutes", int$$39);

        long long$$17;
        long$$17 = parcel$$9.readLong();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "id", long$$17);

        int int$$41;
        int$$41 = parcel$$9.readInt();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "appointmentTimeFrom", int$$41);

        long long$$19;
        long$$19 = parcel$$9.readLong();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "projectId", long$$19);

        java.util.Date date$$11;
        date$$11 = ((java.util.Date) parcel$$9.readSerializable());

        // appointmentDate is the last value of an option; after it the reader expects the next
        // element's marker or the next list length.
        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$0, "appointmentDate", date$$11);
        return appointmentOption$$0;
    }

    /**
     * Rebuilds a SmithUser from the values writeSmithUser writes: eight strings and one long id,
     * in the same order.
     */
    private com.elbenex.proandroidapp.api.model.SmithUser readSmithUser(android.os.Parcel parcel$$10) {
        com.elbenex.proandroidapp.api.model.SmithUser smithUser$$0;
        smithUser$$0 = new com.elbenex.proandroidapp.api.model.SmithUser();

        String string$$37;
        string$$37 = parcel$$10.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "phone", string$$37);

        String string$$39;
        string$$39 = parcel$$10.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "street", string$$39);

        String string$$41;
        string$$41 = parcel$$10.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "postalCode", string$$41);

        String string$$43;
        string$$43 = parcel$$10.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "name", string$$43);

        String string$$45;
        string$$45 = parcel$$10.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "locality", string$$45);

        long long$$21;
        // id is the only value that isn't a string, placed between locality and region. Reading it
        // as a string would misalign the rest.
        long$$21 = parcel$$10.readLong();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "id", long$$21);

        String string$$47;
        string$$47 = parcel$$10.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "region", string$$47);

        String string$$49;
        string$$49 = parcel$$10.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "profileImageUrl", string$$49);

        String string$$51;
        string$$51 = parcel$$10.readString();

        InjectionUtil.setField(com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$0, "email", string$$51);
        // After this return the whole ProjectDetail has been read and readProjectDetail hands back
        // the filled object.
        return smithUser$$0;
    }

    /**
     * Writes ProjectDetail's fields in the order readProjectDetail reads them, looking up each
     * value by field name. Nested objects and lists are fetched once for the null check and again
     * for writing. The unchecked suppression covers casting the raw ArrayList from getField to a
     * list of AppointmentOption in the loops.
     */
    @SuppressWarnings("unchecked")
    private void writeProjectDetail(com.elbenex.proandroidapp.api.model.ProjectDetail projectDetail$$4, android.os.Parcel parcel$$11, int flags$$0) {
        // true becomes 1 and false becomes 0, which matches the == 1 test in readProjectDetail.
        parcel$$11.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "canProUseCredit")) ? 1 : 0);
        // A null Quote is written as -1 alone; a present one as 1 followed by writeQuote's values.
        if ((InjectionUtil.getField(com.elbenex.proandroidapp.api.model.Quote.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "quote")) == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeQuote(InjectionUtil.getField(com.elbenex.proandroidapp.api.model.Quote.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "quote"), parcel$$11, flags$$0);
        }
        parcel$$11.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "canProBid")) ? 1 : 0);
        // creditNeeded has no marker; its int value goes straight into the parcel.
        parcel$$11.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "creditNeeded"));
        if ((InjectionUtil.getField(com.elbenex.proandroidapp.api.model.Project.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "project")) == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            // A present Project is written as 1 followed by writeProject's values, matching the
            // readProject call after a non -1 marker.
            writeProject(InjectionUtil.getField(com.elbenex.proandroidapp.api.model.Project.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "project"), parcel$$11, flags$$0);
        }
        // A null list is written as -1, which the reader's negative-length test turns back into
        // null. A non-null list writes its size first, so an empty list writes 0 and nothing else.
        if ((InjectionUtil.getField(java.util.ArrayList.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "providerOptions")) == null) {
            parcel$$11.writeInt(-1);
        } else {
            // The size written here tells the reader how many element blocks to expect, so the
            // loop below must write one block, marker included, for each element.
            parcel$$11.writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "providerOptions").size());
            for (com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$2 : ((java.util.ArrayList<com.elbenex.proandroidapp.api.model.AppointmentOption>) InjectionUtil.getField(java.util.ArrayList.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "providerOptions"))) {
                // A null element becomes -1 with no body, which keeps the element count correct
                // when reading.
                if (appointmentOption$$2 == null) {
                    parcel$$11.writeInt(-1);
                } else {
                    parcel$$11.writeInt(1);
                    writeAppointmentOption(appointmentOption$$2, parcel$$11, flags$$0);
                }
            }
        }
        // userOptions follows providerOptions with the same layout.
        if ((InjectionUtil.getField(java.util.ArrayList.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "userOptions")) == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "userOptions").size());
            for (com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$4 : ((java.util.ArrayList<com.elbenex.proandroidapp.api.model.AppointmentOption>) InjectionUtil.getField(java.util.ArrayList.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "userOptions"))) {
                if (appointmentOption$$4 == null) {
                    parcel$$11.writeInt(-1);
                } else {
                    parcel$$11.writeInt(1);
                    writeAppointmentOption(appointmentOption$$4, parcel$$11, flags$$0);
                }
            }
        }
        // user is written last, matching its place at the end of readProjectDetail.
        if ((InjectionUtil.getField(com.elbenex.proandroidapp.api.model.SmithUser.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "user")) == null) {
            parcel$$11.writeInt(-1);
        } else {
            parcel$$11.writeInt(1);
            writeSmithUser(InjectionUtil.getField(com.elbenex.proandroidapp.api.model.SmithUser.class, com.elbenex.proandroidapp.api.model.ProjectDetail.class, projectDetail$$4, "user"), parcel$$11, flags$$0);
        }
    }

    /**
     * Writes the Quote values that readQuote reads, in exactly its order.
     */
    private void writeQuote(com.elbenex.proandroidapp.api.model.Quote quote$$3, android.os.Parcel parcel$$12, int flags$$1) {
        parcel$$12.writeDouble(InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "zipCodeLatitude"));
        parcel$$12.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "postalCode"));
        parcel$$12.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "deletedByPro")) ? 1 : 0);
        parcel$$12.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "demo")) ? 1 : 0);
        // The Date goes through writeSerializable, so readQuote must read it with readSerializable
        // at this same position.
        parcel$$12.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "appointmentDateFrom")));
        parcel$$12.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "appointmentUserTextProposal"));
        parcel$$12.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "street"));
        parcel$$12.writeDouble(InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "price"));
        parcel$$12.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "appointmentState"));
        parcel$$12.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "estimateNotes"));
        parcel$$12.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "id"));
        parcel$$12.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "summary"));
        parcel$$12.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "pictureUrl"));
        parcel$$12.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "locality"));
        parcel$$12.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "prepayState"));
        parcel$$12.writeDouble(InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "zipCodeLongitude"));
        parcel$$12.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "userId"));
        parcel$$12.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "appointmentDateTo")));
        parcel$$12.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "createdDate")));
        parcel$$12.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "name"));
        parcel$$12.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "modifiedDate")));
        parcel$$12.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "region"));
        parcel$$12.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "projectId"));
        parcel$$12.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "freeOnSite")) ? 1 : 0);
        parcel$$12.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Quote.class, quote$$3, "status"));
    }

    /**
     * Writes the Project values that readProject reads, in its order. Adding a Project field means
     * adding a write here and a read at the same position in readProject; otherwise every read
     * after it is shifted.
     */
    private void writeProject(com.elbenex.proandroidapp.api.model.Project project$$3, android.os.Parcel parcel$$13, int flags$$2) {
        parcel$$13.writeDouble(InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "zipCodeLatitude"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "afterPhotos"));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "postalCode"));
        parcel$$13.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "demo")) ? 1 : 0);
        parcel$$13.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentDateFrom")));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "videoCount"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "audioUrl"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "videoUrl"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "timeIndicator"));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "audioCount"));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "regionType"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "street"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "additionalDescription"));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentState"));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentCreditNeeded"));
        parcel$$13.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "id"));
        parcel$$13.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "adminUserId"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "estimateDescription"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "pictureUrl"));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "afterPhotosCount"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "locality"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "shortDescription"));
        parcel$$13.writeDouble(InjectionUtil.getField(double.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "zipCodeLongitude"));
        parcel$$13.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "userId"));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "pictureCount"));
        parcel$$13.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "completedDate")));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "categoryType"));
        parcel$$13.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentDateTo")));
        parcel$$13.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "createdDate")));
        // deleted is written as 1 or 0.
        parcel$$13.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "deleted")) ? 1 : 0);
        parcel$$13.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "appointmentId"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "name"));
        parcel$$13.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "modifiedDate")));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "bidCount"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "textDescription"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "region"));
        parcel$$13.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "specialCode"));
        parcel$$13.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.Project.class, project$$3, "status"));
    }

    /**
     * Writes one AppointmentOption's 13 values. It is called for each non-null element of both
     * option lists, after that element's presence marker.
     */
    private void writeAppointmentOption(com.elbenex.proandroidapp.api.model.AppointmentOption appointmentOption$$5, android.os.Parcel parcel$$14, int flags$$3) {
        parcel$$14.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "fromUser")) ? 1 : 0);
        parcel$$14.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "priority"));
        parcel$$14.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "appointmentTimeToMinutes"));
        parcel$$14.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "userId"));
        parcel$$14.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "appointmentTimeTo"));
        parcel$$14.writeInt((InjectionUtil.getField(boolean.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "deleted")) ? 1 : 0);
        parcel$$14.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "createdDate")));
        parcel$$14.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "providerId"));
        parcel$$14.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "appointmentTimeFromMinutes"));
        parcel$$14.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "id"));
        parcel$$14.writeInt(InjectionUtil.getField(int.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "appointmentTimeFrom"));
        parcel$$14.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "projectId"));
        parcel$$14.writeSerializable(((java.util.Date) InjectionUtil.getField(java.util.Date.class, com.elbenex.proandroidapp.api.model.AppointmentOption.class, appointmentOption$$5, "appointmentDate")));
    }

    /**
     * Writes eight strings and the long id in readSmithUser's order. A null string here reads back
     * as null there.
     */
    private void writeSmithUser(com.elbenex.proandroidapp.api.model.SmithUser smithUser$$3, android.os.Parcel parcel$$15, int flags$$4) {
        parcel$$15.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "phone"));
        parcel$$15.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "street"));
        parcel$$15.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "postalCode"));
        parcel$$15.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "name"));
        parcel$$15.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "locality"));
        parcel$$15.writeLong(InjectionUtil.getField(long.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "id"));
        parcel$$15.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "region"));
        parcel$$15.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "profileImageUrl"));
        parcel$$15.writeString(InjectionUtil.getField(String.class, com.elbenex.proandroidapp.api.model.SmithUser.class, smithUser$$3, "email"));
    }

    /**
     * Returns the wrapped model: either the one given to the wrapping constructor, or the one
     * rebuilt by the Parcel constructor. It may be null.
     */
    @Override
    public com.elbenex.proandroidapp.api.model.ProjectDetail getParcel() {
        return projectDetail$$0;
    }
}
