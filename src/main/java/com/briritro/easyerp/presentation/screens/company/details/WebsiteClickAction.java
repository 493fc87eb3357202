package com.briritro.easyerp.presentation.screens.company.details;

/**
 * Forwards each click to onMobileClick with the string captured when the action was created. The
 * payload must be null.
 */
final class WebsiteClickAction implements rx.functions.Action1 {

    private final CompanyDetailsFragment fragment;
    private final String text;

    private WebsiteClickAction(CompanyDetailsFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Action1 create(CompanyDetailsFragment fragment, String text) {
        return new WebsiteClickAction(fragment, text);
    }

    @Override
    public void call(Object aVoid) {
        fragment.onMobileClick(text, (Void) aVoid);
    }
}
