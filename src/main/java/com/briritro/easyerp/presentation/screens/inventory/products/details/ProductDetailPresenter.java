/*
 * Presents one product's details. reload fetches the product by id, then the detail for the
 * selected variant, and bindProductDetail pushes the result into the view field by field. The
 * shared state is productDetail (the last response), variantIndex (the chosen entry of
 * variantsArray), priceIndex (the chosen price list of that variant) and the expanded flag of the
 * variants section. Choosing a variant rebinds from the cached response through the interactor,
 * while choosing a price list only swaps the shown prices. The click handlers read productDetail,
 * so they need a bound response first.
 */
package com.briritro.easyerp.presentation.screens.inventory.products.details;

import android.text.TextUtils;
import android.view.View;

import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.inventory.product.detail.ChannelResult;
import com.briritro.easyerp.data.model.inventory.product.detail.InventoryItem;
import com.briritro.easyerp.data.model.inventory.product.detail.ProductVariant;
import com.briritro.easyerp.data.model.inventory.product.detail.ResponseGetProductDetail;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.InventoryItemHolder;
import com.briritro.easyerp.presentation.inventory2.ProductSalesChannelItem;
import com.briritro.easyerp.presentation.inventory2.TextItem;
import com.briritro.easyerp.presentation.inventory2.VariantItem;
import com.briritro.easyerp.presentation.utils.ErrorStates.LoadState;
import com.briritro.easyerp.presentation.helpers.NameFormatter;

import java.util.ArrayList;

import rx.Observable;

/**
 * The refresh lifecycle comes from BaseRefreshPresenter, which this class feeds through getView,
 * hasData and loadData.
 */
public class ProductDetailPresenter extends BaseRefreshPresenter implements ProductDetailsContract.Presenter {

    private String productId;

    private ProductDetailsContract.View view;
    private ProductDetailsContract.Interactor interactor;

    /**
     * Starts false, is flipped by onHistoryClick and is reapplied on each bind, so the section
     * keeps its state across reloads.
     */
    private boolean historyExpanded;
    private ResponseGetProductDetail productDetail;
    /**
     * Zero-based index into productDetail.variantsArray; starts at 0, the first variant.
     */
    private int variantIndex;
    /**
     * Index into the current variant's priceList; it is kept across variant changes unless the new
     * variant has fewer lists.
     */
    private int priceIndex;

    /**
     * Registers itself with the view immediately, so the view has its presenter before any load
     * starts.
     */
    public ProductDetailPresenter(ProductDetailsContract.View view,
                                  ProductDetailsContract.Interactor interactor,
                                  String productId) {
        this.view = view;
        this.interactor = interactor;
        this.productId = productId;

        view.setPresenter(this);
    }

    /**
     * Linear search in which the first matching id wins; an id absent from the list, or an empty
     * list, gives the "Not specified" label.
     */
    private String findFilterName(String id, ArrayList<FilterItem> list) {
        for (FilterItem item : list) {
            if (item.id.equals(id)) {
                return item.name;
            }
        }
        return "Not specified";
    }

    private ArrayList<TextItem> mapImages(ArrayList<ImageItem> list) {
        final ArrayList<TextItem> result = new ArrayList<>();
        for (ImageItem item : list) {
            result.add(new TextItem(NameFormatter.formatImageUrl(item.imageSrc)));
        }
        return result;
    }

    /**
     * Stores the response first because onPriceListSelected, called near the end, reads
     * productDetail. Variant fields come from variantsArray at variantIndex, while stock
     * inventory, channels and images belong to the whole response. Example: a variant that can be
     * sold and purchased but not expensed shows "Sold, Purchased", and one with none of the flags
     * shows empty text.
     */
    private void bindProductDetail(ResponseGetProductDetail result) {
        this.productDetail = result;
        final ProductVariant variant = result.variantsArray.get(variantIndex);

        view.showPhoto(NameFormatter.formatImageUrl(variant.imageSrc));
        view.showName(variant.name);

        final ArrayList<String> statuses = new ArrayList<>();
        if (variant.canBeSold) statuses.add("Sold");
        if (variant.canBeExpensed) statuses.add("Expensed");
        if (variant.canBePurchased) statuses.add("Purchased");
        view.showActions(TextUtils.join(", ", statuses));

        view.showProductType(findFilterName(variant.info.productType, result.productTypes));
        view.showCategories(variant.categories);
        // An empty or null description shows the "No description" placeholder instead.
        view.showDescription(TextUtils.isEmpty(variant.info.description) ? "No description" : variant.info.description);

        view.showSku(variant.info.SKU);
        view.showUpc(variant.info.UPC);
        view.showIsbn(variant.info.ISBN);
        view.showEan(variant.info.EAN);

        view.showWeight(String.valueOf(variant.inventory.weight));

        view.showStockInventory(mapInventory(result.stockInventory.data));

        view.showSalesChannels(mapChannels(result.channels.result));

        view.showImages(mapImages(result.images));

        // The price lists are shown before the saved priceIndex is reapplied, so the view already
        // holds the lists it selects from.
        view.showPriceLists(variant.priceList);
        onPriceListSelected(priceIndex);

        view.showVariants(mapVariants(result.variantsArray));

        view.setHistoryExpanded(historyExpanded);
    }

