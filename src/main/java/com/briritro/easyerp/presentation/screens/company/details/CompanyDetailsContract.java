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

/**
 * Groups the view, presenter and repository roles of the company details screen, so each side is
 * written against one shared set of calls.
 */
public interface CompanyDetailsContract {

    /**
     * The presenter drives the screen only through these calls. Each setter fills one field or
     * section, and the open methods navigate away.
     */
    interface CompanyDetailsView extends RefreshView, PresenterContract<CompanyDetailsPresenter> {

        void setRegistration(String registration);

        void setAlternateName(String alternateName);

        void setVat(String vat);

        void setTaxId(String taxId);

        void openUrl(String url);

        void setAttachments(ArrayList<Attachment> attachments);

        void showAvatar(String avatarLink);

        void openContactDetails(String companyId, String avatarLink);

        void setNotes(String notes);

        void setHistoryExpanded(boolean isExpanded);

        void setContacts(ArrayList<Contact> contacts);

        void setDeals(ArrayList<NoteMapper> invoices);

        void setCompanyName(String name);

        void openDealDetails(String opportunityId, String name);

        /**
         * In CompanyDetailsFragment each set...Visible call shows either the section or its empty
         * text, never both.
         */
        void setContactsVisible(boolean isVisible);

        void setOrders(ArrayList<AttachmentViewModel> orders);

        void setEmailLabel(String emailLabel);

        void setAttachmentsVisible(boolean isVisible);

        void setDetails(String details);

        void setHistoryVisible(boolean isVisible);

        void setDealsVisible(boolean isVisible);

        void setOrdersVisible(boolean isVisible);

        void setInvoicesVisible(boolean isVisible);

        void setPublicChecked(boolean isChecked);

        void setActiveChecked(boolean isChecked);

        void setFirstName(String firstName);

        void setEmailLink(String email);

        void setPhoneLink(String phone);

        void setWebLink(String web);

        void setFacebookLink(String facebookLink);

        void setSkypeLink(String skypeLink);

        void setLinkedInLink(String linkedInLink);

        void setMiddleName(String middleName);

        void setLastName(String lastName);

        void setPhone(String phone);

        void setEmail(String email);

        void setWebsite(String website);

        void setAddress(String address);

        void setCity(String city);

        void setState(String state);

        void setZip(String zip);

        void setCountry(String country);

        void setDescription(String description);

        void setIndustry(String industry);

        void setSource(String source);

        void setOwner(String owner);

        void setBudget(String budget);

    }

    /**
     * Click positions are adapter positions from the fragment's lists. They must index the same
     * list the presenter last passed to the matching setter.
     */
    interface CompanyDetailsPresenter extends RefreshPresenter {

        void onAttachmentClicked(int position);

        void onContactClicked(int position);

        void onDealClicked(int position);

        /**
         * Called when the avatar frame is clicked, as well as through the refresh contract.
         */
        void onRefresh();
    }

    /**
     * Besides loading data, the repository also takes part in back handling.
     */
    interface CompanyDetailsRepository extends BackHandler

    {
        /**
         * Takes the id of one company and yields its details response.
         */
        rx.Observable<ResponseGetCompanyDetails> loadCompanyDetails(String companyId);

    }
}
