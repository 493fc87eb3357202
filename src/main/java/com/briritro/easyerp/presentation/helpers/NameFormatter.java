package com.briritro.easyerp.presentation.helpers;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;

import java.text.NumberFormat;

/** Builds display text: full names, addresses, amounts with their currency, fallbacks. */
public final class NameFormatter {

    private NameFormatter() {
    }

    /** "first last", leaving out an empty part. */
    public static String format(String first, String last) {
        if (TextUtils.isEmpty(first)) {
            return last == null ? "" : last;
        }
        return TextUtils.isEmpty(last) ? first : first + " " + last;
    }

    public static String getFullName(String first, String last) {
        return format(first, last);
    }

    public static String fullName(String first, String last) {
        return format(first, last);
    }

    /** The non-empty parts of an address, comma-separated; "" for none. */
    public static String format(Address address) {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.street, address.city, address.state, address.zip, address.country}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : ", ").append(part);
            }
        }
        return text.toString();
    }

    public static String formatAddress(Address address) {
        return format(address);
    }

    /** An amount in a format, followed by its currency symbol when there is one. */
    public static String format(NumberFormat format, double amount, String currency) {
        String value = format.format(amount);
        return TextUtils.isEmpty(currency) ? value : value + " " + currency;
    }

    public static String formatMoney(NumberFormat format, double amount, String currency) {
        return format(format, amount, currency);
    }

    public static String formatPrice(NumberFormat format, double amount, String currency) {
        return format(format, amount, currency);
    }

    public static String formatAmount(NumberFormat format, double amount, String currency) {
        return format(format, amount, currency);
    }

    public static String formatRevenue(NumberFormat format, double amount, String currency) {
        return format(format, amount, currency);
    }

    public static String valueOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }

    /** What a history entry tells of: a changed field, a task, or a note. */
    public static String formatAction(com.briritro.easyerp.data.model.crm.leads.detail.NoteItem note) {
        if (note.history != null) {
            return "changed " + valueOrEmpty(note.history.changedField);
        }
        return note.task != null ? "created a task" : "added a note";
    }

    /** The text of a history entry: the note, or a change's new value. */
    public static String formatMessage(com.briritro.easyerp.data.model.crm.leads.detail.NoteItem note) {
        if (note.history != null) {
            return valueOrEmpty(note.history.newValue);
        }
        return valueOrEmpty(note.task != null ? note.task : note.note);
    }

    public static String formatName(String name) {
        return valueOrEmpty(name);
    }

    /** An image path as the server gives it (e.g. "images/p1.png"), as an address on the server. */
    public static String resolveUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String formatImageUrl(String path) {
        return resolveUrl(path);
    }
}
