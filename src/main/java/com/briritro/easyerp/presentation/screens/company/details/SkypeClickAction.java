/*
 * Action1 bound to skypeIcon clicks in setSkypeLink. It keeps the string given at binding time and
 * passes it, with the Void click item, to onSkypeClick, which opens it.
 */
package com.briritro.easyerp.presentation.screens.company.details;

final class SkypeClickAction implements rx.functions.Action1 {

    private final CompanyDetailsFragment fragment;
    private final String text;

    private SkypeClickAction(CompanyDetailsFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static rx.functions.Action1 create(CompanyDetailsFragment fragment, String text) {
        return new SkypeClickAction(fragment, text);
    }

    @Override
    public void call(Object aVoid) {
        fragment.onSkypeClick(text, (Void) aVoid);
    }
}
