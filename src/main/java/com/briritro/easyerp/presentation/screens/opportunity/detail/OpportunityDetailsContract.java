/*
 * Declares the opportunity detail screen. It has a data source that returns one opportunity's
 * details by id, and a presenter that takes refresh calls plus clicks on the image, the history
 * header, an attachment or a contact by position. The view has one setter per shown field, along
 * with visibility toggles and expand or collapse of history. It also binds phone and email links,
 * loads the avatar, and navigates to a company or person screen with a title.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

import com.briritro.easyerp.data.model.crm.leads.TagItem;
import com.briritro.easyerp.data.model.crm.opportunities.detail.ResponseGetOpportunityDetails;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.Attachment;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;

import java.util.ArrayList;

public interface OpportunityDetailsContract {
    /**
     * Besides fetching details, the data source also carries the BackHandler contract.
     */
    interface OpportunityDetailsRepository extends BackHandler {
        rx.Observable<ResponseGetOpportunityDetails> getOpportunityDetails(String opportunityId);
    }

    interface OpportunityDetailsPresenter extends RefreshPresenter {
        void onImageClick();

        void onHistoryClick();

        void onAttachmentClick(int position);

        void onContactClick(int position);
    }

    interface OpportunityDetailsView extends RefreshView, PresenterContract<OpportunityDetailsPresenter> {
        void setTitle(String title);

        void setAddress(String address);

        void setPhone(String phone);

        void setEmail(String email);

        void setOwner(String owner);

        void setSkype(String skype);

        void setUrl(String url);

        void setName(String name);

        /**
         * In the fragment, true shows the history block and false shows the no-history message in
         * its place.
         */
        void setHistoryVisible(boolean isHistoryVisible);

        void setHistory(ArrayList<NoteMapper> history);

        void setTags(ArrayList<TagItem> tags);

        void setWebsite(String website);

        void setSource(String source);

        void setStage(String stage);

        void setValue(String value);

        void setStatus(String status);

        void setStatusVisible(boolean isStatusVisible);

        void setProbability(String probability);

        void setContacts(ArrayList<Attachment> contacts);

        void showAttachments(boolean isShown);

        void expandHistory(boolean isExpanded);

        void openUrl(String url);

        /**
         * These bind a click action to the field rather than set its text; setPhone and setEmail
         * only set text.
         */
        void bindPhoneLink(String phone);

        void bindEmailLink(String email);

        void loadAvatar(String avatarUrl);

        void setAttachments(ArrayList<AttachmentViewModel> attachments);

        void openCompanyDetails(String companyId, String title);

        void openPersonDetails(String personId, String title);
    }
}
