/*
 * Builds a lookup table that maps model classes, and the Realm proxy subclasses of twenty of them,
 * to small factories that wrap an instance in its matching $$Parcelable class. The constructor
 * fills a single HashMap once, and get() hands that same map to whatever consumes the Repository
 * interface. Each nested factory holds no fields and does one thing: it passes its input to the
 * matching $$Parcelable constructor and returns the new object. Proxy keys point at the factory of
 * their base model, so a Realm-managed object and a plain one are wrapped the same way.
 */
package org.parceler;

import com.elbenex.proandroidapp.api.model.ActiveQuote;
import com.elbenex.proandroidapp.api.model.ActiveQuote$$Parcelable;
import com.elbenex.proandroidapp.api.model.Admin;
import com.elbenex.proandroidapp.api.model.Admin$$Parcelable;
import com.elbenex.proandroidapp.api.model.AdminChat;
import com.elbenex.proandroidapp.api.model.AdminChat$$Parcelable;
import com.elbenex.proandroidapp.api.model.AppointmentOption;
import com.elbenex.proandroidapp.api.model.AppointmentOption$$Parcelable;
import com.elbenex.proandroidapp.api.model.AttachmentItem;
import com.elbenex.proandroidapp.api.model.AttachmentItem$$Parcelable;
import com.elbenex.proandroidapp.api.model.Category;
import com.elbenex.proandroidapp.api.model.Category$$Parcelable;
import com.elbenex.proandroidapp.api.model.Chat;
import com.elbenex.proandroidapp.api.model.Chat$$Parcelable;
import com.elbenex.proandroidapp.api.model.ChatProject;
import com.elbenex.proandroidapp.api.model.ChatProject$$Parcelable;
import com.elbenex.proandroidapp.api.model.ChatQuote;
import com.elbenex.proandroidapp.api.model.ChatQuote$$Parcelable;
import com.elbenex.proandroidapp.api.model.ChatUser;
import com.elbenex.proandroidapp.api.model.ChatUser$$Parcelable;
import com.elbenex.proandroidapp.api.model.Client;
import com.elbenex.proandroidapp.api.model.Client$$Parcelable;
import com.elbenex.proandroidapp.api.model.Contract;
import com.elbenex.proandroidapp.api.model.Contract$$Parcelable;
import com.elbenex.proandroidapp.api.model.Coupon;
import com.elbenex.proandroidapp.api.model.Coupon$$Parcelable;
import com.elbenex.proandroidapp.api.model.Estimate;
import com.elbenex.proandroidapp.api.model.Estimate$$Parcelable;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceClient;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceClient$$Parcelable;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceContract;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceContract$$Parcelable;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct;
import com.elbenex.proandroidapp.api.model.EstimateInvoiceProduct$$Parcelable;
import com.elbenex.proandroidapp.api.model.Invoice;
import com.elbenex.proandroidapp.api.model.Invoice$$Parcelable;
import com.elbenex.proandroidapp.api.model.InvoicePayment;
import com.elbenex.proandroidapp.api.model.InvoicePayment$$Parcelable;
import com.elbenex.proandroidapp.api.model.Lead;
import com.elbenex.proandroidapp.api.model.Lead$$Parcelable;
import com.elbenex.proandroidapp.api.model.NotesTemplate;
import com.elbenex.proandroidapp.api.model.NotesTemplate$$Parcelable;
import com.elbenex.proandroidapp.api.model.Notification;
import com.elbenex.proandroidapp.api.model.Notification$$Parcelable;
import com.elbenex.proandroidapp.api.model.Photo;
import com.elbenex.proandroidapp.api.model.Photo$$Parcelable;
import com.elbenex.proandroidapp.api.model.Portfolio;
import com.elbenex.proandroidapp.api.model.Portfolio$$Parcelable;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto;
import com.elbenex.proandroidapp.api.model.PortfolioPhoto$$Parcelable;
import com.elbenex.proandroidapp.api.model.ProActions;
import com.elbenex.proandroidapp.api.model.ProActions$$Parcelable;
import com.elbenex.proandroidapp.api.model.ProSetting;
import com.elbenex.proandroidapp.api.model.ProSetting$$Parcelable;
import com.elbenex.proandroidapp.api.model.Product;
import com.elbenex.proandroidapp.api.model.Product$$Parcelable;
import com.elbenex.proandroidapp.api.model.Project;
import com.elbenex.proandroidapp.api.model.Project$$Parcelable;
import com.elbenex.proandroidapp.api.model.ProjectDetail;
import com.elbenex.proandroidapp.api.model.ProjectDetail$$Parcelable;
import com.elbenex.proandroidapp.api.model.ProposeAppointmentTime;
import com.elbenex.proandroidapp.api.model.ProposeAppointmentTime$$Parcelable;
import com.elbenex.proandroidapp.api.model.Provider;
import com.elbenex.proandroidapp.api.model.Provider$$Parcelable;
import com.elbenex.proandroidapp.api.model.QuestionAnswerItem;
import com.elbenex.proandroidapp.api.model.QuestionAnswerItem$$Parcelable;
import com.elbenex.proandroidapp.api.model.Quote;
import com.elbenex.proandroidapp.api.model.Quote$$Parcelable;
import com.elbenex.proandroidapp.api.model.ResolveLinkResponse;
import com.elbenex.proandroidapp.api.model.ResolveLinkResponse$$Parcelable;
import com.elbenex.proandroidapp.api.model.Review;
import com.elbenex.proandroidapp.api.model.Review$$Parcelable;
import com.elbenex.proandroidapp.api.model.Sales;
import com.elbenex.proandroidapp.api.model.Sales$$Parcelable;
import com.elbenex.proandroidapp.api.model.SmithUser;
import com.elbenex.proandroidapp.api.model.SmithUser$$Parcelable;
import com.elbenex.proandroidapp.api.model.Tax;
import com.elbenex.proandroidapp.api.model.Tax$$Parcelable;
import com.elbenex.proandroidapp.api.model.UniqueEstimate;
import com.elbenex.proandroidapp.api.model.UniqueEstimate$$Parcelable;
import com.elbenex.proandroidapp.api.model.UniqueInvoice;
import com.elbenex.proandroidapp.api.model.UniqueInvoice$$Parcelable;

