/*
 * Selectable application row keyed by the application's id; the Application is fixed at
 * construction, so the row's key never changes while it is shown.
 */
package com.briritro.easyerp.presentation.holders.data.hr;

import com.briritro.easyerp.data.model.hr.applications.Application;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the applications list: one application. */
public class ApplicationModel extends SelectableItem {

    private final Application application;

    public ApplicationModel(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    @Override
    public String getItemId() {
        return application.id;
    }
}
