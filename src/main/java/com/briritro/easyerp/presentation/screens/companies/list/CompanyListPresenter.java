/*
 * Presenter for the company list. For each requested page it fetches companies, then fetches
 * images for their ids, and combines both into one CommonCompaniesResponse. It then pushes
 * CompanyModel rows to the view. Page 1 replaces the stored response, while later pages append to
 * it. The stored response drives item counts, selection by position and redisplay, while paging,
 * subscriptions, filters, the selected letter and selection state come from AlphabetListPresenter.
 * The constructor registers the presenter with the view, so creating an instance is enough to
 * attach it.
 */
package com.briritro.easyerp.presentation.screens.companies.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.companies.CommonCompaniesResponse;
import com.briritro.easyerp.data.model.crm.companies.CompanyListItem;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetApi;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.holders.data.models.CompanyModel;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;

public class CompanyListPresenter
        extends AlphabetListPresenter
        implements CompanyListContract.Presenter
{
    private final CompanyListContract.View2 view;
    private final CompanyListContract.Interactor dataSource;

    /**
     * Null until the first page arrives; hasData reports this, and showPage and getLoadedItemCount
     * read it directly, so they expect a loaded page.
     */
    private CommonCompaniesResponse companies = null;

    public CompanyListPresenter(CompanyListContract.View2 listView, CompanyListContract.Interactor repository)
    {
        this.view = listView;
        this.dataSource = repository;

        listView.setPresenter(this);
    }

    private ArrayList<String> extractIds(ResponseGetTotalItems<CompanyListItem> responseGetProducts)
    {
        final ArrayList<String> imageIds = new ArrayList<>();

        // Gives an empty list when total is zero or data is null or empty, so the image request
        // then receives no ids.
        if (responseGetProducts.total > 0 && responseGetProducts.data != null
                && responseGetProducts.data.size() > 0)
        {
            for (CompanyListItem val : responseGetProducts.data)
            {
                // Company ids double as image ids; buildItems later pairs images back to companies
                // by this id.
                imageIds.add(val.id);
            }
        }

        return imageIds;
    }

    /**
     * Loads the images for one page of companies; it serves as the flatMap step in loadPage.
     */
    private rx.Observable<ResponseGetTotalItems<ImageItem>> loadCompanies(final ResponseGetTotalItems<CompanyListItem> produc)
    {
        return dataSource.loadImages(extractIds(produc));
    }

    // Pairs every company with its image; companies without a matching image are skipped
    private ArrayList<CompanyModel> buildItems(final CommonCompaniesResponse companies)
    {
        final ArrayList<CompanyModel> result = new ArrayList<>();

        for (CompanyListItem list_ : companies.responseGetCompanies.data)
        {
            for (ImageItem imageList : companies.responseGetImages.data)
            {
                // The ids are compared ignoring case, and a company that matches two images
                // produces two rows.
                if (list_.id.equalsIgnoreCase(imageList.id))
                {
                    final CompanyModel m = new CompanyModel(list_, imageList.imageSrc);
                    // The index is the company's position in the whole stored list, found by
                    // indexOf. For example, on page 2 after 20 stored rows, the first new company
                    // gets index 20.
                    restoreSelection(m, this.companies.responseGetCompanies.data.indexOf(list_));
                    result.add(m);
                }
            }
        }

        // autoSelect receives only the rows built for this page.
        autoSelect(result);
        return result;
    }

    final void onProductsLoaded(final int page, final boolean replace, final CommonCompaniesResponse request)
    {
        currentPage = page;
        // The total comes from the companies response, not from the images response.
        totalItems = request.responseGetCompanies.total;
        // Merging must come first, because showCompanies checks the merged list for emptiness and
        // buildItems takes indexes from it.
        mergeCompanies(request, replace);
        showCompanies(request, replace);
    }

    private void mergeCompanies(final CommonCompaniesResponse request, final boolean replace)
    {
        // Appending adds the new page to the stored response's lists in place.
        if (replace)
        {
            this.companies = request;
        }
        else if (this.companies != null)
        {
            this.companies.responseGetImages.data.addAll(request.responseGetImages.data);
            this.companies.responseGetCompanies.data.addAll(request.responseGetCompanies.data);
        }
    }

    private void showCompanies(final CommonCompaniesResponse products, final boolean replace)
    {
        view.setSelectedLetter(selectedLetter);
        view.addItems(buildItems(products), replace);

        // Emptiness is judged on the whole stored list, so an empty later page does not show the
        // error; the error kind is whatever ErrorHelper derives from a null throwable.
        if (companies.responseGetCompanies.data.isEmpty())
        {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        }
        else
        {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    private void onLoadError(final Throwable error)
    {
        handleError(error);
    }

    @Override
    public void showPage(final int position)
    {
        // The id of the company at this position is passed on as the letter; the view opens
        // details only when selectItem reports a selection.
        final String letter = companies.responseGetCompanies.data.get(position).id;
        if (super.selectItem(letter, position))
        {
            view.onLetterSelected(letter);
        }
    }

    @Override
    protected void loadPage(final int page)
    {
        // Page 1 replaces the stored list and any other page appends to it; results arrive in
        // onProductsLoaded and errors go to handleError via onLoadError.
        final boolean reset = (page == 1);

        // Companies are loaded first, then their images; both are merged into one response
        subscriptions.add(dataSource.loadCompanies(selectedFilters, selectedLetter, page)
                .flatMap(this::loadCompanies, (companyItems, images) -> new CommonCompaniesResponse(companyItems, images))
                .subscribe(result -> onProductsLoaded(page, reset, result), this::onLoadError));
    }

    @Override
    protected RefreshView getView()
    {
        // Every view role below resolves to the one View2 given to the constructor.
        return getAlphabetView();
    }

    @Override
    protected AlphabetListView getAlphabetView()
    {
        return view;
    }

    @Override
    protected boolean hasData()
    {
        // True once any page has been stored.
        return companies != null;
    }

    @Override
    protected AlphabetApi getAlphabetApi()
    {
        return dataSource;
    }

    @Override
    protected BaseAlphabetView createDataSource()
    {
        // The interactor also serves as the alphabet data source.
        return getAlphabetApi();
    }

    @Override
    protected BaseAlphabetListView getFilterView()
    {
        return getAlphabetView();
    }

    @Override
    protected SelectableListView getSelectableView()
    {
        return getAlphabetView();
    }

    @Override
    protected ListContentView getListView()
    {
        return getAlphabetView();
    }

    @Override
    protected void loadData()
    {
        // Redisplays the stored response as a full replacement without a new request, reading
        // companies directly.
        showCompanies(companies, true);
    }

    @Override
    protected int getLoadedItemCount()
    {
        // Counts every company merged so far, across all pages.
        return companies.responseGetCompanies.data.size();
    }
}
