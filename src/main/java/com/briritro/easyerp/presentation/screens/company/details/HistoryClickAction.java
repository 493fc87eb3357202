package com.briritro.easyerp.presentation.screens.company.details;

/**
 * Toggles the history on each click. The payload must be null, the only Void value.
 */
final class HistoryClickAction implements rx.functions.Action1 {

    private final CompanyDetailsFragment fragment;

    private HistoryClickAction(CompanyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CompanyDetailsFragment fragment) {
        return new HistoryClickAction(fragment);
    }

    @Override
    public void call(Object aVoid) {
        fragment.onHistoryClick((Void) aVoid);
    }
}
