package com.briritro.easyerp.domain.inventory;

import com.briritro.easyerp.presentation.screens.goodsoutnotes.details.GoodsOutNotesDetailsContract;
import com.briritro.easyerp.presentation.screens.goodsoutnotes.list.GoodsOutNotesContract;

/**
 * The data source of the goods-out notes screens: the list (pages and filters) and a note's
 * details with the organization settings.
 */
public interface GoodsOutNotesDataManager extends GoodsOutNotesContract.GoodsOutNotesRepository,
        GoodsOutNotesDetailsContract.DetailsInteractor {
}