import io.realm.ActiveQuoteRealmProxy;
import io.realm.AdminChatRealmProxy;
import io.realm.AdminRealmProxy;
import io.realm.CategoryRealmProxy;
import io.realm.ChatProjectRealmProxy;
import io.realm.ChatQuoteRealmProxy;
import io.realm.ChatRealmProxy;
import io.realm.ChatUserRealmProxy;
import io.realm.ClientRealmProxy;
import io.realm.ContractRealmProxy;
import io.realm.EstimateRealmProxy;
import io.realm.InvoicePaymentRealmProxy;
import io.realm.InvoiceRealmProxy;
import io.realm.LeadRealmProxy;
import io.realm.PortfolioPhotoRealmProxy;
import io.realm.PortfolioRealmProxy;
import io.realm.ProSettingRealmProxy;
import io.realm.ProductRealmProxy;
import io.realm.ProviderRealmProxy;
import io.realm.TaxRealmProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link Repository} mapping model classes and their Realm proxies to Parcelable factories.
 *
 */
public class Parceler$$Parcels implements Repository<Parcels.ParcelableFactory> {

    /**
     * Keyed by exact Class objects. HashMap compares Class keys by identity, so a subclass such as
     * ContractRealmProxy does not match the Contract entry and needs its own key. This class
     * writes to the map only in the constructor.
     */
    private final Map<Class, Parcels.ParcelableFactory> map = new HashMap<Class, Parcels.ParcelableFactory>();

