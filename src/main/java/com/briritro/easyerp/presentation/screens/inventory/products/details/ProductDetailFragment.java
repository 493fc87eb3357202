/*
 * Binds a product detail screen to the fields of ProductDetailsFragment in two stages: non-view
 * collaborators during onCreate, and widget references once the view exists. onCreate makes this
 * fragment's notifier the current one so that setUp can register the fragment as its view-change
 * listener, then restores the previous notifier. onCreateView keeps the inflated root, and
 * onViewCreated fires the notifier, which calls onViewChanged to look up each widget and run the
 * superclass setup. onDestroyView clears the root and the widget fields, and the nested builder
 * creates the fragment with its product id argument.
 */
package com.briritro.easyerp.presentation.screens.inventory.products.details;

import com.briritro.easyerp.R;

public final class ProductDetailFragment extends ProductDetailsFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * Argument key for the product id; readArguments and withId repeat the same literal, so all
   * three must change together.
   */
  public static final String ARG_ID = "id";
  /**
   * Set in onCreateView and cleared in onDestroyView; while it is null, findViewById returns null
   * instead of throwing.
   */
  private android.view.View rootView;
  /**
   * Per-instance notifier that receives the listener registered in setUp and is fired from
   * onViewCreated.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Runs inside onCreate while viewBinder is the current notifier, so the registration on the
   * first line lands on this fragment's notifier. The arguments, data manager, animator and
   * adapters are all assigned before initPresenter and loadData run, so productId is already set
   * when loading starts.
   */
  private void setUp(android.os.Bundle bundle) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    // Refresh indicator colors come from the primary and primary-dark colors; getActivity is
    // non-null here because a fragment is attached before onCreate.
    super.refreshColor1 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimary);
    super.refreshColor2 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
    readArguments();
    // "input_method" is the system service name whose service is an InputMethodManager, which
    // makes this cast hold.
    super.inputMethodManager = (android.view.inputmethod.InputMethodManager) super.getActivity().getSystemService("input_method");
    super.dataManager = com.briritro.easyerp.inventory.CachedProductPresenter.getInstance(super.getActivity());
    super.historyAnimator = com.briritro.easyerp.presentation.utils.DefaultExpandCollapseAnimator.create(super.getActivity());
    super.imagesAdapter = com.briritro.easyerp.presentation.inventory.ProductImageListItemCreator.create(super.getActivity());
    super.stockInventoryAdapter = com.briritro.easyerp.presentation.inventory.StockInventoryListItemCreator.create(super.getActivity());
    super.salesChannelsAdapter = com.briritro.easyerp.presentation.inventory.ProductSalesChannelListItemCreator.create(super.getActivity());
    super.variantsAdapter = com.briritro.easyerp.presentation.inventory.ProductVariantListAdapterCreator.create(super.getActivity());
    super.initPresenter();
    super.loadData();
  }

  public static ProductDetailFragmentBuilder newBuilder() {
    return new ProductDetailFragmentBuilder();
  }

  /**
   * Leaves productId unchanged when there are no arguments or no id key, so a fragment built
   * without withId keeps the superclass's starting productId.
   */
  private void readArguments() {
    final android.os.Bundle bundle_ = super.getArguments();
    if (bundle_ != null) {
      if (bundle_.containsKey("id")) {
        super.productId = bundle_.getString("id");
      }
    }
  }

  /**
   * Called through viewBinder each time a view is created. Each widget is looked up through this
   * fragment's findViewById, so through rootView, and an absent id gives null, which every cast
   * accepts. setupRefresh, applyConfiguration and setupViews come last so they see every reference
   * already assigned.
   */
  @Override
  public void onViewChanged(final org.androidannotations.api.view.HasViews finder_) {
    super.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder_.findViewById(R.id.srlHolderRefresh);
    super.errorView = finder_.findViewById(R.id.llHolderError);
    super.errorImage = (android.widget.ImageView) finder_.findViewById(R.id.ivHolderIcon);
    super.errorText = (android.widget.TextView) finder_.findViewById(R.id.tvHolderMessage);
    super.retryButton = (android.widget.Button) finder_.findViewById(R.id.btnHolderTry);
    super.loadingProgress = (android.widget.ProgressBar) finder_.findViewById(R.id.pbHolderProgress);
    super.bottomProgress = (android.widget.ProgressBar) finder_.findViewById(R.id.pbProgressBottom);
    super.scrollView = (android.support.v4.widget.NestedScrollView) finder_.findViewById(R.id.nsvContent_FPD);
    super.photoView = (android.widget.ImageView) finder_.findViewById(R.id.ivProductImage_FPD);
    super.nameText = (android.widget.TextView) finder_.findViewById(R.id.tvProductName_FPD);
    super.actionsText = (android.widget.TextView) finder_.findViewById(R.id.tvActions_FPD);
    super.productTypeText = (android.widget.TextView) finder_.findViewById(R.id.tvProductType_FPD);
    super.categoriesLayout = (com.ismaeltoe.FlowLayout) finder_.findViewById(R.id.flCategories_FPD);
    super.descriptionText = (android.widget.TextView) finder_.findViewById(R.id.tvDescription_FPD);
    super.skuField = (android.widget.EditText) finder_.findViewById(R.id.etSKU_FPD);
    super.upcField = (android.widget.EditText) finder_.findViewById(R.id.etUPC_FPD);
    super.isbnField = (android.widget.EditText) finder_.findViewById(R.id.etISBN_FPD);
    super.eanField = (android.widget.EditText) finder_.findViewById(R.id.etEAN_FPD);
    super.weightField = (android.widget.EditText) finder_.findViewById(R.id.etWeight_FPD);
    super.stockInventoryHeader = (android.widget.LinearLayout) finder_.findViewById(R.id.llStockInventoryHeader_FPD);
    super.stockInventoryList = (android.support.v7.widget.RecyclerView) finder_.findViewById(R.id.rvStockInventory_FPD);
    super.stockInventoryEmptyView = (android.widget.TextView) finder_.findViewById(R.id.tvEmptyStockInventory_FPD);
    super.priceListSpinner = (android.widget.Spinner) finder_.findViewById(R.id.spPrices_FPD);
    super.salesChannelsHeader = (android.widget.LinearLayout) finder_.findViewById(R.id.llSalesChannelHeader_FPD);
    super.salesChannelsList = (android.support.v7.widget.RecyclerView) finder_.findViewById(R.id.rvSalesChannel_FPD);
    super.salesChannelsEmptyView = (android.widget.TextView) finder_.findViewById(R.id.tvEmptySalesChannel_FPD);
    super.imagesList = (android.support.v7.widget.RecyclerView) finder_.findViewById(R.id.rvImages_FPD);
    super.imagesEmptyView = (android.widget.TextView) finder_.findViewById(R.id.tvEmptyImages_FPD);
    super.priceCount1 = (android.widget.EditText) finder_.findViewById(R.id.etCount1_FPD);
    super.priceValue1 = (android.widget.EditText) finder_.findViewById(R.id.etPrice1_FPD);
    super.priceCount2 = (android.widget.EditText) finder_.findViewById(R.id.etCount2_FPD);
    super.priceValue2 = (android.widget.EditText) finder_.findViewById(R.id.etPrice2_FPD);
    super.priceCount3 = (android.widget.EditText) finder_.findViewById(R.id.etCount3_FPD);
    super.priceValue3 = (android.widget.EditText) finder_.findViewById(R.id.etPrice3_FPD);
    super.priceCount4 = (android.widget.EditText) finder_.findViewById(R.id.etCount4_FPD);
    super.priceValue4 = (android.widget.EditText) finder_.findViewById(R.id.etPrice4_FPD);
    super.priceCount5 = (android.widget.EditText) finder_.findViewById(R.id.etCount5_FPD);
    super.priceValue5 = (android.widget.EditText) finder_.findViewById(R.id.etPrice5_FPD);
    super.variantsTitle = (android.widget.TextView) finder_.findViewById(R.id.tvTitleHistory);
    super.arrowIcon = (android.widget.ImageView) finder_.findViewById(R.id.ivIconArrow);
    super.variantsList = (android.support.v7.widget.RecyclerView) finder_.findViewById(R.id.rvHistory);
    super.variantsButton = finder_.findViewById(R.id.btnHistory);
    super.setupRefresh();
    super.applyConfiguration();
    super.setupViews();
  }

  /**
   * Implements HasViews, which lets the notifier's listener resolve widgets against the current
   * root view.
   */
  @Override
  public android.view.View findViewById(final int id) {
    return rootView == null ? null : rootView.findViewById(id);
  }

  /**
   * replaceNotifier returns the notifier that was current before. Restoring it after
   * super.onCreate limits viewBinder to registrations made during this call, including any made
   * inside super.onCreate.
   */
  @Override
  public void onCreate(final android.os.Bundle bundle_) {
    final org.androidannotations.api.view.OnViewChangedNotifier injector_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
    setUp(bundle_);
    super.onCreate(bundle_);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector_);
  }

  /**
   * Inflation is left to the superclass; the returned root is kept so findViewById can search it.
   */
  @Override
  public android.view.View onCreateView(final android.view.LayoutInflater inflaterArg, final android.view.ViewGroup viewGroupArg, final android.os.Bundle bundleArg) {
    rootView = super.onCreateView(inflaterArg,viewGroupArg,bundleArg);
    return rootView;
  }

  /**
   * Superclass teardown runs first while the widget fields are still set. Then rootView and every
   * widget reference are nulled, so no destroyed views are held until the next onViewChanged fills
   * them again.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    super.refreshLayout = null;
    super.errorView = null;
    super.errorImage = null;
    super.errorText = null;
    super.retryButton = null;
    super.loadingProgress = null;
    super.bottomProgress = null;
    super.scrollView = null;
    super.photoView = null;
    super.nameText = null;
    super.actionsText = null;
    super.productTypeText = null;
    super.categoriesLayout = null;
    super.descriptionText = null;
    super.skuField = null;
    super.upcField = null;
    super.isbnField = null;
    super.eanField = null;
    super.weightField = null;
    super.stockInventoryHeader = null;
    super.stockInventoryList = null;
    super.stockInventoryEmptyView = null;
    super.priceListSpinner = null;
    super.salesChannelsHeader = null;
    super.salesChannelsList = null;
    super.salesChannelsEmptyView = null;
    super.imagesList = null;
    super.imagesEmptyView = null;
    super.priceCount1 = null;
    super.priceValue1 = null;
    super.priceCount2 = null;
    super.priceValue2 = null;
    super.priceCount3 = null;
    super.priceValue3 = null;
    super.priceCount4 = null;
    super.priceValue4 = null;
    super.priceCount5 = null;
    super.priceValue5 = null;
    super.variantsTitle = null;
    super.arrowIcon = null;
    super.variantsList = null;
    super.variantsButton = null;
  }

  /**
   * Fires viewBinder only after the superclass has handled the call and rootView has been set in
   * onCreateView, so onViewChanged finds the widgets.
   */
  @Override
  public void onViewCreated(final android.view.View viewArg, final android.os.Bundle bundleArg) {
    super.onViewCreated(viewArg,bundleArg);
    viewBinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }
  /**
   * Collects arguments in the inherited args bundle; build gives that bundle to a new
   * ProductDetailFragment, typed as ProductDetailsFragment. Example:
   * newBuilder().withId(x).build() yields a fragment whose readArguments copies x into productId
   * during onCreate.
   */
  public static class ProductDetailFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder {
    public ProductDetailFragmentBuilder() {
      super();
    }

    public ProductDetailsFragment build() {
      final ProductDetailsFragment fragment_ = new ProductDetailFragment();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * A null value still stores the key, so readArguments would then set productId to null.
     */
    public ProductDetailFragmentBuilder withId(final String value) {
      args.putString("id", value);
      return this;
    }

  }
}
