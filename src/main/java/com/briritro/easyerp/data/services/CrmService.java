/*
 * Retrofit turns each annotated method into an HTTP GET resolved against the base URL of the
 * Retrofit instance that creates this interface. Each method returns an RxJava Observable that
 * runs the request on subscription, so subscribing twice sends two requests. List calls return
 * ResponseGetTotalItems pages. Detail calls put the record id into the path, and the alphabet and
 * images calls feed the letter bar and the list avatars.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.companies.CompanyListItem;
import com.briritro.easyerp.data.model.crm.companies.detail.ResponseGetCompanyDetails;
import com.briritro.easyerp.data.model.crm.invoice.Invoice;
import com.briritro.easyerp.data.model.crm.invoice.detail.ResponseGetInvoiceDetails;
import com.briritro.easyerp.data.model.crm.opportunities.detail.ResponseGetOpportunityDetails;
import com.briritro.easyerp.data.model.crm.opportunities.list_item.OpportunityListItem;
import com.briritro.easyerp.data.model.crm.order.Order;
import com.briritro.easyerp.data.model.crm.order.detail.ResponseGetOrderDetails;
import com.briritro.easyerp.data.model.crm.payments.Payment;
import com.briritro.easyerp.data.model.crm.persons.details.ResponseGetPersonDetails;
import com.briritro.easyerp.data.model.crm.persons.person_item.PersonModel;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * CRM lists and details: opportunities, persons, companies, invoices, orders, payments. Lists take
 * a page, its size, a search text and the checked filters (comma-separated ids by filter key);
 * persons and companies also a first letter.
 */
public interface CrmService {

    /**
     * The filters map adds one query pair per entry after page, count and search; a null search is
     * left out of the URL by Retrofit.
     */
    @GET("opportunities")
    Observable<ResponseGetTotalItems<OpportunityListItem>> getOpportunities(@Query("page") int page,
                                                                          @Query("count") int count,
                                                                          @Query("search") String search,
                                                                          @QueryMap Map<String, String> filters);

    /**
     * The id is inserted as a path segment; Retrofit URL-encodes it.
     */
    @GET("opportunities/{id}")
    Observable<ResponseGetOpportunityDetails> getOpportunityDetails(@Path("id") String id);

    /**
     * For example, page 2, count 50 and letter "A", with a null search and an empty map, requests
     * persons?page=2&count=50&letter=A; a null letter is omitted the same way.
     */
    @GET("persons")
    Observable<ResponseGetTotalItems<PersonModel>> getPersons(@Query("page") int page,
                                                            @Query("count") int count,
                                                            @Query("letter") String letter,
                                                            @Query("search") String search,
                                                            @QueryMap Map<String, String> filters);

    /**
     * Returns the first letters that have persons, used to build the letter bar.
     */
    @GET("persons/alphabet")
    Observable<ResponseGetAlphabet> getPersonsAlphabet();

    /**
     * ids goes as a single query value, so the caller joins the person ids into one string
     * beforehand.
     */
    @GET("persons/images")
    Observable<ResponseGetTotalItems<ImageItem>> getPersonsImages(@Query("ids") String ids);

    @GET("persons/{id}")
    Observable<ResponseGetPersonDetails> getPersonDetails(@Path("id") String id);

    /**
     * Built the same way as getPersons: page, count, an optional letter and search, then one pair
     * per filter entry.
     */
    @GET("companies")
    Observable<ResponseGetTotalItems<CompanyListItem>> getCompanies(@Query("page") int page,
                                                                  @Query("count") int count,
                                                                  @Query("letter") String letter,
                                                                  @Query("search") String search,
                                                                  @QueryMap Map<String, String> filters);

    /**
     * Same as the persons alphabet, for companies.
     */
    @GET("companies/alphabet")
    Observable<ResponseGetAlphabet> getCompaniesAlphabet();

    /**
     * Takes one prejoined ids string, like getPersonsImages.
     */
    @GET("companies/images")
    Observable<ResponseGetTotalItems<ImageItem>> getCompaniesImages(@Query("ids") String ids);

    @GET("companies/{id}")
    Observable<ResponseGetCompanyDetails> getCompanyDetails(@Path("id") String id);

    /**
     * Invoice list; search and filters work as in the other lists.
     */
    @GET("invoices")
    Observable<ResponseGetTotalItems<Invoice>> getInvoices(@Query("page") int page,
                                                         @Query("count") int count,
                                                         @Query("search") String search,
                                                         @QueryMap Map<String, String> filters);

    @GET("invoices/{id}")
    Observable<ResponseGetInvoiceDetails> getInvoiceDetails(@Path("id") String id);

    /**
     * Order list with page, count, optional search and the filter map.
     */
    @GET("orders")
    Observable<ResponseGetTotalItems<Order>> getOrders(@Query("page") int page,
                                                     @Query("count") int count,
                                                     @Query("search") String search,
                                                     @QueryMap Map<String, String> filters);

    @GET("orders/{id}")
    Observable<ResponseGetOrderDetails> getOrderDetails(@Path("id") String id);

    /**
     * Payments have no detail call here, only this paged list.
     */
    @GET("payments")
    Observable<ResponseGetTotalItems<Payment>> getPayments(@Query("page") int page,
                                                         @Query("count") int count,
                                                         @Query("search") String search,
                                                         @QueryMap Map<String, String> filters);
}
