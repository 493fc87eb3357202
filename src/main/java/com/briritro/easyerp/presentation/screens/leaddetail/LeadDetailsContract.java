/*
 * Declares the contract for the lead details screen in three parts. A repository emits a lead's
 * details as an Observable and handles back presses. A presenter adds attachment opening and a
 * history toggle to the refresh presenter. View2 is the setter surface that
 * BaseLeadDetailsFragment implements. The presenter writes to the view only through View2 calls,
 * and the view answers taps through Presenter calls.
 */
package com.briritro.easyerp.presentation.screens.leaddetail;

import com.briritro.easyerp.data.model.crm.leads.TagItem;
import com.briritro.easyerp.data.model.crm.leads.detail.ResponseGetLeadDetails;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;

import java.util.ArrayList;

public interface LeadDetailsContract {

    interface LeadDetailsRepository extends BackHandler {

        /**
         * Takes a lead id and emits the details response as an RxJava 1 Observable.
         */
        rx.Observable<ResponseGetLeadDetails> getLeadDetails(String id);
    }

    interface Presenter extends RefreshPresenter {

        /**
         * Position is the item's index in the attachment list last given to setAttachments,
         * because the fragment forwards the adapter position unchanged.
         */
        void openAttachment(int position);

        /**
         * The fragment calls this on taps on the history button.
         */
        void toggleHistory();
    }

    /**
     * setView, which the fragment overrides, comes from these parent interfaces.
     */
    interface View2 extends RefreshView, PresenterContract<Presenter> {

        void setTitle(String title);

        void setTags(ArrayList<TagItem> tags);

        /**
         * True expands the history list and logs a click; false collapses it.
         */
        void setHistoryExpanded(boolean expanded);

        void setSubtitle(String subtitle);

        void setNotes(ArrayList<NoteMapper> notes);

        /**
         * True shows the main info block; false shows its empty placeholder instead.
         */
        void setMainInfoVisible(boolean visible);

        void setCompany(String company);

        void setAttachments(ArrayList<AttachmentViewModel> view);

        void setContactInfoVisible(boolean visible);

        void setStatus(String status);

        void setSource(String source);

        void setAttachmentsVisible(boolean visible);

        void setOwner(String owner);

        void setIndustry(String industry);

        void setAddress(String address);

        void setCity(String city);

        void setState(String state);

        void setZip(String zip);

        /**
         * Sets only the email text; setEmail binds the tap that sends mail to an address.
         */
        void setEmailText(String email);

        void setPhoneText(String phone);

        void setWebsite(String website);

        void setFax(String fax);

        void setMobile(String mobile);

        void setSkype(String skype);

        void setLinkedIn(String linkedIn);

        void setTwitter(String twitter);

        void setDescription(String description);

        void setAssignee(String assignee);

        void setCreatedDate(String createdDate);

        /**
         * Binds a throttled tap on the email field that sends mail to this address.
         */
        void setEmail(String email);

        void setPhone(String phone);

        void openUrl(String website);

        /* The calls LeadDetailPresenter makes. */
        void setCurrentStatus(String status);

        void setLeadName(String name);

        void setCloseDate(String date);

        void setAssignedTo(String name);

        void setPriority(String priority);

        void setPersonName(String name);

        void setFirstName(String name);

        void setLastName(String name);

        void setJobPosition(String jobPosition);

        void setDob(String dob);

        void setEmailClickable(String email);

        void setPhoneClickable(String phone);

        void setFacebook(String facebook);

        void setContactsVisible(boolean visible);

        void setCompanyName(String name);

        void setCompanyStreet(String street);

        void setCompanyCity(String city);

        void setCompanyState(String state);

        void setCompanyZipcode(String zip);

        void setCompanyCountry(String country);

        void setCompanyVisible(boolean visible);

        void setHistory(ArrayList<NoteMapper> notes);

        /** Alias of setHistoryExpanded: true shows the history expanded. */
        void setSortDescending(boolean descending);
    }
}