    /**
     * Registers 61 entries: 41 model classes plus 20 Realm proxy classes. No two puts use the same
     * key, so none overwrites another. If a duplicate key were added, HashMap.put would keep only
     * the last factory given. The order of the puts has no effect on later lookups.
     */
    public Parceler$$Parcels() {
        // EstimateInvoiceContract has no proxy key, so only a lookup with
        // EstimateInvoiceContract.class itself finds this factory.
        map.put(EstimateInvoiceContract.class, new EstimateInvoiceContractParcelableFactory());
        map.put(Contract.class, new ContractParcelableFactory());
        // Realm hands out managed objects as instances of a proxy subclass, and this key catches
        // them. For example, get().get(ContractRealmProxy.class) returns a
        // ContractParcelableFactory, whose buildParcelable accepts the proxy because it is a
        // Contract and wraps it in a new Contract$$Parcelable. A separate factory instance is
        // created here rather than reusing the one above; factories hold no state, so either
        // choice behaves the same.
        map.put(ContractRealmProxy.class, new ContractParcelableFactory());
        map.put(Product.class, new ProductParcelableFactory());
        map.put(ProductRealmProxy.class, new ProductParcelableFactory());
        map.put(UniqueInvoice.class, new UniqueInvoiceParcelableFactory());
        // Photo gets no proxy key, while PortfolioPhoto below does. A Photo lookup therefore
        // matches only the exact Photo class.
        map.put(Photo.class, new PhotoParcelableFactory());
        map.put(ChatProject.class, new ChatProjectParcelableFactory());
        map.put(ChatProjectRealmProxy.class, new ChatProjectParcelableFactory());
        map.put(Tax.class, new TaxParcelableFactory());
        map.put(TaxRealmProxy.class, new TaxParcelableFactory());
        map.put(Lead.class, new LeadParcelableFactory());
        map.put(LeadRealmProxy.class, new LeadParcelableFactory());
        map.put(UniqueEstimate.class, new UniqueEstimateParcelableFactory());
        // Estimate and its proxy share one factory type. UniqueEstimate above is registered on its
        // own, with no proxy entry.
        map.put(Estimate.class, new EstimateParcelableFactory());
        map.put(EstimateRealmProxy.class, new EstimateParcelableFactory());
        map.put(InvoicePayment.class, new InvoicePaymentParcelableFactory());
        map.put(InvoicePaymentRealmProxy.class, new InvoicePaymentParcelableFactory());
        map.put(Notification.class, new NotificationParcelableFactory());
        map.put(Review.class, new ReviewParcelableFactory());
        map.put(AppointmentOption.class, new AppointmentOptionParcelableFactory());
        map.put(ActiveQuote.class, new ActiveQuoteParcelableFactory());
        map.put(ActiveQuoteRealmProxy.class, new ActiveQuoteParcelableFactory());
        map.put(PortfolioPhoto.class, new PortfolioPhotoParcelableFactory());
        map.put(PortfolioPhotoRealmProxy.class, new PortfolioPhotoParcelableFactory());
        map.put(Project.class, new ProjectParcelableFactory());
        map.put(Client.class, new ClientParcelableFactory());
        map.put(ClientRealmProxy.class, new ClientParcelableFactory());
        map.put(AdminChat.class, new AdminChatParcelableFactory());
        map.put(AdminChatRealmProxy.class, new AdminChatParcelableFactory());
        map.put(EstimateInvoiceProduct.class, new EstimateInvoiceProductParcelableFactory());
        map.put(ProActions.class, new ProActionsParcelableFactory());
        map.put(Invoice.class, new InvoiceParcelableFactory());
        map.put(InvoiceRealmProxy.class, new InvoiceParcelableFactory());
        map.put(ChatUser.class, new ChatUserParcelableFactory());
        map.put(ChatUserRealmProxy.class, new ChatUserParcelableFactory());
        map.put(QuestionAnswerItem.class, new QuestionAnswerItemParcelableFactory());
        map.put(EstimateInvoiceClient.class, new EstimateInvoiceClientParcelableFactory());
        // Quote has only a plain-class key, unlike ActiveQuote and ChatQuote, which also map their
        // proxy classes.
        map.put(Quote.class, new QuoteParcelableFactory());
        map.put(NotesTemplate.class, new NotesTemplateParcelableFactory());
        map.put(Admin.class, new AdminParcelableFactory());
        map.put(AdminRealmProxy.class, new AdminParcelableFactory());
        map.put(Provider.class, new ProviderParcelableFactory());
        map.put(ProviderRealmProxy.class, new ProviderParcelableFactory());
        map.put(Category.class, new CategoryParcelableFactory());
        map.put(CategoryRealmProxy.class, new CategoryParcelableFactory());
        map.put(ProposeAppointmentTime.class, new ProposeAppointmentTimeParcelableFactory());
        map.put(Chat.class, new ChatParcelableFactory());
        map.put(ChatRealmProxy.class, new ChatParcelableFactory());
        map.put(Portfolio.class, new PortfolioParcelableFactory());
        map.put(PortfolioRealmProxy.class, new PortfolioParcelableFactory());
        map.put(Sales.class, new SalesParcelableFactory());
        map.put(Coupon.class, new CouponParcelableFactory());
        map.put(SmithUser.class, new SmithUserParcelableFactory());
        map.put(AttachmentItem.class, new AttachmentItemParcelableFactory());
        map.put(ProSetting.class, new ProSettingParcelableFactory());
        map.put(ProSettingRealmProxy.class, new ProSettingParcelableFactory());
        map.put(ProjectDetail.class, new ProjectDetailParcelableFactory());
        map.put(ResolveLinkResponse.class, new ResolveLinkResponseParcelableFactory());
        map.put(ChatQuote.class, new ChatQuoteParcelableFactory());
        // The last of the 20 proxy keys. Every proxy imported at the top of the file appears
        // exactly once among these puts.
        map.put(ChatQuoteRealmProxy.class, new ChatQuoteParcelableFactory());
    }

