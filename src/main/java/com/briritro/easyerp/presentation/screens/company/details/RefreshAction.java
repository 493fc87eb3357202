package com.briritro.easyerp.presentation.screens.company.details;

/**
 * Toggles the history on each click. The payload must be null, the only Void value.
 */
final class RefreshAction implements rx.functions.Action1 {

    private final CompanyDetailsFragment fragment;

    private RefreshAction(CompanyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CompanyDetailsFragment fragment) {
        return new RefreshAction(fragment);
    }

    @Override
    public void call(Object aVoid) {
        fragment.onHistoryClick((Void) aVoid);
    }
}
