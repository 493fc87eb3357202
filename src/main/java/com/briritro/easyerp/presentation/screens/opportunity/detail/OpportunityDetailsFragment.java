/*
 * Fragment that shows one opportunity's details and acts as the view for its presenter. loadData
 * builds an OpportunityDetailsPresenterImpl from this fragment, the repository and opportunityId.
 * The presenter field is filled only through setPresenter, and every click handler and
 * getPresenter read it. The presenter pushes field values through the setters, while clicks either
 * start intents directly (dial, email, browser) or become presenter calls (image, history,
 * attachment, contact). History, contacts and attachments are shown as RecyclerView lists, and
 * tags are rebuilt as inflated text views.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ismaeltoe.FlowLayout;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.leads.TagItem;
import com.briritro.easyerp.domain.crm.OpportunityRepository;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.ContactItem;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.Attachment;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.BitmapLoader;
import com.briritro.easyerp.presentation.utils.ExpandCollapseAnimator;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;
import com.briritro.easyerp.presentation.listeners.ArgsFactory;
import com.briritro.easyerp.presentation.screens.company.details.CompanyDetailsFragment;
import com.briritro.easyerp.presentation.screens.company.details.CompanyDetailsFragment_;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsFragment;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsFragment_;
import com.briritro.easyerp.presentation.screens.details.DetailsActivity_;
import com.briritro.easyerp.presentation.utils.IntentHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OpportunityDetailsFragment extends RefreshFragment implements OpportunityDetailsContract.OpportunityDetailsView {

    protected LinearLayout statusContainer;
    protected TextView noStatusText;
    protected TextView noAttachmentsText;
    protected RecyclerView attachmentsList;
    protected ImageView photoView;
    protected EditText stageField;
    protected LinearLayout detailsContainer;
    protected FlowLayout tagsLayout;
    protected RecyclerView contactsList;
    protected OpportunityRepository repository;

    protected RecyclerView historyList;
    protected TextView noHistoryText;

    protected EditText websiteField;
    protected EditText addressField;

    protected AttachmentItemAdapter attachmentsAdapter;
    protected ContactItem contactsAdapter;

    /**
     * Drives expand and collapse of the history section; it is set up in setupViews with the
     * arrow, list and scroll view, and cancelled in onDestroyView.
     */
    protected ExpandCollapseAnimator sectionController;

    protected TextView titleText;

    protected EditText phoneField;

    protected TextView urlText;
    protected EditText emailField;

    protected EditText probabilityField;

    protected EditText statusField;

    protected ImageView historyArrow;
    protected FrameLayout historyHeader;
    protected FrameLayout historyContainer;
    protected EditText nameField;
    protected EditText sourceField;
    protected EditText valueField;
    protected EditText skypeField;
    protected EditText ownerField;

    /**
     * Id passed to the presenter when loadData builds it.
     */
    protected String opportunityId;
    protected LeadHistoryItem historyAdapter;
    protected NestedScrollView scrollView;

    private OpportunityDetailsContract.OpportunityDetailsPresenter presenter;

    /**
     * Only position reaches the presenter; the view and the adapter position are not used.
     */
    final void onAttachmentClick(View itemView, int position, int adapterPosition) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_ATTACHMENT, "");
        presenter.onAttachmentClick(position);
    }

    /**
     * The Void argument is the click event from the binding in bindPhoneLink; only the phone
     * number captured there is used.
     */
    private void onPhoneClick(String phone, final Void nothing) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "Phone");
        // getAttachedActivity supplies the context from which the dial intent is started.
        IntentHelper.dial(getAttachedActivity(), phone);
    }

    final void onImageClick(final Void nothing) {
        presenter.onImageClick();
    }

    /**
     * Rebuilds a detail fragment from a saved argument bundle through OpportunityDetailFragment's
     * builder; getBundleConverter exposes it as an ArgsFactory.
     */
    private static BaseFragment fromBundle(Bundle bundle) {
        return (BaseFragment) OpportunityDetailFragment.newBuilder().arg(bundle).build();
    }

    final void onContactClick(View itemView, int position, int adapterPosition) {
        presenter.onContactClick(position);
    }

    private void onEmailClick(final String email, final Void nothing) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "Email");
        IntentHelper.sendEmail(getAttachedActivity(), email, null);
    }

    final void onHistoryClick(final Void nothing) {
        presenter.onHistoryClick();
    }

    /**
     * The url arrives here already prefixed by setUrl.
     */
    final void onWebsiteClick(String url, final Void nothing) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "");
        openUrl(url);
    }

    /**
     * Recreates this screen from its fragment arguments
     */
    public static ArgsFactory getBundleConverter() {
        return OpportunityDetailsFragment::fromBundle;
    }

    @Override
    public void setPresenter(OpportunityDetailsContract.OpportunityDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void openPersonDetails(String personId, String title) {
        // Starts a details activity that hosts a person details fragment for the id, along with
        // the factory that recreates it and the given title.
        DetailsActivity_.intent((Fragment) this)
                .fragmentArgs(PersonDetailsFragment_.builder()
                        .withPersonId(personId)
                        .args())
                .argsFactory(PersonDetailsFragment.getFactory())
                .title(title)
                .start();
    }

    @Override
    public void setContacts(ArrayList<Attachment> contacts) {
        // The contact list is handed to the adapter's a method as given, with no filtering here.
        contactsAdapter.a(contacts);
    }

    @Override
    public void expandHistory(boolean isExpanded) {
        if (isExpanded) {
            // Only expanding is tracked in analytics; collapsing is not.
            Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "History");
            sectionController.expand();
        } else {
            sectionController.collapse();
        }
    }

    @Override
    public void setStatus(String status) {
        statusField.setText(status);
    }

    @Override
    public void openCompanyDetails(String companyId, String title) {
        // Same pattern as openPersonDetails, using the company fragment's arguments and provider.
        DetailsActivity_.intent((Fragment) this)
                .fragmentArgs(CompanyDetailsFragment_.newInstance()
                        .setCompanyId(companyId)
                        .args())
                .argsFactory(CompanyDetailsFragment.getComponentProvider())
                .title(title)
                .start();
    }

    @Override
    public void setTags(ArrayList<TagItem> tags) {
        // Existing tag views are removed first, so each call replaces the tags instead of adding
        // to them.
        tagsLayout.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (TagItem item : tags) {
            TextView tagView = (TextView) inflater.inflate(R.layout.view_text_tag, tagsLayout, false);
            // The provider maps the tag's color value to a color resource id, which ContextCompat
            // then resolves to an ARGB int.
            final int color = StatusColorProvider.getColor(item.color);
            final int statusColor = ContextCompat.getColor(getActivity(), color);
            // Alpha 150 out of 255 makes the background about 59% opaque while keeping the tag's
            // hue.
            final Drawable drawable = new RoundedBackgroundDrawable(ColorUtils.setAlphaComponent(statusColor, 150));
            tagView.setBackground(drawable);
            tagView.setText(item.name);
            tagsLayout.addView(tagView);
        }
    }

    @Override
    public void setHistoryVisible(boolean historyVisible) {
        // The container and the no-history text are always set to opposite visibility.
        historyContainer.setVisibility(historyVisible ? View.VISIBLE : View.GONE);
        noHistoryText.setVisibility(historyVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setWebsite(String website) {
        websiteField.setText(website);
    }

    @Override
    public void setAttachments(ArrayList<AttachmentViewModel> attachments) {
        attachmentsAdapter.a(attachments);
    }

    @Override
    public void setStatusVisible(boolean statusVisible) {
        statusContainer.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
        noStatusText.setVisibility(statusVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSkype(String skype) {
        skypeField.setText(skype);
    }

    @Override
    public void setHistory(ArrayList<NoteMapper> history) {
        historyAdapter.a(history);
    }

    @Override
    public void showAttachments(boolean isShown) {
        // false shows the no-attachments text; true leaves it as it was, so this method never
        // hides it.
        if (!isShown)
            noAttachmentsText.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public void setOwner(String owner) {
        ownerField.setText(owner);
    }

    @Override
    public void loadAvatar(String avatarUrl) {
        final rx.Observable<Bitmap> bitmapRequest = BitmapLoader.loadBitmap(avatarUrl);
        bitmapRequest.subscribe(ImageBitmapAction.create(photoView));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_opportunity_details;
    }

    /**
     * Must run after the views and adapters are assigned and after setPresenter, because it ends
     * by calling showProgress on the presenter returned by getPresenter.
     */
    protected void setupViews() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(historyAdapter);
        // Contacts are laid out in two vertical staggered columns and attachments in a two-column
        // grid, while history is a single vertical list.
        contactsList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        contactsList.setAdapter(contactsAdapter);
        // Adapter clicks are forwarded to the handlers above, with the position the adapter
        // reports.
        contactsAdapter.a(new com.recycler.adapter.a_2() {
            @Override
            public void a(View view, int position, int adapterPosition) {
                onContactClick(view, position, adapterPosition);
            }
        });
        attachmentsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        attachmentsList.setAdapter(attachmentsAdapter);
        attachmentsAdapter.a(new com.recycler.adapter.a_2() {
            @Override
            public void a(View view, int position, int adapterPosition) {
                onAttachmentClick(view, position, adapterPosition);
            }
        });

        // throttleFirst lets through only the first click in each 600 ms window: taps at 0, 300
        // and 700 ms yield events at 0 and 700.
        com.jakewharton.rxbinding.view.RxView.clicks(historyHeader)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(ReloadVoidAction.create(this));
        com.jakewharton.rxbinding.view.RxView.clicks(photoView)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(RefreshVoidAction.create(this));
        sectionController.init(historyArrow, historyList, scrollView);
        getPresenter().showProgress();
    }

    @Override
    public void loadData() {
        // The instance is not kept here; the presenter field gets its value only through
        // setPresenter.
        new OpportunityDetailsPresenterImpl(this, repository, opportunityId);
    }

    @Override
    public void setAddress(String address) {
        addressField.setText(address);
    }

    @Override
    public void setUrl(String url) {
        urlText.setText(url);
        final String urlWithProtocol = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
        // The click handler captures the prefixed address, not the displayed text.
        com.jakewharton.rxbinding.view.RxView.clicks(urlText)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(nothing -> onWebsiteClick(urlWithProtocol, nothing));
    }

    @Override
    public void setName(String name) {
        nameField.setText(name);
    }

    @Override
    public void setSource(String source) {
        sourceField.setText(source);
    }

    @Override
    public void setValue(String value) {
        valueField.setText(value);
    }

    @Override
    public void setStage(String stage) {
        stageField.setText(stage);
    }

    @Override
    public void setEmail(String email) {
        emailField.setText(email);
    }

    @Override
    public String getScreenName() {
        return "Opportunity details screen";
    }

    @Override
    public void setProbability(String probability) {
        probabilityField.setText(probability);
    }

    @Override
    public void setPhone(String phone) {
        phoneField.setText(phone);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void bindPhoneLink(String phone) {
        // Binds clicks on the phone field to dialing the given number, with the same 600 ms
        // throttle; setPhone only sets the text.
        com.jakewharton.rxbinding.view.RxView.clicks(phoneField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(nothing -> onPhoneClick(phone, nothing));
    }

    @Override
    public void bindEmailLink(String email) {
        // Same as bindPhoneLink, but opens an email to the given address, with null passed as the
        // third argument.
        com.jakewharton.rxbinding.view.RxView.clicks(emailField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(nothing -> onEmailClick(email, nothing));

    }

    @Override
    public void openUrl(String url) {
        IntentHelper.openUrl(getAttachedActivity(), url, null);
    }

    @Override
    public void onDestroyView() {
        // The section animation is cancelled before the base teardown, while its views still
        // exist.
        sectionController.cancel();
        super.onDestroyView();
    }
}