    /**
     * Returns the live map, not a copy, so a caller that puts or removes entries changes what
     * every later call sees. Looking up a class that is absent from the map yields null from
     * HashMap.get; the map never falls back to a superclass entry.
     */
    @Override
    public Map<Class, Parcels.ParcelableFactory> get() {
        return map;
    }

    /**
     * Wraps a UniqueInvoice in a new UniqueInvoice$$Parcelable on each call, caching nothing. It
     * is registered only under UniqueInvoice.class.
     */
    private final static class UniqueInvoiceParcelableFactory implements Parcels.ParcelableFactory<UniqueInvoice> {

        @Override
        public UniqueInvoice$$Parcelable buildParcelable(UniqueInvoice input) {
            return new UniqueInvoice$$Parcelable(input);
        }

    }
    /**
     * Registered only under UniqueEstimate.class. It shares no entry with the Estimate factory
     * even though the names are close.
     */
    private final static class UniqueEstimateParcelableFactory implements Parcels.ParcelableFactory<UniqueEstimate> {

        @Override
        public UniqueEstimate$$Parcelable buildParcelable(UniqueEstimate input) {
            return new UniqueEstimate$$Parcelable(input);
        }

    }
    /**
     * Reached through both the Tax key and the TaxRealmProxy key, each holding its own instance of
     * this class.
     */
    private final static class TaxParcelableFactory implements Parcels.ParcelableFactory<Tax> {

        @Override
        public Tax$$Parcelable buildParcelable(Tax input) {
            return new Tax$$Parcelable(input);
        }

    }
    /**
     * Registered only under SmithUser.class, so it serves instances of exactly that class.
     */
    private final static class SmithUserParcelableFactory implements Parcels.ParcelableFactory<SmithUser> {

        @Override
        public SmithUser$$Parcelable buildParcelable(SmithUser input) {
            return new SmithUser$$Parcelable(input);
        }

    }
    /**
     * Sales has a single plain-class key. This factory returns a new Sales$$Parcelable for each
     * input it is given.
     */
    private final static class SalesParcelableFactory implements Parcels.ParcelableFactory<Sales> {

        @Override
        public Sales$$Parcelable buildParcelable(Sales input) {
            return new Sales$$Parcelable(input);
        }

    }
    /**
     * Registered only under Review.class, with no proxy key.
     */
    private final static class ReviewParcelableFactory implements Parcels.ParcelableFactory<Review> {

        @Override
        public Review$$Parcelable buildParcelable(Review input) {
            return new Review$$Parcelable(input);
        }

    }
    /**
     * Registered only under ResolveLinkResponse.class. Each call produces a fresh wrapper around
     * the given response.
     */
    private final static class ResolveLinkResponseParcelableFactory implements Parcels.ParcelableFactory<ResolveLinkResponse> {

