/*
 * Presents a single invoice: reload fetches the invoice details and the organization settings
 * together, pushes the organization name and address to the view as the pair combines, then
 * renders invoice fields, money totals, attachments, payments, products and notes. The loaded
 * invoice and settings stay in fields, so hasData and loadData can redraw them without fetching
 * again, and onAttachmentClick reads the stored attachments by position. A boolean flipped by
 * onHistoryClick is passed to view.setLoading and reapplied after each render.
 */
package com.briritro.easyerp.presentation.screens.invoice.detail.presenter;

import com.briritro.easyerp.data.model.crm.invoice.detail.InvoicePayment;
import com.briritro.easyerp.data.model.crm.invoice.detail.ResponseGetInvoiceDetails;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.order.detail.OrderProduct;
import com.briritro.easyerp.data.model.user.organization.OrganizationSettings;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.InvoicePaymentItem;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.holders.data.crm.OrderProductItem;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.helpers.NameFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvoiceDetailPresenter extends BaseRefreshPresenter implements InvoiceDetailsContract.Presenter {

	private InvoiceDetailsContract.View2      view;
	private InvoiceDetailsContract.Model interactor;

	private String                               invoiceId;
	private ResponseGetInvoiceDetails            invoiceDetails;
	private OrganizationSettings                 organizationSettings;
	private DecimalFormat                        moneyFormat;

	/**
	 * Starts false; flipped by onHistoryClick and reapplied at the end of showDetails.
	 */
	private boolean expanded;

	/**
	 * Registers itself with the view at once and builds the money format a single time, reused for
	 * every price shown.
	 */
	public InvoiceDetailPresenter(InvoiceDetailsContract.View2 view,
								   InvoiceDetailsContract.Model interactor, String invoiceId) {
		this.view = view;
		this.interactor = interactor;
		this.invoiceId = invoiceId;

		this.view.setPresenter(InvoiceDetailPresenter.this);

		moneyFormat = new CurrencyFormatProvider().getFormat();
	}

	/**
	 * Serves as the zip combiner: it shows the organization as a side effect and returns the
	 * invoice unchanged, so the organization reaches the view before onDetailsLoaded renders the
	 * invoice.
	 */
	private ResponseGetInvoiceDetails combineWithSettings(ResponseGetInvoiceDetails getInvoiceDetails, ResponseGetOrganizationSettings settings) {
		showOrganization(settings.data);
		return getInvoiceDetails;
	}

	/**
	 * Wraps each payment in a view item in the same order; an empty input gives an empty list.
	 */
	private ArrayList<InvoicePaymentItem> mapPayments(ArrayList<InvoicePayment> payments) {
		ArrayList<InvoicePaymentItem> items = new ArrayList<>();
		for (InvoicePayment payment : payments) {
			InvoicePaymentItem item = new InvoicePaymentItem(payment);
			items.add(item);
		}
		return items;
	}

	/**
	 * Every product item gets the same currency symbol resolved in showDetails.
	 */
	private ArrayList<OrderProductItem> mapProducts(ArrayList<OrderProduct> products, String currency) {
		ArrayList<OrderProductItem> items = new ArrayList<>();
		for (OrderProduct product : products) {
			OrderProductItem item = new OrderProductItem(product, currency);
			items.add(item);
		}
		return items;
	}

	/**
	 * Stores the invoice first so hasData and onAttachmentClick can use it. Sections whose source
	 * is null, or for attachments and payments empty, are skipped.
	 */
	private void showDetails(ResponseGetInvoiceDetails details) {
		invoiceDetails = details;

		view.showNumber(details.workflow.name);
		view.setStatusBackground(details.workflow.status);

		view.showTitle(details.name);
		view.showDescription(DateFormatter.of(details.invoiceDate).withPattern("dd MMM, yyyy").toString());
		if (details.dueDate != null) {
			view.showDueDate(DateFormatter.of(details.dueDate).withPattern("dd MMM, yyyy").toString());
		}
		view.showAmount(details.paymentReference);
		view.showCustomerName(details.supplier.fullName);

		// Falls back to the dollar sign when the invoice has no currency set
		String currency;
		if (details.currency.id != null) {
			currency = details.currency.id.symbol;
		} else {
			currency = "$";
		}

		if (details.paymentInfo != null) {
			view.showSubtotal(NameFormatter.formatPrice(moneyFormat, details.paymentInfo.unTaxed, currency));
			// The discount is passed negated, so a discount of 5 is shown as -5 through showTax; a
			// zero or negative discount is not shown.
			if (details.paymentInfo.discount > 0) {
				view.showTax(NameFormatter.formatPrice(moneyFormat, -details.paymentInfo.discount, currency));
			}
			view.showDiscount(NameFormatter.formatPrice(moneyFormat, details.paymentInfo.taxes, currency));
			view.showTotal(NameFormatter.formatPrice(moneyFormat, details.paymentInfo.total, currency));

			// Difference between balance and total, shown only when non-zero
			Double totalPaid = details.paymentInfo.balance - details.paymentInfo.total;
			// For example, a balance of 40 and a total of 100 pass -60 to showPaymentDate.
			if (totalPaid != 0.0) {
				view.showPaymentDate(NameFormatter.formatPrice(moneyFormat, totalPaid, currency));
			}

			view.showShipping(NameFormatter.formatPrice(moneyFormat, details.paymentInfo.balance, currency));
		}

		if (details.attachments != null && !details.attachments.isEmpty()) {
			ArrayList<AttachmentViewModel> attachmentModels = new ArrayList<>();
			// Each attachment becomes one view model in the same order, which keeps view positions
			// aligned with the index used by onAttachmentClick.
			AttachmentItem[] attachments = details.attachments.toArray(new AttachmentItem[details.attachments.size()]);
			for (AttachmentItem item : attachments) {
				AttachmentViewModel viewModel = new AttachmentViewModel(item);
				attachmentModels.add(viewModel);
			}
			view.showAttachments(attachmentModels);
		}

		if (details.payments != null && !details.payments.isEmpty()) {
			view.showProducts(mapPayments(details.payments));
		}

		if (details.products != null) {
			view.showEntries(mapProducts(details.products, currency));
		}

		view.showTasks(NoteMapper.map(details.notes));
		// Reapplies the history toggle so a fresh render keeps its state.
		view.setLoading(expanded);
	}

	private void showOrganization(OrganizationSettings organization) {
		organizationSettings = organization;
		if (organizationSettings != null) {
			view.showNotes(organizationSettings.name);
			if (organizationSettings.address != null) {
				view.showDeadline(NameFormatter.formatAddress(organizationSettings.address));
			}
		}
	}

	private void onDetailsLoaded(ResponseGetInvoiceDetails getInvoiceDetails) {
		// Clears the loading state before rendering.
		view.setLoadingState(ErrorStates.LoadState.NONE);
		showDetails(getInvoiceDetails);
	}

	private void onLoadError(Throwable err) {
		handleError(err);
	}

	@Override
	public void onAttachmentClick(int attachPosition) {
		// No separator is inserted between the base URL and the download segment, and the invoice
		// must already be loaded or invoiceDetails is null.
		String url = String.format("%sdownload/%s", com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl(), invoiceDetails.attachments.get(attachPosition).shortPath);
		view.showMessage(url);
	}

	@Override
	protected RefreshView getView() {
		return view;
	}

	/**
	 * The zipped stream emits only when both requests succeed; a failure in either goes to
	 * onLoadError, and the subscription is tracked in the base class subscriptions.
	 */
	@Override
	public void reload() {
		// Loads invoice details together with the organization settings
		subscriptions.add(interactor.loadInvoiceDetails(invoiceId)
				.zipWith(interactor.loadOrganizationSettings(), (getInvoiceDetails, settings) -> combineWithSettings(getInvoiceDetails, settings))
				.subscribe(
						details -> onDetailsLoaded(details),
						error -> onLoadError(error)));
	}

	@Override
	protected boolean hasData() {
		// True once showDetails has stored an invoice.
		return invoiceDetails != null;
	}

	@Override
	protected void loadData() {
		// Redraws from cached fields with no request; here the organization is shown after the
		// details, the reverse of the order in reload.
		showDetails(invoiceDetails);
		showOrganization(organizationSettings);
	}

	@Override
	public void onHistoryClick() {
		// Flips the toggle and pushes it to the view immediately.
		expanded = !expanded;
		view.setLoading(expanded);
	}
}