    private ArrayList<InventoryItemHolder> mapInventory(ArrayList<InventoryItem> list) {
        final ArrayList<InventoryItemHolder> result = new ArrayList<>();
        for (InventoryItem item : list) {
            result.add(new InventoryItemHolder(item));
        }
        return result;
    }

    private ArrayList<ProductSalesChannelItem> mapChannels(ArrayList<ChannelResult> list) {
        final ArrayList<ProductSalesChannelItem> result = new ArrayList<>();
        for (ChannelResult item : list) {
            result.add(new ProductSalesChannelItem(null, item.channelName, item.isPublished));
        }
        return result;
    }

    /**
     * Entry 0 is a null placeholder, so variant i sits at i + 1, the same offset onVariantClick
     * undoes. Example: with three variants and variantIndex 2, the list has four entries and entry
     * 3 is marked selected.
     */
    private ArrayList<VariantItem> mapVariants(ArrayList<ProductVariant> list) {
        final ArrayList<VariantItem> result = new ArrayList<>();
        result.add(null);
        for (ProductVariant item : list) {
            result.add(new VariantItem(item));
        }
        result.get(variantIndex + 1).setSelected(true);
        return result;
    }

    /**
     * Uses the current variantIndex, so a reload rebinds the variant that was already chosen.
     */
    private Observable<ResponseGetProductDetail> loadVariantDetail(ResponseGetProductDetail result) {
        return interactor.updateDetail(result, variantIndex);
    }

    private void onDetailLoaded(ResponseGetProductDetail result) {
        view.setLoadingState(LoadState.NONE);
        bindProductDetail(result);
    }

    private void onDetailError(Throwable throwable) {
        handleError(throwable);
    }

    private void onVariantLoaded(ResponseGetProductDetail result) {
        view.setLoadingState(LoadState.NONE);
        bindProductDetail(result);
    }

    private void onVariantError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * ***********************************************************************************
     * Public methods
     * ***********************************************************************************
     */
    @Override
    public void onPriceListSelected(int position) {
        // Storing the position lets later rebinds, which call this again with priceIndex, show the
        // same list.
        priceIndex = position;
        view.showPrices(productDetail.variantsArray.get(variantIndex).priceList.get(priceIndex).prices);

    }

    @Override
    public void onImageClick(View anchor, int position) {
        // The gallery gets the current variant's name and all of the product's images.
        view.openGallery(anchor, position, productDetail.variantsArray.get(variantIndex).name, productDetail.images);
    }

    @Override
    public void onVariantClick(int position) {
        // Position counts the placeholder at 0, so the placeholder and the already-chosen variant
        // are ignored. Example: position 3 selects variantsArray index 2.
        if (position == 0 || variantIndex == position - 1) {
            return;
        }
        variantIndex = position - 1;
        // The price list choice carries over to the new variant when that variant has as many.
        if (priceIndex >= productDetail.variantsArray.get(variantIndex).priceList.size()) {
            priceIndex = 0;
        }

        // Flips the variants section's expanded state before the variant is reloaded.
        onHistoryClick();
        view.setLoadingState(LoadState.CENTER);
        // Reloads from the cached productDetail for the new variantIndex. The result is rebound
        // through onVariantLoaded.
        subscriptions.add(
                interactor
                        .updateDetail(productDetail, variantIndex)
                        .subscribe(
                                result -> onVariantLoaded(result),
                                error -> onVariantError(error)
                        ));
    }

    @Override
    public void reload() {
        // Chains the full load with the variant load; the subscription is added to the inherited
        // subscriptions.
        subscriptions.add(interactor.loadDetail(productId)
                .flatMap(result -> loadVariantDetail(result))
                .subscribe(
                        result -> onDetailLoaded(result),
                        error -> onDetailError(error)
                ));
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        // Data counts as present once any response has been bound.
        return productDetail != null;
    }

    @Override
    protected void loadData() {
        // Rebinds the cached response without making a request.
        bindProductDetail(productDetail);
    }

    /**
     * Also called by onVariantClick, so each variant change flips the section too.
     */
    public void onHistoryClick() {
        historyExpanded = !historyExpanded;
        view.setHistoryExpanded(historyExpanded);
    }

}
