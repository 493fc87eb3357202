/*
 * Action1 bound to websiteText clicks in setWebsite. It keeps the website string given at binding
 * time and passes it to onLinkClick, which records analytics and opens it.
 */
package com.briritro.easyerp.presentation.screens.company.details;

final class LinkClickAction implements rx.functions.Action1 {

    private final CompanyDetailsFragment fragment;
    private final String text;

    private LinkClickAction(CompanyDetailsFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Action1 create(CompanyDetailsFragment fragment, String text) {
        return new LinkClickAction(fragment, text);
    }

    @Override
    public void call(Object aVoid) {
        fragment.onLinkClick(text, (Void) aVoid);
    }
}