        @Override
        public ResolveLinkResponse$$Parcelable buildParcelable(ResolveLinkResponse input) {
            return new ResolveLinkResponse$$Parcelable(input);
        }

    }
    /**
     * Serves the plain Quote key only; ActiveQuote and ChatQuote each have factories of their own.
     */
    private final static class QuoteParcelableFactory implements Parcels.ParcelableFactory<Quote> {

        @Override
        public Quote$$Parcelable buildParcelable(Quote input) {
            return new Quote$$Parcelable(input);
        }

    }
    /**
     * Registered only under QuestionAnswerItem.class.
     */
    private final static class QuestionAnswerItemParcelableFactory implements Parcels.ParcelableFactory<QuestionAnswerItem> {

        @Override
        public QuestionAnswerItem$$Parcelable buildParcelable(QuestionAnswerItem input) {
            return new QuestionAnswerItem$$Parcelable(input);
        }

    }
    /**
     * Reached through both Provider.class and ProviderRealmProxy.class, so a managed Provider is
     * wrapped by the same code as a plain one.
     */
    private final static class ProviderParcelableFactory implements Parcels.ParcelableFactory<Provider> {

        @Override
        public Provider$$Parcelable buildParcelable(Provider input) {
            return new Provider$$Parcelable(input);
        }

    }
    /**
     * Reached through ProSetting.class and ProSettingRealmProxy.class. The return type is declared
     * as the concrete ProSetting$$Parcelable.
     */
    private final static class ProSettingParcelableFactory implements Parcels.ParcelableFactory<ProSetting> {

        @Override
        public ProSetting$$Parcelable buildParcelable(ProSetting input) {
            return new ProSetting$$Parcelable(input);
        }

    }
    /**
     * Registered only under ProposeAppointmentTime.class, with no proxy key.
     */
    private final static class ProposeAppointmentTimeParcelableFactory implements Parcels.ParcelableFactory<ProposeAppointmentTime> {

        @Override
        public ProposeAppointmentTime$$Parcelable buildParcelable(ProposeAppointmentTime input) {
            return new ProposeAppointmentTime$$Parcelable(input);
        }

    }
    /**
     * Registered only under ProjectDetail.class, which has no entry shared with the Project
     * factory.
     */
    private final static class ProjectDetailParcelableFactory implements Parcels.ParcelableFactory<ProjectDetail> {

        @Override
        public ProjectDetail$$Parcelable buildParcelable(ProjectDetail input) {
            return new ProjectDetail$$Parcelable(input);
        }

    }
    /**
     * Project has a single plain-class key and no proxy key.
     */
    private final static class ProjectParcelableFactory implements Parcels.ParcelableFactory<Project> {

        @Override
        public Project$$Parcelable buildParcelable(Project input) {
            return new Project$$Parcelable(input);
        }

    }
    /**
     * Reached through Product.class and ProductRealmProxy.class. A proxy instance reaches this
     * method typed as Product.
     */
    private final static class ProductParcelableFactory implements Parcels.ParcelableFactory<Product> {

        @Override
        public Product$$Parcelable buildParcelable(Product input) {
            return new Product$$Parcelable(input);
        }

    }
    /**
     * Registered only under ProActions.class.
     */
    private final static class ProActionsParcelableFactory implements Parcels.ParcelableFactory<ProActions> {

        @Override
        public ProActions$$Parcelable buildParcelable(ProActions input) {
            return new ProActions$$Parcelable(input);
        }

    }
    /**
     * Reached through PortfolioPhoto.class and PortfolioPhotoRealmProxy.class, unlike the Photo
     * factory, which has only a plain key.
     */
    private final static class PortfolioPhotoParcelableFactory implements Parcels.ParcelableFactory<PortfolioPhoto> {

        @Override
        public PortfolioPhoto$$Parcelable buildParcelable(PortfolioPhoto input) {
            return new PortfolioPhoto$$Parcelable(input);
        }

    }
    /**
     * Reached through Portfolio.class and PortfolioRealmProxy.class. Each call builds a new
     * Portfolio$$Parcelable around the input.
     */
    private final static class PortfolioParcelableFactory implements Parcels.ParcelableFactory<Portfolio> {

