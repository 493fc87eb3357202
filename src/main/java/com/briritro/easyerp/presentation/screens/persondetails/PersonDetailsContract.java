/*
 * Declares the person details screen's three roles as nested interfaces. The repository turns a
 * person id into an RxJava 1 Observable of the details response. The presenter takes refresh calls
 * plus the screen's clicks, reported as adapter positions or plain events. The view has one
 * setter, toggle, binder or navigation call per on-screen element, and receives its presenter
 * through setPresenter. The fragment in this document implements the view and builds a
 * PersonDetailsPresenter from itself in loadData.
 */
package com.briritro.easyerp.presentation.screens.persondetails;

import com.briritro.easyerp.data.model.crm.persons.details.ResponseGetPersonDetails;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.holders.data.crm.Contact;

import java.util.ArrayList;

public interface PersonDetailsContract {

    /**
     * Also a BackHandler, and getPersonDetails is its only method of its own.
     */
    interface PersonDetailsRepository extends BackHandler {

        /**
         * Returns an RxJava 1 Observable for one person id, and the response reaches a caller only
         * through a subscription to it.
         */
        rx.Observable<ResponseGetPersonDetails> getPersonDetails(String personId);
    }

    /**
     * Adds the screen's user actions to the refresh calls of RefreshPresenter, and the fragment
     * calls each of them from its click handlers.
     */
    interface PersonDetailsPresenter extends RefreshPresenter {

        /**
         * position is the adapter position of the tapped tile in the attachments grid, whose items
         * come from setAttachments.
         */
        void onAttachmentSelected(int position);

        /**
         * position is the adapter position in the opportunities grid, which is filled by
         * setOpportunities or by setEmails, which forwards to it.
         */
        void onItemSelected(int position);

        /**
         * The fragment's onHistoryContainerClick calls this with no arguments.
         */
        void onHistoryClick();

        /**
         * The fragment's onCompanyImageClick calls this with no arguments.
         */
        void onCompanyClick();
    }

    /**
     * Setters write their string argument straight into a view. show and bind calls also attach
     * throttled click handlers that capture their argument, and open calls start another screen.
     */
    interface PersonDetailsView extends RefreshView, PresenterContract<PersonDetailsPresenter> {

        void setLinkedIn(String linkedIn);

        void setDateOfBirth(String dateOfBirth);

        void setCompanyCountry(String country);

        void setPhone(String phone);

        void setSalesTeam(String salesTeam);

        void setLanguage(String language);

        void setSalesPerson(String salesPerson);

        void setFacebook(String facebook);

        void setCompanyImage(String url);

        void setWebsiteLink(String link);

        void setCompanyName(String companyName);

        void setShippingCity(String city);

        void setShippingStreet(String street);

        void setShippingName(String name);

        void setShippingZip(String zip);

        void setShippingCountry(String country);

        void setCompanyState(String state);

        void setBillingCountry(String country);

        void openUrl(String url);

        void showPhoto(String url);

        /**
         * Starts the details activity for the opportunity id, passing title as the details title.
         */
        void openOpportunityDetails(String id, String title);

        void setOpportunities(ArrayList<Contact> opportunities);

        /**
         * true expands the history list and logs a click event, while false collapses it without
         * logging.
         */
        void setHistoryExpanded(boolean expanded);

        void setTitle(String title);

        void openCompanyDetails(String companyId, String title);

        void setAttachments(ArrayList<AttachmentViewModel> models);

        /**
         * Hiding the section also shows its empty label, but showing the section leaves that label
         * as it is.
         */
        void setCompanySectionVisible(boolean isVisible);

        void setJobPosition(String jobPosition);

        void setHistory(ArrayList<NoteMapper> history);

        void setSalesPurchasesVisible(boolean isVisible);

        void setEmail(String email);

        /**
         * Only false changes the screen, by showing the opportunities empty label, and the same
         * holds for setAttachmentsVisible.
         */
        void setOpportunitiesVisible(boolean isVisible);

        void setSkype(String skype);

        void setAttachmentsVisible(boolean isVisible);

        void setMobile(String mobile);

        void setJobPositionVisible(boolean isVisible);

        void setImplementedBy(String implementedBy);

        void setCompanyNameVisible(boolean isVisible);

        void setBillingStreet(String street);

        void setCustomerChecked(boolean isChecked);

        void setBillingState(String state);

        void setSupplierChecked(boolean isChecked);

        void setBillingCity(String city);

        /**
         * Makes the icon visible and binds its clicks to open link, and showLinkedIn, showSkype
         * and showEmailSocial follow the same pattern.
         */
        void showFacebook(String link);

        void showLinkedIn(String link);

        void showSkype(String link);

        void showEmailSocial(String email);

        /**
         * Each bind method makes the field in its name clickable with the argument captured. The
         * billing country field sends an email, the company state and billing street fields dial a
         * phone, and the billing state field dials a mobile.
         */
        void bindBillingCountry(String email);

        void bindCompanyState(String phone);

        void bindBillingStreet(String phone);

        void bindBillingState(String mobile);

        void setReference(String reference);

        void setCompanyStreet(String street);

        void setCompanyCity(String city);

        void setShippingState(String state);

        void setCompanyZip(String zip);

        void setCompanyPhone(String phone);

        void setCompanyEmailText(String email);

        void setBillingZip(String zip);

        // Aliases of methods above (the fragment forwards each to its method), and the click
        // bindings of the person's and the company's phone and email fields.
        void showFourthPhoto(String email);

        void bindPersonPhone(String phone);

        void bindPersonMobile(String mobile);

        void showFirstPhoto(String skypeLink);

        void showSecondPhoto(String linkedIn);

        void showThirdPhoto(String facebook);

        void setPhonesSectionVisible(boolean isVisible);

        void setEmailsSectionVisible(boolean isVisible);

        void setPhoneLabelVisible(boolean isVisible);

        /**
         * Writes both the company name label and the company name field.
         */
        void setPhoneNumber(String companyName);

        void setAvatar(String url);

        void bindCompanyPhone(String phone);

        void setCompanyEmail(String email);

        void bindCompanyEmail(String email);

        void setEmails(ArrayList<Contact> opportunities);

        void showEmailsEmptyLabel(boolean isVisible);

        void showWebsitesEmptyLabel(boolean isVisible);

        void setPhones(ArrayList<NoteMapper> history);

        void setAttachmentsExpanded(boolean expanded);

        /**
         * Opens opportunity details for the given id and title.
         */
        void openPersonDetails(String opportunityId, String title);
    }
}
