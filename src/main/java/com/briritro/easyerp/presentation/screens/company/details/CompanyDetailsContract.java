/*
 * Declares the three roles of the company details screen. The view receives single values, lists,
 * visibility flags and link bindings. The presenter receives history toggles and list clicks by
 * position. The repository returns the details response for a company id as an rx Observable.
 * CompanyDetailsFragment implements the view, stores the presenter passed to its setPresenter, and
 * calls into it from its click handlers.
 */
package com.briritro.easyerp.presentation.screens.company.details;

import com.briritro.easyerp.data.model.crm.companies.detail.ResponseGetCompanyDetails;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.Attachment;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.Contact;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;

import java.util.ArrayList;

public interface CompanyDetailsContract {

    /**
     * Every value the screen shows arrives through one of these calls, and the fragment keeps no
     * copy of the company data itself.
     */
    interface CompanyDetailsView extends RefreshView, PresenterContract<CompanyDetailsPresenter> {

        void setReference(String reference);

        void setSalesPerson(String salesPerson);

        void setImplementedBy(String implementedBy);

        void setLanguage(String language);

        void openUrl(String url);

        /**
         * Contacts are typed as Attachment items here, and setOpportunities below takes Contact
         * items; the fragment passes both lists straight to its adapters.
         */
        void setContacts(ArrayList<Attachment> contacts);

        void showAvatar(String avatarLink);

        void openContactDetails(String companyId, String avatarLink);

        void setSalesTeam(String salesTeam);

        void setHistoryExpanded(boolean isExpanded);

        void setOpportunities(ArrayList<Contact> opportunities);

        void setHistory(ArrayList<NoteMapper> notes);

        void setCompanyName(String name);

        void openOpportunityDetails(String opportunityId, String name);

        /**
         * For each set...Visible section method, the fragment shows the section when the flag is
         * true and the section's empty-text view when it is false.
         */
        void setBillingAddressVisible(boolean isVisible);

        void setAttachments(ArrayList<AttachmentViewModel> attachments);

        void setWebsite(String website);

        void setShippingAddressVisible(boolean isVisible);

        void setEmail(String email);

        void setSalesPurchasesVisible(boolean isVisible);

        void setContactsVisible(boolean isVisible);

        void setOpportunitiesVisible(boolean isVisible);

        void setAttachmentsVisible(boolean isVisible);

        void setCustomerChecked(boolean isChecked);

        void setSupplierChecked(boolean isChecked);

        void setAssignedTo(String assignedTo);

        void setFacebookLink(String facebookLink);

        void setLinkedInLink(String linkedInLink);

        /**
         * The ...Link methods bind clicks that dial, send mail or open the given value, while the
         * matching plain setters further down only put text into fields.
         */
        void setPhoneLink(String phone);

        void setMobileLink(String mobile);

        void setSkypeLink(String skypeLink);

        void setEmailLink(String email);

        void setFacebook(String facebook);

        void setLinkedIn(String linkedIn);

        void setPhone(String phone);

        void setMobile(String mobile);

        void setBillingStreet(String street);

        void setBillingCity(String city);

        void setBillingState(String state);

        void setBillingZip(String zip);

        void setBillingCountry(String country);

        void setShippingName(String name);

        void setShippingStreet(String street);

        void setShippingCity(String city);

        void setShippingState(String state);

        void setShippingZip(String zip);

        void setShippingCountry(String country);

    }

    /**
     * The fragment returns this presenter from getPresenter as a RefreshPresenter and calls
     * showProgress on it in setupViews.
     */
    interface CompanyDetailsPresenter extends RefreshPresenter {

        /**
         * Position is the adapter position of the clicked item, as passed on by the fragment's
         * click handlers; the view and id from the click are dropped before this call.
         */
        void onAttachmentClicked(int position);

        void onOpportunityClicked(int position);

        void onContactClicked(int position);

        /**
         * Called when the history button is clicked; it expands or collapses the history.
         */
        void onHistoryClicked();
    }

    /**
     * Besides the single load call, the repository also has to satisfy BackHandler.
     */
    interface CompanyDetailsRepository extends BackHandler

    {
        rx.Observable<ResponseGetCompanyDetails> loadCompanyDetails(String companyId);

    }
}
