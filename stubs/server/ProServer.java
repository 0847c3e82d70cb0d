// Stands in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that serves the endpoints
// SmithApiClient and ProApiClient call, with in-memory state per provider. Seeding methods below add what the app has
// no endpoint to create (homeowners, projects, leads, chats, categories, admins, questions, notifications, reviews).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProServer {
    private static final Object NO_CONTENT = new Object();
    /** Form field of providers&action=update (lower case) -> Provider JSON key; the boolean ones come as 0/1. */
    private static final Map<String, String> PROVIDER_FIELDS = new HashMap<>();
    private static final Set<String> PROVIDER_FLAGS = new HashSet<>();

    static {
        for (String k : new String[]{"Name", "ContactPerson", "Street", "Locality", "Region", "PostalCode", "Phone", "Url",
                "MaxRadius", "SendSms", "NotifyLeadViaEmail", "NotifyLeadSatuday", "NotifyLeadSunday", "NoUserProAutoChat", "OneStateOnly",
                "CoverImage", "BusinessDescription"}) {
            PROVIDER_FIELDS.put(k.toLowerCase(), k);
        }
        for (String k : new String[]{"SendSms", "NotifyLeadViaEmail", "NotifyLeadSatuday", "NotifyLeadSunday", "NoUserProAutoChat", "OneStateOnly"}) {
            PROVIDER_FLAGS.add(k);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private long seq = 1000;
    private final Map<Long, Pro> pros = new LinkedHashMap<>();
    private final List<JsonObject> categories = new ArrayList<>(), users = new ArrayList<>(), projects = new ArrayList<>(),
            quotes = new ArrayList<>(), chats = new ArrayList<>(), options = new ArrayList<>(), admins = new ArrayList<>(),
            questions = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private static class Pro {
        JsonObject p;
        String password;
        JsonObject setting;
        final Map<String, List<JsonObject>> lists = new HashMap<>();
        final Set<Long> hiddenPotentials = new HashSet<>(), hiddenAppointments = new HashSet<>(), unlocked = new HashSet<>(),
                viewed = new HashSet<>();
        boolean referFriends, updateApp, rateApp;

        List<JsonObject> list(String kind) {
            return lists.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    private static class Req {
        final Map<String, String> q = new HashMap<>();
        JsonElement json;
        byte[] file;
        String fileName;
    }

    public static void main(String[] args) throws IOException {
        ProServer server = new ProServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ------------------------------------------------------------------ seeding (what the app cannot create)

    public synchronized long addCategory(String name, String parentCategory) {
        JsonObject c = obj("CategoryID", ++seq, "CategoryName", name, "ParentCategory", parentCategory);
        categories.add(c);
        return seq;
    }

    public synchronized long addUser(String name, String email, String phone) {
        users.add(obj("UserID", ++seq, "Name", name, "Email", email, "Phone", phone, "Street", "", "Locality", "", "Region", "",
                "PostalCode", "", "ProfileImageUrl", ""));
        return seq;
    }

    public synchronized long addProject(long userId, long categoryId, String name, String description, String locality,
                                        String region, int postalCode, int creditNeeded) {
        projects.add(obj("ProjectID", ++seq, "UserID", userId, "CategoryType", categoryId, "Name", name, "TextDescription", description,
                "ShortDescription", description, "Street", "", "PictureUrl", "", "VideoUrl", "", "Locality", locality, "Region", region, "PostalCode", postalCode,
                "CreatedDate", now(), "LastModified", now(), "Status", 100, "AppointmentCreditNeeded", creditNeeded));
        return seq;
    }

    /** The project's photos and videos (";"-separated URLs) and where it is. */
    public synchronized void setProjectMedia(long projectId, String pictureUrl, String videoUrl, double latitude, double longitude) {
        JsonObject project = find(projects, "ProjectID", projectId);
        project.addProperty("PictureUrl", pictureUrl);
        project.addProperty("VideoUrl", videoUrl);
        project.addProperty("ZipCodeLatitude", latitude);
        project.addProperty("ZipCodeLongitude", longitude);
    }

    /** A homeowner's request for a quote from this provider on the project (a lead while status < 200). */
    public synchronized long addQuote(long providerId, long projectId, int status) {
        JsonObject q = quoteFor(providerId, find(projects, "ProjectID", projectId));
        q.addProperty("Status", status);
        return q.get("QuoteID").getAsLong();
    }

    /** The homeowner's side of a quote: a status change (accepted, rejected, ...) and whether the bid was viewed. */
    public synchronized void setQuoteStatus(long quoteId, int status, boolean viewed) {
        JsonObject q = find(quotes, "QuoteID", quoteId);
        q.addProperty("Status", status);
        if (viewed) {
            pros.get(q.get("ProviderID").getAsLong()).viewed.add(quoteId);
        }
    }

    public synchronized long addUserChat(long providerId, long projectId, String message) {
        JsonObject project = find(projects, "ProjectID", projectId);
        chats.add(obj("ChatID", ++seq, "ProjectID", projectId, "UserID", project.get("UserID").getAsLong(), "ProviderID", providerId,
                "ChatDate", now(), "ChatMessage", message, "FromUser", true, "IsViewed", false, "IsHidden", false, "State", 0));
        return seq;
    }

    /** An appointment time the homeowner proposed; from and to are hours of the day. */
    public synchronized long addUserProposedTime(long providerId, long projectId, Date day, int from, int to) {
        JsonObject project = find(projects, "ProjectID", projectId);
        options.add(obj("AppointmentOptionID", ++seq, "UserID", project.get("UserID").getAsLong(), "ProjectID", projectId,
                "ProviderID", providerId, "IsDeleted", false, "CreatedDate", now(), "AppointmentDate", date(day),
                "AppointmentTimeFrom", from, "AppointmentTimeTo", to, "AppointmentTimeFromMinutes", 0,
                "AppointmentTimeToMinutes", 0, "Priority", 1, "FromUser", true));
        return seq;
    }

    public synchronized long addAdmin(String name) {
        admins.add(obj("AdminUserID", ++seq, "Name", name, "IsSuper", false));
        return seq;
    }

    public synchronized long addAdminMessage(long providerId, long adminId, String message) {
        pros.get(providerId).list("adminchat").add(obj("AdminChatID", ++seq, "AdminUserID", adminId, "MessageDate", now(),
                "Message", message, "FromUser", false, "IsViewed", false, "InternalAdmin", 0, "AnonProviderID", 0, "DismissedBy", 0));
        return seq;
    }

    public synchronized long addNotification(long providerId, int type, String title, String notes, long estimateId, long invoiceId) {
        pros.get(providerId).list("notification").add(obj("ProAppNotificationID", ++seq, "Type", type, "Title", title, "Notes", notes,
                "EstimateID", estimateId, "ProInvoiceID", invoiceId, "CreatedDate", now(), "Critical", false));
        return seq;
    }

    public synchronized long addQuestion(String question) {
        questions.add(obj("QuestionID", ++seq, "Question", question, "Type", 0, "SortOrder", questions.size(), "CreatedDate", now()));
        return seq;
    }

    public synchronized void addReview(long providerId, String reviewerName, int rating, String text) {
        pros.get(providerId).list("review").add(obj("Name", reviewerName, "Rating", rating, "Review", text,
                "CreatedDate", now()));
    }

    /** Credit that a test gives a provider (purchases never go through here). */
    public synchronized void addCredits(long providerId, int count) {
        Pro p = pros.get(providerId);
        p.p.addProperty("AppointmentCredit", p.p.get("AppointmentCredit").getAsInt() + count);
    }

    public synchronized void setProActions(long providerId, boolean referFriends, boolean updateApp, boolean rateApp) {
        Pro p = pros.get(providerId);
        p.referFriends = referFriends;
        p.updateApp = updateApp;
        p.rateApp = rateApp;
    }

    /** What the server keeps for a provider, as JSON: kind is client, tax, product, contract, estimate, invoice, payment,
     *  estimatephoto, invoicephoto, coupon, notes, album, albumphoto, notification, answer, adminchat, review, email,
     *  audit or highlight. */
    public synchronized String records(long providerId, String kind) {
        return gson.toJson(arr(pros.get(providerId).list(kind)));
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        Object out;
        if (path.startsWith("/uploads/")) {
            byte[] data;
            synchronized (this) {
                data = files.get(path.substring(9));
            }
            if (data == null) {
                reply(ex, 404, "text/plain", new byte[0]);
            } else {
                String type = URLConnection.guessContentTypeFromName(path);
                reply(ex, 200, type == null ? "application/octet-stream" : type, data);
            }
            return;
        }
        Req r = new Req();
        form(r.q, ex.getRequestURI().getRawQuery());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(r, body, ct);
        } else {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{") || s.startsWith("[")) {
                r.json = new JsonParser().parse(s);
            } else {
                form(r.q, s);
            }
        }
        String svc = path.toLowerCase().contains("creditcard.ashx") ? "creditcard" : String.valueOf(r.q.get("servicename"));
        String route = (svc + "/" + (r.q.containsKey("action") ? r.q.get("action") : "")).toLowerCase();
        try {
            synchronized (this) {
                out = route(route, r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = null;
        }
        if (out == null) {
            reply(ex, 404, "text/plain", new byte[0]);
        } else if (out == NO_CONTENT) {
            ex.sendResponseHeaders(204, -1);
            ex.close();
        } else if (out instanceof String) {
            reply(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
        } else {
            reply(ex, 200, "application/json; charset=utf-8", gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
        ex.close();
    }

    private static void form(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Lenient: the app's part header ends in a stray quote (name="myfile"; filename="x.jpg" "). */
    private static void multipart(Req r, byte[] body, String ct) {
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                r.fileName = file.group(1);
                r.file = data.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.find()) {
                r.q.put(name.group(1).toLowerCase(), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private String save(Req r) {
        if (r.file == null) {
            return "";
        }
        String name = (++seq) + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, r.file);
        return baseUrl() + "/uploads/" + name;
    }

    // ------------------------------------------------------------------ routes

    private Object route(String route, Req r) {
        switch (route) {
            case "providers/register": {
                String email = r.q.get("email");
                if (byEmail(email) != null) {
                    return msg("duplicateemail");
                }
                Pro p = new Pro();
                p.password = r.q.get("password");
                StringBuilder cats = new StringBuilder();
                for (String c : r.q.getOrDefault("catids", "").split(";")) {
                    if (!c.trim().isEmpty()) {
                        cats.append(cats.length() > 0 ? " " : "").append("Cat").append(c.trim()).append("End");
                    }
                }
                p.p = obj("ProviderID", ++seq, "Email", email, "Session", UUID.randomUUID().toString(), "Name", "", "Phone", "",
                        "ContactPerson", "", "Street", "", "Locality", "", "Region", "", "PostalCode", "", "Url", "", "CoverImage", "",
                        "BusinessDescription", "", "Cats", cats.toString(), "AlsoIncludeCities", "", "ProState", 104,
                        "AppointmentCredit", 0, "BidCount", 0, "Prepaid", 0, "ReferralPaidCount", 0, "AdminUserID", 0, "MaxRadius", 0,
                        "SendSms", true, "NotifyLeadViaEmail", true, "NotifyLeadSatuday", false, "NotifyLeadSunday", false,
                        "NoUserProAutoChat", false, "OneStateOnly", false);
                pros.put(seq, p);
                return p.p;
            }
            case "providers/signin":
            case "providers/signinbyphone": {
                Pro p = route.endsWith("phone") ? byPhone(r.q.get("phone")) : byEmail(r.q.get("email"));
                if (p == null || !p.password.equals(r.q.get("password"))) {
                    return msg("wrongpassword");
                }
                return p.p;
            }
            case "providers/forgotpassword":
                return byEmail(r.q.get("email")) != null ? "true" : "false";
            case "betatest/get":
                return "{}";
            case "categorytypes/all": {
                List<JsonObject> sorted = new ArrayList<>(categories);
                sorted.sort((a, b) -> a.get("CategoryName").getAsString().compareToIgnoreCase(b.get("CategoryName").getAsString()));
                return arr(sorted);
            }
            case "users/userinfo":
                return find(users, "UserID", l(r, "uid"));
            case "quoterequests/job":
                return projectDetail(l(r, "providerid"), l(r, "pid"));
            case "quoterequests/addapro": {
                Pro p = pros.get(l(r, "newproid"));
                JsonObject project = find(projects, "ProjectID", l(r, "pid"));
                return p == null || project == null ? null : obj("Quote", quoteFor(l(r, "newproid"), project));
            }
            case "quoterequests/decline": {
                JsonObject q = find(quotes, "QuoteID", l(r, "qid"));
                if (q == null) {
                    return null;
                }
                q.addProperty("Status", 900);
                q.addProperty("DeclineReason", r.q.get("reason"));
                return "success";
            }
            case "quoterequests/bid": {
                JsonObject q = find(quotes, "QuoteID", l(r, "qid"));
                if (q == null) {
                    return "notfound";
                }
                q.addProperty("Price", Double.parseDouble(r.q.get("price")));
                q.addProperty("EstimateNotes", r.q.get("notes"));
                q.addProperty("IsFreeOnSite", Boolean.parseBoolean(r.q.get("freeonsite")));
                q.addProperty("Status", 500);
                q.addProperty("LastModified", now());
                Pro p = pros.get(q.get("ProviderID").getAsLong());
                p.p.addProperty("BidCount", p.p.get("BidCount").getAsInt() + 1);
                return "success";
            }
            case "projectproviderchat/chat": {
                JsonObject q = find(quotes, "QuoteID", l(r, "qid"));
                if (q == null) {
                    return null;
                }
                JsonObject c = obj("ChatID", ++seq, "ProjectID", q.get("ProjectID").getAsLong(), "UserID", q.get("UserID").getAsLong(),
                        "ProviderID", q.get("ProviderID").getAsLong(), "ChatDate", now(), "ChatMessage", r.q.get("message"),
                        "FromUser", false, "IsViewed", false, "IsHidden", false, "State", 0);
                chats.add(c);
                return c;
            }
            case "projectproviderchat/uploadimage":
            case "photo/upload":
                return save(r);
            case "appointment/proconfirm":
            case "appointment/prodeleteoption": {
                JsonObject o = find(options, "AppointmentOptionID", l(r, "aoid"));
                if (o == null) {
                    return null;
                }
                if (route.endsWith("option")) {
                    o.addProperty("IsDeleted", true);
                } else {
                    confirm(l(r, "providerid"), l(r, "projectid"), o);
                }
                return "success";
            }
            case "adminmessage/resolvelink":
                return resolve(l(r, "providerid"), r.q.getOrDefault("messageurl", ""));
        }
        Pro p = pros.get(l(r, r.q.containsKey("providerid") ? "providerid" : r.q.containsKey("proid") ? "proid" : "pid"));
        return p == null ? null : route(route, r, p);
    }

    private Object route(String route, Req r, Pro p) {
        long pid = p.p.get("ProviderID").getAsLong();
        String action = route.substring(route.indexOf('/') + 1);
        switch (route) {
            case "providers/":
                return p.p;
            case "providers/update":
                for (Map.Entry<String, String> e : r.q.entrySet()) {
                    String key = PROVIDER_FIELDS.get(e.getKey());
                    if (key == null) {
                        continue;
                    }
                    if (PROVIDER_FLAGS.contains(key)) {
                        p.p.addProperty(key, "1".equals(e.getValue()));
                    } else if (key.equals("MaxRadius")) {
                        p.p.addProperty(key, Integer.parseInt(e.getValue()));
                    } else {
                        p.p.addProperty(key, e.getValue());
                    }
                }
                return p.p;
            case "providers/updatetoken":
                p.p.addProperty("AndroidToken", r.q.get("androidtoken"));
                return p.p;
            case "providers/startleadprogram":
                for (String k : new String[]{"Name", "Locality", "Region", "PostalCode", "Street"}) {
                    if (r.q.containsKey(k.toLowerCase())) {
                        p.p.addProperty(k, r.q.get(k.toLowerCase()));
                    }
                }
                p.p.addProperty("ProState", 100);
                return p.p;
            case "providers/updatecats": {
                StringBuilder cats = new StringBuilder();
                for (String name : r.q.getOrDefault("cats", "").split(";")) {
                    for (JsonObject c : categories) {
                        if (c.get("CategoryName").getAsString().equals(name.trim())) {
                            cats.append(cats.length() > 0 ? " " : "").append("Cat").append(c.get("CategoryID").getAsLong()).append("End");
                        }
                    }
                }
                p.p.addProperty("Cats", cats.toString());
                return p.p;
            }
            case "providers/addcity":
            case "providers/deletecity": {
                Set<String> cities = new LinkedHashSet<>();
                for (String c : p.p.get("AlsoIncludeCities").getAsString().split("#\\s+#")) {
                    if (!c.replace("#", "").isEmpty()) {
                        cities.add(c.replace("#", ""));
                    }
                }
                if (action.startsWith("add")) {
                    cities.add(r.q.get("city"));
                } else {
                    cities.remove(r.q.get("city"));
                }
                StringBuilder sb = new StringBuilder();
                for (String c : cities) {
                    sb.append(sb.length() > 0 ? " " : "").append('#').append(c).append('#');
                }
                p.p.addProperty("AlsoIncludeCities", sb.toString());
                return gson.toJson(p.p);
            }
            case "providers/uploadlogo": {
                String url = save(r);
                p.p.addProperty("CoverImage", url);
                return url;
            }
            case "providers/proanswer": {
                JsonObject qa = new JsonObject();
                qa.add("questions", arr(questions));
                qa.add("answers", arr(p.list("answer")));
                return qa;
            }
            case "providers/saveproanswer": {
                long questionId = l(r, "questionid");
                JsonObject a = find(p.list("answer"), "QuestionID", questionId);
                if (a == null) {
                    a = obj("ProQandAID", ++seq, "QuestionID", questionId, "CreatedDate", now(), "IsDeleted", false, "SortOrder", 0);
                    p.list("answer").add(a);
                }
                a.addProperty("Answer", r.q.get("answer"));
                return "success";
            }
            case "providers/activequotes": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject q : quotesOf(pid)) {
                    if (!p.hiddenAppointments.contains(q.get("QuoteID").getAsLong())) {
                        out.add(q);
                    }
                }
                return arr(out);
            }
            case "projects/": {
                Set<Long> quoted = new HashSet<>();
                for (JsonObject q : quotesOf(pid)) {
                    quoted.add(q.get("ProjectID").getAsLong());
                }
                String cats = p.p.get("Cats").getAsString();
                long catid = l(r, "catid");
                List<JsonObject> out = new ArrayList<>();
                for (int i = projects.size() - 1; i >= 0; i--) {
                    JsonObject pr = projects.get(i);
                    long id = pr.get("ProjectID").getAsLong(), cat = pr.get("CategoryType").getAsLong();
                    if (!quoted.contains(id) && !p.hiddenPotentials.contains(id) && (catid > 0 ? cat == catid
                            : cats.isEmpty() || cats.contains("Cat" + cat + "End"))) {
                        out.add(pr);
                    }
                }
                return arr(out);
            }
            case "projects/deletepotential":
            case "projects/undodeletepotential":
                flag(p.hiddenPotentials, l(r, "projectid"), action.startsWith("delete"));
                return "success";
            case "quoterequests/deletelead":
            case "quoterequests/undodeletelead": {
                JsonObject q = find(quotesOf(pid), "QuoteID", l(r, "qid"));
                if (q == null) {
                    return null;
                }
                q.addProperty("IsDeletedByPro", action.startsWith("delete"));
                return "success";
            }
            case "appointment/prodelete":
            case "appointment/proundodelete":
                flag(p.hiddenAppointments, l(r, "qid"), action.equals("prodelete"));
                return "success";
            case "quoterequests/recentnotes": {
                List<String> notes = new ArrayList<>();
                List<JsonObject> mine = quotesOf(pid);
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonElement n = mine.get(i).get("EstimateNotes");
                    if (n != null && !n.getAsString().isEmpty() && !notes.contains(n.getAsString())) {
                        notes.add(n.getAsString());
                    }
                }
                return gson.toJson(notes);
            }
            case "quoterequests/sent":
            case "quoterequests/sentcount":
            case "quoterequests/pendingviewed":
            case "quoterequests/pendingviewedcount":
            case "quoterequests/quotedeclined":
            case "quoterequests/quotedeclinedcount": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject q : quotesOf(pid)) {
                    int st = q.get("Status").getAsInt();
                    boolean viewed = p.viewed.contains(q.get("QuoteID").getAsLong());
                    if (action.startsWith("sent") ? st >= 500 : action.startsWith("pending") ? st == 500 && viewed
                            : st == 700 || st == 750 || st == 760) {
                        out.add(q);
                    }
                }
                return action.endsWith("count") ? String.valueOf(out.size()) : arr(out);
            }
            case "appointment/procount": {
                int n = 0;
                for (JsonObject q : quotesOf(pid)) {
                    n += q.get("AppointmentState").getAsInt() == 300 ? 1 : 0;
                }
                return String.valueOf(n);
            }
            case "appointment/proreschedule": {
                long projectId = l(r, "projectid");
                JsonObject q = quoteOn(pid, projectId);
                if (q == null) {
                    return null;
                }
                for (JsonElement e : r.json.getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(t.get("Year").getAsInt(), t.get("Month").getAsInt() - 1, t.get("Day").getAsInt());
                    options.add(obj("AppointmentOptionID", ++seq, "UserID", q.get("UserID").getAsLong(), "ProjectID", projectId,
                            "ProviderID", pid, "IsDeleted", false, "CreatedDate", now(), "AppointmentDate", date(c.getTime()),
                            "AppointmentTimeFrom", t.get("fromTime").getAsInt(), "AppointmentTimeTo", t.get("toTime").getAsInt(),
                            "AppointmentTimeFromMinutes", t.get("fromTimeMinutes").getAsInt(),
                            "AppointmentTimeToMinutes", t.get("toTimeMinutes").getAsInt(), "Priority", t.get("Priority").getAsInt(),
                            "FromUser", false));
                }
                q.addProperty("AppointmentState", 200);
                return gson.toJsonTree("success");
            }
            case "quoterequests/usecredit":
            case "quoterequests/usecreditwithuser": {
                JsonObject q = find(quotesOf(pid), "QuoteID", l(r, "qid"));
                JsonObject project = q == null ? null : find(projects, "ProjectID", q.get("ProjectID").getAsLong());
                if (project == null) {
                    return null;
                }
                if (!p.unlocked.contains(q.get("QuoteID").getAsLong())) {
                    int credit = p.p.get("AppointmentCredit").getAsInt(), need = project.get("AppointmentCreditNeeded").getAsInt();
                    if (credit < need) {
                        return gson.toJson(msg("notenoughcredit"));
                    }
                    p.p.addProperty("AppointmentCredit", credit - need);
                    p.unlocked.add(q.get("QuoteID").getAsLong());
                }
                return action.endsWith("user") ? gson.toJson(find(users, "UserID", q.get("UserID").getAsLong())) : "success";
            }
            case "highlight/add":
                p.list("highlight").add(obj("UserID", l(r, "uid"), "ProjectID", l(r, "pid"), "Type", l(r, "type"),
                        "Title", r.q.get("title"), "Description", r.q.get("description")));
                return "success";
            case "projectproviderchat/proinbox": {
                Map<Long, JsonObject> prs = new LinkedHashMap<>(), us = new LinkedHashMap<>();
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject c : chats) {
                    if (c.get("ProviderID").getAsLong() == pid) {
                        mine.add(c);
                        prs.put(c.get("ProjectID").getAsLong(), find(projects, "ProjectID", c.get("ProjectID").getAsLong()));
                        us.put(c.get("UserID").getAsLong(), find(users, "UserID", c.get("UserID").getAsLong()));
                    }
                }
                return obj("Chats", arr(mine), "Projects", arr(prs.values()), "Users", arr(us.values()));
            }
            case "projectproviderchat/completeforpro": {
                long projectId = l(r, "projectid");
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject c : chats) {
                    if (c.get("ProviderID").getAsLong() == pid && c.get("ProjectID").getAsLong() == projectId) {
                        mine.add(copy(c));
                        if (c.get("FromUser").getAsBoolean()) {
                            c.addProperty("IsViewed", true);
                        }
                    }
                }
                return obj("Chats", arr(mine), "Quote", quoteOn(pid, projectId));
            }
            case "adminmessage/prochatsclient":
                return obj("Chats", arr(p.list("adminchat")), "AdminsArray", arr(admins));
            case "adminmessage/pro": {
                JsonObject c = obj("AdminChatID", ++seq, "AdminUserID", 0, "MessageDate", now(), "Message", r.q.get("message"),
                        "FromUser", true, "IsViewed", false, "InternalAdmin", 0, "AnonProviderID", pid, "DismissedBy", 0);
                p.list("adminchat").add(c);
                return c;
            }
            case "adminmessage/uploadimage":
                return save(r);
            case "album/prouploaded":
                return arr(p.list("album"));
            case "album/create":
            case "album/update": {
                JsonObject a = action.equals("create") ? obj("AlbumID", ++seq, "PictureCount", 0, "CoverImageUrl", "")
                        : find(p.list("album"), "AlbumID", l(r, "aid"));
                if (a == null) {
                    return null;
                }
                a.addProperty("AlbumName", r.q.get("albumname"));
                a.addProperty("AlbumPrice", Double.parseDouble(r.q.get("albumprice")));
                a.addProperty("AlbumLocation", r.q.get("albumlocation"));
                if (action.equals("create")) {
                    p.list("album").add(a);
                }
                return a;
            }
            case "album/delete": {
                JsonObject a = find(p.list("album"), "AlbumID", l(r, "aid"));
                p.list("album").remove(a);
                p.list("albumphoto").removeIf(ph -> ph.get("AlbumID").getAsLong() == l(r, "aid"));
                return "success";
            }
            case "album/albumphotos":
                return arr(all(p.list("albumphoto"), "AlbumID", l(r, "aid")));
            case "album/uploadphoto": {
                JsonObject a = find(p.list("album"), "AlbumID", l(r, "aid"));
                if (a == null) {
                    return null;
                }
                String url = save(r);
                p.list("albumphoto").add(obj("AlbumPhotoID", ++seq, "AlbumID", l(r, "aid"), "PhotoUrl", url, "PhotoCaption", ""));
                a.addProperty("PictureCount", a.get("PictureCount").getAsInt() + 1);
                if (a.get("CoverImageUrl").getAsString().isEmpty()) {
                    a.addProperty("CoverImageUrl", url);
                }
                return url;
            }
            case "album/deletephoto":
            case "album/setcover": {
                JsonObject ph = find(p.list("albumphoto"), "AlbumPhotoID", l(r, "photoid"));
                if (ph == null) {
                    return null;
                }
                JsonObject a = find(p.list("album"), "AlbumID", ph.get("AlbumID").getAsLong());
                if (action.equals("setcover")) {
                    a.addProperty("CoverImageUrl", ph.get("PhotoUrl").getAsString());
                    return "success";
                }
                p.list("albumphoto").remove(ph);
                a.addProperty("PictureCount", a.get("PictureCount").getAsInt() - 1);
                if (a.get("CoverImageUrl").getAsString().equals(ph.get("PhotoUrl").getAsString())) {
                    a.addProperty("CoverImageUrl", "");
                }
                return "success";
            }
            case "procoupon/get":
                return arr(p.list("coupon"));
            case "procoupon/create":
            case "procoupon/update": {
                JsonObject c = action.equals("create") ? obj("CouponID", ++seq) : find(p.list("coupon"), "CouponID", l(r, "cid"));
                if (c == null) {
                    return null;
                }
                for (String k : new String[]{"Title", "Description", "Cats"}) {
                    c.addProperty(k, r.q.get(k.toLowerCase()));
                }
                c.addProperty("DiscountType", Integer.parseInt(r.q.get("discounttype")));
                c.addProperty("DiscountValue", Integer.parseInt(r.q.get("discountvalue")));
                c.addProperty("ProviderName", p.p.get("Name").getAsString());
                c.addProperty("ProviderCoverImage", p.p.has("CoverImage") ? p.p.get("CoverImage").getAsString() : "");
                if (action.equals("create")) {
                    p.list("coupon").add(c);
                }
                return c;
            }
            case "procoupon/delete":
                p.list("coupon").remove(find(p.list("coupon"), "CouponID", l(r, "cid")));
                return NO_CONTENT;
            case "pronotestemplates/get":
                return arr(p.list("notes"));
            case "pronotestemplates/create":
            case "pronotestemplates/update": {
                JsonObject n = action.equals("create") ? obj("NotesTemplateID", ++seq)
                        : find(p.list("notes"), "NotesTemplateID", l(r, "nid"));
                if (n == null) {
                    return null;
                }
                n.addProperty("Title", r.q.get("title"));
                n.addProperty("Description", r.q.get("description"));
                if (action.equals("create")) {
                    p.list("notes").add(n);
                }
                return n;
            }
            case "pronotestemplates/delete":
                p.list("notes").remove(find(p.list("notes"), "NotesTemplateID", l(r, "nid")));
                return NO_CONTENT;
            case "proappnotification/get":
                return arr(p.list("notification"));
            case "proappnotification/delete":
                p.list("notification").remove(find(p.list("notification"), "ProAppNotificationID", l(r, "nid")));
                return msg("success");
            case "update/checkproactions":
                return obj("ShouldShowReferFriends", p.referFriends ? "yes" : "no", "ShouldUpdateApp", p.updateApp ? "yes" : "no",
                        "ShouldShowRateAppFullscreen", p.rateApp ? "yes" : "no");
            case "update/proshownrateapp":
            case "update/proclickrateapp":
                p.rateApp = false;
                return "success";
            case "referrals/":
                return arr(p.list("review"));
            case "creditcard/credit":
                // The card would be charged with the payment service, which can't be had here: no purchase goes through.
                return msg("paymentfailed");
            case "projectaudit/":
                p.list("audit").add(obj("AuditType", l(r, "audittype"), "Type", r.q.get("type"), "Message", r.q.get("message")));
                return NO_CONTENT;
            case "prosetting/get":
                return p.setting;
            case "prosetting/add":
            case "prosetting/update": {
                JsonObject s = r.json.getAsJsonObject();
                s.remove("Message");
                if (p.setting == null) {
                    p.setting = obj("ProSettingID", ++seq);
                }
                merge(p.setting, s, "ProSettingID");
                return p.setting;
            }
            case "client/list":
            case "client/add":
            case "client/update":
            case "client/delete":
                return crud(p.list("client"), "ClientID", action, r);
            case "tax/list":
            case "tax/add":
            case "tax/delete":
                return crud(p.list("tax"), "TaxID", action, r);
            case "product/list":
            case "product/add":
            case "product/update":
            case "product/delete":
                return crud(p.list("product"), "ProductID", action, r);
            case "contract/list":
            case "contract/add":
            case "contract/update":
            case "contract/delete":
                return crud(p.list("contract"), "ContractID", action, r);
            case "estimate/list":
            case "estimate/add":
            case "estimate/update":
            case "estimate/delete":
                stamp(r, action);
                return crud(p.list("estimate"), "EstimateID", action, r);
            case "invoicepro/list":
            case "invoicepro/add":
            case "invoicepro/update":
            case "invoicepro/delete":
                stamp(r, action);
                return crud(p.list("invoice"), "InvoiceProID", action, r);
            case "estimate/email":
            case "invoicepro/email": {
                boolean est = route.startsWith("estimate");
                JsonObject doc = find(p.list(est ? "estimate" : "invoice"), est ? "EstimateID" : "InvoiceProID", l(r, est ? "eid" : "iid"));
                if (doc == null) {
                    return msg("notfound");
                }
                doc.addProperty(est ? "IsEstimateEmailed" : "IsInvoiceEmailed", true);
                p.list("email").add(obj("To", r.q.get("to"), "Subject", r.q.get("subject"), "Body", r.q.get("body"),
                        "Copy", l(r, "copy"), est ? "EstimateID" : "InvoiceProID", l(r, est ? "eid" : "iid")));
                return doc;
            }
            case "estimate/estnumunique":
            case "invoicepro/invnumunique": {
                String doc = route.startsWith("estimate") ? "Estimate" : "Invoice";
                long number = l(r, doc.equals("Estimate") ? "enum" : "inum");
                return obj(doc + "Number", number, "IsUnique",
                        find(p.list(doc.equals("Estimate") ? "estimate" : "invoice"), doc + "Number", number) == null);
            }
            case "estimate/":
            case "invoicepro/": {
                String doc = route.startsWith("estimate") ? "Estimate" : "Invoice";
                JsonObject d = find(p.list(doc.toLowerCase()), doc.equals("Estimate") ? "EstimateID" : "InvoiceProID",
                        l(r, doc.equals("Estimate") ? "eid" : "iid"));
                if (d == null) {
                    return msg("notfound");
                }
                String who = "prosignature".equals(r.q.get("type")) ? "My" : "Client";
                d.addProperty(doc + who + "SignatureUrl", save(r));
                d.addProperty(doc + "Is" + who + "Signature", true);
                d.addProperty(doc + who + "SignatureDate", now());
                if (who.equals("Client")) {
                    d.addProperty("Is" + doc + "Signed", true);
                }
                return d;
            }
            case "estimate/getphotolist":
            case "estimate/addphotolist":
            case "estimate/updatephotolist":
            case "invoicepro/getphotolist":
            case "invoicepro/addphotolist":
            case "invoicepro/updatephotolist": {
                boolean est = route.startsWith("estimate");
                String key = est ? "EstimateID" : "InvoiceID";
                long docId = l(r, est ? "eid" : "iid");
                List<JsonObject> photos = p.list(est ? "estimatephoto" : "invoicephoto");
                if (action.startsWith("update")) {
                    photos.removeIf(ph -> ph.get(key).getAsLong() == docId);
                }
                if (!action.startsWith("get")) {
                    for (JsonElement e : r.json.getAsJsonArray()) {
                        JsonObject ph = e.getAsJsonObject();
                        ph.addProperty(key, docId);
                        ph.addProperty("ProviderID", pid);
                        photos.add(ph);
                    }
                }
                List<JsonObject> out = all(photos, key, docId);
                JsonObject doc = find(p.list(est ? "estimate" : "invoice"), est ? "EstimateID" : "InvoiceProID", docId);
                if (doc != null) {
                    doc.addProperty(est ? "EstimateImageCount" : "InvoiceImageCount", out.size());
                }
                return arr(out);
            }
            case "invoicepro/paymentlist":
                return arr(all(p.list("payment"), "ProInvoiceID", l(r, "iid")));
            case "invoicepro/addpayment":
            case "invoicepro/updatepayment": {
                r.json.getAsJsonObject().addProperty("ProInvoiceID", l(r, "iid"));
                r.json.getAsJsonObject().addProperty("ProviderID", pid);
                return crud(p.list("payment"), "InvoicePaymentID", action.replace("payment", ""), r);
            }
            case "invoicepro/sales": {
                double total = 0, paid = 0;
                for (JsonObject inv : p.list("invoice")) {
                    total += inv.has("InvoicePrice") ? inv.get("InvoicePrice").getAsDouble() : 0;
                }
                for (JsonObject pay : p.list("payment")) {
                    paid += pay.has("IsRefunded") && pay.get("IsRefunded").getAsBoolean() ? 0 : pay.get("PaymentTotal").getAsDouble();
                }
                return obj("TotalSales", total, "Outstanding", total - paid);
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ behaviour helpers

    private Object crud(List<JsonObject> list, String idKey, String action, Req r) {
        if (action.equals("list")) {
            return arr(list);
        }
        JsonObject body = r.json.getAsJsonObject();
        body.remove("Message");
        JsonObject old = find(list, idKey, body.has(idKey) ? body.get(idKey).getAsLong() : 0);
        if (action.equals("add")) {
            body.addProperty(idKey, ++seq);
            list.add(body);
            return body;
        }
        if (old == null) {
            return msg("notfound");
        }
        if (action.equals("delete")) {
            list.remove(old);
            return msg("success");
        }
        merge(old, body, idKey);
        return old;
    }

    private void stamp(Req r, String action) {
        if (action.equals("add")) {
            r.json.getAsJsonObject().addProperty("CreatedDate", now());
        }
        if (!action.equals("list")) {
            r.json.getAsJsonObject().addProperty("LastModified", now());
        }
    }

    private static void merge(JsonObject into, JsonObject from, String idKey) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getKey().equals(idKey)) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    private static void flag(Set<Long> set, long id, boolean on) {
        if (on) {
            set.add(id);
        } else {
            set.remove(id);
        }
    }

    private Pro byEmail(String email) {
        for (Pro p : pros.values()) {
            if (p.p.get("Email").getAsString().equalsIgnoreCase(String.valueOf(email).trim())) {
                return p;
            }
        }
        return null;
    }

    private Pro byPhone(String phone) {
        String digits = String.valueOf(phone).replaceAll("\\D", "");
        for (Pro p : pros.values()) {
            if (!digits.isEmpty() && p.p.get("Phone").getAsString().replaceAll("\\D", "").equals(digits)) {
                return p;
            }
        }
        return null;
    }

    private List<JsonObject> quotesOf(long providerId) {
        return all(quotes, "ProviderID", providerId);
    }

    private JsonObject quoteOn(long providerId, long projectId) {
        return find(quotesOf(providerId), "ProjectID", projectId);
    }

    private JsonObject quoteFor(long providerId, JsonObject project) {
        long projectId = project.get("ProjectID").getAsLong();
        JsonObject q = quoteOn(providerId, projectId);
        if (q == null) {
            q = obj("QuoteID", ++seq, "ProjectID", projectId, "ProviderID", providerId, "UserID", project.get("UserID").getAsLong(),
                    "Name", project.get("Name").getAsString(), "Summary", project.get("ShortDescription").getAsString(),
                    "Locality", project.get("Locality").getAsString(), "Region", project.get("Region").getAsString(),
                    "PostalCode", project.get("PostalCode").getAsInt(), "Street", "", "PictureUrl", project.get("PictureUrl").getAsString(),
                    "Status", 400, "AppointmentState", 0, "IsDeletedByPro", false, "IsDemo", false, "Price", 0, "IsFreeOnSite", false,
                    "PrepayState", 0, "CreatedDate", now(), "LastModified", now());
            quotes.add(q);
        }
        return q;
    }

    private JsonObject projectDetail(long providerId, long projectId) {
        Pro p = pros.get(providerId);
        JsonObject project = find(projects, "ProjectID", projectId);
        if (p == null || project == null) {
            return null;
        }
        JsonObject q = quoteOn(providerId, projectId);
        JsonObject user = copy(find(users, "UserID", project.get("UserID").getAsLong()));
        boolean unlocked = q != null && p.unlocked.contains(q.get("QuoteID").getAsLong());
        if (!unlocked) {
            user.addProperty("Phone", "");
            user.addProperty("Email", "");
        }
        List<JsonObject> mine = new ArrayList<>(), theirs = new ArrayList<>();
        for (JsonObject o : options) {
            if (o.get("ProviderID").getAsLong() == providerId && o.get("ProjectID").getAsLong() == projectId
                    && !o.get("IsDeleted").getAsBoolean()) {
                (o.get("FromUser").getAsBoolean() ? theirs : mine).add(o);
            }
        }
        int need = project.get("AppointmentCreditNeeded").getAsInt();
        boolean covered = p.p.get("AppointmentCredit").getAsInt() >= need;
        return obj("Quote", q, "Project", project, "User", user, "Options", arr(mine), "UserProposedOptions", arr(theirs),
                "CanProBid", q != null ? q.get("Status").getAsInt() < 500 : covered, "CreditNeeded", need,
                "CanProUseCredit", q != null && !unlocked && covered);
    }

    private void confirm(long providerId, long projectId, JsonObject option) {
        JsonObject q = quoteOn(providerId, projectId);
        try {
            Date day = new SimpleDateFormat(DATE_FORMAT).parse(option.get("AppointmentDate").getAsString());
            long from = day.getTime() + (option.get("AppointmentTimeFrom").getAsInt() * 60L
                    + option.get("AppointmentTimeFromMinutes").getAsInt()) * 60000L;
            long to = day.getTime() + (option.get("AppointmentTimeTo").getAsInt() * 60L
                    + option.get("AppointmentTimeToMinutes").getAsInt()) * 60000L;
            q.addProperty("AppointmentDateFrom", date(new Date(from)));
            q.addProperty("AppointmentDateTo", date(new Date(to)));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        q.addProperty("AppointmentState", 300);
    }

    /** Maps a link in an admin message to the screen the app opens for it. */
    private JsonObject resolve(long providerId, String url) {
        String u = url.toLowerCase();
        Matcher job = Pattern.compile("(?:job|project)\\D*(\\d+)").matcher(u);
        String[][] kinds = {{"credit", "OpenCredits"}, {"leadpref", "OpenLeadPreference"}, {"lead", "OpenLeads"},
                {"promote", "OpenPromote"}, {"profile", "OpenProfile"}, {"photo", "OpenPhoto"}, {"review", "OpenReview"}};
        String type = "OpenUrl";
        long projectId = 0;
        if (job.find()) {
            type = "OpenJob";
            projectId = Long.parseLong(job.group(1));
        } else {
            for (String[] k : kinds) {
                if (u.contains(k[0])) {
                    type = k[1];
                    break;
                }
            }
        }
        return obj("ProviderID", providerId, "Type", type, "Value", url, "ProjectID", projectId);
    }

    // ------------------------------------------------------------------ JSON helpers

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private static String date(Date d) {
        return new SimpleDateFormat(DATE_FORMAT).format(d);
    }

    private static String now() {
        return date(new Date());
    }

    private static long l(Req r, String key) {
        String v = r.q.get(key);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonObject msg(String message) {
        return obj("Message", message);
    }

    private static JsonObject find(List<JsonObject> list, String key, long id) {
        for (JsonObject o : list) {
            if (o.has(key) && o.get(key).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> all(List<JsonObject> list, String key, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (o.has(key) && o.get(key).getAsLong() == id) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray arr(Collection<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }
}