        @Override
        public Portfolio$$Parcelable buildParcelable(Portfolio input) {
            return new Portfolio$$Parcelable(input);
        }

    }
    /**
     * Registered only under Photo.class.
     */
    private final static class PhotoParcelableFactory implements Parcels.ParcelableFactory<Photo> {

        @Override
        public Photo$$Parcelable buildParcelable(Photo input) {
            return new Photo$$Parcelable(input);
        }

    }
    /**
     * Registered only under Notification.class, with no proxy key.
     */
    private final static class NotificationParcelableFactory implements Parcels.ParcelableFactory<Notification> {

        @Override
        public Notification$$Parcelable buildParcelable(Notification input) {
            return new Notification$$Parcelable(input);
        }

    }
    /**
     * Registered only under NotesTemplate.class.
     */
    private final static class NotesTemplateParcelableFactory implements Parcels.ParcelableFactory<NotesTemplate> {

        @Override
        public NotesTemplate$$Parcelable buildParcelable(NotesTemplate input) {
            return new NotesTemplate$$Parcelable(input);
        }

    }
    /**
     * Reached through Lead.class and LeadRealmProxy.class, each key holding its own instance of
     * this factory.
     */
    private final static class LeadParcelableFactory implements Parcels.ParcelableFactory<Lead> {

        @Override
        public Lead$$Parcelable buildParcelable(Lead input) {
            return new Lead$$Parcelable(input);
        }

    }
    /**
     * Reached through InvoicePayment.class and InvoicePaymentRealmProxy.class.
     */
    private final static class InvoicePaymentParcelableFactory implements Parcels.ParcelableFactory<InvoicePayment> {

        @Override
        public InvoicePayment$$Parcelable buildParcelable(InvoicePayment input) {
            return new InvoicePayment$$Parcelable(input);
        }

    }
    /**
     * Reached through Invoice.class and InvoiceRealmProxy.class. UniqueInvoice is handled by a
     * separate factory.
     */
    private final static class InvoiceParcelableFactory implements Parcels.ParcelableFactory<Invoice> {

        @Override
        public Invoice$$Parcelable buildParcelable(Invoice input) {
            return new Invoice$$Parcelable(input);
        }

    }
    /**
     * Registered only under EstimateInvoiceProduct.class, which is distinct from the Product
     * factory and its proxy key.
     */
    private final static class EstimateInvoiceProductParcelableFactory implements Parcels.ParcelableFactory<EstimateInvoiceProduct> {

        @Override
        public EstimateInvoiceProduct$$Parcelable buildParcelable(EstimateInvoiceProduct input) {
            return new EstimateInvoiceProduct$$Parcelable(input);
        }

    }
    /**
     * Registered only under EstimateInvoiceContract.class, the first key the constructor puts.
     */
    private final static class EstimateInvoiceContractParcelableFactory implements Parcels.ParcelableFactory<EstimateInvoiceContract> {

        @Override
        public EstimateInvoiceContract$$Parcelable buildParcelable(EstimateInvoiceContract input) {
            return new EstimateInvoiceContract$$Parcelable(input);
        }

    }
    /**
     * Registered only under EstimateInvoiceClient.class, which is kept separate from the Client
     * factory and its proxy key.
     */
    private final static class EstimateInvoiceClientParcelableFactory implements Parcels.ParcelableFactory<EstimateInvoiceClient> {

        @Override
        public EstimateInvoiceClient$$Parcelable buildParcelable(EstimateInvoiceClient input) {
            return new EstimateInvoiceClient$$Parcelable(input);
        }

    }
    /**
     * Reached through Estimate.class and EstimateRealmProxy.class.
     */
    private final static class EstimateParcelableFactory implements Parcels.ParcelableFactory<Estimate> {

        @Override
        public Estimate$$Parcelable buildParcelable(Estimate input) {
            return new Estimate$$Parcelable(input);
        }

    }
    /**
     * Registered only under Coupon.class.
     */
    private final static class CouponParcelableFactory implements Parcels.ParcelableFactory<Coupon> {

        @Override
        public Coupon$$Parcelable buildParcelable(Coupon input) {
            return new Coupon$$Parcelable(input);
        }

    }
    /**
     * Reached through Contract.class and ContractRealmProxy.class. This is the factory returned in
     * the proxy lookup example at the proxy key in the constructor.
     */
    private final static class ContractParcelableFactory implements Parcels.ParcelableFactory<Contract> {

