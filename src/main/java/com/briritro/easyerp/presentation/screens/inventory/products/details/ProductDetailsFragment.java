/*
 * Shows one product's details section by section (photo, category tags, stock, sales channels,
 * images, variants, price lists and codes) and sends the user's actions to the details presenter.
 * The views and most adapters are assigned outside this class. loadData creates the presenter and
 * the price list adapter and wires clicks on the variant and image lists. setupViews attaches
 * layout managers, adapters and listeners, then asks the presenter to show progress. loadData must
 * run before setupViews, because the spinner's adapter is created in loadData.
 */
package com.briritro.easyerp.presentation.screens.inventory.products.details;

import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ismaeltoe.FlowLayout;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.inventory.product.detail.Price;
import com.briritro.easyerp.data.model.inventory.product.detail.PriceList;
import com.briritro.easyerp.inventory.ProductPresenter;
import com.briritro.easyerp.presentation.inventory.ProductImageListItem;
import com.briritro.easyerp.presentation.inventory.ProductSalesChannelListItem;
import com.briritro.easyerp.presentation.inventory.ProductVariantListAdapter;
import com.briritro.easyerp.presentation.inventory.StockInventoryListItem;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.inventory2.InventoryItemHolder;
import com.briritro.easyerp.presentation.inventory2.ProductSalesChannelItem;
import com.briritro.easyerp.presentation.inventory2.TextItem;
import com.briritro.easyerp.presentation.inventory2.VariantItem;
import com.briritro.easyerp.presentation.screens.gallery.GalleryActivity_;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.ExpandCollapseAnimator;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ProductDetailsFragment extends RefreshFragment implements ProductDetailsContract.View {
    /**
     * Filled only through setPresenter; every forwarded event reads it through
     * getDetailsPresenter.
     */
    private ProductDetailsContract.Presenter presenter;
    /**
     * Passed to the presenter in loadData as its interactor.
     */
    protected ProductPresenter dataManager;
    /**
     * Must be set before loadData, which hands it to the presenter to load.
     */
    protected String productId;
    /**
     * Created in loadData and refilled by showPriceLists; spinner position i is the i-th price
     * list.
     */
    private ArrayAdapter<String> priceListAdapter;
    protected StockInventoryListItem stockInventoryAdapter;
    protected ProductSalesChannelListItem salesChannelsAdapter;
    protected ProductImageListItem imagesAdapter;
    protected ProductVariantListAdapter variantsAdapter;
    /**
     * Set up in setupViews with the arrow, the variants list and the scroll view;
     * setHistoryExpanded drives it.
     */
    protected ExpandCollapseAnimator historyAnimator;
    private LinearLayoutManager imagesLayoutManager;

    protected ImageView photoView;
    protected FlowLayout categoriesLayout;
    protected NestedScrollView scrollView;
    protected ImageView arrowIcon;
    protected TextView nameText;
    protected LinearLayout stockInventoryHeader;
    protected RecyclerView stockInventoryList;
    protected TextView stockInventoryEmptyView;
    protected TextView actionsText;
    protected LinearLayout salesChannelsHeader;
    protected TextView variantsTitle;
    protected RecyclerView salesChannelsList;
    protected TextView salesChannelsEmptyView;
    protected TextView productTypeText;
    protected RecyclerView imagesList;
    protected TextView imagesEmptyView;
    protected TextView descriptionText;
    protected EditText skuField;
    protected EditText upcField;
    protected EditText isbnField;
    protected EditText eanField;
    protected EditText weightField;
    protected RecyclerView variantsList;
    protected Spinner priceListSpinner;
    /**
     * Five fixed count and value pairs that only showPrices writes.
     */
    protected EditText priceCount1;
    protected EditText priceValue1;
    protected EditText priceCount2;
    protected EditText priceValue2;
    protected EditText priceCount3;
    protected EditText priceValue3;
    protected EditText priceCount4;
    protected EditText priceValue4;
    protected EditText priceCount5;
    protected EditText priceValue5;
    protected View variantsButton;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_product_details;
    }

    @Override
    public String getScreenName() {
        return "Product details screen";
    }

    @Override
    public RefreshPresenter getPresenter() {
        return getDetailsPresenter();
    }

    @Override
    public void setPresenter(ProductDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPhoto(final String imageUrl) {
        Picasso.with(getActivity())
                .load(imageUrl)
                .into(photoView);
    }

    @Override
    public void showCategories(final ArrayList<FilterItem> filterItems) {
        // Old tags are removed so repeated calls do not stack duplicates.
        categoriesLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (FilterItem filterItem : filterItems) {
            // Inflated with attachToRoot false so it takes categoriesLayout's layout params;
            // addView then attaches it.
            TextView filterTextView = (TextView) inflater.inflate(R.layout.view_text_tag, categoriesLayout, false);
            int backgroundColor = ContextCompat.getColor(getActivity(), R.color.color_status_in_progress);

            // An alpha of 150 out of 255 gives the tag background about 59% opacity.
            RoundedBackgroundDrawable drawableBackground = new RoundedBackgroundDrawable(ColorUtils.setAlphaComponent(backgroundColor, 150));

            filterTextView.setBackground(drawableBackground);

            filterTextView.setText(filterItem.name);
            categoriesLayout.addView(filterTextView);
        }
    }

    /**
     * The "Variants" click event is logged on every expand, whatever triggered it.
     */
    @Override
    public void setHistoryExpanded(boolean expanded) {
        if (expanded) {
            Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "Variants");
            historyAnimator.expand();
        } else {
            historyAnimator.collapse();
        }
    }

    @Override
    public void showName(String name) {
        nameText.setText(name);
    }

    @Override
    public void showStockInventory(ArrayList<InventoryItemHolder> items) {
        // When empty, only the empty text and header change; the list's visibility is left as it
        // was. When there are items, the header and list are both made visible.
        if (items.isEmpty()) {
            stockInventoryEmptyView.setVisibility(View.VISIBLE);
            stockInventoryHeader.setVisibility(View.GONE);
        } else {
            stockInventoryEmptyView.setVisibility(View.GONE);
            stockInventoryHeader.setVisibility(View.VISIBLE);
            stockInventoryList.setVisibility(View.VISIBLE);
        }
        // The adapter gets the items in both branches, so an empty list also clears old rows.
        stockInventoryAdapter.setItems(items);
    }

    @Override
    public void showActions(String actions) {
        actionsText.setText(actions);
    }

    @Override
    public void showSalesChannels(ArrayList<ProductSalesChannelItem> items) {
        if (items.isEmpty()) {
            salesChannelsEmptyView.setVisibility(View.VISIBLE);
            salesChannelsHeader.setVisibility(View.GONE);
        } else {
            salesChannelsEmptyView.setVisibility(View.GONE);
            salesChannelsHeader.setVisibility(View.VISIBLE);
            salesChannelsList.setVisibility(View.VISIBLE);
        }
        salesChannelsAdapter.setItems(items);
    }

    @Override
    public void showProductType(String productType) {
        productTypeText.setText(productType);
    }

    /**
     * Unlike stock and sales channels, an empty image list shows the empty text but does not hide
     * the list itself.
     */
    @Override
    public void showImages(ArrayList<TextItem> items) {
        if (items.isEmpty()) {
            imagesEmptyView.setVisibility(View.VISIBLE);
        } else {
            imagesEmptyView.setVisibility(View.GONE);
            imagesList.setVisibility(View.VISIBLE);
        }
        imagesAdapter.setItems(items);
    }

    @Override
    public void showDescription(String description) {
        descriptionText.setText(description);
    }

    @Override
    public void showSku(String sku) {
        skuField.setText(sku);
    }

    @Override
    public void showUpc(String upc) {
        upcField.setText(upc);
    }

    @Override
    public void showPriceLists(ArrayList<PriceList> lists) {
        // Cleared first so spinner positions match only the lists passed in this call.
        priceListAdapter.clear();
        for (PriceList priceList : lists) {
            // priceList.priceLists must be non-null; only its name may be null.
            priceListAdapter.add(priceList.priceLists.name != null ? priceList.priceLists.name : "Price");
        }
    }

    @Override
    public void showPrices(ArrayList<Price> items) {
        // At least five prices are needed; with null or four or fewer, every field keeps its old
        // text. Prices past the fifth are not shown.
        if (items != null && items.size() > 4) {
            priceCount1.setText(String.valueOf(items.get(0).count));
            priceValue1.setText(String.valueOf(items.get(0).price));
            priceCount2.setText(String.valueOf(items.get(1).count));
            priceValue2.setText(String.valueOf(items.get(1).price));
            priceCount3.setText(String.valueOf(items.get(2).count));
            priceValue3.setText(String.valueOf(items.get(2).price));
            priceCount4.setText(String.valueOf(items.get(3).count));
            priceValue4.setText(String.valueOf(items.get(3).price));
            priceCount5.setText(String.valueOf(items.get(4).count));
            priceValue5.setText(String.valueOf(items.get(4).price));
        }
    }

    @Override
    public void showVariants(ArrayList<VariantItem> items) {
        variantsAdapter.setItems(items);
    }

    @Override
    public void showIsbn(String isbn) {
        isbnField.setText(isbn);
    }

    @Override
    public void showEan(String ean) {
        eanField.setText(ean);
    }

    @Override
    public void showWeight(String weight) {
        weightField.setText(weight);
    }

    /**
     * imagesLayoutManager belongs to the image list, so v must be an item view in it, or a child of
     * one; otherwise findContainingItemView gives null. The transition name is "gallery" plus the
     * position, for example "gallery2" for position 2, and the gallery must use the same name.
     */
    @Override
    public void openGallery(View v, int position, String name, ArrayList<ImageItem> items) {
        final View view = imagesLayoutManager.findContainingItemView(v).findViewById(R.id.ivProductImage_LISI);
        final ActivityOptionsCompat transition =
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "gallery" + position);
        GalleryActivity_.intent(getActivity())
                .images(items)
                .position(position)
                .title(name)
                .withOptions(transition.toBundle()) // let activity know we have shared element transition
                .start();
    }

    @Override
    public void loadData() {
        // The created presenter is not stored here; the field is filled only through setPresenter.
        new ProductDetailPresenter(this, dataManager, productId);
        // setupViews gives this adapter to the spinner, so it must exist before setupViews runs.
        priceListAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.view_list_item_product_price,
                R.id.tvPriceListName_LIPP);

        // Clicks on the variants list go to onVariantClick. Clicks on the image list go to
        // onImageClick, and openGallery relies on that list.
        variantsAdapter.setOnItemClickListener((v, position, id) -> getDetailsPresenter().onVariantClick(position));

        imagesAdapter.setOnItemClickListener((v, position, id) -> getDetailsPresenter().onImageClick(v, position));
    }

    protected void applyConfiguration() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    /**
     * The image list's layout manager is kept in a field for openGallery. The other lists get their
     * own vertical managers.
     */
    protected void setupViews() {
        // Must be set up before any setHistoryExpanded call expands or collapses it.
        historyAnimator.init(arrowIcon, variantsList, scrollView);

        variantsTitle.setText(R.string.product_details_variants);

        imagesLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        imagesList.setLayoutManager(imagesLayoutManager);

        imagesList.setAdapter(imagesAdapter);

        stockInventoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        stockInventoryList.setAdapter(stockInventoryAdapter);

        salesChannelsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        salesChannelsList.setAdapter(salesChannelsAdapter);

        variantsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        variantsList.setAdapter(variantsAdapter);

        priceListSpinner.setAdapter(priceListAdapter);
        // Position 0 is the first price list once showPriceLists fills the adapter.
        priceListSpinner.setSelection(0);
        priceListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is passed through unchanged as the index into the price lists.
                getDetailsPresenter().onPriceListSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // throttleFirst lets the first click through and drops others for 600 ms; clicks at 0, 300
        // and 700 ms give calls at 0 and 700.
        com.jakewharton.rxbinding.view.RxView.clicks(variantsButton).throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(o -> getDetailsPresenter().onHistoryClick());

        // showProgress comes last, so every adapter and listener is in place before the presenter
        // pushes data.
        getDetailsPresenter().showProgress();
    }

    /**
     * Returns null until setPresenter has been called.
     */
    public ProductDetailsContract.Presenter getDetailsPresenter() {
        return presenter;
    }


}
