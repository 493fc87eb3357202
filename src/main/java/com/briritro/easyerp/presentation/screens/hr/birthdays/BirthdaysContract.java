package com.briritro.easyerp.presentation.screens.hr.birthdays;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysResponse;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;

import java.util.ArrayList;

/**
 * Ties together the model, presenter and view of the birthdays list screen.
 */
public interface BirthdaysContract {

    /**
     * Data source for the birthdays screen.
     */
    interface Model extends BackHandler {

        rx.Observable<BirthdaysResponse> loadBirthdays();

        /**
         * Images are loaded separately by id so they can be combined with the birthdays response
         * afterwards.
         */
        rx.Observable<ResponseGetTotalItems<ImageItem>> loadImages(ArrayList<String> imagesIds);

    }

    /**
     * User action for View
     */
    public interface Presenter extends SelectablePresenterView {

    }

    /**
     * Interface for View
     */
    public interface View2 extends SelectableListView,
            PresenterContract<Presenter> {


        /**
         * Shows the fragment built for the given string, or none when it is null
         * @param filteringText null or some string
         */
        void search(String filteringText);
    }

}