        @Override
        public Contract$$Parcelable buildParcelable(Contract input) {
            return new Contract$$Parcelable(input);
        }

    }
    /**
     * Reached through Client.class and ClientRealmProxy.class.
     */
    private final static class ClientParcelableFactory implements Parcels.ParcelableFactory<Client> {

        @Override
        public Client$$Parcelable buildParcelable(Client input) {
            return new Client$$Parcelable(input);
        }

    }
    /**
     * Reached through ChatUser.class and ChatUserRealmProxy.class.
     */
    private final static class ChatUserParcelableFactory implements Parcels.ParcelableFactory<ChatUser> {

        @Override
        public ChatUser$$Parcelable buildParcelable(ChatUser input) {
            return new ChatUser$$Parcelable(input);
        }

    }
    /**
     * Reached through ChatQuote.class and ChatQuoteRealmProxy.class, the last pair the constructor
     * registers.
     */
    private final static class ChatQuoteParcelableFactory implements Parcels.ParcelableFactory<ChatQuote> {

        @Override
        public ChatQuote$$Parcelable buildParcelable(ChatQuote input) {
            return new ChatQuote$$Parcelable(input);
        }

    }
    /**
     * Reached through ChatProject.class and ChatProjectRealmProxy.class.
     */
    private final static class ChatProjectParcelableFactory implements Parcels.ParcelableFactory<ChatProject> {

        @Override
        public ChatProject$$Parcelable buildParcelable(ChatProject input) {
            return new ChatProject$$Parcelable(input);
        }

    }
    /**
     * Reached through Chat.class and ChatRealmProxy.class. AdminChat, though related by name, has
     * its own factory.
     */
    private final static class ChatParcelableFactory implements Parcels.ParcelableFactory<Chat> {

        @Override
        public Chat$$Parcelable buildParcelable(Chat input) {
            return new Chat$$Parcelable(input);
        }

    }
    /**
     * Reached through Category.class and CategoryRealmProxy.class.
     */
    private final static class CategoryParcelableFactory implements Parcels.ParcelableFactory<Category> {

        @Override
        public Category$$Parcelable buildParcelable(Category input) {
            return new Category$$Parcelable(input);
        }

    }
    /**
     * Registered only under AttachmentItem.class.
     */
    private final static class AttachmentItemParcelableFactory implements Parcels.ParcelableFactory<AttachmentItem> {

        @Override
        public AttachmentItem$$Parcelable buildParcelable(AttachmentItem input) {
            return new AttachmentItem$$Parcelable(input);
        }

    }
    /**
     * Registered only under AppointmentOption.class, with no proxy key.
     */
    private final static class AppointmentOptionParcelableFactory implements Parcels.ParcelableFactory<AppointmentOption> {

        @Override
        public AppointmentOption$$Parcelable buildParcelable(AppointmentOption input) {
            return new AppointmentOption$$Parcelable(input);
        }

    }
    /**
     * Reached through AdminChat.class and AdminChatRealmProxy.class.
     */
    private final static class AdminChatParcelableFactory implements Parcels.ParcelableFactory<AdminChat> {

        @Override
        public AdminChat$$Parcelable buildParcelable(AdminChat input) {
            return new AdminChat$$Parcelable(input);
        }

    }
    /**
     * Reached through Admin.class and AdminRealmProxy.class.
     */
    private final static class AdminParcelableFactory implements Parcels.ParcelableFactory<Admin> {

        @Override
        public Admin$$Parcelable buildParcelable(Admin input) {
            return new Admin$$Parcelable(input);
        }

    }
    /**
     * Reached through ActiveQuote.class and ActiveQuoteRealmProxy.class. Like every factory here,
     * it keeps no fields, so the two registered instances behave identically.
     */
    private final static class ActiveQuoteParcelableFactory implements Parcels.ParcelableFactory<ActiveQuote> {

        @Override
        public ActiveQuote$$Parcelable buildParcelable(ActiveQuote input) {
            return new ActiveQuote$$Parcelable(input);
        }

    }

}
