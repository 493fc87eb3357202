/*
 * Action1 bound to facebookIcon clicks in setFacebookLink. It keeps the link given at binding time
 * and passes it, with the Void click item, to onFacebookClick, which opens it.
 */
package com.briritro.easyerp.presentation.screens.company.details;

final class FacebookClickAction implements rx.functions.Action1 {

    private final CompanyDetailsFragment fragment;
    private final String text;

    private FacebookClickAction(CompanyDetailsFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Action1 create(CompanyDetailsFragment fragment, String text) {
        return new FacebookClickAction(fragment, text);
    }

    @Override
    public void call(Object aVoid) {
        fragment.onFacebookClick(text, (Void) aVoid);
    }
}
